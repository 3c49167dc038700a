/*
 * Runs the app's main screen: a three-column grid of items from Constants.GetThumbnailArray shown
 * through HomeAdapter, a button that opens the system keyboard picker, and an ad area chosen by a
 * remote value. The picker icon shows whether the default input method belongs to this package.
 * checkEnable sets it on create and on resume, and myReceiver, registered between onResume and
 * onPause, refreshes it when the input method changes. Once the receiver has set isSuccessfully,
 * onResume stops rechecking. On resume, a user who is not premium may be sent to
 * PremiumScreenActivity.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter.HomeAdapter;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.HomeIcon;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HomeActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares it, and it holds whichever HomeActivity ran onCreate last.
     */
    public static Context context;
    private FrameLayout adContainerView;
    private AdView adView;
    private ArrayList<HomeIcon> list;
    private RecyclerView mRecyclerView;
    private HomeAdapter mAdapter;
    private ImageView btnpremium;
    Boolean isFromKeyboard;
    InputMethodManager imm;
    ImageView imgKeyboardChange;
    /**
     * Set to true only in myReceiver, when this package's input method is the default, and never
     * reset here. After that, onResume skips checkEnable.
     */
    private Boolean isSuccessfully = false;
    private TemplateView template_view = null;
    private ConstraintLayout cl_ad_progress = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_home);
        context = this;


        template_view = findViewById(R.id.template_view);
        cl_ad_progress = findViewById(R.id.cl_ad_progress);
        btnpremium = findViewById(R.id.btnpremium);

        // Built and shown on every onCreate. The library's threshold and session settings decide
        // whether the dialog actually appears, and the feedback callback does nothing with what is
        // submitted.
        new RatingDialog.Builder(this)
                .threshold(3)
                .session(2)
                .onRatingBarFormSumbit(userFeedback -> {

                })
                .build()
                .show();

        // Asks for microphone access with request code 100 each time the screen is created. The
        // system shows no prompt when access is already granted.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.RECORD_AUDIO},
                100);

        loadAd();
        isFromKeyboard = getIntent().getBooleanExtra("isFromKeyboard", false);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imgKeyboardChange = findViewById(R.id.imgKeyboardChange);
        list = Constants.GetThumbnailArray(this);
        // RecyclerView
        mRecyclerView = findViewById(R.id.home_recycler);
        // With three columns, seven items would fill two full rows and put one item in a third
        // row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        mAdapter = new HomeAdapter(getApplicationContext(), list, this);

        mRecyclerView.setAdapter(mAdapter);
        imgKeyboardChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A keyboard switch made in the picker comes back through myReceiver while this
                // screen is resumed.
                if (imm != null)
                    imm.showInputMethodPicker();
            }
        });

        checkEnable();

    }

    /**
     * Chooses one ad form. A premium user gets no ad, no spinner and no premium button. Otherwise
     * the remote value decideHomeScreenAd picks the form: 1 loads a banner into banner_container,
     * 2 hides the banner frame and loads a native ad into template_view, and any other value, such
     * as 0, hides the spinner and the native view without loading anything.
     */
    private void loadAd() {
        adContainerView = findViewById(R.id.banner_container);
        if (ExtensionKt.checkIfPremium(this)) {
            cl_ad_progress.setVisibility(View.GONE);
            template_view.setVisibility(View.GONE);
            btnpremium.setVisibility(View.GONE);
        } else {
            int flag = ExtensionKt.getRemoteIntValue(this, "decideHomeScreenAd");
            if (flag == 1) {
                ExtensionKt.loadBannerOnFrame(this, "banner", "banner_switch", adContainerView, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {

                        // Runs whatever the load result is. Only the spinner is hidden here; the
                        // template view keeps its layout visibility.
                        cl_ad_progress.setVisibility(View.GONE);
                        return null;
                    }
                });
            } else if (flag == 2) {
                adContainerView.setVisibility(View.GONE);
                ExtensionKt.loadNativeAd(this, "native_home", "native_home_switch", template_view, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        cl_ad_progress.setVisibility(View.GONE);
                        // The native view is shown only on a successful load. On failure, just the
                        // spinner disappears.
                        if (aBoolean) {
                            template_view.setVisibility(View.VISIBLE);
                        }
                        return null;
                    }
                });


            } else {
                cl_ad_progress.setVisibility(View.GONE);
                template_view.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume so a keyboard switch made through the picker updates the icon;
        // onPause unregisters it.
        registerReceiver(myReceiver, new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED));
        // Until myReceiver has confirmed this keyboard as the default, each resume refreshes the
        // icon. This picks up changes made in system settings while the screen was paused.
        if (!isSuccessfully)
            checkEnable();


        // The premium screen opens only when the onboarding check passes and the user is not
        // premium.
        if (ExtensionKt.shouldShowBoardingScreen(this)) {
            if (!ExtensionKt.checkIfPremium(this))
                startActivity(new Intent(HomeActivity.this, PremiumScreenActivity.class));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws, so the two calls must stay balanced.
        unregisterReceiver(myReceiver);
    }

    /**
     * DEFAULT_INPUT_METHOD holds a component name of the form package/serviceClass, so a substring
     * match on the package name detects this app's keyboard. A null value counts as not enabled.
     */
    private void checkEnable() {
        String defaultInputId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD
        );
        if (defaultInputId != null && defaultInputId.contains(getPackageName())) {
            imgKeyboardChange.setImageResource(R.drawable.enable);
        } else {
            imgKeyboardChange.setImageResource(R.drawable.disable);
        }
    }


    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Applies the same test as checkEnable, and also records a match in isSuccessfully.
            if (intent.getAction().equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    String defaultInputId = Settings.Secure.getString(
                            getContentResolver(),
                            Settings.Secure.DEFAULT_INPUT_METHOD
                    );

                    if (defaultInputId != null && defaultInputId.contains(getPackageName())) {
                        isSuccessfully = true;
                        imgKeyboardChange.setImageResource(R.drawable.enable);
                    } else {
                        imgKeyboardChange.setImageResource(R.drawable.disable);
                    }
                }
            }
        }
    };

    /**
     * The single View parameter fits an android:onClick handler. It opens the premium screen
     * without checking premium status.
     */
    public void premium(View v) {
        startActivity(new Intent(HomeActivity.this, PremiumScreenActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records through the ads helper that the app is outside once this screen is destroyed.
        ExtensionKt.setAppIsOutSide(this, true);
    }

}
