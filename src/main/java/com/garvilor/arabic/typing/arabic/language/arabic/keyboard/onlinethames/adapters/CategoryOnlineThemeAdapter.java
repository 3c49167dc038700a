/*
 * Binds a list of CategoryOnline entries to tab-like TextViews, giving the row at selectedIndex
 * the enabled background and every other row the disabled one. A tap stores that row's position as
 * the selection, passes the category's preview link to the ThemeCategoryClickListener, and then
 * rebinds all rows so only the new selection looks enabled.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MyApplication;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.listners.ThemeCategoryClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.models.CategoryOnline;

import java.util.ArrayList;

/**
 * Shows theme categories as tabs, with exactly one highlighted at selectedIndex; the first category
 * starts selected.
 */
public class CategoryOnlineThemeAdapter extends RecyclerView.Adapter<CategoryOnlineThemeAdapter.ViewHolder> {
    /**
     * Position of the highlighted tab, compared with each bound position in onBindViewHolder and
     * replaced on every tap.
     */
    int selectedIndex = 0;
    private Context mContext;
    ArrayList<CategoryOnline> mCategories = new ArrayList<>();
    private MyApplication globV;

    private ThemeCategoryClickListener listener;
    public CategoryOnlineThemeAdapter(Context mContext, ArrayList<CategoryOnline> mCategories,ThemeCategoryClickListener listener) {
        this.mContext = mContext;
        this.mCategories = mCategories;
        this.globV = (MyApplication) mContext.getApplicationContext();
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_online_theme_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.catName.setText(mCategories.get(position).getName());
        // Both branches set white text, so only the background drawable shows which tab is
        // selected.
        if (selectedIndex==position){
            holder.catName.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.catName.setBackgroundResource(R.drawable.enable_btn_one);

        }else {
            holder.catName.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.catName.setBackgroundResource(R.drawable.disable_btn);
        }

        // The lambda captures position as it was at bind time; notifyDataSetChanged after the
        // update rebinds every row, so the previously selected tab is redrawn with the disabled
        // background.
        holder.catName.setOnClickListener(view -> {
                    selectedIndex=position;
                    // The listener gets the category's preview link, not its name, and it is
                    // called before the rows are redrawn.
                    listener.onCategoryClick(mCategories.get(position).getPreviewLink());
                    notifyDataSetChanged();}
            );
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView catName;

        ViewHolder(View itemView) {
            super(itemView);
            // tvCat is both the visible label and the click target for the whole tab.
            catName = itemView.findViewById(R.id.tvCat);
        }
    }
}
