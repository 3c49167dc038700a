/*
 * Shows a scrolling list of keyboard fonts and applies the one the user taps. Each row gets a
 * sample phrase in a bundled asset font, a lock badge for premium fonts that are still locked, and
 * a selected mark when the font's path matches the saved "font_path" preference. A tap first
 * requires the keyboard to be enabled, then goes down one of several routes: apply at once, open
 * an unlock sheet (rewarded ad or premium screen), or show an interstitial on every Nth tap and
 * apply once it ends. Every route that applies a font ends in setnewFont, which saves the path,
 * notifies the application object and refreshes the rows. Shared state is the adapter's tap
 * counter, TinyDB's per-font unlock markers and the "font_path" preference.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MainActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MyApplication;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.PremiumScreenActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.TinyDB;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.model.Fonts;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.AdsHandler;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.BottomSheetUnlockTheme;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.BottomSheetUnlockThemeClick;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.ArrayList;

public class FontsSelectionAdapter extends RecyclerView.Adapter<FontsSelectionAdapter.ViewHolder> {
    /**
     * Activity used for assets, preferences, system services, toasts, ads and starting other
     * screens; ads are shown on it directly.
     */
    private Activity mContext;
    /**
     * Backing list, indexed by adapter position; getItemCount reads its size on every call, so the
     * list's contents decide the row count.
     */
    ArrayList<Fonts> mFonts;
    /**
     * Application object, notified when a row is tapped and when a font is applied so the keyboard
     * can pick up the change.
     */
    private MyApplication globV;
    /**
     * Absolute path of the "fonts" folder under the app's internal files directory, which the
     * constructor creates if needed.
     */
    private String fontDirectory;
    /**
     * Spinner shown while an interstitial loads; it is dismissed in both load callbacks.
     */
    KProgressHUD kProgressHUD;


    /**
     * Casts the application context to MyApplication, so the app must be declared with that
     * Application class or this throws ClassCastException. mkdir creates only the last folder,
     * which is enough here because getFilesDir already exists.
     */
    public FontsSelectionAdapter(Activity context, ArrayList<Fonts> fonts) {
        mContext = context;
        mFonts = fonts;

        globV = (MyApplication) context.getApplicationContext();
        File fontDir = new File(mContext.getFilesDir(), "fonts");
        if (!fontDir.exists()) {
            fontDir.mkdir();
        }
        fontDirectory = fontDir.getAbsolutePath();

        // Built once and reused for every ad load. It is not cancellable, so the user cannot back
        // out of the dimmed (0.5) spinner while an interstitial is loading.
        kProgressHUD = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Loading Ad")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

    }

    /**
     * Caches the views of one item_font row so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout mainLayout;
        private TextView fontImage;
        private ImageView imgStatus;
        private ProgressBar loadFont;
        public FrameLayout framelayoutAds;
        public ImageView img_pre;


        /**
         * Looks up the row's container, sample text, premium badge, selection icon and ad frame by
         * id from the inflated layout.
         */
        ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            mainLayout = itemLayoutView.findViewById(R.id.mainFontsItem);
            fontImage = itemLayoutView.findViewById(R.id.font_image);
            img_pre = itemLayoutView.findViewById(R.id.img_pre);
            imgStatus = itemLayoutView.findViewById(R.id.imgBtnFont);
            framelayoutAds = itemLayoutView.findViewById(R.id.framelayoutAds);

        }

    }

    /**
     * Counts taps by non-premium users on rows other than the first that have a non-empty path,
     * including taps on locked fonts. It is shared by all rows and is reset only when a new
     * adapter is created.
     */
    int firstclick = 0;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params are taken from it.
        View adapterLayout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_font, parent, false);

        return new ViewHolder(adapterLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Null entries are allowed in the list; such a row is left exactly as it was last bound,
        // including its click listeners.
        Fonts fonts = mFonts.get(position);

        if (fonts != null) {

            // Each branch tests the font name with == against a literal and, on a match, sets a
            // sample phrase and loads that font from assets on every bind. If no branch matches,
            // the text and typeface stay as the recycled view last had them.
            if (mFonts.get(position).getF_name() == "Adlinnaka Bold Typeface") {
                holder.fontImage.setText("Warm Welcome Inside");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/cyberthrone.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "Default_Typeface") {
                holder.fontImage.setText("Joyful Greetings Abound");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/adlinnaka.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "Chameron Typeface") {
                holder.fontImage.setText("Kind Regards Shared");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/chameron.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "Montserrat Alternates Medium Typeface") {
                holder.fontImage.setText("Cheerful Salutations Given");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/contserrat.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "DARK GHOST Typeface") {
                holder.fontImage.setText("Heartfelt Hugs Await");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/darkgosht.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "Ink Free Typeface") {
                holder.fontImage.setText("Radiant Smiles Exchange");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/inkfree.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "King Typeface") {
                holder.fontImage.setText("Happy Meetings Begin");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/king.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "Morpheus Typeface") {
                holder.fontImage.setText("Whispers of Love");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/morpheus.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "Qallos Typeface") {
                holder.fontImage.setText("Polite Conversations Start");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/qallos.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "short baby") {
                holder.fontImage.setText("Friendly Faces Meet");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/short_baby.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "m_becky_tahlia") {
                holder.fontImage.setText("Open Arms Welcome");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/m_becky_tahlia.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "m_maria_lite") {
                holder.fontImage.setText("Hello There Friend");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/m_maria_lite.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "m_nasa") {
                holder.fontImage.setText("Cherished Love Moments");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/m_nasa.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "m_new_retrostyle_3d") {
                holder.fontImage.setText("Soulmates Forever Linked");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/m_new_retrostyle_3d.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "m_paul") {
                holder.fontImage.setText("Heartfelt Love Letters");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/m_paul.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "m_pixelletters") {
                holder.fontImage.setText("Glad You're Here");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/m_pixellettersfull.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "m_thec_onfession_full_egular") {
                holder.fontImage.setText("Greetings and Salutes");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/m_thec_onfession_full_egular.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_BabyFat") {
                holder.fontImage.setText("Welcome Aboard Journey");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_BabyFat.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_brolehtrial_regular") {
                holder.fontImage.setText("Friendly Handshakes Extend");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_brolehtrial_regular.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_cortes_demo_regular") {
                holder.fontImage.setText("Sincere Greetings Sent");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_cortes_demo_regular.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_jasen_fish") {
                holder.fontImage.setText("Warmth in Greetings");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_jasen_fish.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_jerami") {
                holder.fontImage.setText("Celebrate Each Moment");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_jerami.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_lemonstyle_sweet") {
                holder.fontImage.setText("Welcoming Warm Embrace");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_lemonstyle_sweet.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_majy") {
                holder.fontImage.setText("Begin with Greetings");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_majy.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_molla") {
                holder.fontImage.setText("Hello, Dear Friend");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_molla.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_qiblah") {
                holder.fontImage.setText("Cheerful Greetings Here");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_qiblah.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_regina_light") {
                holder.fontImage.setText("Hello, Lovely Day");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_regina_light.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_semiflora") {
                holder.fontImage.setText("Kindness Greets You");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_semiflora.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_the_sally") {
                holder.fontImage.setText("Greetings and Laughter");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_the_sally.otf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_venite_adoremus_straight") {
                holder.fontImage.setText("Greetings with Gratitude");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_venite_adoremus_straight.ttf");
                holder.fontImage.setTypeface(typeface);
            } else if (mFonts.get(position).getF_name() == "q_xmas") {
                holder.fontImage.setText("Welcoming New Beginnings");
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/q_xmas.otf");
                holder.fontImage.setTypeface(typeface);
            }

            // Per-font unlock marker in TinyDB, keyed by font name; a non-empty value means a
            // rewarded ad unlocked it (showUnlockSheet stores "__").
            String LATEST_THEME_Select = TinyDB.getInstance(mContext).getString(fonts.getF_name());


            // The badge shows only if all three hold: the font is premium, the user is not
            // premium, and the font was not unlocked. For example, a premium font unlocked by an
            // ad shows no badge even for a free user.
            if (mFonts.get(position).isPremium() && !ExtensionKt.checkIfPremium(mContext) && LATEST_THEME_Select.isEmpty()) {

                holder.img_pre.setVisibility(View.VISIBLE);
            } else {
                holder.img_pre.setVisibility(View.GONE);
            }


            // Compares paths case-insensitively with the saved path, which defaults to "". With
            // nothing saved, a font whose path is "" would show as selected.
            if (fonts.getF_path().equalsIgnoreCase(PreferenceUtils.getInstance(mContext).getStringValue("font_path", ""))) {
                holder.imgStatus.setImageResource(R.drawable.ic_selected);
            } else {
                holder.imgStatus.setImageResource(R.drawable.ic_notselected);
            }

            // Container and text both get a listener for the position known at bind time, so a tap
            // anywhere on the row takes the same route.
            holder.mainLayout.setOnClickListener(setClick(position, holder));
            holder.fontImage.setOnClickListener(setClick(position, holder));
        }

    }

    /**
     * Builds the tap handler for one row. Inside the try block, the handler runs in this order:
     * notify the application, refresh all rows, then choose how to apply. Position 0 is applied
     * straight away. Rows with an empty path are never applied. Premium users are applied straight
     * away. Other users either get the unlock sheet or the ad counter decides.
     */
    private View.OnClickListener setClick(int position, ViewHolder holder) {
        return (view) -> {
            // Nothing below runs until the keyboard is enabled; otherwise the else branch at the
            // end sends the user to the enable screen.
            if (Constants.isKeyboardSelected(mContext)) {
                try {
                    Fonts fonts = mFonts.get(position);
                    if (fonts != null) {
                        // Runs before any check on premium, path or ads, so the application hears
                        // about every tap on a non-null font.
                        globV.invokeThemeClickListener(position);

                        // Queues a rebind of every row so the selected icons are recomputed from
                        // the saved path on the next layout pass.
                        for (int i = 0; i < mFonts.size(); i++) {
                            notifyItemChanged(i);

                        }

                        // The first row skips premium locks, ads and the tap counter.
                        if (position == 0) {

                            setnewFont(mFonts.get(position), holder.imgStatus);
                        } else {
                            // An empty path gives nothing to apply, so this branch never reaches
                            // setnewFont or the counter.
                            if (fonts.getF_path().equalsIgnoreCase("")) {
                                holder.loadFont.setVisibility(View.VISIBLE);
                            } else {

                                // Premium users skip both the unlock sheet and interstitials.
                                if (ExtensionKt.checkIfPremium(mContext)) {

                                    setnewFont(mFonts.get(position), holder.imgStatus);
                                } else {
                                    // Incremented before the lock check, so taps that open the
                                    // unlock sheet also move the counter toward the next
                                    // interstitial.
                                    firstclick = firstclick + 1;

                                    // Read from remote config on every tap, so a changed value
                                    // takes effect on the next tap without rebuilding the adapter.
                                    int countforShow = ExtensionKt.getRemoteIntValue(mContext, "fontClickInterAdCount");
                                    String LATEST_THEME_Select = TinyDB.getInstance(mContext).getString(mFonts.get(position).getF_name());

                                    Log.d("TAG", "setClick:countforShow " + countforShow);

                                    // A locked premium font goes only to the unlock sheet; neither
                                    // the interstitial nor the direct apply below runs for it.
                                    if (mFonts.get(position).isPremium() && LATEST_THEME_Select.isEmpty()) {
                                        showUnlockSheet(mFonts.get(position), holder.imgStatus, holder.img_pre);
                                    } else {
                                        // Every countforShow-th click shows an interstitial before applying the font
                                        if (firstclick % countforShow == 0 && !ExtensionKt.checkIfPremium(mContext)) {
                                            // With countforShow 3, taps where firstclick is 3, 6
                                            // or 9 reach here, while taps 1, 2, 4 and 5 go to the
                                            // direct apply in the else branch.
                                            kProgressHUD.show();

                                            // Default ad request; the interstitial unit id is
                                            // taken from the "interstitial" key, with
                                            // "interstitial_switch" passed alongside it.
                                            AdRequest adRequest = new AdRequest.Builder().build();
                                            String interAdId = ExtensionKt.getAdMobInterAdId(mContext, "interstitial", "interstitial_switch");
                                            // Loading is asynchronous; one of the two callbacks
                                            // below always applies the font, so the tap is not
                                            // lost.
                                            InterstitialAd.load(mContext, interAdId, adRequest,
                                                    new InterstitialAdLoadCallback() {
                                                        @Override
                                                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                                            // The spinner is hidden before the ad appears so it
                                                            // does not stay over the app after the ad closes.
                                                            kProgressHUD.dismiss();

                                                            // The content callback is set before show() so that
                                                            // both closing the ad and failing to show it are
                                                            // caught.
                                                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                                @Override
                                                                public void onAdDismissedFullScreenContent() {
                                                                    super.onAdDismissedFullScreenContent();

                                                                    // The font is applied only after the user closes the
                                                                    // ad, using the position captured when the row was
                                                                    // bound.
                                                                    setnewFont(mFonts.get(position), holder.imgStatus);


                                                                }

                                                                @Override
                                                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                                    super.onAdFailedToShowFullScreenContent(adError);
                                                                    // Failing to show is handled like a dismissal, so
                                                                    // the user still gets the font.
                                                                    setnewFont(mFonts.get(position), holder.imgStatus);


                                                                }
                                                            });
                                                            // Shown on the adapter's Activity right after
                                                            // loading, with no delay.
                                                            interstitialAd.show(mContext);
                                                        }

                                                        @Override
                                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                            // Load failure hides the spinner and applies the
                                                            // font without an ad.
                                                            kProgressHUD.dismiss();

                                                            setnewFont(mFonts.get(position), holder.imgStatus);

                                                        }
                                                    });


                                        } else {


                                            // Same steps as setnewFont except the loop over all
                                            // rows, which the refresh near the top of this handler
                                            // already queued.
                                            Toast.makeText(mContext, "Font Applied Successfully", Toast.LENGTH_SHORT).show();
                                            String fontPath = mFonts.get(position).getF_path();
                                            PreferenceUtils.getInstance(mContext).setValue("font_path", fontPath);
                                            globV.onUpdateKeyboardFonts();
                                            globV.onFontClicked();
                                            holder.imgStatus.setImageResource(R.drawable.ic_selected);
                                            // toggleSoftInput with HIDE_IMPLICIT_ONLY toggles the
                                            // soft keyboard so it reopens with the new font after
                                            // the change.
                                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);


                                        }


                                    }


                                }

                            }
                        }

                    }
                } catch (Exception ex) {
                }
            } else {
                // Sets a flag that MainActivity can read to know the user came from this screen,
                // then opens the keyboard-enable screen.
                MainActivity.Companion.setComeFromPreViewScreen(true);
                ExtensionKt.openEnableActivity(mContext);
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts every entry, null ones included, since binding tolerates null.
        return mFonts.size();
    }

    public static final int ITEMS_PER_AD = 5;

    /**
     * Shows the unlock sheet for one locked font. Watch loads a rewarded ad: a reward stores the
     * unlock marker, and dismissing the ad later hides the badge and applies the font. PREMIUM
     * opens the purchase screen without applying anything.
     */
    private void showUnlockSheet(Fonts font, ImageView imgStatus, ImageView img_pre) {
        BottomSheetUnlockTheme bottomSheetUnlockTheme = new BottomSheetUnlockTheme(mContext, (click -> {

                    // Unit id comes from the "reward_latest_theme" key, with its switch key passed
                    // alongside it.
                    if (click == BottomSheetUnlockThemeClick.Watch) {
                        String rewardAdId = ExtensionKt.getAdMobRewardAdId(mContext, "reward_latest_theme", "reward_latest_theme_switch");

                        AdsHandler.loadRewardAdShow(mContext, mContext, rewardAdId, new AdsHandler.OnReward() {
                            @Override
                            public void onSuccess() {
                                // Stores a non-empty marker under the font name, which
                                // onBindViewHolder and setClick check with isEmpty(). The unlock
                                // stays saved across launches, so the badge stays hidden from then
                                // on.
                                TinyDB.getInstance(mContext).putString(font.getF_name(), "__");
                            }

                            @Override
                            public void onAdDismiss() {
                                // Posts to the main looper 600 ms after the ad closes, so view
                                // updates happen on the UI thread once the full-screen ad is gone.
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Hides the badge directly because the unlock marker is
                                        // not re-read until the row is bound again.
                                        img_pre.setVisibility(View.GONE);
                                        setnewFont(font, imgStatus);
                                    }
                                }, 600);
                            }
                        });
                        // The sheet takes a Kotlin lambda that returns Unit, so Java returns null
                        // from each branch.
                        return null;
                    } else if (click == BottomSheetUnlockThemeClick.PREMIUM) {
                        // Opens the premium screen only; the font stays locked and is not applied
                        // here.
                        mContext.startActivity(new Intent(mContext, PremiumScreenActivity.class));
                        return null;
                    }

                    return null;
                }
        ));
        // Registers the sheet's show handling with true before it is displayed.
        ExtensionKt.handleShowListener(bottomSheetUnlockTheme, true);
        bottomSheetUnlockTheme.show();
    }

    /**
     * Applies a font and is the shared last step for the direct, ad and unlock routes. It saves
     * the path, notifies the application, marks the tapped row, toggles the keyboard and then
     * rebinds every row.
     */
    public void setnewFont(Fonts fonts, ImageView imgStatus) {

        Toast.makeText(mContext, "Font Applied Successfully", Toast.LENGTH_SHORT).show();
        String fontPath = fonts.getF_path();
        // Saves the path under "font_path", the key onBindViewHolder compares each row against to
        // draw the selected icon.
        PreferenceUtils.getInstance(mContext).setValue("font_path", fontPath);
        // The keyboard is told to reload fonts only after the new path is saved, so it reads the
        // new value.
        globV.onUpdateKeyboardFonts();
        globV.onFontClicked();
        // Marks the tapped row at once; the later rebind also turns off the icon of the previously
        // selected row.
        imgStatus.setImageResource(R.drawable.ic_selected);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Rebinding every row is needed because the old selection can be on any row, not just the
        // tapped one.
        for (int i = 0; i < mFonts.size(); i++) {
            notifyItemChanged(i);
        }
    }
}
