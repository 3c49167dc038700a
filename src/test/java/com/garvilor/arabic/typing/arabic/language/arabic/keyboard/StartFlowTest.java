package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.AppOpenManagerNew;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /** First run: intro. Later runs: the enable steps until this keyboard is the default, then Home. */
    @Test
    public void splashRoutesByFirstRunAndDefaultKeyboard() throws Exception {
        StartApp.device("com.android.inputmethod.latin/.LatinIME");
        assertEquals(IntroScreen.class, StartApp.launch().getClass());
        assertEquals(MainActivity.class, StartApp.launch().getClass());

        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, StartApp.THIS_KEYBOARD);
        assertEquals(HomeActivity.class, StartApp.launch().getClass());
    }

    /** No default input method recorded: after its 5 seconds the old splash opens the enable steps. */
    @Test
    public void oldSplashWithNoDefaultKeyboardOpensTheEnableSteps() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Left before its 3 s no-ad step (0) or its timer (1) ends, the splash opens no screen later. */
    @Test
    public void splashLeftEarlyOpensNoScreen() {
        for (int decideSplashAd : new int[] {0, 1}) {
            ScreensTest.remote("decideSplashAd", decideSplashAd); // and no app-open ad
            ActivityController<NewSplashScreen> splash = Robolectric.buildActivity(NewSplashScreen.class)
                    .create().start().resume(); // visible() would run the clock on 4 s
            shadowOf(Looper.getMainLooper()).idle();
            splash.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            assertNull(shadowOf(splash.get()).getNextStartedActivity());
        }
    }

    /** The first app-open ad loaded over the splash is shown at once, and its close moves the splash on. */
    @Test
    public void splashShowsTheFirstLoadedAppOpenAd() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        ExtensionKt.setCanShowAd(RuntimeEnvironment.getApplication(), false); // only the load below, no foreground ones
        AppOpenManagerNew ads = new AppOpenManagerNew((MyApplication) RuntimeEnvironment.getApplication());
        NewSplashScreen splash = Robolectric.buildActivity(NewSplashScreen.class).setup().get();
        looper.idle();
        ads.fetchAd();
        for (int task = 0; task < 4; task++) looper.runOneTask(); // loaded, shown, dismissed, next screen
        assertTrue(splash.isFinishing());
    }

    /** An app-open ad that loads while no screen is current is kept, with no crash. */
    @Test
    public void appOpenAdLoadedWithNoScreenIsKept() {
        AppOpenManager ads = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        ads.fetchAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.isAdAvailable());
    }
}
