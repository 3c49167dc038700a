/*
 * Shows one image per keyboard-size option and applies the option the user taps. A tap reports the
 * tapped index to the application object, saves the option's ID under KEYBOARD_SIZE_KEY, asks the
 * application to resize the keyboard with that ID, shows the option's message as a long toast and
 * rebinds every row. The application object comes from the Activity's application context cast to
 * MyApplication.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MyApplication;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.ResizingIDAndImages;

import java.util.ArrayList;

public class KeyboardKeySizeAdapter extends RecyclerView.Adapter<KeyboardKeySizeAdapter.MyViewHolder> {
    private final Activity mContext;
    private final MyApplication globV;
    boolean isAdShown = false;
    private ArrayList<ResizingIDAndImages> mDataset;

    public KeyboardKeySizeAdapter(Activity context, ArrayList<ResizingIDAndImages> mDataset) {
        this.mDataset = mDataset;
        this.mContext = context;
        // The cast throws ClassCastException during construction if the application class is not
        // MyApplication.
        globV = (MyApplication) context.getApplicationContext();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resize_keyboard, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only positions 0 to 4 reach setImageResource here; each branch reads the image ID at its
        // own index.
        if (position == 0) {
            holder.mItemView.setImageResource(mDataset.get(position).getImageID());
        } else if (position == 1) {
            holder.mItemView.setImageResource(mDataset.get(position).getImageID());
        } else if (position == 2) {
            holder.mItemView.setImageResource(mDataset.get(position).getImageID());
        }
        if (position == 3) {
            holder.mItemView.setImageResource(mDataset.get(position).getImageID());
        }
        if (position == 4) {
            holder.mItemView.setImageResource(mDataset.get(position).getImageID());
        }

        // A new listener is attached on every bind, replacing the one from the row's previous
        // binding.
        holder.cardView.setOnClickListener(setClick(position, holder));
    }

    /**
     * The listener reads the item at the position captured when the row was bound, not the
     * holder's current adapter position.
     */
    private View.OnClickListener setClick(final int position, final MyViewHolder holder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globV.invokeThemeClickListener(position);
                ResizingIDAndImages keyboardSize = mDataset.get(position);
                // The option's ID, not its list position, goes to preferences and to
                // onUpdateKeyboardSize; tapping row 2 stores whatever getID() returns for
                // mDataset.get(2).
                PreferenceUtils.getInstance(mContext).setValue(Constants.KEYBOARD_SIZE_KEY, keyboardSize.getID());
                globV.onUpdateKeyboardSize(keyboardSize.getID(), false);
                Toast.makeText(mContext, mDataset.get(position).getMessage(), Toast.LENGTH_LONG).show();
                // Every index is notified, so a 5-item list gets 5 notifyItemChanged calls and all
                // rows rebind.
                for (int l = 0; l < mDataset.size(); l++)
                    notifyItemChanged(l);
            }
        };
    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mItemView;
        TextView txtResize;
        ImageView msizeStatus;
        LinearLayout cardView;

        MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView.findViewById(R.id.item_home);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }


}
