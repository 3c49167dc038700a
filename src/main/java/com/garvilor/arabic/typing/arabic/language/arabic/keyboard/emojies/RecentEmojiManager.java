package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.Emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent page: the emoji picked last come first, each once, at most MAX_RECENTS. Kept in its
 * own preferences file, so the list survives a new panel and a restart.
 */
final class RecentEmojiManager {
    static final int MAX_RECENTS = 40;
    private static final String PREFERENCES = "emoji_recent";
    private static final String KEY_RECENTS = "recent_emojis";
    private static final String SEPARATOR = "~";

    private final SharedPreferences preferences;
    private final List<Emoji> recents = new ArrayList<>();

    RecentEmojiManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        for (String unicode : preferences.getString(KEY_RECENTS, "").split(SEPARATOR)) {
            // Text the installed provider does not know any more is dropped.
            Emoji emoji = EmojiManager.getInstance().findEmoji(unicode);
            if (emoji != null) {
                recents.add(emoji);
            }
        }
    }

    List<Emoji> getRecentEmojis() {
        return new ArrayList<>(recents);
    }

    void addEmoji(Emoji emoji) {
        recents.remove(emoji);
        recents.add(0, emoji);
        while (recents.size() > MAX_RECENTS) {
            recents.remove(recents.size() - 1);
        }
        preferences.edit().putString(KEY_RECENTS, TextUtils.join(SEPARATOR, recents)).apply();
    }
}
