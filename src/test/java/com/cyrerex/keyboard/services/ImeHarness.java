/*
 * Test base that starts the keyboard service against a focused EditText in a real activity,
 * following the calls the framework makes when a field gains focus. start must run before press,
 * letters or text. press feeds each code through the view's listener and then reports the new
 * cursor to the service, as the framework would after an edit.
 */
package com.cyrerex.keyboard.services;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.text.Selection;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview.KeyboardView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview.MyKeyboardView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Starts the keyboard service on a real EditText the way Android does, and presses its keys. */
abstract class ImeHarness {
    EditText field;
    EditText next;
    MyInputMethodService ime;
    MyKeyboardView view;
    /**
     * The cursor last reported to the service; selectionMoved passes it as the old selection.
     */
    private int cursor;

    @Before
    public void resetStaticKeyboards() {
        // These keyboards are static, so they outlive a service instance; clearing them lets each
        // test's startInput build its own.
        MyInputMethodService.mCurKeyboard = null;
        MyInputMethodService.mQwertyKeyboard = null;
    }

    static PreferenceUtils prefs() {
        return PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /** create with a window token, startInput (initialises the keyboards), the input view, startInputView, window shown. */
    void start(int inputType, int imeOptions) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(field);
        column.addView(next = new EditText(activity));
        activity.setContentView(column);
        // Window focus is reported along with view focus, as when a real window gains focus.
        field.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        // The field fills info from its input type and IME options. The package name is set
        // afterwards, so it is the one the service sees.
        InputConnection ic = field.onCreateInputConnection(info);
        info.packageName = "com.example.chat";
        ime = Robolectric.buildService(MyInputMethodService.class).create().get();
        // Gives the service window a token, as the system does when it binds the input method.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(android.os.IBinder.class, new android.os.Binder()));
        // doStartInput is not public, so it is called by reflection; false asks for a fresh start
        // rather than a restart.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "doStartInput",
                ClassParameter.from(InputConnection.class, ic), ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        ime.setInputView(ime.onCreateInputView());
        ime.onStartInputView(info, false);
        ime.onWindowShown();
        view = ime.getKeyboardView();
        cursor = 0;
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Presses keys through the listener the view reports to. */
    void press(int... codes) {
        // Reading the view's own listener field means each key goes to whatever the view would
        // report to.
        KeyboardView.OnKeyboardActionListener listener = ReflectionHelpers.getField(view, "listener");
        for (int code : codes) {
            // Press, key and release run in that order, then idle runs any posted work before the
            // cursor is reported.
            listener.onPress(code);
            listener.onKey(code, new int[]{code});
            listener.onRelease(code);
            idle();
            selectionMoved();
        }
    }

    /** Reports the field's cursor and composing span to the service, as the framework does after an edit. */
    void selectionMoved() {
        int at = Selection.getSelectionEnd(field.getText());
        // For example, after one letter in an empty field, the old selection is 0,0 and the new
        // one is 1,1; with no composing span, the span methods give -1.
        ime.onUpdateSelection(cursor, cursor, at, at, BaseInputConnection.getComposingSpanStart(field.getText()),
                BaseInputConnection.getComposingSpanEnd(field.getText()));
        cursor = at;
    }

    String text() {
        return field.getText().toString();
    }

    /** The letters of the keyboard showing, in key order. */
    String letters() {
        StringBuilder letters = new StringBuilder();
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // Only keys whose first code is a letter count, so keys with negative codes and the
            // space key are skipped.
            if (Character.isLetter(key.codes[0])) {
                letters.append((char) key.codes[0]);
            }
        }
        return letters.toString();
    }
}
