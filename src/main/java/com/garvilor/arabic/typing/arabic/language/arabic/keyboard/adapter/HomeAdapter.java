/*
 * Fills a list of home-screen tiles from HomeIcon items, each showing an icon and a caption, and
 * turns a tap on a tile into the launch of one settings or tool screen. Which screen opens depends
 * only on the tile's position, not on the HomeIcon it shows, so the order of the list passed in
 * must match the switch in onBindViewHolder. Most branches write false under
 * Constants.FROM_KEYBOARD through PreferenceUtils before starting their activity.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.FontsSelectionActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.KeyboardKeySizeActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.KeyboardTypeActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.SettingsActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.TestImageActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.VoiceToTextActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.HomeIcon;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<HomeIcon> list;
    /**
     * Shared by click branches 1 to 5; each tap overwrites it before starting the activity, so it
     * holds only the most recently launched Intent.
     */
    Intent intent;
    Activity activity;
    public static int adCount = 1;

    /**
     * Stores the caller's list reference rather than a copy, so item count and contents follow
     * whatever the caller later puts in that list.
     */
    public HomeAdapter(Context context, ArrayList<HomeIcon> list, Activity activity) {
        this.list = list;
        this.mContext = context;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_item_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is read once at bind time and captured by the click listener; if items move
        // without this row being rebound, a tap still uses the old index.
        final int pos = holder.getAdapterPosition();
        holder.mItemView.setImageResource(list.get(pos).getIcon());
        holder.mItemTextView.setText(list.get(pos).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Positions 0 to 5 each open one screen; any other position has no case, so
                // tapping such a tile does nothing.
                switch (pos) {
                    case 0: {

                        // The preference is written before the Intent is built and started, in the
                        // same order as the other branches that set it.
                        PreferenceUtils.getInstance(mContext).setValue(Constants.FROM_KEYBOARD, false);
                        Intent i = new Intent(mContext, TestImageActivity.class);
                        // NEW_TASK lets startActivity work when mContext is an application or
                        // other non-Activity context, which Android otherwise rejects.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(i);
                        break;
                    }
                    case 1:
                        PreferenceUtils.getInstance(mContext).setValue(Constants.FROM_KEYBOARD, false);
                        intent = new Intent(mContext, FontsSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        // Unlike the other branches, this one leaves FROM_KEYBOARD untouched and
                        // passes a boolean "back" extra set to true.
                        intent = new Intent(mContext, KeyboardTypeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("back", true);
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        PreferenceUtils.getInstance(mContext).setValue(Constants.FROM_KEYBOARD, false);
                        intent = new Intent(mContext, VoiceToTextActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case 4:
                        PreferenceUtils.getInstance(mContext).setValue(Constants.FROM_KEYBOARD, false);
                        intent = new Intent(mContext, KeyboardKeySizeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case 5:
                        PreferenceUtils.getInstance(mContext).setValue(Constants.FROM_KEYBOARD, false);
                        intent = new Intent(mContext, SettingsActivity.class);
                        // addFlags keeps flags already on the Intent while the other branches use
                        // setFlags, which replaces them; on a fresh Intent both leave NEW_TASK as
                        // the only flag.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the icon and caption views once per inflated row, so each bind only sets their
     * content.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mItemView;
        public TextView mItemTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.item_home);
            mItemTextView = itemView.findViewById(R.id.item_text);

        }
    }


}
