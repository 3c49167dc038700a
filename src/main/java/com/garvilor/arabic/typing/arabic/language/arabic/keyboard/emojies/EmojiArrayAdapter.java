/*
 * Feeds one grid page its cells: getView reuses or inflates an EmojiImageView and rebinds it, and
 * updateEmojis swaps the whole list with one change notice.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.EmojiItemBinding;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.Emoji;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji of one page, each in an emoji_item cell.
 */
final class EmojiArrayAdapter extends ArrayAdapter<Emoji> {
    private final OnEmojiClickListener clickListener;
    private final OnEmojiLongClickListener longClickListener;

    EmojiArrayAdapter(Context context, List<Emoji> emojis, OnEmojiClickListener clickListener, OnEmojiLongClickListener longClickListener) {
        // Resource id 0 goes unused because getView inflates its own cell; the copy lets clear()
        // and addAll() change the list even when the caller's list is fixed-size, such as one from
        // Arrays.asList.
        super(context, 0, new ArrayList<>(emojis));
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiImageView view = (EmojiImageView) convertView;
        if (view == null) {
            view = EmojiItemBinding.inflate(LayoutInflater.from(getContext()), parent, false).emojiImage;
        }
        // setEmoji must come before the listeners, since the long-press setter checks the new
        // emoji's variants; both listeners are set again because a recycled cell may have shown
        // another emoji.
        view.setEmoji(getItem(position));
        view.setOnEmojiClickListener(clickListener);
        view.setOnEmojiLongClickListener(longClickListener);
        return view;
    }

    void updateEmojis(List<Emoji> emojis) {
        // Stops clear() and addAll() from each notifying the grid; notifyDataSetChanged then sends
        // one notice and turns notifying back on.
        setNotifyOnChange(false);
        clear();
        addAll(emojis);
        notifyDataSetChanged();
    }
}
