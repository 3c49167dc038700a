/*
 * Binds a list of Theme objects to cards and turns a tap into a theme switch. Each bind reads the
 * stored SELECTED_THEME value from PreferenceUtils and outlines the card whose getBackground()
 * equals it. A tap first calls the application's invokeThemeClickListener, then writes that
 * background value under SELECTED_THEME. It then rebinds every card so the outline moves, and
 * after a short delay asks the application to update the theme and opens the preview. The stored
 * preference is the only selection state; the adapter keeps none of its own.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MyApplication;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.StaticThemeFragment;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.model.Theme;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

/**
 * Grid of the bundled themes. A tap stores the theme's name as the selected theme, tells the
 * keyboard and opens the keyboard preview; the stored theme's card is outlined.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
    private Activity mActivity;
    /**
     * Typed as Object, but every element must be a Theme, because binding and clicks cast it.
     */
    private ArrayList<Object> mDataList;
    private MyApplication globV;

    public ThemeAdapter(Activity activity, ArrayList<Object> dataList) {
        mActivity = activity;
        mDataList = dataList;
        // The application context must be a MyApplication, or this cast throws when the adapter is
        // built.
        globV = (MyApplication) activity.getApplicationContext();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Theme theme = (Theme) mDataList.get(position);
        holder.mImageView.setImageResource(theme.getPreview());
        holder.themeName.setText(theme.getThemeName());
        // getBackground() must be non-null for this call; a card counts as selected only when its
        // background value equals the stored one exactly.
        boolean selected = theme.getBackground().equals(PreferenceUtils.getInstance(mActivity).getCurrentTheme(Constants.SELECTED_THEME));
        // The colour is set on every bind and the width decides whether the outline shows, so a
        // recycled card drawn at width 0 never keeps an earlier outline.
        holder.themeCardView.setStrokeColor(mActivity.getResources().getColor(R.color.accent));
        holder.themeCardView.setStrokeWidth(selected ? 6 : 0);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Saves the theme's name as the selected theme and marks it, then 200 ms later on the main
     * thread tells the keyboard and opens the keyboard preview.
     */
    private void setnewTheme(Theme theme) {
        PreferenceUtils.getInstance(mActivity).setValue(Constants.SELECTED_THEME, theme.getBackground());
        // Rebinding every item is what clears the old card's outline and draws the new one, since
        // each bind reads the value just written.
        notifyDataSetChanged();
        // The work runs on the main looper 200 ms after the tap, after the preference write and
        // the rebind request.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            globV.onUpdateTheme();
            StaticThemeFragment.openKeyboard(mActivity);
        }, 200);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView themeCardView;
        ImageView mImageView;
        TextView themeName;

        ViewHolder(View itemView) {
            super(itemView);
            themeCardView = itemView.findViewById(R.id.themeCardView);
            mImageView = itemView.findViewById(R.id.thumbnailImageView);
            themeName = itemView.findViewById(R.id.themeName);
            // The listener is attached once per holder; getAdapterPosition is read at tap time, so
            // a recycled holder uses the item it currently shows.
            itemView.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                // The application hears the tap before the new theme is written, so it still sees
                // the previous SELECTED_THEME value.
                globV.invokeThemeClickListener(pos);
                setnewTheme((Theme) mDataList.get(pos));
            });
        }
    }
}
