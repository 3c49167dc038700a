/*
 * Lets the user pick one of five keyboard sizes, numbered 1 (default) through 5 (largest). Each
 * size button runs the same sequence with its number: pass it to invokeThemeClickListener on the
 * shared MyApplication, save it under Constants.KEYBOARD_SIZE_KEY, pass it to onUpdateKeyboardSize
 * with false, show a toast, and open KeyboardPreviewActivity half a second later. The application
 * object is cast in onCreate and kept in globV for all the listeners. Without a purchase a banner
 * is loaded, and its callback swaps the ad placeholders for the resize animation.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.OnItemRecyclerViewClick;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.google.android.ads.nativetemplates.TemplateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class KeyboardKeySizeActivity extends AppCompatActivity {
    ImageView btn_default, btn_small, btn_medium, btn_large, btn_ex_large;
    ConstraintLayout cl_ad_progress;
    TemplateView templateView;
    FrameLayout banner_container;
    LottieAnimationView lottieresize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_size);
        btn_default = findViewById(R.id.imgv_default);
        btn_small = findViewById(R.id.imgv_small);
        btn_medium = findViewById(R.id.imgv_medium);
        btn_large = findViewById(R.id.imgv_large);
        btn_ex_large = findViewById(R.id.imgv_ex_large);
        cl_ad_progress = findViewById(R.id.cl_ad_progress);
        banner_container = findViewById(R.id.banner_container);


        // Assigned before the try so the size listeners below have globV even if registering the
        // item-click callback fails.
        globV = (MyApplication) getApplicationContext();

        // Any exception thrown inside this block is swallowed, and the screen carries on without
        // the item-click callback.
        try {
            globV = (MyApplication) getApplicationContext();
            // Registers on the application a callback that ignores the clicked position and calls
            // Constants.isKeyboardSelected with this activity.
            globV.setOnItemRecyclerViewClick(new OnItemRecyclerViewClick() {
                @Override
                public void onItemClick(int position) {
                    Constants.isKeyboardSelected(KeyboardKeySizeActivity.this);
                }
            });
        } catch (Exception e) {
        }


        // Size 1: a tap stores 1 under KEYBOARD_SIZE_KEY, calls onUpdateKeyboardSize(1, false) and
        // opens the preview after 500 ms. The other four buttons differ only in the number, 2 to
        // 5, and in the toast text.
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globV.invokeThemeClickListener(1);
                PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.KEYBOARD_SIZE_KEY, 1);
                globV.onUpdateKeyboardSize(1, false);
                Toast.makeText(getApplicationContext(), getString(R.string.size_default), Toast.LENGTH_LONG).show();
                openPreview();
            }
        });
        btn_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globV.invokeThemeClickListener(2);
                PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.KEYBOARD_SIZE_KEY, 2);
                globV.onUpdateKeyboardSize(2, false);
                Toast.makeText(getApplicationContext(), getString(R.string.size_small), Toast.LENGTH_LONG).show();
                openPreview();
            }
        });
        btn_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globV.invokeThemeClickListener(3);
                PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.KEYBOARD_SIZE_KEY, 3);
                globV.onUpdateKeyboardSize(3, false);
                Toast.makeText(getApplicationContext(), getString(R.string.size_medium), Toast.LENGTH_LONG).show();
                openPreview();
            }
        });
        btn_large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globV.invokeThemeClickListener(4);
                PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.KEYBOARD_SIZE_KEY, 4);
                globV.onUpdateKeyboardSize(4, false);
                Toast.makeText(getApplicationContext(), getString(R.string.size_large), Toast.LENGTH_LONG).show();
                openPreview();
            }
        });
        btn_ex_large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globV.invokeThemeClickListener(5);
                PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.KEYBOARD_SIZE_KEY, 5);
                globV.onUpdateKeyboardSize(5, false);
                Toast.makeText(getApplicationContext(), getString(R.string.size_largest), Toast.LENGTH_LONG).show();
                openPreview();
            }
        });

        lottieresize = findViewById(R.id.lottie_resize);
        templateView = findViewById(R.id.template_resize);

        // Purchase state comes from the static Constants.IsPurchased. A purchased user sees the
        // resize animation and no ad placeholders.
        if (Constants.IsPurchased) {
            templateView.setVisibility(View.GONE);
            cl_ad_progress.setVisibility(View.GONE);
            lottieresize.setVisibility(View.VISIBLE);
        } else {
            ExtensionKt.loadBannerOnFrame(this, "banner", "banner_switch", banner_container, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    templateView.setVisibility(View.GONE);
                    cl_ad_progress.setVisibility(View.GONE);
                    lottieresize.setVisibility(View.VISIBLE);
                    return null;
                }
            });
        }


        findViewById(R.id.back_btn).setOnClickListener((v) -> onBackPressed());


    }

    /**
     * Starts KeyboardPreviewActivity 500 ms later on the main thread. The post is never cancelled,
     * so it also fires if this activity finishes within that time.
     */
    public void openPreview() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(KeyboardKeySizeActivity.this, KeyboardPreviewActivity.class));
            }
        }, 500L);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private MyApplication globV;


}
