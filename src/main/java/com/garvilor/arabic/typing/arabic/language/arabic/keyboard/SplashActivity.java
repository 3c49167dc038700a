/*
 * Shows a splash layout, loads the stored purchase flag into Constants, then waits 5 seconds and
 * routes the user onward. If the system's default input method names this app's package, the user
 * goes to HomeActivity, otherwise to MainActivity, and the splash finishes. The delayed routing is
 * skipped when AppOpenManager reports an app-open ad on screen. onResume and onStop keep
 * AppOpenManager.isSplashScreenPresent in step with whether the splash is visible, and
 * startNextActivity repeats the same routing for an immediate call.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

public class SplashActivity extends AppCompatActivity {

    private int currentApiVersion;
    /**
     * Owned by this activity so onDestroy can cancel the pending 5-second routing.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Mode 0 is private storage, and the flag reads false when the key has never been written.
        Constants.purchase_pref = getSharedPreferences("purchase_pref", 0);
        Constants.IsPurchased = Constants.purchase_pref.getBoolean("purchase_key", false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                if(!AppOpenManager.isOpenAppShowingAd){
                    // The setting holds the default keyboard's component name, such as a package
                    // followed by a slash and a service class, and is null when none is set.
                    String defaultIme = Settings.Secure.getString(
                            getContentResolver(),
                            Settings.Secure.DEFAULT_INPUT_METHOD
                    );
                    // FROM_KEYBOARD is cleared on every launch through the splash, whichever
                    // screen follows.
                    PreferenceUtils.getInstance(SplashActivity.this.getApplicationContext()).setValue(Constants.FROM_KEYBOARD, false);

                    // A substring match, so any IME component inside this package counts as this
                    // keyboard being the default.
                    if (defaultIme != null && defaultIme.contains(getPackageName()))
                    {
                        startActivity(new Intent(SplashActivity.this.getApplicationContext(), HomeActivity.class));

                        finish();
                    }
                    else
                    {
                        startActivity(new Intent(SplashActivity.this.getApplicationContext(), MainActivity.class));

                    }

                    finish();

                }
            }
        }, 5000);

    }

    void startNextActivity()
    {
        String defaultIme = Settings.Secure.getString(
                this.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD
        );

        PreferenceUtils.getInstance(this.getApplicationContext()).setValue(Constants.FROM_KEYBOARD, false);

        if (defaultIme != null && defaultIme.contains(getPackageName()))
        {
            this.startActivity(new Intent(this.getApplicationContext(), HomeActivity.class));
            finish();
        }
        else
        {
            this.startActivity(new Intent(this.getApplicationContext(), MainActivity.class));


        }

        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only between resume and stop, letting AppOpenManager tell whether the splash is in
        // front.
        AppOpenManager.isSplashScreenPresent = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppOpenManager.isSplashScreenPresent = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before its 5 seconds opens no screen later.
        handler.removeCallbacksAndMessages(null);
    }
}
