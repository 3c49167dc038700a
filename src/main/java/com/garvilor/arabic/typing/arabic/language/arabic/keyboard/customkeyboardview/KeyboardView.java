/*
 * Touch handling is a small state machine over currentKey and keyGiven. On down the view picks a
 * key and may give it at once. On move the key follows the finger only while it has not been
 * given, and on up the key is given unless something already gave it. Repeat, long press and the
 * delayed preview hide run as Runnables on one main-thread Handler. endTouch is where the repeat
 * and long press are cancelled, the key is cleared and the hide is scheduled. Every event reaches
 * the GestureDetector first. The popup keyboard is a second KeyboardView whose listener forwards
 * to this view's listener.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

/**
 * Shows a {@link Keyboards} and turns touches on it into calls of its
 * {@link OnKeyboardActionListener}. A key is given when the finger lifts from it; a repeatable key
 * (delete) is given at once and again while held; a fling gives a swipe instead; a long press on a
 * key with popup characters opens a popup keyboard of them (layout popup_keyboard). While a key is
 * held it is shown enlarged in a preview popup (layout popup_preview). Subclasses draw the keys.
 */
public class KeyboardView extends View {

    public interface OnKeyboardActionListener {
        /** A touch went down on a key (0 when on none), before that key's onKey. */
        void onPress(int primaryCode);

        /**
         * Called on finger lift with the released key's first code, or 0 when there was no key; it
         * is not called after a cancel or after a swipe.
         */
        void onRelease(int primaryCode);

        /** A key was typed: its first code and all its codes. */
        void onKey(int primaryCode, int[] keyCodes);

        /** A key with output text was typed. */
        void onText(CharSequence text);

        /**
         * A swipe is decided by the dominant fling axis; see swipe for the thresholds.
         */
        void swipeLeft();

        void swipeRight();

        void swipeDown();

        void swipeUp();
    }

    /**
     * A repeatable key held for 1000 ms gives one key on down, then repeats at 400, 450, and so on
     * up to 1000 ms: 13 repeats, 14 keys in all.
     */
    private static final int REPEAT_START_DELAY = 400;
    private static final int REPEAT_INTERVAL = 50;
    /**
     * The preview stays 70 ms after release; a new press within that time cancels the hide and
     * reuses the shown popup.
     */
    private static final int PREVIEW_LINGER = 70;

    /**
     * Every Runnable runs on the main thread, the same thread as touch events, so the fields they
     * share are only ever touched from that thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector swipeDetector;
    private final float swipeVelocity;
    private Keyboards keyboard;
    private OnKeyboardActionListener listener;
    /** The key under the finger, and whether this touch has given its key already or must not. */
    private Keyboard.Key currentKey;
    /**
     * Set by a repeatable key's first give, by an opened popup keyboard and by endTouch; while it
     * is true, a move no longer changes the key and an up gives nothing.
     */
    private boolean keyGiven;
    private boolean previewEnabled = true;
    private PopupWindow previewPopup;
    private TextView previewText;
    /**
     * Null when no popup keyboard is open; dismissPopupKeyboard sets it back to null.
     */
    private PopupWindow popupKeyboard;

    /**
     * It keeps giving the same key because keyGiven is already true for a repeatable key, so a
     * move cannot replace currentKey. It stops only when endTouch removes it.
     */
    private final Runnable repeatKey = new Runnable() {
        @Override
        public void run() {
            giveKey(currentKey);
            handler.postDelayed(this, REPEAT_INTERVAL);
        }
    };

    /**
     * This is posted on every down but acts only for a key with popup characters while the view is
     * attached. Setting keyGiven stops the following up from also typing the long-pressed key.
     */
    private final Runnable longPress = () -> {
        if (currentKey != null && !TextUtils.isEmpty(currentKey.popupCharacters) && getWindowToken() != null) {
            showPopupKeyboard(currentKey);
            keyGiven = true;
        }
    };

