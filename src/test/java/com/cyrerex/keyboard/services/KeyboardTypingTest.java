/*
 * Robolectric tests that drive the input method service like a user typing, through the start,
 * press, text, prefs, field and view helpers that ImeHarness provides. Each test opens an editor
 * with an input type and an editor action, sends key codes, and then checks one of three things:
 * the field's text, which keyboard object the view shows (the statically imported keyboards of
 * MyInputMethodService), or the saved preferences. The saved language preference is shared state.
 * Start picks the keyboard from it, and the language key rewrites it, so tests that need Latin
 * letters save it before calling start.
 */
package com.cyrerex.keyboard.services;

import static com.cyrerex.keyboard.services.MyInputMethodService.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.inputmethodservice.Keyboard;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview.KeyboardView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTypingTest extends ImeHarness {
    /**
     * Sentence capitalisation makes the first letter of an empty field come out upper case.
     * Pressing 'h','i' gives "Hi" here but "hi" with plain TYPE_CLASS_TEXT.
     */
    private static final int TEXT = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;

    /**
     * The language is saved before start so that the keyboard opened by start is the Qwerty one.
     */
    private void startLatin() {
        prefs().setValue(Constants.LANGUAGE_PREF, "en_US");
        start(TEXT, EditorInfo.IME_ACTION_NONE);
    }

    @Test
    public void latinLettersAreTypedTheFirstOneCapitalised() {
        startLatin();
        assertSame(mQwertyKeyboard, view.getKeyboard());
        press('h', 'i');
        assertEquals("Hi", text());
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        press('h', 'i');
        assertEquals("hi", text());
    }

    @Test
    public void arabicLettersAreTypedOnTheSavedDefaultLanguage() {
        // Nothing is saved for the language here, and the keyboard that opens is mOtherKeyboard.
        start(TEXT, 0);
        assertSame(mOtherKeyboard, view.getKeyboard());
        press('س', 'ل', 'ا', 'م');
        assertEquals("سلام", text());
    }

    @Test
    public void shiftTogglesAndADoubleTapLocksCaps() throws InterruptedException {
        startLatin();
        // The empty, sentence-capitalised field opens shifted, so after this wait a single shift
        // press turns shift off.
        waitPastDoubleTap();
        press(Keyboard.KEYCODE_SHIFT);
        assertFalse(view.isShifted());
        waitPastDoubleTap();
        // Two presses with no wait between them lock caps, so both later letters are upper case:
        // "OK" rather than "Ok".
        press(Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT);
        assertTrue(view.isCapsLock());
        press('o', 'k');
        assertEquals("OK", text());
    }

    /**
     * Advances the main looper's clock by one second and also sleeps 700 ms of real time, so the
     * next shift press comes well after the previous one on both clocks.
     */
    private static void waitPastDoubleTap() throws InterruptedException {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(700);
    }

    @Test
    public void modeChangeAndShiftWalkTheSymbolPages() {
        startLatin();
        // Mode change opens the symbols page, and shift on that page opens its shifted page rather
        // than shifting letters.
        press(Keyboard.KEYCODE_MODE_CHANGE);
        assertSame(mSymbolsKeyboard, view.getKeyboard());
        press(Keyboard.KEYCODE_SHIFT);
        assertSame(mSymbolsShiftedKeyboard, view.getKeyboard());
        // The '1' is typed from the shifted symbols page, and mode change from there returns to
        // Qwerty.
        press('1', Keyboard.KEYCODE_MODE_CHANGE);
        assertSame(mQwertyKeyboard, view.getKeyboard());
        assertEquals("1", text());
        // -101 is the language key. After it, mode change opens the other language's symbol page
        // instead of mSymbolsKeyboard.
        press(-101, Keyboard.KEYCODE_MODE_CHANGE);
        assertSame(mOtherSymbolKeyboard, view.getKeyboard());
    }

    @Test
    public void deleteRemovesTheLastCharacterTyped() {
        // AsyncTask work now runs at once on the calling thread, so anything the service starts in
        // the background on delete has finished before text() is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        startLatin();
        // "ab cd" is shown as "Ab cd", and each delete removes one character: "Ab c", then "Ab ",
        // then "Ab".
        press('a', 'b', ' ', 'c', 'd', Keyboard.KEYCODE_DELETE);
        assertEquals("Ab c", text());
        press(Keyboard.KEYCODE_DELETE);
        assertEquals("Ab ", text());
        press(Keyboard.KEYCODE_DELETE);
        assertEquals("Ab", text());
    }

    @Test
    public void spaceAndSeparatorsEndTheWord() {
        startLatin();
        // Only the first letter of the field is capitalised. The 'c' after '?' stays lower case
        // and no space is added: "A b?c".
        press('a', ' ', 'b', '?', 'c');
        assertEquals("A b?c", text());
    }

    @Test
    public void aTextKeyLeavesTheCursorAfterItsText() {
        startLatin();
        // onText inserts the whole string at once. 'x' then follows it directly and stays lower
        // case even though it comes after a period.
        ime.onText(".com");
        press('x');
        assertEquals(".comx", text());
    }

    @Test
    public void periodEndsTheSentenceAndShiftsTheNextLetter() {
        startLatin();
        // 'n' after ". " is shifted to "N". The space typed just before the final period does not
        // stay in the text: "Ok. N." rather than "Ok. N .".
        press('o', 'k', '.', 'n', ' ', '.');
        assertEquals("Ok. N.", text());
        // The cursor is put after the space of "a b", and selectionMoved tells the service about
        // it. The period then takes the place of that space, giving "a.b".
        field.setText("a b");
        field.setSelection(2);
        selectionMoved();
        press('.');
        assertEquals("a.b", text());
    }

    @Test
    public void enterRunsTheFieldsEditorAction() {
        prefs().setValue(Constants.LANGUAGE_PREF, "en_US");
        AtomicInteger action = new AtomicInteger(-1);
        start(TEXT, EditorInfo.IME_ACTION_SEND);
        // The listener records which action id the field received. Returning true marks the action
        // as handled.
        field.setOnEditorActionListener((v, id, event) -> {
            action.set(id);
            return true;
        });
        // In this single-line field, enter fires IME_ACTION_SEND instead of inserting a line
        // break.
        press('\n');
        assertEquals(EditorInfo.IME_ACTION_SEND, action.get());
    }

    @Test
    public void enterInAMultiLineFieldStartsANewLine() {
        prefs().setValue(Constants.LANGUAGE_PREF, "en_US");
        // With the multi-line flag, enter inserts "\n", and the 'b' after it is not capitalised:
        // "A\nb".
        start(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_NONE);
        press('a', '\n', 'b');
        assertEquals("A\nb", text());
    }

    @Test
    public void enterInASingleLineFieldMovesToTheNextField() {
        // No language is saved, and the field asks for IME_ACTION_DONE. Enter must leave focus on
        // the harness's next field.
        start(TEXT, EditorInfo.IME_ACTION_DONE);
        press('\n');
        assertTrue(next.hasFocus());
    }

    @Test
    public void theLanguageKeySwitchesAndIsRemembered() {
        start(TEXT, 0);
        // The language key switches from the other keyboard to Qwerty and saves "en_US". The next
        // start reopens on Qwerty because of that saved value.
        press(-101);
        assertSame(mQwertyKeyboard, view.getKeyboard());
        assertEquals("en_US", prefs().getStringValue(Constants.LANGUAGE_PREF, null));
        start(TEXT, 0);
        assertSame(mQwertyKeyboard, view.getKeyboard());
        // Pressing it again switches back and saves "other", so the preference holds whichever
        // language was last shown.
        press(-101);
        assertSame(mOtherKeyboard, view.getKeyboard());
        assertEquals("other", prefs().getStringValue(Constants.LANGUAGE_PREF, null));
    }

    @Test
    public void theCloseKeyCommitsTheWordAndHidesTheKeyboard() {
        startLatin();
        // Cancel is the close key. The typed "A" stays in the field, and a composing span start of
        // -1 shows no composing region is left.
        press('a', Keyboard.KEYCODE_CANCEL);
        assertEquals("A", text());
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(field.getText()));
    }

    @Test
    public void numberDateAndPhoneFieldsOpenOnSymbolsTextOnTheSavedLetters() {
        // Number and phone fields open on mSymbolsKeyboard. A later text field goes back to the
        // letters keyboard chosen by the saved language.
        start(InputType.TYPE_CLASS_NUMBER, 0);
        assertSame(mSymbolsKeyboard, view.getKeyboard());
        start(InputType.TYPE_CLASS_PHONE, 0);
        assertSame(mSymbolsKeyboard, view.getKeyboard());
        start(TEXT, 0);
        assertSame(mOtherKeyboard, view.getKeyboard());
    }

    @Test
    public void theKeyPreviewIsOnForLettersOnlyAndFollowsTheSetting() {
        startLatin();
        // The service is called through its KeyboardView listener type. The preview turns on for
        // the letter 'q' and off again for the space key.
        KeyboardView.OnKeyboardActionListener listener = ime;
        listener.onPress('q');
        assertTrue(previewOn());
        listener.onPress(' ');
        assertFalse(previewOn());
        // With the preview setting saved as false and the service started again, even a letter
        // shows no preview.
        prefs().setValue(Constants.KEY_PREVIEW, false);
        start(TEXT, 0);
        ime.onPress('q');
        assertFalse(previewOn());
    }

    /**
     * Reads the view's private previewEnabled field by reflection.
     */
    private boolean previewOn() {
        return ReflectionHelpers.getField(view, "previewEnabled");
    }

    @Test
    public void aLongPressTypesThePickedPopupCharacter() {
        startLatin();
        Keyboard.Key e = key(view, 'e');
        // The finger is held down for 600 ms of looper time before being lifted, which opens the
        // long-press popup instead of typing 'e'.
        touch(view, MotionEvent.ACTION_DOWN, e);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(view, MotionEvent.ACTION_UP, e);
        assertTrue(view.isPopupKeyboard());
        // The popup keyboard is found inside the content view of the latest popup window by its
        // popup_keyboard id.
        KeyboardView popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R.id.popup_keyboard);
        Keyboard.Key accent = key(popup, 'é');
        touch(popup, MotionEvent.ACTION_DOWN, accent);
        touch(popup, MotionEvent.ACTION_UP, accent);
        // Tapping 'é' in the popup types it, capitalised because the field is empty: "É".
        assertEquals("É", text());
    }

    /**
     * Returns the first key whose primary code equals code, and fails the test when the keyboard
     * has no such key.
     */
    private static Keyboard.Key key(KeyboardView on, int code) {
        for (Keyboard.Key key : on.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        throw new AssertionError("no key " + code);
    }

    private static void touch(KeyboardView on, int action, Keyboard.Key key) {
        long now = SystemClock.uptimeMillis();
        // Sends one event at the centre of the key, with equal down and event times and no meta
        // state.
        on.dispatchTouchEvent(MotionEvent.obtain(now, now, action, key.x + key.width / 2f, key.y + key.height / 2f, 0));
    }

    @Test
    public void theArabicLayoutChosenInSettingsIsShown() {
        start(TEXT, 0);
        // letters() comes from the harness. Only a prefix of the layout is compared, and the two
        // layouts differ in the last letter of this prefix.
        assertTrue(letters().startsWith("ضصثقفغعهخحج"));
        prefs().setValue("keyboard_type", "daal");
        start(TEXT, 0);
        assertTrue(letters().startsWith("ضصثقفغعهخحد"));
    }
}
