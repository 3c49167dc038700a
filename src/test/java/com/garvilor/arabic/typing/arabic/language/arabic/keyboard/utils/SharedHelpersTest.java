package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The helper rules the splash, the theme and font choices and the lock checks rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SharedHelpersTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashTimerResumesWithTheTimeLeftAndIgnoresStartWhileRunning() {
        int[] finished = {0};
        CountDownTimerPauseAble timer = new CountDownTimerPauseAble(11000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finished[0]++;
            }
        }.start();
        idle(4000);
        timer.pause();
        assertTrue(timer.isPaused());
        idle(20000);
        assertEquals(0, finished[0]);

        timer.start();
        assertFalse(timer.isPaused());
        idle(6500);
        timer.start();
        assertEquals(0, finished[0]);
        idle(600);
        assertEquals(1, finished[0]);
    }

    @Test
    public void nullRemovesASettingAndAbsentValuesReadAsTheirDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils prefs = PreferenceUtils.getInstance(context);
        assertEquals("bg_theme_1", prefs.getCurrentTheme("theme"));

        prefs.setValue("font_path", "fonts/a.ttf");
        prefs.setValue("font_path", null);
        assertNull(prefs.getStringValue("font_path", null));

        TinyDB db = TinyDB.getInstance(context);
        assertEquals("", db.getString("theme_file"));
        assertFalse(db.getBoolean("is_premium"));
    }
}
