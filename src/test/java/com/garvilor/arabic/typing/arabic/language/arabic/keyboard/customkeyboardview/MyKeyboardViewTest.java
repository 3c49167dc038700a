/*
 * Drives MyKeyboardView with synthetic touches on a 320x400 qwerty layout inside a plain activity.
 * Every listener callback is recorded as a string, so each test compares the exact order of press,
 * key, release and swipe calls. Key repeat, long press and preview hiding run on the main looper's
 * clock, which idleFor moves on. Popups are read back through the latest PopupWindow.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyKeyboardViewTest {
    /**
     * Callbacks in arrival order; a test clears it when a second gesture should be checked on its
     * own.
     */
    private final List<String> events = new ArrayList<>();
    private MyKeyboardView view;
    /**
     * Set only on ACTION_DOWN and reused by the MOVE and UP events after it, so all events of a
     * gesture share one down time.
     */
    private long downTime;

    private final KeyboardView.OnKeyboardActionListener recorder = new KeyboardView.OnKeyboardActionListener() {
        public void onPress(int code) { events.add("press " + code); }
        public void onRelease(int code) { events.add("release " + code); }
        public void onKey(int code, int[] codes) { events.add("key " + code); }
        public void onText(CharSequence text) { events.add("text " + text); }
        public void swipeLeft() { events.add("swipeLeft"); }
        public void swipeRight() { events.add("swipeRight"); }
        public void swipeDown() { events.add("swipeDown"); }
        public void swipeUp() { events.add("swipeUp"); }
    };

    @Before
    public void setUp() {
        // A real activity window lets the view show its preview and popup windows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new MyKeyboardView(activity, null);
        activity.setContentView(view);
        view.setOnKeyboardActionListener(recorder);
        view.setKeyboard(new Keyboards(activity, R.xml.qwerty_keys_layout, 0, 320, 400));
        // Runs the layout and draw work posted by setContentView and setKeyboard before any touch.
        shadowOf(getMainLooper()).idle();
    }

    private static Keyboard.Key key(KeyboardView on, int code) {
        for (Keyboard.Key key : on.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        // Fails the test at once when the layout lacks the code.
        throw new AssertionError("no key " + code);
    }

    private void touch(View on, int action, Keyboard.Key key, int dy) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        // Touches the key's centre, moved down by dy pixels; dy = 250 lands well below the key.
        on.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, key.x + key.width / 2f, key.y + key.height / 2f + dy, 0));
    }

    private void tap(View on, Keyboard.Key key) {
        touch(on, MotionEvent.ACTION_DOWN, key, 0);
        touch(on, MotionEvent.ACTION_UP, key, 0);
    }

    private void idleFor(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aKeyIsTypedWhereTheFingerLifts() {
        tap(view, key(view, 'q'));
        assertEquals(Arrays.asList("press 113", "key 113", "release 113"), events);
        events.clear();
        touch(view, MotionEvent.ACTION_DOWN, key(view, 'q'), 0);
        touch(view, MotionEvent.ACTION_MOVE, key(view, 'w'), 0);
        touch(view, MotionEvent.ACTION_UP, key(view, 'w'), 0);
        // The press goes to the key first touched, but the key typed and released is the one under
        // the lifting finger.
        assertEquals(Arrays.asList("press 113", "key 119", "release 119"), events);
    }

    @Test
    public void deleteIsTypedAtOnceAndRepeatsWhileHeld() {
        Keyboard.Key delete = key(view, -5);
        touch(view, MotionEvent.ACTION_DOWN, delete, 0);
        // Delete types on the down event itself, before any release.
        assertEquals(Arrays.asList("press -5", "key -5"), events);
        idleFor(400 + 2 * 50);
        touch(view, MotionEvent.ACTION_UP, delete, 0);
        idleFor(500);
        // Held 500 ms, written as 400 + 2 * 50, the three extra key events match repeats at 400,
        // 450 and 500 ms; the 500 ms after the lift adds none.
        assertEquals(Arrays.asList("press -5", "key -5", "key -5", "key -5", "key -5", "release -5"), events);
    }

    @Test
    public void aFlingDownSwipesAndTypesNothing() {
        Keyboard.Key q = key(view, 'q');
        touch(view, MotionEvent.ACTION_DOWN, q, 0);
        touch(view, MotionEvent.ACTION_MOVE, q, 100);
        touch(view, MotionEvent.ACTION_UP, q, 250);
        // A fast 250-pixel drop is read as a fling: swipeDown is sent and no key or release
        // follows.
        assertEquals(Arrays.asList("press 113", "swipeDown"), events);
    }

    @Test
    public void aLongPressOpensThePopupCharactersAndTypesTheOnePicked() {
        Keyboard.Key e = key(view, 'e');
        touch(view, MotionEvent.ACTION_DOWN, e, 0);
        // 600 ms of holding opens the popup, so lifting types nothing: only press 101 and release
        // 101 are recorded for 'e'.
        idleFor(600);
        touch(view, MotionEvent.ACTION_UP, e, 0);
        assertTrue(view.isPopupKeyboard());
        KeyboardView popup = latestPopup().getContentView().findViewById(R.id.popup_keyboard);
        StringBuilder labels = new StringBuilder();
        for (Keyboard.Key key : popup.getKeyboard().getKeys()) {
            labels.append(key.label);
        }
        assertEquals("3èéêëē", labels.toString());
        tap(popup, key(popup, 'è'));
        // Picking è from the popup types 232 and closes the popup.
        assertFalse(view.isPopupKeyboard());
        assertEquals(Arrays.asList("press 101", "release 101", "press 232", "key 232", "release 232"), events);
    }

    @Test
    public void theThemedPreviewShowsTheKeyUntilTheServiceTurnsItOff() {
        ColorDrawable themed = new ColorDrawable(Color.BLUE);
        view.setPreviewEnabled(true, themed, Color.RED);
        // The second call, with a null background and color 1, leaves the themed drawable and red
        // text in place, as the asserts below show.
        view.setPreviewEnabled(true, null, 1);
        touch(view, MotionEvent.ACTION_DOWN, key(view, 'q'), 0);
        PopupWindow preview = latestPopup();
        TextView text = (TextView) preview.getContentView();
        assertTrue(preview.isShowing());
        assertEquals("q", text.getText().toString());
        assertSame(themed, text.getBackground());
        assertEquals(Color.RED, text.getCurrentTextColor());
        touch(view, MotionEvent.ACTION_UP, key(view, 'q'), 0);
        // The preview hides within 100 ms after the lift.
        idleFor(100);
        assertFalse(preview.isShowing());

        // Disabled, the preview no longer shows on the next press.
        view.setPreviewEnabled(false, null, -1);
        touch(view, MotionEvent.ACTION_DOWN, key(view, 'w'), 0);
        assertFalse(preview.isShowing());
    }

    private List<String> drawnLabels() {
        // Draws the view onto a 320x400 bitmap and returns each text that ShadowCanvas recorded
        // being drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            labels.add(drawn.getDrawnTextEvent(i).text);
        }
        return labels;
    }

    @Test
    public void labelsFollowShiftCapsLockAndTheFieldsAction() {
        assertTrue(drawnLabels().containsAll(Arrays.asList("q", "⇧", "↵")));
        view.setShifted(true);
        view.setCapsLock(true);
        view.updateEditorInfoIcon(EditorInfo.IME_ACTION_GO);
        // Shift with caps lock upper-cases the letters and shows ⇪, and the Go action relabels the
        // enter key.
        assertTrue(drawnLabels().containsAll(Arrays.asList("Q", "⇪", "Go")));
        // With IME_FLAG_NO_ENTER_ACTION set, the enter key goes back to ↵ even though the action
        // is Go.
        view.updateEditorInfoIcon(EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        assertTrue(drawnLabels().contains("↵"));
    }
}
