/*
 * Shows a RecyclerView row of suggestion strings, each in the current theme's suggestion text
 * colour, and passes a tapped string to the OnCustomSuggestionListener. The colour is read from
 * preferences at construction and again on updateSuggestionColor. The list can be replaced or
 * cleared, and each change triggers a full rebind through notifyDataSetChanged.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.OnCustomSuggestionListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomSuggestionAdapter extends RecyclerView.Adapter<CustomSuggestionAdapter.CustomViewHolder> {
    private ArrayList<String> listSuggestion;
    private List<Object> listObject;
    private final OnCustomSuggestionListener suggestionListener;
    private final Context mContext;
    /**
     * -1 is only a start value; the constructor replaces it with the theme colour.
     */
    private int textColor = -1;

    public CustomSuggestionAdapter(Context context, ArrayList<String> listSuggestion, OnCustomSuggestionListener suggestionListener) {
        // The caller's list is stored as-is, not copied, so changes the caller makes to it appear
        // on the next rebind.
        this.listSuggestion = listSuggestion;
        this.listObject = new ArrayList<>();
        this.suggestionListener = suggestionListener;
        mContext = context;
        textColor = (int) Constants.GetThemeDataNew(context, PreferenceUtils.getInstance(context).getCurrentTheme(Constants.SELECTED_THEME), Constants.THEME_DATA.SUGGESTION_TEXT_COLOR, null, null, -1, -1, null);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, null);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        // Any exception while binding is swallowed, so a bad position or missing view leaves the
        // row unbound instead of crashing.
        try {
            String s = listSuggestion.get(position);
            holder.textSuggestion.setText(s);
            holder.textSuggestion.setTextColor(textColor);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The string is looked up again at tap time with the position captured at
                        // bind, so it reflects the list's contents at that moment.
                        suggestionListener.onSelectSuggestion(listSuggestion.get(position));
                    } catch (Exception ignored) {
                    }

                }
            });
        } catch (Exception ignored) {
        }
    }

    public void updateSuggestionColor() {
        String currentTheme = PreferenceUtils.getInstance(mContext).getCurrentTheme(Constants.SELECTED_THEME);
        textColor = (int) Constants.GetThemeDataNew(mContext, currentTheme, Constants.THEME_DATA.SUGGESTION_TEXT_COLOR, null, null, -1, -1, null);
        // Rebinding every row applies the new colour to rows already on screen.
        notifyDataSetChanged();
    }

    public void clearData() {
        // This empties the list object held here, which may be the same one the caller passed in.
        listSuggestion.clear();
        notifyDataSetChanged();
    }


    public void setSuggestionsList(ArrayList<String> listSuggestion) {
        this.listSuggestion = listSuggestion;
        notifyDataSetChanged();
    }

    public void setSuggestionsList(ArrayList<String> listSuggestion, List<Object> listObject) {
        this.listSuggestion = listSuggestion;
        this.listObject = listObject;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return listSuggestion == null ? 0 : listSuggestion.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView textSuggestion;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                textSuggestion = itemView.findViewById(R.id.text_suggestion);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
