/*
 * Drives the intro pager through real clicks on its next button and through the back dispatcher.
 * Both tests assert that leaving the intro also finishes it.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {

    /** Next walks the three pages; on the last one it opens the enable steps. */
    @Test
    public void nextWalksThePagesThenOpensTheEnableSteps() {
        IntroScreen intro = Robolectric.buildActivity(IntroScreen.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewPager);
        TextView next = intro.findViewById(R.id.bt_next);
        assertEquals(3, pager.getAdapter().getCount());

        // Two clicks move from page 0 to page 2, the last of the three pages. The third click
        // leaves the pager instead of advancing it.
        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    /** Back leaves the intro for Home. */
    @Test
    public void backOpensHome() {
        IntroScreen intro = Robolectric.buildActivity(IntroScreen.class).setup().get();
        // The back press goes through the dispatcher, so whatever callback the activity registers
        // runs, not only the default finish.
        intro.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
