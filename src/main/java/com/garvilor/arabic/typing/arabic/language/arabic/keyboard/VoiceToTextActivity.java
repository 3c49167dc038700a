/*
 * Runs a screen where a tap on the speaker animation launches the platform speech recognizer and
 * puts its best transcript into an editable field, which the user can then copy to the clipboard
 * or share as plain text. The recognizer is started with startActivityForResult under a private
 * request code, and its reply comes back through onActivityResult. The lifecycle callbacks write
 * the KEYBOARD_ADS preference: true in onCreate, onStart and onResume, and false in onStop and
 * onDestroy. Unless Constants.IsPurchased is set, a banner is loaded, and the voice animation is
 * shown and the progress view hidden only when that load calls back.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VoiceToTextActivity extends AppCompatActivity {
    /**
     * lottieAnimationView is the tappable speaker that starts recognition, while lottieVoice is
     * only ever made visible here, once ad handling is done.
     */
    LottieAnimationView lottieAnimationView,lottieVoice;

    EditText mEditText;

    /**
     * Tags the recognizer launch so that onActivityResult can tell its reply apart from any other
     * result.
     */
    private final static int REQ_CODE_SPEECH_INPUT = 110;
Animation animation;
FrameLayout banner_container;
    ConstraintLayout cl_ad_progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.translate);
        mEditText = findViewById(R.id.idEditText);
        lottieAnimationView = findViewById(R.id.idSpeakText);
        lottieVoice = findViewById(R.id.lottie_voice);
        banner_container = findViewById(R.id.banner_container);
        cl_ad_progress=findViewById(R.id.cl_ad_progress);
        // Set here and again in onStart and onResume, so the flag is true while this screen is in
        // use and becomes false only in onStop or onDestroy.
        PreferenceUtils.getInstance(this).setValue(Constants.KEYBOARD_ADS,true);
        findViewById(R.id.back_btn).setOnClickListener(view -> onBackPressed());

        lottieAnimationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation starts at once, and the recognizer launch waits 500 ms on a
                // Handler bound to the main thread's looper, so the animation plays for half a
                // second before the recognizer opens.
                lottieAnimationView.playAnimation();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startVoiceInput();
                    }
                }, 500);

            }

        });

        if (Constants.IsPurchased) {
            cl_ad_progress.setVisibility(View.GONE);
            lottieVoice.setVisibility(View.VISIBLE);
        } else {
            loadbanner();
        }

    }

    /**
     * The callback ignores its Boolean, so the progress view is hidden and the voice animation
     * shown whatever value the loader passes.
     */
    private void loadbanner() {
        ExtensionKt.loadBannerOnFrame(this, "banner", "banner_switch", banner_container, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                cl_ad_progress.setVisibility(View.GONE);
                lottieVoice.setVisibility(View.VISIBLE);
                return null;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set to true again here and in onResume, so the flag is restored each time the activity
        // comes forward after onStop cleared it.
        PreferenceUtils.getInstance(this).setValue(Constants.KEYBOARD_ADS,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceUtils.getInstance(this).setValue(Constants.KEYBOARD_ADS,true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PreferenceUtils.getInstance(this).setValue(Constants.KEYBOARD_ADS,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferenceUtils.getInstance(this).setValue(Constants.KEYBOARD_ADS,false);
    }

    /**
     * Dispatches on the view id: the copy and share buttons each run their action after a 500 ms
     * delay, and any other id is ignored.
     */
    public void onClick(View view) {
      if(  view.getId() == R.id.idCopyText){
          new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                  copyText();
              }
          }, 500);

      }else if(view.getId() == R.id.idShareText){
          new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                  shareText();
              }
          }, 500);
      }
    }
    private void shareText() {
        String str = mEditText.getText().toString();
        // An empty field does nothing here, whereas copyText shows an "Empty" toast.
        if (!str.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, str);
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_using)));
        }
    }

    private void copyText() {
        String str = mEditText.getText().toString();
        if (!str.isEmpty()) {
            // The text becomes the primary clip under the label "Text", replacing whatever was on
            // the clipboard before.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Text", str);
            clipboard.setPrimaryClip(clipData);
            Toast.makeText(this, "Copied Text!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Empty", Toast.LENGTH_SHORT).show();
        }
    }

    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Uses the free-form model with the default locale as a language tag, for example "en-US",
        // so recognition follows the system language rather than a fixed one.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hello, How can I help you?");
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            Log.e("TAG", "startVoiceInput: "+e.getMessage());
            lottieAnimationView.cancelAnimation();
            Toast.makeText(this, "Speech recognition is not available", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is read. The recognizer lists its candidates best
        // first, so index 0 goes into the field. The animation is stopped here, or when no
        // recognizer is found.
        if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            mEditText.setText(results.get(0));
            lottieAnimationView.cancelAnimation();

        }

    }



}
