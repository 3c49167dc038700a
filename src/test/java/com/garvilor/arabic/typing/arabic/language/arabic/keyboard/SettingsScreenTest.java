/*
 * Tests the settings screen against PreferenceUtils and the keyboard listener that it shares with
 * ScreensTest. Switches and seek bars are changed, and the test then checks the stored key and
 * value, the tag the keyboard hears, and what a freshly opened screen reads back. Other tests
 * follow the rows that open sections, help, share, privacy and rate-us. For rate-us, an installed
 * browser is added so that the store-app intent fails and the web page is opened instead.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The settings screen: each setting's key and default, reaching the keyboard; its rows and links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Shares the app-wide PreferenceUtils instance with the screen, so values written by the
     * screen can be read here directly.
     */
    private PreferenceUtils prefs;

    @Before
    public void start() {
        // Reuses ScreensTest's recorder, so heard starts empty.
        ScreensTest.listenAsKeyboard();
        prefs = PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The ids are SwitchCompat views, and the state is read from isChecked.
     */
    private static boolean on(SettingsActivity a, int id) {
        return ((SwitchCompat) a.findViewById(id)).isChecked();
    }

    /** Defaults: suggestions and key preview on, sound and vibration off; each change is stored and heard. */
    @Test
    public void settingsStoredUnderTheirKeysAndReachTheKeyboard() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(on(a, R.id.switch_show_suggestions));
        assertFalse(on(a, R.id.switch_sound));
        assertFalse(on(a, R.id.switch_vibration));
        assertTrue(on(a, R.id.switch_keypreview));
        assertEquals(10, ((SeekBar) a.findViewById(R.id.vibration_seekbar)).getProgress());
        // The sound slider stays hidden while sound is off.
        assertEquals(View.GONE, a.findViewById(R.id.layout_sound_seekbar).getVisibility());
        // Opening the screen sends nothing to the keyboard.
        assertTrue(ScreensTest.heard.isEmpty());

        // Each click flips one switch. Each flip is stored and sends one "settings" tag, four in
        // all.
        a.findViewById(R.id.switch_show_suggestions).performClick();
        a.findViewById(R.id.switch_sound).performClick();
        a.findViewById(R.id.switch_vibration).performClick();
        a.findViewById(R.id.switch_keypreview).performClick();
        assertFalse(prefs.getBoolanValue("suggstions_key", true));
        assertTrue(prefs.getBoolanValue("sound_key", false));
        assertTrue(prefs.getBoolanValue("vibration_key", false));
        assertFalse(prefs.getBoolanValue("keyboard_key_preview", true));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_sound_seekbar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_vibration_seekbar).getVisibility());

        SeekBar sound = a.findViewById(R.id.sound_seekbar), vibration = a.findViewById(R.id.vibration_seekbar);
        sound.setProgress(40);
        // setProgress alone stores nothing. Storage happens when tracking stops, so that call is
        // made directly.
        a.onSeekBarChangeListener.onStopTrackingTouch(sound);
        vibration.setProgress(30);
        a.onSeekBarChangeListener.onStopTrackingTouch(vibration);
        // Sound progress 40 is stored as the fraction 0.4, while vibration 30 is stored as the raw
        // 30.
        assertEquals(0.4f, prefs.getFloatValue("sound_amount_key", 0), 1e-6);
        assertEquals(30, prefs.getIntValue("vibration_amount_key", 0));
        // Six tags: the four switches and the two seek bars.
        assertEquals(Collections.nCopies(6, "settings"), ScreensTest.heard);

        // A new screen reads everything back from storage, including the sound slider at 40.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(on(again, R.id.switch_show_suggestions));
        assertTrue(on(again, R.id.switch_sound));
        assertEquals(40, ((SeekBar) again.findViewById(R.id.sound_seekbar)).getProgress());
    }

    /** The sound and vibration section opens and closes; help opens the help screen. */
    @Test
    public void soundSectionTogglesAndHelpOpens() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View section = a.findViewById(R.id.idLayoutsoundvibration);
        // The same row opens the section and then closes it.
        a.findViewById(R.id.layout_sound_vibration).performClick();
        assertEquals(View.VISIBLE, section.getVisibility());
        a.findViewById(R.id.layout_sound_vibration).performClick();
        assertEquals(View.GONE, section.getVisibility());

        a.findViewById(R.id.layout_help).performClick();
        Intent help = ScreensTest.nextStarted();
        assertEquals(InfoActivity.class.getName(), help.getComponent().getClassName());
        // Built from the help intent, so InfoActivity sees the same extras.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, help).setup().get();
        TextView text = (TextView) ((android.view.ViewGroup) info.findViewById(R.id.layout_data_container)).getChildAt(0);
        assertTrue(text.getText().toString().toLowerCase().contains("enable"));
        info.findViewById(R.id.back_btn).performClick();
        assertTrue(info.isFinishing());
    }

    /** Share and privacy open their intents; rate us opens the store app, or else the store's web page. */
    @Test
    public void rateShareAndPrivacyOpenTheirIntents() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String page = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        a.findViewById(R.id.share).performClick();
        Intent chooser = ScreensTest.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(page));
        a.findViewById(R.id.privacy_policy).performClick();
        assertEquals(Intent.ACTION_VIEW, ScreensTest.nextStarted().getAction());

        a.findViewById(R.id.rateus).performClick();
        // When unchecked, the store intent is taken as opened and uses the market scheme.
        assertEquals("market", ScreensTest.nextStarted().getData().getScheme());

        // No store app: only a browser can open the link.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("https");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, an intent that no registered activity handles throws. The
        // market link fails, and rate-us falls back to the https page that the browser filter
        // accepts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.rateus).performClick();
        assertEquals(page, ScreensTest.nextStarted().getDataString());
    }
}