    private final Runnable hidePreview = () -> {
        if (previewPopup != null) {
            previewPopup.dismiss();
        }
    };

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 500 dp per second to pixels; at density 2 a fling must exceed 1000 px/s.
        swipeVelocity = 500 * getResources().getDisplayMetrics().density;
        swipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                return swipe(down, up, velocityX, velocityY);
            }
        });
        // The detector is used only for flings; long presses come from the view's own longPress
        // Runnable.
        swipeDetector.setIsLongpressEnabled(false);
    }

    public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
        this.listener = listener;
    }

    public void setKeyboard(Keyboards keyboard) {
        // The touch ends first, so a held key of the old layout is not left pressed, repeating, or
        // given on the next up.
        endTouch();
        dismissPopupKeyboard();
        this.keyboard = keyboard;
        // A new layout is requested because onMeasure takes its size from the keyboard.
        requestLayout();
        invalidateAllKeys();
    }

    /** The keyboard last set, the same instance. */
    public Keyboards getKeyboard() {
        return keyboard;
    }

    /** Sets the keyboard's shift state; true when it changed. */
    public boolean setShifted(boolean shifted) {
        // The keyboard reports whether the state actually changed, and only then are the keys
        // redrawn.
        if (keyboard != null && keyboard.setShifted(shifted)) {
            invalidateAllKeys();
            return true;
        }
        return false;
    }

    public boolean isShifted() {
        return keyboard != null && keyboard.isShifted();
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    public void invalidateAllKeys() {
        invalidate();
    }

    /** Whether the popup keyboard of a long-pressed key is showing. */
    public boolean isPopupKeyboard() {
        return popupKeyboard != null && popupKeyboard.isShowing();
    }

    public void dismissPopupKeyboard() {
        if (popupKeyboard != null) {
            popupKeyboard.dismiss();
            popupKeyboard = null;
        }
    }

    /** Ends any touch and closes the preview and the popup keyboard, as the input view closes. */
    public void closing() {
        endTouch();
        // The preview is hidden now rather than after the linger, because endTouch only posts the
        // hide.
        hidePreview.run();
        dismissPopupKeyboard();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The popups are shown from this view's window, so they are closed before the view leaves
        // it.
        closing();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed to the padding plus the keyboard height, whatever the spec says;
        // only the width is resolved against the spec. For example, a minimum width of 1080 gives
        // 720 under EXACTLY 720, and 1080 under AT_MOST 1200.
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (keyboard != null) {
            width += keyboard.getMinWidth();
            height += keyboard.getHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Without a keyboard or a listener, touches are not consumed.
        if (keyboard == null || listener == null) {
            return false;
        }
        // A recognised fling consumes its event, the up, so the switch below never gives a key for
        // it.
        if (swipeDetector.onTouchEvent(me)) {
            return true;
        }
        // The coordinates become relative to the padded area, where the keys' x and y are
        // measured.
        int x = (int) me.getX() - getPaddingLeft();
        int y = (int) me.getY() - getPaddingTop();
        switch (me.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dismissPopupKeyboard();
                keyGiven = false;
                setCurrentKey(keyAt(x, y));
                // onPress always comes before any onKey of the touch; a repeatable key is given
                // immediately after it.
                listener.onPress(currentKey != null ? currentKey.codes[0] : 0);
                if (currentKey != null && currentKey.repeatable) {
                    keyGiven = true;
                    giveKey(currentKey);
                    handler.postDelayed(repeatKey, REPEAT_START_DELAY);
                }
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                showPreview();
                break;
            // While the key is not yet given, sliding onto another key moves the press there and
            // restarts the long-press timer and the preview.
            case MotionEvent.ACTION_MOVE:
                Keyboard.Key key = keyAt(x, y);
                if (!keyGiven && key != currentKey) {
                    setCurrentKey(key);
                    handler.removeCallbacks(longPress);
                    handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                    showPreview();
                }
                break;
            case MotionEvent.ACTION_UP:
                // These are copied first because endTouch clears currentKey and sets keyGiven.
                Keyboard.Key released = currentKey;
                boolean given = keyGiven;
                endTouch();
                if (released != null && !given) {
                    giveKey(released);
                }
                listener.onRelease(released != null ? released.codes[0] : 0);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel gives no key and calls no onRelease.
                endTouch();
                break;
        }
        return true;
    }

    /** Fills the preview of a held key: its label. */
    protected void onBindPreview(TextView preview, Keyboard.Key key) {
        preview.setText(key.label);
    }

    /** A fling far and fast enough ends the touch without a key and gives a swipe. */
    private boolean swipe(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
        // GestureDetector may pass a null down event.
        if (down == null || listener == null) {
            return false;
        }
        float dx = up.getX() - down.getX();
        float dy = up.getY() - down.getY();
        // The larger velocity picks the axis. A horizontal swipe needs a third of the width, a
        // vertical one a quarter of the height. Example: width 1080, swipe velocity 1000, vx
        // -1500, vy 200, dx -400: 1500 ≥ 1000 and 400 ≥ 360, so swipeLeft.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (Math.abs(velocityX) < swipeVelocity || Math.abs(dx) < getWidth() / 3f) {
                return false;
            }
            // The touch ends before the listener runs, so the key held at the start of the fling
            // is never given.
            endTouch();
            if (dx > 0) {
                listener.swipeRight();
            } else {
                listener.swipeLeft();
            }
        } else {
            if (Math.abs(velocityY) < swipeVelocity || Math.abs(dy) < getHeight() / 4f) {
                return false;
            }
            endTouch();
            if (dy > 0) {
                listener.swipeDown();
            } else {
                listener.swipeUp();
            }
        }
        return true;
    }

    /** The key whose area holds the point, else the nearest one. */
    private Keyboard.Key keyAt(int x, int y) {
        // The first key in getKeys order that contains the point wins; otherwise the nearest by
        // squared distance is used. The result is null only for a keyboard with no keys.
        Keyboard.Key nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.isInside(x, y)) {
                return key;
            }
            int distance = key.squaredDistanceFrom(x, y);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = key;
            }
        }
        return nearest;
    }

    private void setCurrentKey(Keyboard.Key key) {
        // The pressed flag feeds getCurrentDrawableState, which decides how the key is drawn.
        if (currentKey != null) {
            currentKey.pressed = false;
        }
        currentKey = key;
        if (key != null) {
            key.pressed = true;
        }
        invalidateAllKeys();
    }

    private void giveKey(Keyboard.Key key) {
        // A key with text gives onText; any other key gives onKey, whose codes must be non-empty.
        if (key.text != null) {
            listener.onText(key.text);
        } else {
            listener.onKey(key.codes[0], key.codes);
        }
    }

    /** Stops repeat and long press, releases the held key and lets its preview go. */
    private void endTouch() {
        handler.removeCallbacks(repeatKey);
        handler.removeCallbacks(longPress);
        setCurrentKey(null);
        keyGiven = true;
        handler.postDelayed(hidePreview, PREVIEW_LINGER);
    }

    private void showPreview() {
        // A pending hide is cancelled so the showing preview can be moved instead of closed.
        handler.removeCallbacks(hidePreview);
        Keyboard.Key key = currentKey;
        // Without a window token a popup cannot be shown, so any preview is hidden instead.
        if (key == null || !previewEnabled || getWindowToken() == null) {
            hidePreview.run();
            return;
        }
        // The preview popup is built once and reused for every key.
        if (previewPopup == null) {
            previewText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.popup_preview, null);
            previewPopup = new PopupWindow(previewText);
            previewPopup.setTouchable(false);
            previewPopup.setClippingEnabled(false);
        }
        onBindPreview(previewText, key);
        previewText.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // The preview is at least the key's size. It is centred over the key with its bottom at
        // the key's top; for example, with key x 100, width 90 and a preview width of 120, it sits
        // 85 px right of the view's padded edge.
        int width = Math.max(previewText.getMeasuredWidth(), key.width);
        int height = Math.max(previewText.getMeasuredHeight(), key.height);
        int[] at = new int[2];
        getLocationInWindow(at);
        int left = at[0] + getPaddingLeft() + key.x + (key.width - width) / 2;
        int top = at[1] + getPaddingTop() + key.y - height;
        // A showing preview is moved and resized in place instead of being shown again.
        if (previewPopup.isShowing()) {
            previewPopup.update(left, top, width, height);
        } else {
            previewPopup.setWidth(width);
            previewPopup.setHeight(height);
            previewPopup.showAtLocation(this, Gravity.NO_GRAVITY, left, top);
        }
    }

    /** Opens a keyboard of the key's popup characters above it; a key typed there closes it. */
    private void showPopupKeyboard(Keyboard.Key key) {
        hidePreview.run();
        View container = LayoutInflater.from(getContext()).inflate(R.layout.popup_keyboard, null);
        KeyboardView popup = container.findViewById(R.id.popup_keyboard);
        // The key's own popup layout is used when it has one; otherwise the shared template is
        // used.
        int template = key.popupResId != 0 ? key.popupResId : R.xml.keyboard_popup_template;
        // With columns -1, rows fill the width available, less the popup view's horizontal
        // padding.
        popup.setKeyboard(new Keyboards(getContext(), template, key.popupCharacters, -1,
                popup.getPaddingLeft() + popup.getPaddingRight()));
        // The popup shows no previews of its own keys.
        popup.setPreviewEnabled(false);
        // Presses and releases pass straight through, typing a key closes the popup first, and
        // swipes inside the popup are dropped.
        popup.setOnKeyboardActionListener(new OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
                listener.onPress(primaryCode);
            }

            @Override
            public void onRelease(int primaryCode) {
                listener.onRelease(primaryCode);
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                dismissPopupKeyboard();
                listener.onKey(primaryCode, keyCodes);
            }

            @Override
            public void onText(CharSequence text) {
                dismissPopupKeyboard();
                listener.onText(text);
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        // The popup may be no wider than this view.
        container.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();
        int[] at = new int[2];
        getLocationInWindow(at);
        int left = at[0] + getPaddingLeft() + key.x + (key.width - width) / 2;
        // The popup is kept inside this view horizontally. With the view at 0 and 1080 wide and a
        // popup 300 wide, a left of 900 becomes 780 and a left of -40 becomes 0.
        left = Math.max(at[0], Math.min(left, at[0] + getWidth() - width));
        int top = at[1] + getPaddingTop() + key.y - height;
        // The field holds the window so that dismissPopupKeyboard and isPopupKeyboard can find it.
        popupKeyboard = new PopupWindow(container, width, height);
        popupKeyboard.setClippingEnabled(false);
        popupKeyboard.showAtLocation(this, Gravity.NO_GRAVITY, left, top);
    }
}
