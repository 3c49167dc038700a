/*
 * Shows theme categories in a horizontal list and their themes in a two-column grid, both fetched
 * as JSON through a shared Volley queue. onCreateView wires each adapter to one of the fragment's
 * lists, then loads the category table. When it arrives, the first category's themes are loaded
 * from the preview table. loadTable parses the "result" array for both loads and empties the grid
 * on any failure. Responses can arrive after the view is gone, so each one checks binding, which
 * onDestroyView sets to null.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.OnlineThemeLayoutBinding;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.model.Theme;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.adapters.CategoryOnlineThemeAdapter;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.adapters._ThemeAdapter;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.listners.ThemeCategoryClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.models.CategoryOnline;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.MySingleTon;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.WebServiceClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The "Latest" tab: the theme categories from the server's theme_type table, and the themes of the
 * selected one (the first at start) from its online_theme_preview table. tvEmpty shows when a
 * category has no themes or the server cannot be reached.
 */
public class OnlineThemeFragment extends Fragment implements ThemeCategoryClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the response callbacks test it to drop
     * late answers.
     */
    private OnlineThemeLayoutBinding binding;
    private RecyclerView rvCategories;
    /**
     * Filled in place and never replaced; the adapters get these instances at creation and are
     * notified after each change.
     */
    private final ArrayList<CategoryOnline> categories = new ArrayList<>();
    private final ArrayList<Theme> themes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = OnlineThemeLayoutBinding.inflate(inflater, container, false);
        rvCategories = binding.getRoot().findViewById(R.id.rvCategories);
        rvCategories.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvCategories.setAdapter(new CategoryOnlineThemeAdapter(requireContext(), categories, this));
        binding.ThemesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.ThemesRecyclerView.setAdapter(new _ThemeAdapter(requireActivity(), requireActivity(), themes));
        // Stays visible until showThemes hides it, either after the themes load or when a request
        // fails.
        binding.loadAnimatedTheme.setVisibility(View.VISIBLE);
        // A row missing "name" or "preview_link" throws JSONException, which loadTable catches and
        // answers with an empty theme grid.
        loadTable(Constants.TABLE_THEME_CATEOGORY, rows -> {
            categories.clear();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                categories.add(new CategoryOnline(row.getString("name"), row.getString("preview_link")));
            }
            rvCategories.getAdapter().notifyDataSetChanged();
            // With no categories nothing gets selected, so showThemes is called directly to hide
            // the loader.
            if (categories.isEmpty()) {
                showThemes();
            } else {
                onCategoryClick(categories.get(0).getPreviewLink());
            }
        });
        return binding.getRoot();
    }

    /**
     * Loads the themes listed under previewLink; each image address is relative to the server.
     */
    @Override
    public void onCategoryClick(String previewLink) {
        binding.loadAnimatedTheme.setVisibility(View.VISIBLE);
        // The whole preview table is fetched and filtered on the device: only rows whose category
        // equals previewLink are kept.
        loadTable(Constants.TABLE_THEME_PREVIEW, rows -> {
            themes.clear();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (row.getString("category").equals(previewLink)) {
                    // Image paths from the server are relative, so BASE_URL is put in front of
                    // each one.
                    themes.add(new Theme(WebServiceClass.BASE_URL + row.getString("image"), row.getString("name")));
                }
            }
            showThemes();
        });
    }

    private void showThemes() {
        binding.loadAnimatedTheme.setVisibility(View.GONE);
        binding.tvEmpty.setVisibility(themes.isEmpty() ? View.VISIBLE : View.GONE);
        binding.ThemesRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Lets the row lambdas call getJSONObject and getString without their own try, because
     * loadTable catches for them.
     */
    private interface Rows {
        void onRows(JSONArray rows) throws JSONException;
    }

    /**
     * Fetches a table's rows; an answer without rows ("notfound") or a failed request gives none.
     */
    private void loadTable(String table, Rows rows) {
        StringRequest request = new StringRequest(Request.Method.GET, WebServiceClass.BASE_URL + WebServiceClass.LAN_CONTROL + table,
                response -> {
                    // Volley may deliver after onDestroyView; without this check the destroyed
                    // view's binding would be used.
                    if (binding == null) {
                        return;
                    }
                    try {
                        // An answer with no "result" array also throws here, so it is handled like
                        // a parse failure.
                        rows.onRows(new JSONObject(response).getJSONArray("result"));
                    } catch (JSONException e) {
                        Log.e("OnlineThemeFragment", table + ": " + e.getMessage());
                        // Clearing first means a failure shows tvEmpty instead of the previous
                        // category's themes.
                        themes.clear();
                        showThemes();
                    }
                }, error -> {
                    Log.e("OnlineThemeFragment", table + ": " + error);
                    if (binding != null) {
                        themes.clear();
                        showThemes();
                    }
                });
        // requireContext throws once the fragment is detached, so loadTable must only run while it
        // is attached.
        MySingleTon.getInstance(requireContext()).addToRequestQue(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The lists are kept, so a recreated view shows the old data until its reloads clear and
        // refill them.
        binding = null;
    }
}
