/*
 * OnlineThemeFragment implements this to load the themes listed under a category's preview link.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.listners;

public interface ThemeCategoryClickListener {
    void onCategoryClick(String previewLink);
}
