/*
 * Tests FontsSelectionActivity against a live MyInputMethodService whose input view is created in
 * setUp, so an applied font can be checked on the keyboard's label face. setUp also registers this
 * service as the default input method in secure settings, which the screen checks before applying
 * a font. The helpers read list rows by adapter position: the lock icon, the tick drawable and the
 * row's typeface, plus the stored "font_path" preference. ShadowDialog's latest dialog and idling
 * of the main looper show when an ad, a progress dialog or an unlock sheet appears.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrerex.keyboard.services.MyInputMethodService;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.RemoteConfig;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.TinyDB;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.BottomSheetUnlockTheme;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The fonts screen: its list, the rules for applying a font, and the keyboard's labels in it. */
@RunWith(RobolectricTestRunner.class)
public class FontsScreenTest {
    private MyInputMethodService ime;
    private FontsSelectionActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        RemoteConfig.INSTANCE.createConfigSettings();
        setDefaultKeyboard(true);
        ime = Robolectric.buildService(MyInputMethodService.class).create().get();
        ime.onCreateInputView();
    }

    private static void setDefaultKeyboard(boolean ours) {
        // The setting holds the service's flattened short component name. A null value leaves some
        // other keyboard as the default.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                ours ? new ComponentName(RuntimeEnvironment.getApplication(), MyInputMethodService.class).flattenToShortString() : null);
    }

    private void open() {
        screen = Robolectric.buildActivity(FontsSelectionActivity.class).setup().get();
        list = screen.findViewById(R.id.rvFonts);
        // Running the pending main-looper tasks lays the list out.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and row()
        // would then throw.
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position) {
        row(position).performClick();
    }

    private boolean locked(int position) {
        return row(position).findViewById(R.id.img_pre).getVisibility() == View.VISIBLE;
    }

    private boolean ticked(int position) {
        ImageView tick = row(position).findViewById(R.id.imgBtnFont);
        // Compares the resource the tick's drawable was created from, not the drawable object
        // itself.
        return shadowOf(tick.getDrawable()).getCreatedFromResId() == R.drawable.ic_selected;
    }

    private static String family(Typeface face) {
        // The legacy Typeface shadow records the font's asset path as its family name, for example
        // "font/contserrat.otf".
        return ((ShadowLegacyTypeface) Shadow.extract(face)).getFontDescription().getFamilyName();
    }

    private static String storedFont() {
        return PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).getStringValue("font_path", null);
    }

    /** The face the keyboard draws its Latin labels in. */
    private Typeface keyFont() {
        // keyFont is read by reflection from the private myKeyboardView of the service.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(ime, "myKeyboardView"), "keyFont");
    }

    @Test
    public void listShowsEachFontInItsFaceTheStoredTickAndLocksTheUnpaidPremiumFonts() {
        // Row 2's font is stored as current. The TinyDB key "<name> Typeface" set to "__" marks
        // row 3 as unlocked, the same mark a rewarded ad leaves in the test below.
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setValue("font_path", "contserrat.otf");
        TinyDB.getInstance(RuntimeEnvironment.getApplication()).putString("DARK GHOST Typeface", "__");
        open();
        assertEquals("font/contserrat.otf", family(((TextView) row(2).findViewById(R.id.font_image)).getTypeface()));
        assertEquals("font/inkfree.ttf", family(((TextView) row(4).findViewById(R.id.font_image)).getTypeface()));
        assertTrue(ticked(2));
        assertFalse(ticked(0));
        assertTrue(locked(1)); // premium
        assertFalse(locked(2)); // free
        assertFalse(locked(3)); // premium, unlocked by an ad before

        // The premium flag is only seen when the screen is opened again, after which row 1 has no
        // lock.
        ExtensionKt.setPremium(screen, true);
        open();
        assertFalse(locked(1));
    }

    @Test
    public void aTapAppliesTheFontToTheKeyboardAndMovesTheTick() {
        open();
        tap(2);
        // Idling lets the posted apply step finish before the stored font and the key face are
        // read.
        idle(0);
        assertEquals("contserrat.otf", storedFont());
        assertEquals("font/contserrat.otf", family(keyFont()));
        // Applying a font leaves the service on its Qwerty keyboard.
        assertEquals(ReflectionHelpers.getField(ime, "mQwertyKeyboard"), (Object) ReflectionHelpers.getField(ime, "mCurKeyboard"));
        assertTrue(ticked(2));

        tap(4);
        idle(0);
        assertTrue(ticked(4));
        assertFalse(ticked(2));
    }

    @Test
    public void everyThirdTapShowsTheInterstitialBehindTheProgressDialogThenApplies() {
        open();
        tap(2);
        idle(0);
        tap(4);
        idle(0);
        assertEquals("inkfree.ttf", storedFont());
        // The third tap does not apply at once. A progress dialog shows and the stored font is
        // still inkfree.ttf until the looper runs, which closes the dialog and applies
        // contserrat.otf.
        tap(2);
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertEquals("inkfree.ttf", storedFont());
        idle(0);
        assertFalse(hud.isShowing());
        assertEquals("contserrat.otf", storedFont());
        assertEquals("font/contserrat.otf", family(keyFont()));
    }

    @Test
    public void withoutThisKeyboardAsDefaultATapOpensTheEnableSteps() {
        // With another keyboard as the default, a tap starts MainActivity and stores no font.
        setDefaultKeyboard(false);
        open();
        tap(2);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(storedFont());
    }

    /**
     * Taps a locked row and requires the latest dialog to be a showing BottomSheetUnlockTheme,
     * which is then returned for a button click.
     */
    private Dialog tapLocked(int position) {
        tap(position);
        idle(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetUnlockTheme && sheet.isShowing());
        return sheet;
    }

    @Test
    public void aLockedFontIsUnlockedAndAppliedByARewardedAd() {
        open();
        tapLocked(1).findViewById(R.id.btnWatchAd).performClick();
        // 700 ms of looper time lets the rewarded-ad flow finish. The font is then applied, the
        // row loses its lock, and TinyDB records "__" under the font's key.
        idle(700);
        assertEquals("adlinnaka.ttf", storedFont());
        assertEquals("font/adlinnaka.ttf", family(keyFont()));
        assertFalse(locked(1));
        assertEquals("__", TinyDB.getInstance(screen).getString("Adlinnaka Bold Typeface"));
    }

    @Test
    public void aLockedFontOffersThePremiumScreen() {
        open();
        // The premium button opens PremiumScreenActivity instead of applying the font.
        tapLocked(3).findViewById(R.id.btn_premium_user).performClick();
        assertEquals(PremiumScreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(storedFont());
    }

    @Test
    public void aPremiumUserAppliesAnyFontAtOnceWithNoAd() {
        // The premium flag is set before the screen opens, so every row starts unlocked.
        ExtensionKt.setPremium(RuntimeEnvironment.getApplication(), true);
        open();
        // No tap, including the third one, shows a dialog, and each font is applied at once. The
        // last tap, row 4, leaves inkfree.ttf stored.
        for (int position : new int[]{1, 3, 4}) {
            tap(position);
            assertNull(ShadowDialog.getLatestDialog());
        }
        assertEquals("inkfree.ttf", storedFont());
    }

    @Test
    public void theDefaultFontControlClearsTheFontAndTheKeyboardsFace() {
        open();
        tap(2);
        idle(0);
        ViewGroup bar = screen.findViewById(R.id.text3);
        // The control is found by its "Default font" text among the children of the text3 bar.
        // contentEquals compares the TextView's CharSequence text.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView && "Default font".contentEquals(((TextView) child).getText())) {
                child.performClick();
            }
        }
        idle(0);
        // The default control clears the stored font, sets the keyboard face back to
        // Typeface.DEFAULT and removes the tick from row 2.
        assertNull(storedFont());
        assertSame(Typeface.DEFAULT, keyFont());
        assertFalse(ticked(2));
    }
}
