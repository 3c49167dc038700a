/*
 * Checks that EnableTransparentActivity uses a translucent window theme and that clicking its
 * trnsparentHome view finishes the activity.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EnableTransparentActivityTest {

    /** The hint shown over the system settings is see-through, and a tap anywhere closes it. */
    @Test
    public void translucentHintClosesOnTap() {
        EnableTransparentActivity activity =
                Robolectric.buildActivity(EnableTransparentActivity.class).setup().get();
        // The attribute is read from the activity's own theme, with false as the fallback, so true
        // means the theme really sets it. recycle releases the array.
        TypedArray a = activity.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowIsTranslucent});
        assertTrue(a.getBoolean(0, false));
        a.recycle();

        // Checked before the click so that the finishing state seen afterwards comes from the
        // click.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.trnsparentHome).performClick();
        assertTrue(activity.isFinishing());
    }
}
