/*
 * Walks Home, key size, keyboard layout, preview and voice-to-text the way a user would reach
 * them, and checks what each screen starts, stores and sends to the keyboard. Shared static
 * helpers set the default input method, seed Firebase Remote Config defaults, lay out lists and
 * drain Robolectric's started-activity queue. A listener on MyApplication records what the
 * keyboard service would be told in heard, and SettingsScreenTest reuses it. Before each test,
 * this keyboard is the default and heard is empty.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.RemoteConfig;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.OnUpdateKeyboardInfoListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Home, key size, keyboard layout, preview and voice-to-text, each as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensTest.PickerShadow.class)
public class ScreensTest {

    /** Counts the input-method pickers opened. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static, so the test sets it to zero right before the click it counts.
         */
        static int pickers;

        @Implementation
        protected void showInputMethodPicker() {
            // Counts the call and opens nothing.
            pickers++;
        }
    }

    /** What the running keyboard hears through MyApplication's listener hub. */
    static final List<String> heard = new ArrayList<>();

    /**
     * Registers a listener that turns each keyboard callback into a short tag in heard. For
     * example, a size change to level 3 with the flag false is recorded as "size 3 false".
     */
    static void listenAsKeyboard() {
        heard.clear();
        ((MyApplication) RuntimeEnvironment.getApplication()).setOnThemeUpdateListener(new OnUpdateKeyboardInfoListener() {
            public void onChangeSize(int level, boolean change) { heard.add("size " + level + " " + change); }
            public void onUpdateCandidateBackground() { heard.add("theme"); }
            public void onUpdateFonts() { heard.add("fonts"); }
            public void onUpdateSoundVibrationDictionarySettings() { heard.add("settings"); }
        });
    }

    /**
     * Arguments alternate key and value. For example, ("a", 1, "b", true) becomes {a=1, b=true}.
     * An odd count throws on kv[i + 1]. These are defaults, so they apply only where no fetched
     * value overrides them.
     */
    static void remote(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(m);
    }

    static void setDefaultKeyboard(boolean ours) {
        Context c = RuntimeEnvironment.getApplication();
        // "Ours" is this package's MyInputMethodService component. Otherwise the default is the
        // platform Latin keyboard.
        Settings.Secure.putString(c.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ours
                ? c.getPackageName() + "/com.cyrerex.keyboard.services.MyInputMethodService"
                : "com.android.inputmethod.latin/.LatinIME");
    }

    static Intent nextStarted() {
        // Removes and returns the most recently started intent, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screens started since the last call (permission requests aside). */
    static List<String> started() {
        List<String> names = new ArrayList<>();
        // The queue hands back the latest intent first, so each name is added at the front to get
        // the list in start order. Intents with no component, such as permission requests, are
        // skipped.
        for (Intent i; (i = nextStarted()) != null; )
            if (i.getComponent() != null) names.add(0, i.getComponent().getClassName());
        return names;
    }

    /**
     * Drains the whole queue and returns the last screen started, or null.
     */
    static String startedClass() {
        List<String> s = started();
        return s.isEmpty() ? null : s.get(s.size() - 1);
    }

    static void layout(RecyclerView rv) {
        // Idling first lets any adapter updates that were posted apply before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        // A fixed large size lays out every item, so findViewHolderForAdapterPosition finds a
        // holder for each position.
        rv.layout(0, 0, 900, 3000);
    }

    static void idleFor(long ms) {
        // Moves the main looper's clock forward, which runs work that was posted with a delay up
        // to that point.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static PreferenceUtils prefs() {
        return PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    @Before
    public void appStart() {
        RemoteConfig.INSTANCE.createConfigSettings();
        setDefaultKeyboard(true);
        listenAsKeyboard();
    }

    private static boolean shows(ImageView v, int drawable) {
        // Drawables inflated from the same resource share a constant state, so comparing the
        // states tells which resource the image view shows.
        return v.getDrawable().getConstantState().equals(v.getContext().getDrawable(drawable).getConstantState());
    }

    /** The six tiles open themes, fonts, layout, voice, key size and settings, in that order. */
    @Test
    public void homeTilesRouteToTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clears what Home started on creation, such as the daily premium screen, so only tile
        // clicks remain.
        started();
        RecyclerView rv = home.findViewById(R.id.home_recycler);
        layout(rv);
        List<Class<?>> want = Arrays.asList(TestImageActivity.class, FontsSelectionActivity.class,
                KeyboardTypeActivity.class, VoiceToTextActivity.class, KeyboardKeySizeActivity.class,
                SettingsActivity.class);
        assertEquals(6, rv.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = nextStarted();
            assertEquals(want.get(i).getName(), started.getComponent().getClassName());
            // Only the layout tile, at index 2, carries back=true.
            assertEquals(i == 2, started.getBooleanExtra("back", false));
        }
    }

    /** The keyboard icon tells whether ours is the default and opens the picker; premium opens its screen. */
    @Test
    public void homeKeyboardIconAndPremiumButton() {
        setDefaultKeyboard(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ImageView icon = home.findViewById(R.id.imgKeyboardChange);
        assertTrue(shows(icon, R.drawable.disable));
        setDefaultKeyboard(true);
        home.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(icon, R.drawable.enable));
        // Reset here because the static count survives from earlier tests.
        PickerShadow.pickers = 0;
        icon.performClick();
        assertEquals(1, PickerShadow.pickers);
        // Empties the queue so that startedClass sees only the premium click.
        started();
        home.findViewById(R.id.btnpremium).performClick();
        assertEquals(PremiumScreenActivity.class.getName(), startedClass());
    }

    /** With no default keyboard set, the icon shows it off; the change receiver is held only while resumed. */
    @Test
    public void homeWithNoDefaultKeyboardAndReceiverWhileResumed() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A null default stands for no keyboard being chosen at all.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, null);
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(c.get().findViewById(R.id.imgKeyboardChange), R.drawable.disable));
        c.pause();
        // After pause, no receiver for the change remains.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED)));
        c.resume();
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED)));
    }

    /** The premium screen opens on the first Home of the day only, and never for a premium user. */
    @Test
    public void dailyPremiumScreenOnceADayForNonPremium() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The first Home of the day starts the premium screen, and the second Home starts nothing.
        assertEquals(Arrays.asList(PremiumScreenActivity.class.getName()), started());
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(0, started().size());

        ExtensionKt.setPremium(RuntimeEnvironment.getApplication(), true);
        // The stored launch date is reset so that the daily check would run again. Starting
        // nothing afterwards shows that premium alone suppresses it.
        com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.TinyDB
                .getInstance(RuntimeEnvironment.getApplication()).putString("lastLaunchDate", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(0, started().size());
        assertEquals(View.GONE, home.findViewById(R.id.btnpremium).getVisibility());
    }

    /** decideHomeScreenAd 1 puts a banner in banner_container, 2 a native ad in template_view. */
    @Test
    public void homeAdByDecideHomeScreenAd() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With the config defaults, one banner is attached.
        assertEquals(1, ((android.view.ViewGroup) home.findViewById(R.id.banner_container)).getChildCount());

        // Changed defaults only affect a Home built after them, so a second Home is created.
        remote("decideHomeScreenAd", 2, "native_home_switch", true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.template_view).getVisibility());
    }

    /** The banner switch off: Home attaches no banner, and its progress overlay goes. */
    @Test
    public void homeAttachesNoBannerWithTheSwitchOff() {
        remote("decideHomeScreenAd", 1, "banner_switch", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((android.view.ViewGroup) home.findViewById(R.id.banner_container)).getChildCount());
        // Without a banner, the progress overlay must not stay up.
        assertEquals(View.GONE, home.findViewById(R.id.cl_ad_progress).getVisibility());
    }

    /** Each size is stored, reaches the keyboard, is toasted and opens the preview. */
    @Test
    public void keySizeStoredSentToastedAndPreviewed() {
        KeyboardKeySizeActivity a = Robolectric.buildActivity(KeyboardKeySizeActivity.class).setup().get();
        int[] ids = {R.id.imgv_default, R.id.imgv_small, R.id.imgv_medium, R.id.imgv_large, R.id.imgv_ex_large};
        int[] toasts = {R.string.size_default, R.string.size_small, R.string.size_medium, R.string.size_large, R.string.size_largest};
        // n is the size level, from 1 for default to 5 for the largest, and it indexes both arrays
        // from 0.
        for (int n = 1; n <= 5; n++) {
            a.findViewById(ids[n - 1]).performClick();
            assertEquals(n, prefs().getIntValue(Constants.KEYBOARD_SIZE_KEY, 0));
            // The flag is false for every size set here.
            assertEquals("size " + n + " false", heard.get(heard.size() - 1));
            assertEquals(a.getString(toasts[n - 1]), ShadowToast.getTextOfLatestToast());
            // The preview is started only after a delay, so nothing has been started yet at this
            // point.
            assertNull(nextStarted());
            idleFor(500);
            assertEquals(KeyboardPreviewActivity.class.getName(), startedClass());
        }
    }

    /** The stored layout is marked; picking one stores it, turns the keyboard Arabic and rebuilds it; Apply and go open Home. */
    @Test
    public void keyboardLayoutPickedStoredAndRebuilt() {
        // The stored type and size are set before the screen opens, so it shows them.
        prefs().setValue(Constants.KEYBOARDTYPE, "daal");
        prefs().setValue(Constants.KEYBOARD_SIZE_KEY, 4);
        KeyboardTypeActivity a = Robolectric.buildActivity(KeyboardTypeActivity.class,
                new Intent().putExtra("back", true)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvKeyboardType);
        layout(rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The stored "daal" type is at position 2.
        assertTrue(shows(mark(rv, 2), R.drawable.ic_selected));
        assertTrue(shows(mark(rv, 0), R.drawable.ic_notselected));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.KeyboardTypeCardView).performClick();
        layout(rv);
        assertEquals("jeem_zaal", prefs().getStringValue(Constants.KEYBOARDTYPE, null));
        assertEquals("other", prefs().getStringValue(Constants.LANGUAGE_PREF, null));
        // Picking a layout resends the stored size 4 to the keyboard, and nothing else is heard.
        assertEquals(Arrays.asList("size 4 false"), heard);
        assertTrue(shows(mark(rv, 0), R.drawable.ic_selected));
        assertTrue(shows(mark(rv, 2), R.drawable.ic_notselected));

        ArrayList<View> apply = new ArrayList<>();
        // Apply is matched by its text or content description.
        a.getWindow().getDecorView().findViewsWithText(apply, "Apply", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        apply.get(0).performClick();
        assertEquals(HomeActivity.class.getName(), startedClass());
        assertTrue(a.isFinishing());
        // Go still opens Home after Apply has finished the screen.
        a.findViewById(R.id.tv_go).performClick();
        assertEquals(HomeActivity.class.getName(), startedClass());
    }

    private static ImageView mark(RecyclerView rv, int pos) {
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.imgBtnKeyboardType);
    }

    /** With our keyboard the field takes it; without, MainActivity opens and the enable dialog follows. */
    @Test
    public void previewTakesKeyboardOrAsksToEnableIt() {
        KeyboardPreviewActivity p = Robolectric.buildActivity(KeyboardPreviewActivity.class).setup().get();
        EditText field = p.findViewById(R.id.edt_preview_text);
        assertEquals(View.VISIBLE, field.getVisibility());
        // With our keyboard as the default, the field takes focus and nothing else is started.
        assertTrue(field.hasFocus());
        assertNull(nextStarted());

        setDefaultKeyboard(false);
        ActivityController<KeyboardPreviewActivity> c = Robolectric.buildActivity(KeyboardPreviewActivity.class).setup();
        assertEquals(MainActivity.class.getName(), startedClass());
        // Window focus starts a delayed check. Advancing one second lets the enable dialog appear
        // under its tag.
        c.get().onWindowFocusChanged(true);
        idleFor(1000);
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("FilePasswordDialog"));
    }

    /** keyboard_inter_preview_count 2: every second preview shows the interstitial on back, then closes. */
    @Test
    public void previewBackShowsInterstitialEveryNthTime() {
        remote("keyboard_inter_preview_count", 2, "interstitial_keyboard", "unit", "interstitial_keyboard_switch", true);
        // With the count set to 1 and the limit at 2, previews 1 and 3 finish at once on back.
        // Previews 2 and 4 show the interstitial first and finish only once the looper idles.
        KeyboardPreviewActivity.Companion.setInterPreViewCount(1);
        for (int n = 1; n <= 4; n++) {
            KeyboardPreviewActivity p = Robolectric.buildActivity(KeyboardPreviewActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            p.findViewById(R.id.back_btn).performClick();
            assertEquals("preview " + n, n % 2 == 1, p.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();
            // Either way, every preview ends closed.
            assertTrue(p.isFinishing());
        }
    }

    /** The mic starts speech recognition, the result fills the field; copy and share use it. */
    @Test
    public void voiceToTextRecognisesCopiesAndShares() {
        VoiceToTextActivity v = Robolectric.buildActivity(VoiceToTextActivity.class).setup().get();
        v.findViewById(R.id.idCopyText).performClick();
        idleFor(500);
        // Copying before any text exists gives the "Empty" toast.
        assertEquals("Empty", ShadowToast.getTextOfLatestToast());

        v.findViewById(R.id.idSpeakText).performClick();
        // The mic starts recognition after a short delay, hence the half second before it is read.
        idleFor(500);
        Intent speech = shadowOf(v).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        shadowOf(v).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("مرحبا", "x"))));
        assertEquals("مرحبا", ((EditText) v.findViewById(R.id.idEditText)).getText().toString());

        v.findViewById(R.id.idCopyText).performClick();
        idleFor(500);
        assertEquals("Copied Text!", ShadowToast.getTextOfLatestToast());
        assertEquals("مرحبا", ((ClipboardManager) v.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());

        v.findViewById(R.id.idShareText).performClick();
        idleFor(500);
        // Share wraps the text in a chooser, and the voice screen stays open.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("مرحبا", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(v.isFinishing());
    }
}
