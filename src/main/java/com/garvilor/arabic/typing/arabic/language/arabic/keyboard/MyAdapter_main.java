/*
 * Supplies the fragments of a tabbed pager. getItem builds a new fragment for a position, and the
 * tab count passed to the constructor decides how many positions exist.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.OnlineThemeFragment;

/**
 * The pages of the themes screen, one per tab: Default (bundled themes), Add Photo and Latest
 * (online themes).
 */
public class MyAdapter_main extends FragmentPagerAdapter {
    Context context;
    int totalTabs;

    public MyAdapter_main(FragmentManager fm, Context context, int totalTabs) {
        // With this behaviour only the visible page reaches the resumed state; the other pages
        // stay at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.totalTabs = totalTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 or 2 gets the bundled themes page, including 0 and any
        // position past 2 when totalTabs is more than 3.
        switch (position) {
            case 1:
                return new add_photo_Fragment();
            case 2:
                return new OnlineThemeFragment();
            default:
                return new StaticThemeFragment();
        }
    }

    @Override
    public int getCount() {
        // The page count is whatever the caller passed in; with 3 the positions are 0, 1 and 2.
        return totalTabs;
    }
}
