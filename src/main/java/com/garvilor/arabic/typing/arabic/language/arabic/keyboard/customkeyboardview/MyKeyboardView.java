package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.inputmethodservice.Keyboard;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.TextView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The keyboard view of the input view (keyboard_view_default) and of the long-press popup
 * (popup_keyboard, told apart by its id). It draws each key's background and label in the theme's
 * colours, the Latin labels in the chosen font, the shift key by shift and caps-lock state and the
 * Enter key by the field's action.
 */
public class MyKeyboardView extends KeyboardView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Key backgrounds by key code, built again after init(). */
    private final Map<Integer, Drawable> backgrounds = new HashMap<>();
    private final int keyGap;
    private boolean capsLock;
    private Typeface keyFont = Typeface.DEFAULT;
    private float keyTextSize;
    private int imeOptions;
    private CharSequence spaceLabel;
    private Drawable previewBackground;
    private int previewTextColor;
    private String theme;

    public MyKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        keyGap = Math.round(2 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        init();
    }

    /** Reads the theme again; the keys are drawn in it from the next frame. */
    public void init() {
        theme = PreferenceUtils.getInstance(getContext()).getCurrentTheme(Constants.SELECTED_THEME);
        backgrounds.clear();
        invalidateAllKeys();
    }

    @Override
    public void setKeyboard(Keyboards keyboard) {
        super.setKeyboard(keyboard);
        updateKeyTextSize();
    }

    public boolean isCapsLock() {
        return capsLock;
    }

    public void setCapsLock(boolean capsLock) {
        this.capsLock = capsLock;
        invalidateAllKeys();
    }

    /** Draws the character keys in the face of assets font/fontName; null gives the default face. */
    public void updateKeyFont(String fontName) {
        keyFont = Typeface.DEFAULT;
        if (fontName != null) {
            try {
                keyFont = Typeface.createFromAsset(getContext().getAssets(), "font/" + fontName);
            } catch (RuntimeException e) {
                // a font file that cannot be read leaves the default face
            }
        }
        invalidateAllKeys();
    }

    /** Sizes the labels to the keys of the current keyboard: a letter is 45% of a key's height. */
    public void updateKeyTextSize() {
        Keyboards keyboard = getKeyboard();
        keyTextSize = keyboard == null || keyboard.getKeys().isEmpty() ? 0 : keyboard.getKeys().get(0).height * 0.45f;
        invalidateAllKeys();
    }

    /** Labels the Enter key with the field's action: go, next, search, send, else a plain enter. */
    public void updateEditorInfoIcon(int imeOptions) {
        this.imeOptions = imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        invalidateAllKeys();
    }

    /** Shows the subtype's name (for instance "Arabic") on the space key. */
    public void setSubtypeOnSpaceKey(InputMethodSubtype subtype) {
        spaceLabel = subtype.getDisplayName(getContext(), getContext().getPackageName(), getContext().getApplicationInfo());
        invalidateAllKeys();
    }

    /**
     * Turns the key preview on or off. A background themes the preview with the text colour given
     * with it; a null background keeps the theme set before, as in the service's (enabled, null, 1)
     * and (false, null, -1) on each key press.
     */
    public void setPreviewEnabled(boolean previewEnabled, Drawable background, int textColor) {
        setPreviewEnabled(previewEnabled);
        if (background != null) {
            previewBackground = background;
            previewTextColor = textColor;
        }
    }

    @Override
    protected void onBindPreview(TextView preview, Keyboard.Key key) {
        preview.setText(labelOf(key));
        preview.setTypeface(fontOf(key));
        if (previewBackground != null) {
            preview.setBackground(previewBackground);
            preview.setTextColor(previewTextColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Keyboards keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }
        for (Keyboard.Key key : keyboard.getKeys()) {
            int left = getPaddingLeft() + key.x;
            int top = getPaddingTop() + key.y;
            Drawable background = keyBackground(key.codes[0]);
            background.setState(key.getCurrentDrawableState());
            background.setBounds(left + keyGap, top + keyGap, left + key.width - keyGap, top + key.height - keyGap);
            background.draw(canvas);
            CharSequence label = labelOf(key);
            if (TextUtils.isEmpty(label)) {
                continue;
            }
            paint.setTypeface(fontOf(key));
            paint.setTextSize(label.length() > 1 ? keyTextSize * 0.6f : keyTextSize);
            paint.setColor(labelColor(key));
            float baseline = top + (key.height - paint.ascent() - paint.descent()) / 2f;
            canvas.drawText(label, 0, label.length(), left + key.width / 2f, baseline, paint);
        }
    }

    /** The label drawn on a key: letters in upper case while shifted, the action on Enter. */
    private CharSequence labelOf(Keyboard.Key key) {
        switch (key.codes[0]) {
            case '\n':
                switch (imeOptions) {
                    case EditorInfo.IME_ACTION_GO:
                        return "Go";
                    case EditorInfo.IME_ACTION_NEXT:
                        return "Next";
                    case EditorInfo.IME_ACTION_SEARCH:
                        return "Search";
                    case EditorInfo.IME_ACTION_SEND:
                        return "Send";
                    default:
                        return key.label;
                }
            case ' ':
                return spaceLabel;
            case Keyboard.KEYCODE_SHIFT:
                return capsLock && isShifted() ? "⇪" : key.label;
            default:
                CharSequence label = key.label;
                if (isShifted() && label != null && label.length() == 1 && Character.isLowerCase(label.charAt(0))) {
                    return String.valueOf(Character.toUpperCase(label.charAt(0)));
                }
                return label;
        }
    }

    /** The chosen font for character keys; function keys keep the default face. */
    private Typeface fontOf(Keyboard.Key key) {
        return key.codes[0] > ' ' ? keyFont : Typeface.DEFAULT;
    }

    private boolean isPopup() {
        return getId() == R.id.popup_keyboard;
    }

    private Object themeData(Constants.THEME_DATA type, Constants.SHIFT_CASE shiftCase, Constants.BACKGROUND_TYPE background, int keyCode) {
        return Constants.GetThemeDataNew(getContext(), theme, type, shiftCase, background, keyCode, imeOptions, null);
    }

    /** The theme's background for a key code, with its pressed state. */
    private Drawable keyBackground(int code) {
        Drawable background = backgrounds.get(code);
        if (background == null) {
            if (isPopup()) {
                StateListDrawable states = new StateListDrawable();
                states.addState(new int[]{android.R.attr.state_pressed},
                        (Drawable) themeData(Constants.THEME_DATA.BACKGROUND, null, Constants.BACKGROUND_TYPE.POPUP_SELECTED_BACKGROUND, code));
                states.addState(new int[0], (Drawable) themeData(Constants.THEME_DATA.BACKGROUND, null, Constants.BACKGROUND_TYPE.POPUP_BACKGROUND, code));
                background = states;
            } else {
                background = (Drawable) themeData(Constants.THEME_DATA.BACKGROUND, null, Constants.BACKGROUND_TYPE.KEY_BACKGROUND, code);
            }
            backgrounds.put(code, background);
        }
        return background;
    }

    /** The theme's label colour for a key: the icon colours for shift, delete, emoji, language and Enter. */
    private int labelColor(Keyboard.Key key) {
        if (isPopup()) {
            return (int) themeData(key.pressed ? Constants.THEME_DATA.POPUP_SELECTED_TEXT_COLOR : Constants.THEME_DATA.POPUP_TEXT_COLOR, null, null, -1);
        }
        switch (key.codes[0]) {
            case Keyboard.KEYCODE_SHIFT:
                return (int) themeData(Constants.THEME_DATA.ICON_SHIFT, !isShifted() ? Constants.SHIFT_CASE.SMALL
                        : capsLock ? Constants.SHIFT_CASE.CAP_FULL : Constants.SHIFT_CASE.CAP_SINGLE, null, -1);
            case Keyboard.KEYCODE_DELETE:
                return (int) themeData(Constants.THEME_DATA.ICON_BKSPACE, null, null, -1);
            case Constants.keyCodes.EMOJIS:
                return (int) themeData(Constants.THEME_DATA.ICON_EMOJIES, null, null, -1);
            case Constants.keyCodes.LANG_KEY:
                return (int) themeData(Constants.THEME_DATA.LANGUAGE_ICON, null, null, -1);
            case '\n':
                return (int) themeData(Constants.THEME_DATA.ICON_ENTER, null, null, -1);
            default:
                return (int) themeData(Constants.THEME_DATA.KEY_TEXT_COLOR, null, null, key.codes[0]);
        }
    }
}
