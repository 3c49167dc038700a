package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.Emoji;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiLongClickListener;

/**
 * One emoji cell (the root of emoji_item): draws the emoji's own text, which the system font
 * renders. It is as tall as it is wide.
 */
public class EmojiImageView extends ImageView {
    private Emoji emoji;

    public EmojiImageView(Context context) {
        super(context);
    }

    public EmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public Emoji getEmoji() {
        return emoji;
    }

    public void setEmoji(Emoji emoji) {
        this.emoji = emoji;
        setImageDrawable(new TextDrawable(emoji.getUnicode(), Color.BLACK));
        setContentDescription(emoji.getUnicode());
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        setOnClickListener(v -> listener.onEmojiClick(this, emoji));
    }

    /**
     * Only an emoji with variants reacts to a long press.
     */
    public void setOnEmojiLongClickListener(OnEmojiLongClickListener listener) {
        if (emoji.hasVariants()) {
            setOnLongClickListener(v -> {
                listener.onEmojiLongClick(this, emoji);
                return true;
            });
        } else {
            setOnLongClickListener(null);
            setLongClickable(false);
        }
    }
}
