/*
 * Shows a two-column grid of static keyboard themes taken from Constants.GetThemeArray.
 * onCreateView inflates the layout and stores the views and the context, the context and the
 * Lottie view in static fields. onViewCreated shows a loading indicator, loads the list, registers
 * a click listener on MyApplication, and then builds the grid, which hides the indicator again.
 * Static helpers open KeyboardPreviewActivity or, when the ad keyboard is on screen, toggle the
 * soft input after a short delay.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter.ThemeAdapter;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.ListnerForLottie;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.cyrerex.keyboard.services.KeyboardAdsService;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class StaticThemeFragment extends Fragment implements ListnerForLottie {
    public static final int ITEMS_PER_AD = 1;
    RecyclerView mRecyclerView;
    ThemeAdapter mAdapter;
    GridLayoutManager mGridLayout;
    InputMethodManager imm;
    public static LottieAnimationView anim_default;
    MyApplication globV;
    int offset;
    public static Context context;
    private AdLoader adLoader;
    boolean checkTheme = false;
    private ProgressBar loadAnimatedThemes = null;
    private List<AdView> adArrayList = new ArrayList<AdView>();
    private static int keyboardCount = -1;
    private ArrayList<Object> mRecyclerViewItems = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View  view = inflater.inflate(R.layout.fragment_static_theme, container, false);
        loadAnimatedThemes = view.findViewById(R.id.loadingThemes);
        mRecyclerView = view.findViewById(R.id.rvTheme);
        anim_default = view.findViewById(R.id.lottie_default);
        // Stored statically so the click listener and onViewCreated can reach a context, and it is
        // replaced each time the view is created.
        context = view.getContext();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAnimatedThemes.setVisibility(View.VISIBLE);


        // Any exception while loading the list or registering the listener is swallowed, and the
        // grid is still built with whatever list mRecyclerViewItems holds, the initial empty one
        // if loading failed.
        try {

            mRecyclerViewItems = Constants.GetThemeArray();


            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            globV = (MyApplication) context.getApplicationContext();
            // The listener lives on the application object and only ever moves checkTheme from
            // false to true, the first time a click arrives while the keyboard is selected.
            globV.setOnItemRecyclerViewClick(item -> {
                try {
                    if (Constants.isKeyboardSelected(context) && !checkTheme) {
                        checkTheme = true;
                    }
                } catch (Exception e) {
                }
            });

        } catch (Exception e) {
        }


        setRecyclerView();
    }

    private void loadNativeAds() {

    }

    private void setRecyclerView() {
        // Hides the indicator made visible in onViewCreated, because the list is already loaded by
        // this point.
        loadAnimatedThemes.setVisibility(View.GONE);

        mGridLayout = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mGridLayout);

        // A new adapter is built on each call, so calling this again after the list changes
        // rebuilds the whole grid.
        mAdapter = new ThemeAdapter(getActivity(), mRecyclerViewItems);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void insertAdsInMenuItems() {
        Log.e("TAG", "insertAdsInMenuItems: " );
        // Returning on an empty ad list also avoids dividing by zero in the offset below.
        if (adArrayList.size() <= 0) {
            return;
        }
        // For example, 10 themes and 3 ads give an offset of 10 / 3 + 1 = 4, so the ads are placed
        // at indices 1, 5 and 9 of the growing list.
        offset = (mRecyclerViewItems.size() / adArrayList.size()) + 1;
        int index = 1;
        for (AdView ad : adArrayList) {
            mRecyclerViewItems.add(index, ad);
            index = index + offset;
        }
        setRecyclerView();
    }

    @Override
    public void setCurrentPostionFragment(){
    }


    public static void openPreview(Activity activity){
       Intent intent = new Intent(activity, KeyboardPreviewActivity.class);
        activity.startActivity(intent);
    }
    public static void openKeyboard(Context context) {
        Intent intent = new Intent(context, KeyboardPreviewActivity.class);
        context.startActivity(intent);

    }


    public static void openKeyboardNOW(Context context) {

        // Nothing happens unless the ad keyboard service reports its keyboard as shown.
        if (KeyboardAdsService.isKeyboardOnScreen) {


            // Posted to the main looper so the call runs on the UI thread 300 ms later, whatever
            // thread calls this method.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // With show flags 0 and HIDE_IMPLICIT_ONLY, this toggles a keyboard that
                        // is on screen toward hidden, but only if it was shown implicitly.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                }
            }, 300);
        }

    }


}
