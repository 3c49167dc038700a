/*
 * Lists keyboard layouts, each with a picture, a name and a selection mark, and records the layout
 * the user taps. A row is marked selected when its tag equals, ignoring case, the string stored
 * under "keyboard_type", which defaults to "jeem_zaal" when nothing is stored. A tap either opens
 * HomeActivity and finishes the current screen, when the "intial" flag is true, or sets the
 * language preference to "other" and toggles the soft keyboard. In both cases it then saves the
 * tag, asks the application to reapply the stored key size and refreshes the marks.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.HomeActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MyApplication;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.KeyboardTypeModel;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

import java.util.ArrayList;

public class KeyboardTypeAdapter extends RecyclerView.Adapter<KeyboardTypeAdapter.MyViewHolder> {
    private ArrayList<KeyboardTypeModel> mDataset;
    /**
     * Fetched once in the constructor and used only to toggle the soft keyboard on taps made while
     * "intial" is false.
     */
    private InputMethodManager imm = null;
    private final Activity mContext;

    public KeyboardTypeAdapter(Activity context, ArrayList<KeyboardTypeModel> mDataset) {
        this.mDataset = mDataset;
        this.mContext = context;
        imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_keyboard_type, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.mItemView.setImageResource(mDataset.get(position).getImageID());
        holder.txtLayout.setText(mDataset.get(position).getTypeName());

        // Read on every bind, so after a tap saves a new tag, rebinding the other rows switches
        // their marks to unselected.
        if (PreferenceUtils.getInstance(mContext).getStringValue("keyboard_type", "jeem_zaal").equalsIgnoreCase(mDataset.get(position).getTag())) {
            holder.mSelectionMark.setImageResource(R.drawable.ic_selected);
        } else {
            holder.mSelectionMark.setImageResource(R.drawable.ic_notselected);
        }

        holder.cardView.setOnClickListener(view -> {
            if (PreferenceUtils.getInstance(mContext).getBoolanValue("intial", false)) {
                mContext.startActivity(new Intent(mContext, HomeActivity.class));
                mContext.finish();
            } else {
                PreferenceUtils.getInstance(mContext).setValue(Constants.LANGUAGE_PREF, "other");
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            // Runs after either branch, even after finish() has been called, because finish() does
            // not stop this listener.
            PreferenceUtils.getInstance(mContext).setValue("keyboard_type", mDataset.get(position).getTag());
            try {
                MyApplication mCurrentGlobalVariables = (MyApplication) mContext.getApplicationContext();
                // Reapplies the stored size, or 1 when none is stored; any exception here,
                // including a failed cast to MyApplication, is swallowed so the tap still goes on
                // to update the marks.
                mCurrentGlobalVariables.onUpdateKeyboardSize(PreferenceUtils.getInstance(mContext).getIntValue(Constants.KEYBOARD_SIZE_KEY, 1), false);
            } catch (Exception e) {
            }
            // The tapped row is marked directly rather than notified, and the loop below rebinds
            // only the other rows, which then compare against the new tag and show the unselected
            // mark.
            holder.mSelectionMark.setImageResource(R.drawable.ic_selected);
            for (int l = 0; l < mDataset.size(); l++)
                if (l != position)
                    notifyItemChanged(l);
        });

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    /**
     * Holds the picture, caption, selection mark and tappable container looked up once per
     * inflated row.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mItemView;
        ImageView mSelectionMark;
        TextView txtLayout;
        ConstraintLayout cardView;

        MyViewHolder(View itemView) {
            super(itemView);
            mItemView =  itemView.findViewById(R.id.keyboard_type_image);
            mSelectionMark =  itemView.findViewById(R.id.imgBtnKeyboardType);
            txtLayout =  itemView.findViewById(R.id.keyboard_type_text);
            cardView =  itemView.findViewById(R.id.KeyboardTypeCardView);
        }
    }


}
