package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.cyrerex.keyboard.services.MyInputMethodService;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview.MyKeyboardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app here, in Robolectric, as a device would: the README's command,
 * {@code mvn -B test -Dtest=StartApp}. Prints each screen the start reaches and the keyboard's input view.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static final String THIS_KEYBOARD =
            "com.garvilor.arabic.typing.arabic.language.arabic.keyboard/com.cyrerex.keyboard.services.MyInputMethodService";

    /** Sets the default input method and starts the lifecycle provider, as the device and the manifest would. */
    static Context device(String defaultInputMethod) {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, defaultInputMethod);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        return app;
    }

    /**
     * Taps the launcher icon, runs the main looper until the screen moves on (or 12 s pass) and follows each
     * screen opened until one stays; returns that one. A screen that finished is paused, stopped and destroyed
     * (the controller's own idling would keep a finished splash current for the ads).
     */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .create().start().postCreate(null).resume();
            screen = controller.get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            long end = SystemClock.uptimeMillis() + 12000;
            while (!screen.isFinishing() && !looper.getNextScheduledTaskTime().isZero()
                    && looper.getNextScheduledTaskTime().toMillis() <= end) {
                looper.runOneTask();
            }
            do intent = shadowOf(screen).getNextStartedActivity(); // system screens (no component) stay unfollowed
            while (intent != null && intent.getComponent() == null);
            if (screen.isFinishing()) controller.pause().stop().destroy();
            else controller.visible();
        }
        return screen;
    }

    @Test
    public void startApp() throws Exception {
        device(THIS_KEYBOARD);
        System.out.println("first run:");
        assertEquals(IntroScreen.class, launch().getClass());
        System.out.println("later run:");
        assertEquals(HomeActivity.class, launch().getClass());

        MyInputMethodService service = Robolectric.buildService(MyInputMethodService.class).create().get();
        EditorInfo field = new EditorInfo();
        field.inputType = InputType.TYPE_CLASS_TEXT;
        service.onCreateInputView();
        service.onStartInput(field, false);
        service.onStartInputView(field, false);
        MyKeyboardView keys = service.getKeyboardView();
        System.out.println("keyboard input view shown: " + keys.getClass().getSimpleName() + " with "
                + keys.getKeyboard().getKeys().size() + " keys");
    }
}
