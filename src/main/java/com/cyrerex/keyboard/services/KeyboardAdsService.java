/*
 * An input method service that inflates the keyboard layout, themes it from stored preferences and
 * hosts an adaptive banner ad and an emoji popup above the keys. onCreateInputView stores the
 * child views in fields, then builds the emoji popup and applies the theme and the suggestion-bar
 * height; other classes reach those views through the public getters. The banner follows the
 * window: onStartInputView records the target app's package, and onWindowShown uses it and the
 * premium status to decide whether to show, create or resume the single AdView. onWindowHidden
 * pauses that AdView and onDestroy destroys it. Suggestions come from a SymSpell field, and emoji
 * clicks are forwarded to listeners handed to showEmojies.
 */
package com.cyrerex.keyboard.services;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.TinyDB;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview.MyKeyboardView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.EmojiPopup;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiBackspaceClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.suggestion.SuggestItem;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.suggestion.SymSpell;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class KeyboardAdsService extends InputMethodService {
    /**
     * Root of the inflated layout; getViews and getParentView both return it, and setViews
     * replaces it.
     */
    private View views;

    private TextView txtVoice;

    LinearLayout ln_clipboard;
    TextView tv_cliptext;

    private View lnVoiceView;
    private ImageView btnVoice;

    private ImageView attribution = null;
    private TextView txtGif = null;
    private TextView txtSticker = null;
    private TextView txtCustom = null;
    /**
     * Filled by updateTheme together with previewTextColor and passed on to
     * keyboardView.setPreviewEnabled.
     */
    private Drawable previewDrawable = null;
    private int previewTextColor = 0;
    /**
     * Static, so every instance and any other class read the same flag; onWindowShown sets it to
     * true and onWindowHidden sets it to false.
     */
    public static boolean isKeyboardOnScreen;
    /**
     * Overwritten by onStartInputView with the editor's package; this initial value is not in the
     * isGoogleApp set, so it allows a banner if the window is shown before any input starts.
     */
    private String packageName = "Ads";


    private View suggestionLayout;
    private ImageView changeKeyboard;
    private ImageView btnSettings;

    private LinearLayout gifStickerBg;
    private MyKeyboardView keyboardView;
    /**
     * Receives the banner AdView; it stays null until onCreateInputView has run.
     */
    public FrameLayout adContainerView;

    private RecyclerView recyclerView;

    protected RelativeLayout layoutEmojies;
    private EmojiPopup emojiPopup;
    private ImageView keyboardBG;

    private View adSmallBorderView;
    /**
     * The only banner instance; it survives re-inflation of the input view, is paused and resumed
     * with the window, and is destroyed and cleared in onDestroy.
     */
    private AdView mAdView;
    /**
     * Icon and text color from the most recent updateTheme, reused in both theme branches.
     */
    int color;
    TinyDB tinyDB;
    /**
     * Maximum edit distance passed to both SymSpell lookups.
     */
    int maxEditDistanceLookup = 3;

    @Override
    public void onCreate() {
        super.onCreate();
        tinyDB = new TinyDB(this);
        // Writes 1 under "adValue" each time the service is created, so any earlier stored value
        // is reset on start.
        tinyDB.putInt("adValue",1);

    }

    @Override
    public View onCreateInputView() {
        // Everything runs inside one try block: if a lookup or setup call throws, the exception is
        // swallowed and the partly configured layout is still returned; if inflation itself
        // throws, views keeps its earlier value.
        try {
            // The parent is null because the framework attaches the returned view to the input
            // method window itself.
            views = getLayoutInflater().inflate(R.layout.keyboard_view_default, null);
            keyboardBG = views.findViewById(R.id.keyboard_bg);
            keyboardView = views.findViewById(R.id.keyboard);
            gifStickerBg = views.findViewById(R.id.gif_sticker_bg);
            adContainerView = views.findViewById(R.id.adview_container);
            suggestionLayout = views.findViewById(R.id.layout_suggestion);
            changeKeyboard = views.findViewById(R.id.changeKeyboard);
            btnSettings = views.findViewById(R.id.settingsKeyboardBtn);
            adSmallBorderView = views.findViewById(R.id.ad_small_border_view);
            layoutEmojies = views.findViewById(R.id.layout_emojies);
            recyclerView = views.findViewById(R.id.list_suggestions);
            attribution = views.findViewById(R.id.gif_attribution);
            txtGif = views.findViewById(R.id.txtGifs);
            txtSticker = views.findViewById(R.id.txtSickers);
            txtCustom = views.findViewById(R.id.txtCustom);
            btnVoice = views.findViewById(R.id.imgVoice);
            ln_clipboard = views.findViewById(R.id.ln_clipboard);
            tv_cliptext = views.findViewById(R.id.tvClipData);
            // Glide loads the microphone drawable asynchronously and is tied to the application
            // context, not to the view's lifecycle.
            Glide.with(getApplicationContext()).load(R.drawable.ic_microphone).into(btnVoice);
            txtVoice = views.findViewById(R.id.txtVoice);
            lnVoiceView = views.findViewById(R.id.lnVoiceView);
            // All lookups must come before these three calls, because they dereference the themed
            // views, layoutEmojies and suggestionLayout. updateTheme calls setUpEmojiPopup again,
            // so each inflation builds the popup twice.
            setUpEmojiPopup();
            updateTheme();
            updateSuggestionSize();

        } catch (Exception ignored) {

        }
        return views;
    }

    /**
     * Returns the same view as getParentView.
     */
    public View getViews() {
        return views;
    }

    public void setViews(View views) {
        this.views = views;
    }

    public LinearLayout getLn_clipboard() {
        return ln_clipboard;
    }

    public void setLn_clipboard(LinearLayout ln_clipboard) {
        this.ln_clipboard = ln_clipboard;
    }

    public TextView getTv_cliptext() {
        return tv_cliptext;
    }

    public void setTv_cliptext(TextView tv_cliptext) {
        this.tv_cliptext = tv_cliptext;
    }

    public ImageView getBtnVoice() {
        return btnVoice;
    }

    public View getLnVoiceView() {
        return lnVoiceView;
    }

    public TextView getTxtVoice() {
        return txtVoice;
    }

    /**
     * Dictionary used by lookupSuggestion and lookupCompound; lookupSuggestion returns an empty
     * list while this is null.
     */
    SymSpell symSpell;

    public View getSuggestionLayout() {
        return suggestionLayout;
    }

    /**
     * Picks the suggestion-bar height from the stored keyboard size, which defaults to 1. Example:
     * size 4 in portrait gives suggestion_height_large, but in landscape it is capped at
     * suggestion_height_medium. Sizes outside 1 to 5 leave the current height unchanged.
     * suggestionLayout must already be set by onCreateInputView.
     */
    public void updateSuggestionSize() {
        final ViewGroup.LayoutParams layoutParams = suggestionLayout.getLayoutParams();
        int mobileKeyboardSize = PreferenceUtils.getInstance(getApplicationContext()).getIntValue(Constants.KEYBOARD_SIZE_KEY, 1);
        boolean isLandscape = false;
        // Any orientation other than portrait, including undefined, counts as landscape.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            isLandscape = true;
        }

        switch (mobileKeyboardSize) {
            case 1:
                layoutParams.height = (int) getResources().getDimension(R.dimen.suggestion_height_smallest);
                break;
            case 2:
                layoutParams.height = (int) getResources().getDimension(R.dimen.suggestion_height_small);
                break;
            case 3:
                layoutParams.height = (int) getResources().getDimension(R.dimen.suggestion_height_medium);
                break;
            case 4:
                if (isLandscape) {
                    layoutParams.height = (int) getResources().getDimension(R.dimen.suggestion_height_medium);
                } else {
                    layoutParams.height = (int) getResources().getDimension(R.dimen.suggestion_height_large);
                }
                break;
            case 5:
                if (isLandscape) {
                    layoutParams.height = (int) getResources().getDimension(R.dimen.suggestion_height_medium);
                } else {
                    layoutParams.height = (int) getResources().getDimension(R.dimen.suggestion_height_largest);
                }
                break;
            default:
                break;

        }
        // Setting the params back makes the view request a new layout; changing the height field
        // alone would not re-lay it out.
        suggestionLayout.setLayoutParams(layoutParams);

    }

    /**
     * Measured height is 0 until the bar has gone through its first measure pass.
     */
    public int getSuggestionHeight() {
        return suggestionLayout.getMeasuredHeight();
    }

    public ImageView getChangeKeyboard() {
        return changeKeyboard;
    }

    public ImageView getBtnSettings() {
        return btnSettings;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getTxtGif() {
        return txtGif;
    }

    public TextView getTxtSticker() {
        return txtSticker;
    }

    public TextView getTxtCustom() {
        return txtCustom;
    }

    public FrameLayout getAdContainerView() {
        return adContainerView;
    }

    public ImageView getAttribution() {
        return attribution;
    }

    int number = 0;

    /**
     * Applies the selected theme. Names containing either marker are resolved entirely through
     * GetThemeDataNew. Any other value is treated as a URI for the background image, while icon
     * colors and the suggestion background still come from GetThemeDataNew. Any exception silently
     * stops the remaining steps, including the popup rebuild.
     */
    public void updateTheme() {
        try {
            final String theme = PreferenceUtils.getInstance(getApplicationContext()).getCurrentTheme(Constants.SELECTED_THEME);
            Log.d("TAG", "updateTheme: " + theme);
            // Key previews default to enabled when the preference was never stored.
            final boolean setPreview = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.KEY_PREVIEW, true);
            // For example, a value such as "bg_theme_3" takes this branch, while a stored content
            // URI takes the else branch.
            if (theme.contains("bg_theme_") || theme.contains("online_bgtheme")) {
                color = (int) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.ICON_THEME, null, null, -1, -1, null);
                // In this branch both the switch-keyboard icon and the settings icon are tinted
                // with the ICON_SETTING color, not with color.
                changeKeyboard.setColorFilter((int) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.ICON_SETTING, null, null, -1, -1, null), PorterDuff.Mode.SRC_IN);
                btnSettings.setColorFilter((int) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.ICON_SETTING, null, null, -1, -1, null), PorterDuff.Mode.SRC_IN);
                txtCustom.setTextColor(color);
                txtGif.setTextColor(color);
                txtSticker.setTextColor(color);
                txtVoice.setTextColor(color);
                btnVoice.setColorFilter(color);
                suggestionLayout.setBackground((Drawable) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.BACKGROUND, null, Constants.BACKGROUND_TYPE.SUGGESTION_BACKGROUND, -1, -1, null));

                keyboardBG.setImageDrawable((Drawable) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.BACKGROUND, null, Constants.BACKGROUND_TYPE.THEME_BACKGROUND, -1, -1, null));
                previewDrawable = (Drawable) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.BACKGROUND, null, Constants.BACKGROUND_TYPE.PREVIEW_BACKGROUND, -1, -1, null);
                previewTextColor = (int) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.PREVIEW_TEXT_COLOR, null, null, -1, -1, null);
                // When setPreview is false the previews stay off, even though the drawable and
                // text color are still passed along.
                keyboardView.setPreviewEnabled(setPreview, previewDrawable, previewTextColor);
            } else {
                previewDrawable = (Drawable) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.BACKGROUND, null, Constants.BACKGROUND_TYPE.PREVIEW_BACKGROUND, -1, -1, null);
                previewTextColor = (int) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.PREVIEW_TEXT_COLOR, null, null, -1, -1, null);
                keyboardView.setPreviewEnabled(setPreview, previewDrawable, previewTextColor);
                color = (int) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.ICON_THEME, null, null, -1, -1, null);
                // Unlike the first branch, the switch-keyboard icon here takes the ICON_THEME
                // color, and below the ad border also takes that color.
                changeKeyboard.setColorFilter((int) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.ICON_THEME, null, null, -1, -1, null), PorterDuff.Mode.SRC_IN);
                btnSettings.setColorFilter((int) Constants.GetThemeDataNew(getApplicationContext(), theme, Constants.THEME_DATA.ICON_SETTING, null, null, -1, -1, null), PorterDuff.Mode.SRC_IN);
                txtCustom.setTextColor(color);
                txtGif.setTextColor(color);
                txtSticker.setTextColor(color);
                txtVoice.setTextColor(color);
                btnVoice.setColorFilter(color);

                suggestionLayout.setBackground((Drawable) Constants.GetThemeDataNew(getApplicationContext(), "haha", Constants.THEME_DATA.BACKGROUND, null, Constants.BACKGROUND_TYPE.SUGGESTION_BACKGROUND, -1, -1, null));
                adSmallBorderView.setBackgroundColor(color);

                // The theme string itself is used as the image URI.
                keyboardBG.setImageURI(Uri.parse(theme));

            }


            // Rebuilt after every theme change; setUpEmojiPopup destroys the previous popup first.
            setUpEmojiPopup();
        } catch (Exception ignored) {
        }

    }

    public View getParentView() {
        return views;
    }

    public MyKeyboardView getKeyboardView() {
        return keyboardView;
    }

    public LinearLayout getGifStickerBg() {
        return gifStickerBg;
    }

    /**
     * While this is true, lookupSuggestion returns an empty list without touching symSpell; it
     * starts out true.
     */
    boolean isDatabaseLoading = true;

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Records the package of the app that owns the focused editor, which the next
        // onWindowShown checks.
        packageName = info.packageName;
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        isKeyboardOnScreen = true;
        // Do not show the banner inside Google apps
        Log.d("adValue", "if1" + packageName);
        // Decision order: an excluded package hides the container; a premium user changes nothing;
        // otherwise a non-empty banner id shows the container and reuses or creates the AdView.
        if (!isGoogleApp(packageName)) {
            Log.d("adValue", "if2" + packageName);
            if (ExtensionKt.checkIfPremium(this)) {
                // For premium users only this log runs, so the container keeps whatever visibility
                // it had before.
                Log.d("adValue", "if3" + packageName);
            } else {
                if (!isGoogleApp(packageName)) {
                    String adMobId = ExtensionKt.getAdMobBannerAdId(KeyboardAdsService.this, "banner_keyboard", "banner_keyboard_switch");

                    Log.d("adValue", "if4" + packageName + adMobId);
                    // With an empty id nothing changes, including the container's visibility.
                    if (!adMobId.isEmpty()) {
                        if (adContainerView != null) {
                            adContainerView.setVisibility(View.VISIBLE);
                        }
                        Log.d("adValue", "admob");

                        // The AdView is created once and resumed on later shows, moved into the
                        // container of a re-created input view. onWindowHidden pauses it.
                        if (mAdView != null) {
                            // After the input view is re-inflated, the AdView still sits in the
                            // old container. A view that has a parent cannot be added to another,
                            // so it is detached first.
                            if (mAdView.getParent() != adContainerView) {
                                ((ViewGroup) mAdView.getParent()).removeView(mAdView);
                                adContainerView.addView(mAdView);
                            }
                            // Matches the pause in onWindowHidden.
                            mAdView.resume();

                        } else {
                            showAdmobBanner();
                        }
                    }
                } else {
                    Log.d("advalue", "else" + packageName);
                    adContainerView.setVisibility(View.GONE);
                }

            }

        } else {
            if (adContainerView != null) {
                adContainerView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Creates the AdView at most once. The unit id and the adaptive size are set before loadAd
     * issues the request. The id is read again here, not passed in from onWindowShown.
     */
    private void showAdmobBanner() {
        String adMobId = ExtensionKt.getAdMobBannerAdId(this, "banner_keyboard", "banner_keyboard_switch");
        if (!adMobId.isEmpty()) {
            if (mAdView == null) {
                mAdView = new AdView(this);
                mAdView.setAdUnitId(adMobId);
                mAdView.setAdSize(getAdSize());
                mAdView.loadAd(new AdRequest.Builder().build());

                if (adContainerView.getChildCount() == 0) {
                    adContainerView.removeAllViews();
                }
                // Requires adContainerView to be non-null, so onCreateInputView must have
                // succeeded.
                adContainerView.addView(mAdView);
            }
        }

    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        if (mAdView != null) {
            // Pauses the ad view's processing while the keyboard is hidden; the next onWindowShown
            // resumes it.
            mAdView.pause();
        }
        isKeyboardOnScreen = false;

    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before the service is torn down, and the field is cleared so no
        // later call reaches the destroyed view.
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
        super.onDestroy();
    }

    /**
     * Converts the display width from pixels to dp for the adaptive banner. Example: 1080 px at
     * density 2.75 gives 392.7, truncated to 392 dp. The library then picks the banner height for
     * the current orientation.
     */
    private AdSize getAdSize() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Fails right here with a NullPointerException if the window service is unavailable,
        // instead of failing later on the display call.
        Objects.requireNonNull(windowManager);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns true only for this fixed set of package names, which includes the keyboard's own
     * application package and its dev variant. id must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    private boolean isGoogleApp(String id) {
        switch (id) {
            case "com.google.android.talk":
            case "com.android.chrome":
            case "com.google.android.street":
            case "com.google.android.apps.mapslite":
            case "com.google.android.music":
            case "com.google.android.youtube":
            case "com.google.android.apps.youtube.mango":
            case "com.google.android.apps.youtube.creator":
            case "com.google.android.gm.lite":
            case "com.google.android.gm":
            case "com.google.android.apps.docs.editors.docs":
            case "com.google.android.apps.docs.editors.slides":
            case "com.google.android.apps.forscience.whistlepunk":
            case "com.google.android.apps.photos":
            case "com.google.android.apps.photos.scanner":
            case "com.google.android.contacts":
            case "com.google.android.apps.searchlite":
            case "com.google.android.apps.adwords":
            case "com.google.android.apps.vega":
            case "com.google.android.apps.messaging":
            case "com.google.android.ims":
            case "com.google.android.apps.kids.familylink":
            case "com.google.android.apps.youtube.kids":
            case "com.google.android.wearable.app":
            case "com.android.vending":
            case "com.google.android.apps.chromecast.app":
            case "com.google.android.apps.pdfviewer":
            case "com.google.android.apps.classroom":
            case "com.google.android.apps.enterprise.dmagent":
            case "com.google.chromeremotedesktop":
            case "com.google.android.apps.googleassistant":
            case "com.google.android.apps.dynamite":
            case "com.google.android.apps.jam":
            case "com.google.android.googlequicksearchbox":
            case "com.google.android.calendar":
            case "com.google.android.apps.translate":
            case "com.google.android.apps.tachyon":
            case "com.google.android.apps.meetings":
            case "com.google.earth":
            case "com.google.ar.lens":
            case "com.garvilor.arabic.typing.arabic.language.arabic.keyboard":
            case "com.garvilor.arabic.typing.arabic.language.arabic.keyboard.dev":
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns the terms of the lookup in the order the lookup gives them, in a new list the caller
     * may change. It returns an empty list while loading, when symSpell is null, or when the
     * lookup throws; in that last case the stack trace is printed.
     */
    public ArrayList<String> lookupSuggestion(String word) {
        if (isDatabaseLoading) {
            return new ArrayList<>();
        }
        try {
            if (symSpell != null) {
                List<SuggestItem> suggestions = symSpell.lookup(word, SymSpell.Verbosity.Top, maxEditDistanceLookup);
                ArrayList<String> terms = new ArrayList<>();
                for (SuggestItem item : suggestions) {
                    terms.add(item.term);

                }
                return terms;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Unguarded: it requires a non-null symSpell and at least one result, otherwise the call or
     * get(0) throws.
     */
    private SuggestItem lookupCompound(String word) {

        List<SuggestItem> suggestions = symSpell.lookupCompound(word, maxEditDistanceLookup);
        return suggestions.get(0);
    }

    /**
     * Only one popup is attached to layoutEmojies at a time, because the old one is destroyed
     * before a new one is built. The click lambdas read the listener fields when a click arrives,
     * not at build time, so showEmojies can swap listeners without a rebuild. Those fields must be
     * non-null before clicks arrive.
     */
    private void setUpEmojiPopup() {
        if (emojiPopup != null) {
            emojiPopup.destroy();
        }

        emojiPopup = EmojiPopup.Builder.fromRootView(layoutEmojies)
                .setOnEmojiBackspaceClickListener(view -> onEmojiBackspaceClickListener.onEmojiBackspaceClick(view))
                .setOnEmojiClickListener((view, emoji) -> onEmojiClickListener.onEmojiClick(view, emoji))
                .setOnEmojiPopupShownListener(() -> Log.d("EmojiClick", "Emoji Shown"))
                .setOnSoftKeyboardOpenListener(keyBoardHeight -> Log.d("EmojiClick", "Opened soft keyboard"))
                .setOnEmojiPopupDismissListener(() -> Log.d("EmojiClick", "Emoji Popup Dismiss"))
                .setOnSoftKeyboardCloseListener(() -> layoutEmojies.setVisibility(View.GONE))
                .build();
        emojiPopup.dismiss();//dismiss first to initialise the emoji keyboard

    }

    /**
     * Uses the background image's measured height, which is 0 before the first layout pass.
     */
    public int getKeyboardHeight() {
        return keyboardBG.getMeasuredHeight();
    }

    private OnEmojiClickListener onEmojiClickListener;
    private OnEmojiBackspaceClickListener onEmojiBackspaceClickListener;

    /**
     * The two listeners are replaced together: if either argument is null, both fields are
     * cleared. When show() reports true the keys become INVISIBLE, which keeps their space in the
     * layout; otherwise they stay VISIBLE. emojiPopup must already be built by setUpEmojiPopup.
     */
    public void showEmojies(OnEmojiClickListener onEmojiClickListener, OnEmojiBackspaceClickListener onEmojiBackspaceClickListener) {
        if (onEmojiClickListener == null || onEmojiBackspaceClickListener == null) {
            this.onEmojiClickListener = null;
            this.onEmojiBackspaceClickListener = null;
        } else {
            this.onEmojiClickListener = onEmojiClickListener;
            this.onEmojiBackspaceClickListener = onEmojiBackspaceClickListener;
        }
        if (emojiPopup.show()) {
            getKeyboardView().setVisibility(View.INVISIBLE);
        } else {
            getKeyboardView().setVisibility(View.VISIBLE);
        }
    }

    public void hideEmojies() {

        try {
            // Errors are printed, not rethrown. The keyboard view's visibility is not restored
            // here.
            emojiPopup.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
