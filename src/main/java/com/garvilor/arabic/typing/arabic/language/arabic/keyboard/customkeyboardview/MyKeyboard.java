/*
 * Builds an input-method keyboard from an XML layout, capturing the enter, space, mode-change and
 * language-switch keys as the parent parses each key, and keeping untouched copies of the last
 * two. setLanguageSwitchKeyVisibility then hides the language key by giving its width to the
 * mode-change key, or restores both keys from the copies. updateEnterImeIcon swaps the enter key's
 * icon. The stored keyboard size preference is read once, at construction.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

public class MyKeyboard extends Keyboards {
    private Key mLanguageSwitchKey;
    /**
     * Copies parsed from the same XML as the live keys, so they keep the layout's original width,
     * x and icons after the live keys are edited.
     */
    private Key mSavedLanguageSwitchKey;
    private Key mEnterKey;
    private Key mSpaceKey;
    private Key mModeChangeKey;
    private Key mSavedModeChangeKey;

    private int currentKeyboardSize = 1;
    private Constants.KEYBOARD_TYPE keyboardType;

    public MyKeyboard(Context context, int xmlLayoutResId, int method, int width, int height, Constants.KEYBOARD_TYPE type) {
        super(context, xmlLayoutResId, 0, width, height);
        keyboardType = type;
        init(context);
    }

    private void init(Context context) {
        // Falls back to 1 when no size has been stored.
        currentKeyboardSize = PreferenceUtils.getInstance(context).getIntValue(Constants.KEYBOARD_SIZE_KEY, 1);
    }

    public Constants.KEYBOARD_TYPE getKeyboardType() {
        return keyboardType;
    }

    @Override
    protected Key createKeyFromXml(Resources res, Rows parent, int x, int y, XmlResourceParser parser) {
        Key key = new LatinKey(res, parent, x, y, parser);
        // Keys are classified by their first code only; a key kind missing from the layout leaves
        // its field null.
        if (key.codes[0] == '\n') {
            mEnterKey = key;
        } else if (key.codes[0] == ' ') {
            mSpaceKey = key;
        } else if (key.codes[0] == Keyboard.KEYCODE_MODE_CHANGE) {
            mModeChangeKey = key;
            mSavedModeChangeKey = new LatinKey(res, parent, x, y, parser);
        } else if (key.codes[0] == Constants.keyCodes.LANG_KEY) {
            mLanguageSwitchKey = key;
            mSavedLanguageSwitchKey = new LatinKey(res, parent, x, y, parser);
        }
        return key;
    }

    /**
     * Both the mode-change and language keys must exist in the layout, or the null fields throw
     * NullPointerException here.
     */
    void setLanguageSwitchKeyVisibility(boolean visible) {
        if (visible) {
            // The language switch key should be visible. Restore the saved width and
            // icons.
            mModeChangeKey.width = mSavedModeChangeKey.width;
            mModeChangeKey.x = mSavedModeChangeKey.x;
            mLanguageSwitchKey.width = mSavedLanguageSwitchKey.width;
            mLanguageSwitchKey.icon = mSavedLanguageSwitchKey.icon;
            mLanguageSwitchKey.iconPreview = mSavedLanguageSwitchKey.iconPreview;
        } else {
            // Make the language switch key zero-width such that it disappears on the screen.
            mModeChangeKey.width = mSavedModeChangeKey.width + mSavedLanguageSwitchKey.width;
            mLanguageSwitchKey.width = 0;
            mLanguageSwitchKey.icon = null;
            mLanguageSwitchKey.iconPreview = null;
        }
    }

    public void updateEnterImeIcon(Drawable icon) {
        if (mEnterKey == null) {
            return;
        }

        mEnterKey.icon = icon;
    }

    static class LatinKey extends Key {
        public LatinKey(Resources res, Rows parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        /**
         * A touch at y = 110 on a cancel key is tested as y = 100; other keys use y unchanged.
         */
        @Override
        public boolean isInside(int x, int y) {
            // Keys with code -3 are hit-tested 10px lower than the touch point
            return super.isInside(x, codes[0] == Keyboard.KEYCODE_CANCEL ? y - 10 : y);
        }
    }

}
