/*
 * Settings screen for keyboard suggestions, key preview, sound and vibration, with links to rate,
 * share, privacy policy and help. onCreate first reads each stored preference to set the initial
 * switch and seekbar state, and only then attaches listeners. From then on every change writes its
 * preference and calls MyApplication.onUpdateKeyboardSettings, so that a registered keyboard
 * listener can reload its settings. The sound and vibration seekbar rows are visible only while
 * their switch is on. A banner ad is loaded unless the purchase flag is set.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.google.android.gms.ads.AdSize;

public class SettingsActivity extends AppCompatActivity {
    SwitchCompat mSuggestionSwitch, mSoundSwitch, mVibrationSwitch, mKeyPreviewSwitch;

    ImageView mSoundArrow;
    LinearLayout mSoundVibrationLayout;
    LinearLayout rateus;
    LinearLayout share;
    LinearLayout privacy_policy;
    SeekBar mSoundSeekbar, mVibrationSeekbar;
    LinearLayout mSoundSeekbarLayout, mVibrationSeekbarLayout;
    TextView mSoundSeekValue, mVibrationSeekValue;
    /**
     * The application object used to tell the keyboard about setting changes. It is assigned by a
     * guarded cast in onCreate.
     */
    MyApplication globV;
    FrameLayout banner_container;
    ConstraintLayout cl_ad_progress;

    /**
     * Only the end of a drag is handled, so each gesture produces one preference write, one
     * preview and one keyboard update, not one per progress step.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar.getId() == R.id.sound_seekbar) {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                int progress = seekBar.getProgress();
                // Progress is stored as a fraction. For example, progress 40 becomes volume 0.4,
                // which is saved and then used to play a key click as a preview.
                float volume = progress / 100f;
                PreferenceUtils.getInstance(SettingsActivity.this).setValue(Constants.SOUND_AMOUNT_KEY, volume);
                if (audioManager != null)
                    audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, volume);
                globV.onUpdateKeyboardSettings();
            } else if (seekBar.getId() == R.id.vibration_seekbar) {
                int progress = seekBar.getProgress();
                // Vibration keeps the raw progress as an int and vibrates for that many
                // milliseconds as a preview. For example, progress 30 gives a 30 ms buzz.
                PreferenceUtils.getInstance(SettingsActivity.this).setValue(Constants.VIBRATION_AMOUNT_KEY, progress);
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v.vibrate(progress);
                globV.onUpdateKeyboardSettings();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        try {
            // Any failure of the cast is swallowed, and globV then stays null.
            globV = (MyApplication) getApplicationContext();
        } catch (Exception e) {

        }

        banner_container = findViewById(R.id.banner_container);
        cl_ad_progress = findViewById(R.id.cl_ad_progress);
        mSoundVibrationLayout = findViewById(R.id.idLayoutsoundvibration);
        mSoundArrow = findViewById(R.id.idsoundText);
        privacy_policy = findViewById(R.id.privacy_policy);
        share = findViewById(R.id.share);
        rateus = findViewById(R.id.rateus);
        // Tries the store app's URI scheme first. If no activity handles it,
        // ActivityNotFoundException leads to the same details page opened over https.
        rateus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final String appName = getPackageName();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        // Builds a plain-text message with the store link for this package and sends it through a
        // chooser. Any exception is only logged.
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Fast keyboard");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    Intent chooserIntent = Intent.createChooser(shareIntent, "choose one");
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(chooserIntent);
                } catch (Exception e) {
                    Log.d("gghg", e.getMessage());
                }
            }
        });
        // When no app can open the page, the exception is swallowed and the click does nothing.
        privacy_policy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy.html"));
                    browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(browse);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        // Back is wired again with the same action near the end of onCreate, and that later
        // listener replaces this one.
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        mSuggestionSwitch = findViewById(R.id.switch_show_suggestions);
        // Defaults to true when the preference has never been written.
        boolean isSuggestion = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.SUGGESTIONS_KEY, true);
        mSuggestionSwitch.setChecked(isSuggestion);
        // The listener is attached after setChecked, so setting the initial state writes nothing
        // and sends no keyboard update.
        mSuggestionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PreferenceUtils.getInstance(SettingsActivity.this).setValue(Constants.SUGGESTIONS_KEY, true);
            } else {
                PreferenceUtils.getInstance(SettingsActivity.this).setValue(Constants.SUGGESTIONS_KEY, false);
            }
            globV.onUpdateKeyboardSettings();
        });
        findViewById(R.id.layout_help).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), InfoActivity.class)));

        // Toggles the sound and vibration section. The arrow is rotated 90 degrees while the
        // section is open and 0 while it is closed.
        findViewById(R.id.layout_sound_vibration).setOnClickListener(v -> {
            if (mSoundVibrationLayout.getVisibility() == View.GONE) {
                mSoundVibrationLayout.setVisibility(View.VISIBLE);
                mSoundArrow.setRotation(90);
            } else {
                mSoundVibrationLayout.setVisibility(View.GONE);
                mSoundArrow.setRotation(0);
            }
        });
        mSoundSeekbarLayout = findViewById(R.id.layout_sound_seekbar);
        mVibrationSeekbarLayout = findViewById(R.id.layout_vibration_seekbar);
        mSoundSwitch = findViewById(R.id.switch_sound);
        mVibrationSwitch = findViewById(R.id.switch_vibration);
        mSoundSeekbar = findViewById(R.id.sound_seekbar);
        mVibrationSeekbar = findViewById(R.id.vibration_seekbar);
        mKeyPreviewSwitch = findViewById(R.id.switch_keypreview);

        // Key preview defaults to on when the preference has never been set.
        boolean isKeyPreview = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.KEY_PREVIEW, true);
        if (isKeyPreview) {
            mKeyPreviewSwitch.setChecked(true);
        } else {
            mKeyPreviewSwitch.setChecked(false);
        }
        // Converts the stored fraction back to seekbar progress. A stored 0.4 gives 40. The
        // default 5f gives 500, which setProgress limits to the seekbar's maximum.
        float soundAmount = PreferenceUtils.getInstance(SettingsActivity.this).getFloatValue(Constants.SOUND_AMOUNT_KEY, 5f) * 100f;
        mSoundSeekbar.setProgress((int) soundAmount);
        // Vibration progress is stored as an int, so it is restored directly, with the constant
        // default used when nothing is stored.
        mVibrationSeekbar.setProgress(PreferenceUtils.getInstance(SettingsActivity.this).getIntValue(Constants.VIBRATION_AMOUNT_KEY, Constants.VIBRATION_AMOUNT_DEFAULT));
        mSoundSeekValue = findViewById(R.id.tv_sound_val);
        mVibrationSeekValue = findViewById(R.id.tv_vibration_val);

        // Vibration and sound both default to off, so on first run both seekbar rows start hidden.
        boolean isVibration = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.VIBRATION_KEY, false);
        if (isVibration) {
            mVibrationSwitch.setChecked(true);
            mVibrationSeekbarLayout.setVisibility(View.VISIBLE);
        } else {
            mVibrationSwitch.setChecked(false);
            mVibrationSeekbarLayout.setVisibility(View.GONE);
        }

        boolean isSound = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.SOUND_KEY, false);
        if (isSound) {
            mSoundSwitch.setChecked(true);
            mSoundSeekbarLayout.setVisibility(View.VISIBLE);
        } else {
            mSoundSwitch.setChecked(false);
            mSoundSeekbarLayout.setVisibility(View.GONE);
        }
        // Both seekbars share one listener, which tells them apart by view id. It is attached
        // after setProgress, so restoring values triggers no preview.
        mSoundSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        mVibrationSeekbar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // Saves the sound flag, shows or hides its seekbar row to match, and then notifies the
        // keyboard.
        mSoundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.SOUND_KEY, true);
                mSoundSeekbarLayout.setVisibility(View.VISIBLE);
            } else {
                PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.SOUND_KEY, false);
                mSoundSeekbarLayout.setVisibility(View.GONE);
            }
            globV.onUpdateKeyboardSettings();
        });

        // Works the same way as the sound switch, but for the vibration flag and its row.
        mVibrationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.VIBRATION_KEY, true);
                mVibrationSeekbarLayout.setVisibility(View.VISIBLE);
            } else {
                PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.VIBRATION_KEY, false);
                mVibrationSeekbarLayout.setVisibility(View.GONE);
            }
            globV.onUpdateKeyboardSettings();
        });
        // Stores the key-preview flag and notifies the keyboard. No row visibility depends on this
        // switch.
        mKeyPreviewSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PreferenceUtils.getInstance(SettingsActivity.this).setValue(Constants.KEY_PREVIEW, true);
            } else {
                PreferenceUtils.getInstance(SettingsActivity.this).setValue(Constants.KEY_PREVIEW, false);
            }
            globV.onUpdateKeyboardSettings();
        });
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressed());
        // The banner loads only while Constants.IsPurchased is false.
        if (!Constants.IsPurchased)
            loadbanner();
    }

    private void loadbanner() {
        // Requests a banner into banner_container using the given ad keys. The callback hides the
        // loading overlay, and it returns null because the Kotlin callback expects a Unit result.
        ExtensionKt.loadBannerOnFrame(SettingsActivity.this, "banner", "banner_switch", banner_container, value -> {
            cl_ad_progress.setVisibility(View.GONE);
            return null;
        });
    }

    /**
     * Computes the screen width in dp as pixels divided by density. For example, 1080 px at
     * density 2.75 gives 392 dp. It then asks for an anchored adaptive banner of that width for
     * the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
