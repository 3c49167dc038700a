/*
 * One-method callback that is handed an int position and returns nothing.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener;

public interface OnItemRecyclerViewClick {
    void onItemClick(int position);
}
