package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
