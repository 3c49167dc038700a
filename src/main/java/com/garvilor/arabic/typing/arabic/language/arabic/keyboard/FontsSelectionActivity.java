/*
 * Shows a one-column list of keyboard fonts and lets the user go back to the default font or
 * toggle the soft keyboard to try a font. onCreate binds the views, registers a click callback on
 * the application object and calls setRecyclerView. setRecyclerView fills the shared list through
 * loadFonts and attaches a FontsSelectionAdapter. fontsDefaultClick clears the stored font path,
 * asks the application to refresh the keyboard fonts and rebuilds the list.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter.FontsSelectionAdapter;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.OnItemRecyclerViewClick;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.model.Fonts;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

public class FontsSelectionActivity extends AppCompatActivity {

    /**
     * It is shown in place of the banner when the banner fails to load, and hidden when it loads.
     */
    public LottieAnimationView anim_fonts;
    LinearLayout add_container;
    private RecyclerView recyclerView = null;
    private ImageView showHideImage;
    /**
     * Filled in place by loadFonts, so this field and the adapter hold the same list object.
     */
    ArrayList<Fonts> list;
    private MyApplication globV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ArrayList<>();
        setContentView(R.layout.activity_fonts);
        anim_fonts = findViewById(R.id.lottie_font);
        add_container = findViewById(R.id.banner_add);
        showHideImage = findViewById(R.id.showHideKeyboard);
        // The cast to MyApplication and the callback registration both sit inside the try, so a
        // failed cast is caught silently and globV stays null.
        try {
            globV = (MyApplication) getApplicationContext();
            globV.setOnItemRecyclerViewClick(new OnItemRecyclerViewClick() {
                @Override
                public void onItemClick(int position) {
                    Constants.isKeyboardSelected(FontsSelectionActivity.this);
                }
            });
        } catch (Exception e){}

        showHideImage = findViewById(R.id.showHideKeyboard);
        // If the keyboard is selected the button toggles the soft keyboard. Otherwise it sets
        // setComeFromPreViewScreen(true) on MainActivity's companion before opening the enable
        // screen, so the flag is already set when that screen starts.
        showHideImage.setOnClickListener((new View.OnClickListener() {
            public void onClick(View v) {
                if (Constants.isKeyboardSelected(FontsSelectionActivity.this)) {
                    openHideKeyboard(showHideImage);
                } else {
                    MainActivity.Companion.setComeFromPreViewScreen(true);
                    ExtensionKt.openEnableActivity(FontsSelectionActivity.this);
                }
            }
        }));
        findViewById(R.id.back_btn_settings).setOnClickListener(view -> onBackPressed());

        recyclerView = findViewById(R.id.rvFonts);

        setRecyclerView();

    }

    private void setRecyclerView() {

        // loadFonts clears and refills the same list object, so a second call, as from
        // fontsDefaultClick, also empties the list the earlier adapter held before the new adapter
        // replaces it.
        list = loadFonts();
        FontsSelectionAdapter adapter = new FontsSelectionAdapter(this, list);
        // The grid has one column, so getSpanCount() in the lookup below also returns 1.
        GridLayoutManager mGridLayout = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mGridLayout);
        recyclerView.setAdapter(adapter);

        mGridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every fifth item takes the full row.
                int nextPosition = position + 1;

                // For position 4, nextPosition is 5 and the full span count is returned; position
                // 3 gives 4 and returns 1. With the span count of 1 set above, both results are 1.
                if(nextPosition % 5 == 0 && nextPosition!=1){
                    return mGridLayout.getSpanCount();
                }
                return 1;
            }
        });
    }

    public ArrayList<Fonts> loadFonts() {

        // Clears first so repeated calls do not add duplicates. The 28 entries that follow each
        // pass a display name, a font file name and a boolean flag to the Fonts constructor as
        // given.
        list.clear();
        list.add(new Fonts("Default_Typeface", "cyberthrone.otf", false));
        list.add(new Fonts("Adlinnaka Bold Typeface", "adlinnaka.ttf",true));
        list.add(new Fonts("Montserrat Alternates Medium Typeface", "contserrat.otf",false));
        list.add(new Fonts("DARK GHOST Typeface", "darkgosht.otf",true));
        list.add(new Fonts("Ink Free Typeface", "inkfree.ttf",false));
        list.add(new Fonts("King Typeface", "king.ttf",false));
        list.add(new Fonts("Morpheus Typeface", "morpheus.ttf",true));
        list.add(new Fonts("Qallos Typeface", "qallos.ttf",false));
        list.add(new Fonts("q_xmas", "q_xmas.otf",true));
        list.add(new Fonts("short baby", "short_baby.ttf",false));
        list.add(new Fonts("m_becky_tahlia", "m_becky_tahlia.ttf",false));
        list.add(new Fonts("m_maria_lite", "m_maria_lite.ttf",false));
        list.add(new Fonts("m_nasa", "m_nasa.ttf",false));
        list.add(new Fonts("m_new_retrostyle_3d", "m_new_retrostyle_3d.ttf",false));
        list.add(new Fonts("m_pixelletters", "m_pixelletters.ttf",false));
        list.add(new Fonts("q_venite_adoremus_straight", "q_venite_adoremus_straight.ttf",true));
        list.add(new Fonts("q_molla", "q_molla.otf",true));
        list.add(new Fonts("q_jasen_fish", "q_jasen_fish.ttf",false));
        list.add(new Fonts("q_BabyFat", "q_BabyFat.otf",true));
        list.add(new Fonts("q_brolehtrial_regular", "q_brolehtrial_regular.otf",false));
        list.add(new Fonts("q_cortes_demo_regular", "q_cortes_demo_regular.ttf",false));
        list.add(new Fonts("q_jerami", "q_jerami.otf",false));
        list.add(new Fonts("q_lemonstyle_sweet", "q_lemonstyle_sweet.ttf",false));
        list.add(new Fonts("q_majy", "q_majy.otf",true));
        list.add(new Fonts("q_qiblah", "q_qiblah.otf",false));
        list.add(new Fonts("q_regina_light", "q_regina_light.otf",false));
        list.add(new Fonts("q_semiflora", "q_semiflora.otf",false));
        list.add(new Fonts("q_the_sally", "q_the_sally.otf",false));

        return list;
    }

    public void fontsDefaultClick(View v) {
        // Writes null as the font_path preference and then tells the application to refresh the
        // keyboard fonts. setRecyclerView then builds a fresh adapter over the refilled list.
        PreferenceUtils.getInstance(this).setValue("font_path", null);
        globV.onUpdateKeyboardFonts();
        Toast.makeText(globV, getString(R.string.default_font_applied), Toast.LENGTH_SHORT).show();
        setRecyclerView();
    }

    /**
     * Starts at -1 so the first call to openHideKeyboard raises it to 0 and takes the even branch.
     */
    private int keyboardCount = -1;

    // Alternately shows and hides the soft keyboard.
    public void openHideKeyboard(View view) {

        // Calls alternate by parity: counts 0, 2 and 4 pass RESULT_UNCHANGED_SHOWN with
        // HIDE_IMPLICIT_ONLY, while counts 1, 3 and 5 pass SHOW_IMPLICIT with 0. The count rises
        // even when no InputMethodManager is returned.
        keyboardCount++;
        InputMethodManager lManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        if (lManager != null)
            if (keyboardCount % 2 == 0)
                lManager.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_IMPLICIT_ONLY);
            else
                lManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }



    @Override
    public void finish() {
        super.finish();
    }

    private void loadBanner() {
        // ExtensionKt.getAdMobBannerAdId takes this activity and the two keys given. An empty id
        // means no banner is requested.
        String adId = ExtensionKt.getAdMobBannerAdId(this, "banner", "banner_switch");
        if (!adId.isEmpty()) {
            AdView adView = new AdView(this);
            adView.setAdUnitId(adId);
            adView.setAdSize(AdSize.FULL_BANNER);
            // Clears the container first so repeated loads leave only this AdView in it.
            add_container.removeAllViews();
            add_container.addView(adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // On failure the container is hidden and the Lottie animation takes its space;
                    // onAdLoaded below reverses both.
                    add_container.setVisibility(View.GONE);
                    anim_fonts.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    add_container.setVisibility(View.VISIBLE);
                    anim_fonts.setVisibility(View.GONE);
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
