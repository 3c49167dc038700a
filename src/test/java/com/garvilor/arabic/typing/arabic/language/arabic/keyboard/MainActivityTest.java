/*
 * Tests MainActivity's enable and select flow in two states: when the keyboard is not yet enabled,
 * and when it is enabled and then becomes the default. The default is written into Settings.Secure
 * and then announced with the input-method-changed broadcast, which only arrives once the main
 * looper idles. A last test shows the preview's dialog starting this flow through a static flag on
 * MainActivity.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.CustomEnableDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Each test starts with a different input method as the default, so the switch to this
     * keyboard that some tests perform is a real change.
     */
    @Before
    public void anotherKeyboardIsTheDefault() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
    }


    /** Not enabled yet: select asks to enable first; enable explains, then opens the settings and the hint. */
    @Test
    public void notEnabledSelectAsksToEnableFirstAndEnableOpensTheSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_select).performClick();
        // Nothing in the enabled list names this app yet, so select is refused with a toast.
        assertEquals("Please enable keyboard first", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.btn_enable).performClick();
        // The enable button first shows an explanation dialog. Its next image is what actually
        // starts the activities.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_next).performClick();
        assertEquals(EnableTransparentActivity.class.getName(), // latest first: the hint over the settings
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Each getNextStartedActivity call removes the intent it returns, so this second call gets
        // the settings intent that was started before the hint.
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
    }

    /** Enabled: select opens the picker (no toast); this keyboard becoming the default shows Done and opens Home. */
    @Test
    public void enabledSelectOpensThePickerAndBecomingTheDefaultOpensHome() {
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Listing an input method with this package and service class makes the keyboard count as
        // enabled while a different one is still the default.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(new InputMethodInfo(
                app.getPackageName(), "com.cyrerex.keyboard.services.MyInputMethodService", "Arabic", null)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView enable = main.findViewById(R.id.btn_enable);
        // Once the keyboard is enabled, the enable step is switched off.
        assertFalse(enable.isEnabled());
        main.findViewById(R.id.btn_select).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, StartApp.THIS_KEYBOARD);
        // Writing the setting alone changes nothing on screen. The broadcast is what the activity
        // reacts to, and it is delivered only after the idle below.
        app.sendBroadcast(new Intent("android.intent.action.INPUT_METHOD_CHANGED"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Done", enable.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.btn_select).getVisibility());
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** Back from the system settings (pause, resume), this keyboard becoming the default opens Home once. */
    @Test
    public void backFromSettingsBecomingTheDefaultOpensHomeOnce() {
        // Pause followed by resume stands for the user leaving for the system settings and coming
        // back before the default changes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().get();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, StartApp.THIS_KEYBOARD);
        app.sendBroadcast(new Intent("android.intent.action.INPUT_METHOD_CHANGED"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The queue is empty after Home is taken, so Home was started only once.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The preview's "enable the keyboard?" dialog: yes opens the enable steps, marked as coming from the preview. */
    @Test
    public void enableDialogYesOpensTheEnableSteps() {
        // A bare FragmentActivity hosts the dialog, which shows the dialog works without the
        // preview screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomEnableDialog dialog = new CustomEnableDialog();
        dialog.show(host.getSupportFragmentManager(), CustomEnableDialog.TAG);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog.requireView().findViewById(R.id.btn_YES).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MainActivity.Companion.isComeFromPreViewScreen());
        // The flag is static and would otherwise leak into later tests in the same process.
        MainActivity.Companion.setComeFromPreViewScreen(false);
    }
}
