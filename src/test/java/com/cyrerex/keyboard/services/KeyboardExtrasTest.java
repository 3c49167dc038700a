/*
 * Tests the keyboard's extras on top of ImeHarness: key click and vibration, the five size levels,
 * the settings button, voice input, the clipboard strip, background themes, the key font and the
 * banner ad. Each test changes settings in the shared preferences, then either calls one of the
 * application's update hooks or starts the service again. The audio shadow records the click
 * volume the service plays.
 */
package com.cyrerex.keyboard.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.HomeActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MyApplication;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.RemoteConfig;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardExtrasTest.ClickRecorder.class)
public class KeyboardExtrasTest extends ImeHarness {
    private static final int TEXT = InputType.TYPE_CLASS_TEXT;

    /** Records the key click volume the service plays. */
    @Implements(AudioManager.class)
    public static class ClickRecorder extends ShadowAudioManager {
        /**
         * The volume is static so the test can read it. It keeps its last value across tests, so
         * the test that uses it resets it first.
         */
        static float volume;

        @Implementation
        protected void playSoundEffect(int effect, float volume) {
            // Any other sound effect sets -1, so a wrong effect fails the volume checks.
            ClickRecorder.volume = effect == AudioManager.FX_KEY_CLICK ? volume : -1;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keysClickOrVibrateAsTheSettingsSay() {
        ClickRecorder.volume = 0;
        start(TEXT, 0);
        press('ب');
        // With the sound setting unset, no click is played and the volume stays at its reset
        // value.
        assertEquals(0, ClickRecorder.volume, 0);
        // Sound is turned on at half volume, and the application then tells the running service to
        // reread its settings without a restart.
        prefs().setValue(Constants.SOUND_KEY, true);
        prefs().setValue(Constants.SOUND_AMOUNT_KEY, 0.5f);
        ((MyApplication) app).onUpdateKeyboardSettings();
        press('ب');
        assertEquals(0.5f, ClickRecorder.volume, 0);
        prefs().setValue(Constants.VIBRATION_KEY, true);
        prefs().setValue(Constants.VIBRATION_AMOUNT_KEY, 25);
        // Vibration is checked after a fresh start, which reads the settings again.
        start(TEXT, 0);
        press('ب');
        assertEquals(25, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void theFiveSizeLevelsGiveTheirKeyboardHeights() {
        start(TEXT, 0);
        // The array has six slots so each index equals its level; slot 0 is unused.
        int[] heights = new int[6];
        for (int level = 1; level <= 5; level++) {
            ((MyApplication) app).onUpdateKeyboardSize(level, false);
            heights[level] = view.getKeyboard().getHeight();
        }
        // Level 2 is the lowest, then 1, 3, 4 and 5 in rising order; if the order breaks, the
        // message lists all the heights.
        assertTrue(Arrays.toString(heights), heights[2] < heights[1] && heights[1] < heights[3]
                && heights[3] < heights[4] && heights[4] < heights[5]);
    }

    @Test
    public void theSettingsButtonOpensHomeFromTheKeyboard() {
        start(TEXT, 0);
        ime.getBtnSettings().performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // The extra marks the launch as coming from the keyboard.
        assertTrue(intent.getBooleanExtra("isFromKeyboard", false));
    }

    @Test
    public void voiceInputCommitsTheRecognisedText() {
        // The permission is granted before start, because the voice button is expected to be
        // visible as soon as the keyboard shows.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        start(TEXT, 0);
        assertEquals(View.VISIBLE, ime.getBtnVoice().getVisibility());
        ime.getBtnVoice().performClick();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("مرحبا")));
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // In the starting layout, the recognizer is asked for Arabic.
        assertEquals("ar", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        recognizer.triggerOnResults(results);
        // The recognised text is committed with a space after it.
        assertEquals("مرحبا ", text());
        // -101 switches the language; afterwards, the recognizer is asked for the device locale's
        // tag instead.
        press(-101);
        ime.getBtnVoice().performClick();
        assertEquals(Locale.getDefault().toLanguageTag(), shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
                .getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }

    @Test
    public void theClipboardStripPastesTheClip() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "copied"));
        // The clip is set before start, so the strip already shows it when the keyboard opens.
        start(TEXT, 0);
        assertEquals(View.VISIBLE, ime.getLn_clipboard().getVisibility());
        assertEquals("copied", ime.getTv_cliptext().getText().toString());
        ime.getLn_clipboard().performClick();
        // Pasting appends a space, and the strip hides once it has been used.
        assertEquals("copied ", text());
        assertEquals(View.GONE, ime.getLn_clipboard().getVisibility());
    }

    @Test
    public void aBundledOrPhotoThemeIsDrawnBehindTheKeys() throws Exception {
        // A bundled theme is stored by name, and its background is checked by comparing its
        // drawable's colour.
        prefs().setValue(Constants.SELECTED_THEME, "bg_theme_3");
        start(TEXT, 0);
        ImageView background = ime.getParentView().findViewById(R.id.keyboard_bg);
        assertEquals(((ColorDrawable) app.getDrawable(R.drawable.bg_theme_t3)).getColor(),
                ((ColorDrawable) background.getDrawable()).getColor());
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4 by 4 PNG is written so that the stored file URI points at a real image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs().setValue(Constants.SELECTED_THEME, Uri.fromFile(photo).toString());
        ((MyApplication) app).onUpdateTheme();
        // The ImageView keeps the URI it was given in mUri, which is read by reflection to check
        // that the photo replaced the bundled colour.
        assertEquals(Uri.fromFile(photo), org.robolectric.util.ReflectionHelpers.getField(background, "mUri"));
    }

    private Typeface keyFont() {
        return ReflectionHelpers.getField(view, "keyFont");
    }

    @Test
    public void theChosenFontDrawsTheLatinLabelsOnly() {
        prefs().setValue(Constants.FONT_Path, "adlinnaka.ttf");
        start(TEXT, 0);
        // In the starting layout, keys use the default typeface even with a font chosen.
        assertEquals(Typeface.DEFAULT, keyFont());
        press(-101);
        // After -101, the view's key font is the chosen one.
        assertFalse(Typeface.DEFAULT.equals(keyFont()));
        // fontOf still gives the default typeface for the key at index 19, so that key's label is
        // not drawn with the chosen font.
        assertEquals(Typeface.DEFAULT, ReflectionHelpers.callInstanceMethod(view, "fontOf",
                ClassParameter.from(android.inputmethodservice.Keyboard.Key.class, view.getKeyboard().getKeys().get(19))));
    }

    @Test
    public void aBannerIsShownAboveTheKeysForAUserWhoIsNotPremium() {
        RemoteConfig.INSTANCE.createConfigSettings();
        start(TEXT, 0);
        ViewGroup banner = ime.adContainerView;
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The container holds one banner view.
        assertEquals(1, banner.getChildCount());
        ime.setInputView(ime.onCreateInputView());
        ime.onWindowShown();
        // A recreated input view still holds one banner, not two.
        assertEquals(1, ime.adContainerView.getChildCount());
        ExtensionKt.setPremium(app, true);
        start(TEXT, 0);
        // After setPremium, the next start adds no banner.
        assertEquals(0, ime.adContainerView.getChildCount());
    }
}
