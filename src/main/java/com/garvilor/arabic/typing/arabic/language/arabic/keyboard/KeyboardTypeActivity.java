/*
 * Shows three keyboard layouts in a two-column grid through KeyboardTypeAdapter, and leads on to
 * HomeActivity. The intent extra "back" sets the mode. When it is false, the close button is
 * hidden and the preference "intial" is set to true; otherwise the soft keyboard is toggled open
 * and "intial" is set to false. Both the go button and Apply start HomeActivity and finish this
 * screen. Without a purchase, a banner is loaded into banner_container, and the spinner hides once
 * loading reports back.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter.KeyboardTypeAdapter;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.KeyboardTypeModel;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class KeyboardTypeActivity extends AppCompatActivity {
    TextView tv_go;
    LottieAnimationView anim_layouts;
    ConstraintLayout cl_ad_progress;
    FrameLayout banner_container;
    private AdView adView;
    private boolean shouldGoBack = true;
    private InputMethodManager imm = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_type);
        tv_go = findViewById(R.id.tv_go);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        anim_layouts = findViewById(R.id.lottie_layouts);
        banner_container = findViewById(R.id.banner_container);
        cl_ad_progress = findViewById(R.id.cl_ad_progress);
        ImageView btn_cross = findViewById(R.id.back_btn_keyboard_type);

        // shouldGoBack stays true only when the intent has no extras. With extras but no "back"
        // key, getBoolean returns false, so the close button is hidden.
        if (getIntent().getExtras() != null)
            shouldGoBack = getIntent().getExtras().getBoolean("back");
        if (!shouldGoBack) {
            btn_cross.setVisibility(View.GONE);
        }

        if (!shouldGoBack) {
            PreferenceUtils.getInstance(this).setValue("intial", true);
        } else {
            // Forces the soft keyboard open only in the mode where the screen can be left with the
            // close button.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            PreferenceUtils.getInstance(this).setValue("intial", false);
        }

        //RecyclerView
        RecyclerView recyclerView = findViewById(R.id.rvKeyboardType);

        //List
        ArrayList<KeyboardTypeModel> keyboardTypes = new ArrayList<>();


        // Each model pairs a preview drawable, a display name and a key string. The adapter
        // receives the three layouts in this order.
        keyboardTypes.add(new KeyboardTypeModel(R.drawable.layout1, getString(R.string.Layout1), "jeem_zaal"));
        keyboardTypes.add(new KeyboardTypeModel(R.drawable.layout2, getString(R.string.Layout2), "jeem_hamza"));
        keyboardTypes.add(new KeyboardTypeModel(R.drawable.layout3, getString(R.string.Layout3), "daal"));
        KeyboardTypeAdapter adapter = new KeyboardTypeAdapter(this, keyboardTypes);
        // With two columns, the three layouts fill one row of two and a second row of one.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(adapter);


        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(KeyboardTypeActivity.this, HomeActivity.class));
                finish();
            }
        });

        findViewById(R.id.back_btn_keyboard_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the soft keyboard only while the input method is active. It then leaves
                // through onBackPressed, which just finishes.
                if (imm.isActive()) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
                onBackPressed();
            }
        });
        loadAd();


    }


    private void loadAd() {


        if (Constants.IsPurchased) {
            banner_container.setVisibility(View.GONE);
            cl_ad_progress.setVisibility(View.GONE);
        } else {
            // The ad id is fetched with the same name and switch keys that loadBanner passes on.
            // The AdView is added to banner_container before loadBanner fills that frame.
            String bannerAdId = ExtensionKt.getAdMobBannerAdId(this, "banner", "banner_switch");
            adView = new AdView(this);
            adView.setAdUnitId(bannerAdId);
            banner_container.addView(adView);
            loadBanner();
        }

    }

    private void loadBanner() {
        ExtensionKt.loadBannerOnFrame(this, "banner", "banner_switch", banner_container, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                // Called whatever the load result is, so the spinner goes away once loading
                // reports back.
                cl_ad_progress.setVisibility(View.GONE);
                return null;
            }

        });
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The single View parameter fits an android:onClick handler. It does the same as the go
     * button.
     */
    public void Apply(View v) {
        startActivity(new Intent(KeyboardTypeActivity.this, HomeActivity.class));
        finish();
    }


}
