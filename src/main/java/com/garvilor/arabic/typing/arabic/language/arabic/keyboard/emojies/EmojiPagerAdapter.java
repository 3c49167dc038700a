/*
 * Builds the panel's pages on demand: each page is a GridView of EmojiArrayAdapter cells, page 0
 * filled from RecentEmojiManager and page i from category i-1. While the recent page exists, the
 * adapter keeps that page's grid adapter, so invalidateRecentEmojis can refresh it in place.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.Emoji;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.EmojiCategory;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiLongClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * A grid of emoji per page: the recent emoji first, then one page per category.
 */
final class EmojiPagerAdapter extends PagerAdapter {
    static final int RECENT_PAGE = 0;
    private static final int COLUMN_WIDTH_DP = 40;

    private final EmojiCategory[] categories;
    private final RecentEmojiManager recentEmojiManager;
    private final OnEmojiClickListener clickListener;
    private final OnEmojiLongClickListener longClickListener;
    private EmojiArrayAdapter recentAdapter;

    EmojiPagerAdapter(EmojiCategory[] categories, RecentEmojiManager recentEmojiManager, OnEmojiClickListener clickListener, OnEmojiLongClickListener longClickListener) {
        this.categories = categories;
        this.recentEmojiManager = recentEmojiManager;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getCount() {
        // One page per category plus the recent page: with 8 categories there are 9 pages,
        // numbered 0 to 8.
        return categories.length + 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = new GridView(container.getContext());
        grid.setNumColumns(GridView.AUTO_FIT);
        // The 40 dp width is turned into pixels by display density, e.g. 80 px at density 2.0;
        // AUTO_FIT then fits as many columns as the page width allows, and stretching shares out
        // the rest.
        grid.setColumnWidth((int) (COLUMN_WIDTH_DP * container.getResources().getDisplayMetrics().density));
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // Category pages are shifted by one, so page 1 shows categories[0].
        List<Emoji> emojis = position == RECENT_PAGE ? recentEmojiManager.getRecentEmojis() : Arrays.asList(categories[position - 1].getEmojis());
        EmojiArrayAdapter adapter = new EmojiArrayAdapter(container.getContext(), emojis, clickListener, longClickListener);
        if (position == RECENT_PAGE) {
            recentAdapter = adapter;
        }
        grid.setAdapter(adapter);
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (position == RECENT_PAGE) {
            // Cleared with the page, so invalidateRecentEmojis does nothing until the recent page
            // is built again, and that rebuild reads the current list anyway.
            recentAdapter = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The grid itself is the key object that instantiateItem returns.
        return view == object;
    }

    /**
     * Brings the recent page up to date; the panel calls it when that page comes into view, so
     * the emoji do not move under the finger while it is in use.
     */
    void invalidateRecentEmojis() {
        if (recentAdapter != null) {
            recentAdapter.updateEmojis(recentEmojiManager.getRecentEmojis());
        }
    }
}
