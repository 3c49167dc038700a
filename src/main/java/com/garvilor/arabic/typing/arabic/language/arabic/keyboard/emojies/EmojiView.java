/*
 * Builds and drives the emoji panel inside EmojiPopup. The constructor applies theme colours,
 * creates one tab per page plus a backspace tab, wires the pager to EmojiPagerAdapter and opens on
 * the recent page when it has entries. Every emoji tap, from a grid or from the variant row, goes
 * through one listener that records it in RecentEmojiManager before handing it to the popup. Page
 * changes move the tab highlight and refresh the recent page when it is reached.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.EmojiCategoryBinding;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.EmojiViewBinding;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.EmojiCategory;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

/**
 * The panel (emoji_view): a page per tab, recent first, the tab strip with backspace at its end,
 * and btn_abc. Colours are the current theme's EMOJI values.
 */
final class EmojiView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private static final String RECENT_ICON = "🕘";
    private static final String BACKSPACE_ICON = "⌫";
    private static final String ABC = "ABC";

    private final EmojiPopup popup;
    private final EmojiViewBinding binding;
    private final RecentEmojiManager recentEmojiManager;
    private final EmojiPagerAdapter pagerAdapter;
    private final EmojiVariantPopup variantPopup;
    private final ImageView[] tabs;
    /**
     * Index of the highlighted tab, equal to the pager page; -1 until the first onPageSelected.
     */
    private int selectedTab = -1;

    // Kept when the theme has no emoji colours; the layout keeps its own backgrounds then.
    private int tabSelectedColor = 0xFF1E88E5;
    private int tabNormalColor = Color.GRAY;
    private int abcColor = Color.DKGRAY;
    private int variantBackgroundColor = Color.WHITE;

    EmojiView(Context context, EmojiPopup popup) {
        super(context);
        this.popup = popup;
        binding = EmojiViewBinding.inflate(LayoutInflater.from(context), this);
        // Theme colours must be read before any tab is added, since addTab and the ABC label take
        // their colours from these fields.
        applyTheme();

        recentEmojiManager = new RecentEmojiManager(context);
        // One listener serves both the grids and the variant row, so a picked variant is recorded
        // as recent too.
        OnEmojiClickListener clickListener = (view, emoji) -> {
            recentEmojiManager.addEmoji(emoji);
            popup.onEmojiClick(view, emoji);
        };
        variantPopup = new EmojiVariantPopup(this, clickListener);

        EmojiCategory[] categories = EmojiManager.getInstance().getCategories();
        // Tab index equals page index: tabs[0] is recent and tabs[i + 1] is categories[i].
        tabs = new ImageView[categories.length + 1];
        tabs[EmojiPagerAdapter.RECENT_PAGE] = addTab(RECENT_ICON);
        for (int i = 0; i < categories.length; i++) {
            tabs[i + 1] = addTab(categories[i].getIcon());
        }
        for (int i = 0; i < tabs.length; i++) {
            final int page = i;
            tabs[i].setOnClickListener(v -> binding.emojisPager.setCurrentItem(page));
        }
        // The backspace tab is added last and kept out of tabs, so it never takes the highlight
        // and has no page.
        addTab(BACKSPACE_ICON).setOnClickListener(popup::onBackspaceClick);

        pagerAdapter = new EmojiPagerAdapter(categories, recentEmojiManager, clickListener,
                (view, emoji) -> variantPopup.show(view, emoji, variantBackgroundColor));
        binding.emojisPager.setAdapter(pagerAdapter);
        binding.emojisPager.addOnPageChangeListener(this);
        // With an empty recent list the panel opens on the first category page, page 1, instead.
        int startPage = recentEmojiManager.getRecentEmojis().isEmpty() ? 1 : EmojiPagerAdapter.RECENT_PAGE;
        binding.emojisPager.setCurrentItem(startPage);
        // Called directly so the start tab is highlighted even if the pager does not report this
        // page to listeners; a repeat call for the same page returns early.
        onPageSelected(startPage);

        binding.btnAbc.setImageDrawable(new TextDrawable(ABC, abcColor));
        binding.btnAbc.setOnClickListener(v -> popup.onAbcClick());
    }

    private void applyTheme() {
        Context context = getContext();
        // An exception leaves the remaining colours at their defaults, while colours set before it
        // stay applied.
        try {
            String theme = PreferenceUtils.getInstance(context).getCurrentTheme(Constants.SELECTED_THEME);
            setBackgroundColor(themeColor(context, theme, Constants.EMOJI.EMOJI_LAYOUT_BACKGROUND));
            int tabBackground = themeColor(context, theme, Constants.EMOJI.EMOJI_TAB_BACKGROUND);
            binding.emojisTab.setBackgroundColor(tabBackground);
            binding.btnAbc.setBackgroundColor(tabBackground);
            binding.emojiDivider.setBackgroundColor(themeColor(context, theme, Constants.EMOJI.EMOJI_TAB_DIVIDER));
            tabSelectedColor = themeColor(context, theme, Constants.EMOJI.EMOJI_TAB_SELECTED);
            tabNormalColor = themeColor(context, theme, Constants.EMOJI.EMOJI_TAB_NORMAL);
            abcColor = themeColor(context, theme, Constants.EMOJI.EMOJI_TEXT_KEYBOARD_SHIFT);
            variantBackgroundColor = themeColor(context, theme, Constants.EMOJI.EMOJI_POPUP_VAR_BG);
        } catch (Exception ignored) {
        }
    }

    private static int themeColor(Context context, String theme, Constants.EMOJI which) {
        return (int) Constants.GetThemeDataNew(context, theme, Constants.THEME_DATA.EMOJI, null, null, -1, -1, which);
    }

    /**
     * A tab's icon is an emoji drawn as text, tinted in the tab colour.
     */
    private ImageView addTab(String icon) {
        // Inflated with attach set to true, so tabs appear in the strip in call order.
        ImageView tab = EmojiCategoryBinding.inflate(LayoutInflater.from(getContext()), binding.emojisTab, true).getRoot();
        tab.setImageDrawable(new TextDrawable(icon, tabNormalColor));
        // The SRC_IN filter recolours the whole glyph, so onPageSelected changes a tab's colour
        // just by swapping the filter.
        tab.setColorFilter(tabNormalColor, PorterDuff.Mode.SRC_IN);
        return tab;
    }

    /**
     * The panel came on screen again: the recent page shows what was picked last time.
     */
    void onShow() {
        // On any other page nothing is refreshed here; reaching the recent page later refreshes it
        // in onPageSelected.
        if (selectedTab == EmojiPagerAdapter.RECENT_PAGE) {
            pagerAdapter.invalidateRecentEmojis();
        }
    }

    void dismissVariants() {
        variantPopup.dismiss();
    }

    @Override
    public void onPageSelected(int position) {
        // Any page change, even to the same page, closes an open variant row.
        variantPopup.dismiss();
        if (selectedTab == position) {
            return;
        }
        if (position == EmojiPagerAdapter.RECENT_PAGE) {
            pagerAdapter.invalidateRecentEmojis();
        }
        // Skipped on the first call, when no tab is highlighted yet.
        if (selectedTab >= 0) {
            tabs[selectedTab].setSelected(false);
            tabs[selectedTab].setColorFilter(tabNormalColor, PorterDuff.Mode.SRC_IN);
        }
        tabs[position].setSelected(true);
        tabs[position].setColorFilter(tabSelectedColor, PorterDuff.Mode.SRC_IN);
        selectedTab = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The keyboard's window came on screen or left it.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Passed on so the popup can report the keyboard opening or close the panel.
        popup.onWindowVisibilityChanged(visibility);
    }
}
