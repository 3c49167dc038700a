/*
 * Runs the emoji panel under Robolectric and drives it as a user would, by clicking and
 * long-pressing the cells of its pager. setUp installs the Google emoji set into EmojiManager and
 * gives each test a fresh 360 by 2000 FrameLayout inside a started Activity. openPanel builds an
 * EmojiPopup over that root whose click listener records every typed emoji in typed. page and cell
 * then locate the grid in view and a given emoji's cell in it. Each test closes its first panel
 * with destroy and opens a new one, to check that the recent page kept what was picked.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.google.GoogleEmojiProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The panel as KeyboardAdsService builds it into layout_emojies, driven by clicks on its cells. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmojiPopupTest {
    /**
     * Unicode of each emoji the listener receives, in click order; it spans every panel a test
     * opens, so typed.get(i) matches the i-th click.
     */
    private final List<String> typed = new ArrayList<>();
    private FrameLayout root;

    @Before
    public void setUp() {
        // findEmoji in the skin-tone test looks emojis up in the set installed here.
        EmojiManager.install(new GoogleEmojiProvider());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        // Same 360 by 2000 size that openPanel measures, so the pager has room for a full page of
        // cells.
        activity.setContentView(root, new ViewGroup.LayoutParams(360, 2000));
    }

    /** Built, dismissed and shown as the service does, then laid out tall enough for a whole page. */
    private EmojiPopup openPanel() {
        EmojiPopup popup = EmojiPopup.Builder.fromRootView(root)
                .setOnEmojiClickListener((view, emoji) -> typed.add(emoji.getUnicode())).build();
        popup.dismiss();
        popup.show();
        // GridView creates its child cells only during layout, so without this measure and layout
        // pass page() and cell() would find no children to click.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 2000);
        return popup;
    }

    /** The page in view. */
    private GridView page() {
        ViewGroup pager = root.findViewById(R.id.emojis_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page in view is the child whose left edge equals the pager's horizontal scroll;
            // at scroll 0 that is the page laid out at left 0.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (GridView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The tests compare these strings with unicode literals, so they rely on each adapter
            // item's toString giving its unicode.
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    private EmojiImageView cell(GridView page, String unicode) {
        // Child index equals adapter position only while the grid shows from its first item,
        // because getChildAt counts visible children.
        return (EmojiImageView) page.getChildAt(items(page.getAdapter()).indexOf(unicode));
    }

    @Test
    public void recentPageListsPicksNewestFirstOnceEachAtMostFortyAndOutlivesThePanel() {
        EmojiPopup first = openPanel();
        GridView people = page();
        List<String> expected = new ArrayList<>();
        // Clicks the first 45 cells; adding each pick at the front builds the expected
        // newest-first order.
        for (int i = 0; i < 45; i++) {
            people.getChildAt(i).performClick();
            expected.add(0, typed.get(i));
        }
        // Re-clicks cell 6, pinned as 😂 by the next assertion; it moves to the front rather than
        // appearing twice, leaving 45 distinct picks of which only the newest 40 should show.
        people.getChildAt(6).performClick();
        assertEquals("😂", typed.get(45));
        expected.remove("😂");
        expected.add(0, "😂");

        // The reopened panel's page in view is expected to be the recent page, now filled from the
        // clicks made on the destroyed one.
        first.destroy();
        openPanel();
        assertEquals(expected.subList(0, 40), items(page().getAdapter()));
    }

    @Test
    public void longPressShowsAnEmojiWithItsSkinTonesAndTypesThePickedOne() {
        EmojiPopup first = openPanel();
        GridView people = page();
        // A plain emoji's long click is not consumed and opens no variant popup.
        assertFalse(cell(people, "😀").performLongClick());
        assertNull(root.findViewById(R.id.layout_variant));

        cell(people, "✌️").performLongClick();
        ViewGroup variants = root.findViewById(R.id.container);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < variants.getChildCount(); i++) {
            shown.add(((EmojiImageView) variants.getChildAt(i)).getEmoji().getUnicode());
        }
        // The base emoji comes first, then its five skin tones, lightest to darkest.
        assertEquals(List.of("✌️", "✌🏻", "✌🏼", "✌🏽", "✌🏾", "✌🏿"), shown);
        // A toned sequence with a joiner resolves to the untoned base sequence.
        assertEquals("🧑‍💻", EmojiManager.getInstance().findEmoji("🧑🏽‍💻").getBase().getUnicode());

        // Index 3 is ✌🏽 in the list above; clicking it types that variant and closes the popup.
        variants.getChildAt(3).performClick();
        assertEquals(List.of("✌🏽"), typed);
        assertNull(root.findViewById(R.id.layout_variant));
        first.destroy();
        openPanel();
        // The picked variant, not its base, heads the recent page.
        assertEquals("✌🏽", page().getAdapter().getItem(0).toString());
    }
}
