/*
 * Shows theme thumbnails in a list, loading each with Glide and, once loaded, saving a bitmap copy
 * to internal storage and recording that file path as the theme's background. Themes at positions
 * divisible by four are locked unless TinyDB holds a non-empty token under that background path or
 * the user is premium. The lock icon is set in the load callback, and the same rule is checked
 * again on tap. Tapping an unlocked theme saves it as selected and refreshes the keyboard after
 * 200 ms. Tapping a locked one opens a sheet offering a rewarded ad or the premium screen.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MyApplication;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.PremiumScreenActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.StaticThemeFragment;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.TinyDB;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.model.Theme;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.AdsHandler;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.BottomSheetUnlockTheme;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.BottomSheetUnlockThemeClick;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

import java.util.ArrayList;

public class _ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mactivity;
    MyApplication globV;
    /**
     * Overwritten from the ONLINE_THEME_KEY preference on every bind (default 0) and set to the
     * tapped position on each click.
     */
    private int lastSelectedPosition = -1;
    private int index = -1;
    private Context mContext;
    private ArrayList<Theme> mDataList = new ArrayList<>();


    public _ThemeAdapter(Activity activity, Context context, ArrayList<Theme> dataList) {
        mContext = context;
        mactivity = activity;
        mDataList = dataList;
    }

    /**
     * Saves the background path under SELECTED_THEME at once. The application theme update and
     * keyboard reopening are posted to the main looper and run 200 ms later on the UI thread. It
     * needs globV, which is only assigned in onBindViewHolder.
     */
    public void setnewTheme(Theme theme) {

        PreferenceUtils.getInstance(mContext).setValue(Constants.SELECTED_THEME, theme.getBackground());

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                globV.onUpdateTheme();
                StaticThemeFragment.openKeyboard(mContext);


            }
        }, 200);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_theme, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;


        try {
            // The click handler and setnewTheme both use this field, so they depend on at least
            // one bind having run first.
            globV = (MyApplication) mContext.getApplicationContext();
            Theme theme = mDataList.get(position);

            // The label is based on position, so index 0 reads "Theme 1" and index 4 reads "Theme
            // 5".
            viewHolder.themeName.setText("Theme " +(position + 1));



            lastSelectedPosition = PreferenceUtils.getInstance(mContext).getIntValue(Constants.ONLINE_THEME_KEY,0);


            Log.d("WERWERSDF", "onBindViewHolder3: zx");

            try {

                // The lock starts hidden so a recycled row does not keep the previous item's lock
                // before the new image has loaded.
                viewHolder.imageButton.setVisibility(View.GONE);
                Glide.with(mContext).load(theme.getImgPath()).into(viewHolder.mImageView);
                Glide.with(mContext).load(theme.getImgPath())
                        .addListener(new RequestListener<Drawable>() {


                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The returned path becomes the theme's background. That path is
                                // both the TinyDB key for the unlock token and the value later
                                // saved as the selected theme.
                                Bitmap bitmap = ExtensionKt.drawableToBitmap(resource);
                                String photo_path = ExtensionKt.saveToInternalChache(mContext, bitmap, theme.getThemeName());
                                Log.d("WERWERSDF", "onResourceReady: " + photo_path + position);
                                // Until this runs, the theme's background may still be null, and a
                                // tap on the row then skips applying or unlocking.
                                mDataList.get(position).setBackground(photo_path);
                                // theme was taken from the same list slot at bind time, so
                                // getBackground returns the path set just above.
                                String token = TinyDB.getInstance(mContext).getString(theme.getBackground());

                                Log.d("WERWERSDF", "ViewHolderxx: " + position + token);

                                // Every fourth theme shows a lock unless it was unlocked or the user is premium
                                if ((position % 4 == 0 )&& token.isEmpty() && !ExtensionKt.checkIfPremium(mContext)) {
                                    viewHolder.imageButton.setVisibility(View.VISIBLE);

                                } else {
                                    viewHolder.imageButton.setVisibility(View.GONE);
                                }

                                // Returning false lets Glide still deliver the image to the
                                // ImageView.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {


                                // Returning false leaves Glide's normal failure handling in place,
                                // and the lock stays hidden as set before the load.
                                return false;
                            }
                        })

                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop().into(viewHolder.mImageView);


            } catch (Exception e) {
                // Any exception from the image requests is only logged, leaving the row with its
                // label and a hidden lock.
                Log.d("WERWERSDF", "onBindViewHolder2: zx");
            }


        } catch (OutOfMemoryError e) {
            // An OutOfMemoryError during binding is caught and logged, so the row stays partly
            // bound rather than ending the app.
            Log.d("ContentValues", "onBindViewHolder1: zx");
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();

    }


    class ViewHolder extends RecyclerView.ViewHolder {

        CardView themeCardView;
        ImageView mImageView;
        TextView themeName;
        ImageView imageButton;

        ViewHolder(View itemView) {
            super(itemView);
            themeCardView = itemView.findViewById(R.id.themeCardView);
            mImageView = itemView.findViewById(R.id.thumbnailImageView);
            themeName = itemView.findViewById(R.id.themeName);
            imageButton = itemView.findViewById(R.id.ImageBtn);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition gives the current position rather than the bind-time one.
                // NO_POSITION occurs while the item is being removed or before layout has run.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                Theme theme = mDataList.get(pos);
                // The application is notified on every tap, locked or not, before any lock check.
                globV.invokeThemeClickListener(pos);
                lastSelectedPosition = pos;
                index = pos;
                // With a null background, only the notification and the position fields are
                // updated.
                if (theme.getBackground() != null) {


                    String token = TinyDB.getInstance(mContext).getString(theme.getBackground());
                    Log.d("ContentValues", "ViewHolderxx: " + pos + token);
                    // Same rule as in the load callback. For example, position 8 with no token and
                    // no premium opens the unlock sheet, while position 9 applies directly.
                    if ((pos % 4 == 0 )&& token.isEmpty() && !ExtensionKt.checkIfPremium(mContext)) {
                        showUnlockSheet(mDataList.get(pos), imageButton);
                    } else {
                        setnewTheme(mDataList.get(pos));
                    }


                }

            });

        }
    }

    /**
     * Static, so the flag is shared by every adapter instance and survives this one.
     */
    public static boolean isRewardAdShown=false;
    /**
     * mContext is cast to Activity for the sheet, so the adapter must be built with an Activity as
     * its context.
     */
    private void showUnlockSheet(Theme theme,ImageView lockIcon ) {
        BottomSheetUnlockTheme bottomSheet = new BottomSheetUnlockTheme((Activity) mContext, (BottomSheetUnlockThemeClick click) -> {
            if (click == BottomSheetUnlockThemeClick.Watch) {
                String adId = ExtensionKt.getAdMobRewardAdId(StaticThemeFragment.context, "reward_latest_theme", "reward_latest_theme_switch");
                // The ad is loaded with StaticThemeFragment.context, cast to Activity, rather than
                // with mContext.
                AdsHandler.loadRewardAdShow(StaticThemeFragment.context, (Activity) StaticThemeFragment.context, adId, new AdsHandler.OnReward() {
                    @Override
                    public void onSuccess() {
                        isRewardAdShown = true;
                        // Storing a non-empty token under the background path makes both lock
                        // checks pass for this theme from then on.
                        TinyDB.getInstance(mContext).putString(theme.getBackground(), "__");

                    }

                    @Override
                    public void onAdDismiss() {
                        // Hiding the lock and applying the theme happen when the ad is closed. The
                        // lasting unlock comes only from the token saved in onSuccess.
                        lockIcon.setVisibility(View.GONE);
                        setnewTheme(theme);

                    }
                });

            } else if (click == BottomSheetUnlockThemeClick.PREMIUM) {
                // This choice only opens the premium screen; the theme is not applied here.
                StaticThemeFragment.context.startActivity(new Intent(mContext, PremiumScreenActivity.class));
            }
            // The callback's function type requires a return value.
            return null;
        });

        ExtensionKt.handleShowListener(bottomSheet, true);

        bottomSheet.show();

    }


}
