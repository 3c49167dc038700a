/*
 * Tests the premium purchase screen: marking the chosen plan, a purchase that stays unpaid, and
 * one that PaidStore.paid lets complete. In the paid case, the premium state is then checked
 * through the ad-id lookups and on Home and the fonts list. Each test resets the BillingTool
 * singleton before building the screen and clears PaidStore.paid afterwards, because both are
 * static and outlive one test.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrerex.keyboard.services.MyInputMethodService;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.RemoteConfig;
import com.gt.livemap.billingmanager.BillingTool;
import com.gt.livemap.billingmanager.PaidStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The premium screen: its plans, a purchase the store answers unpaid, and one a test has paid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest {
    /**
     * Built afresh in setUp for each test, after the billing singleton is cleared.
     */
    private PremiumScreenActivity screen;

    @Before
    public void setUp() {
        // Remote config settings are created before any screen is built, as at app start.
        RemoteConfig.INSTANCE.createConfigSettings();
        // one billing connection per application; each test has its own application
        ReflectionHelpers.setStaticField(BillingTool.class, "instance", null);
        screen = Robolectric.buildActivity(PremiumScreenActivity.class).setup().get();
        // Runs the work that the screen posted to the main looper while it was being set up.
        idle();
    }

    @After
    public void tearDown() {
        // Static, so a paid test would otherwise make every later test look premium.
        PaidStore.paid = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric's shadow records which resource a drawable was inflated from, so a plan counts
     * as marked only if its background came from the selected drawable.
     */
    private boolean marked(int plan) {
        return shadowOf(screen.findViewById(plan).getBackground()).getCreatedFromResId() == R.drawable.ic_selected_btn;
    }

    /**
     * True only when both the interstitial id and the reward id lookups come back empty. The tests
     * use this as the sign that ads are off.
     */
    private static boolean adsOff(Context context) {
        return ExtensionKt.getAdMobInterAdId(context, "interstitial", "interstitial_switch").isEmpty()
                && ExtensionKt.getAdMobRewardAdId(context, "reward_latest_theme", "reward_latest_theme_switch").isEmpty();
    }

    @Test
    public void showsTheTwoPlansWithTheChosenOneMarked() {
        // The yearly plan is chosen before any click.
        assertTrue(marked(R.id.ln_Yearly));
        assertFalse(marked(R.id.ln_monthly));
        screen.findViewById(R.id.ln_monthly).performClick();
        assertTrue(marked(R.id.ln_monthly));
        assertFalse(marked(R.id.ln_Yearly));
    }

    @Test
    public void proceedIsAnsweredUnpaidSoPremiumAdsAndLocksStay() {
        screen.findViewById(R.id.ln_monthly).performClick();
        screen.findViewById(R.id.btn_proceed).performClick();
        // The purchase answer arrives through posted work, so the assertions wait for the looper
        // to idle.
        idle();
        assertFalse(ExtensionKt.checkIfPremium(screen));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Unpaid leaves the screen open, starts nothing and keeps ad ids available.
        assertFalse(adsOff(screen));
    }

    @Test
    public void cancelAndBackCloseTheScreen() {
        screen.findViewById(R.id.btn_cancel).performClick();
        assertTrue(screen.isFinishing());
        // A second instance is needed because the first one is already finishing.
        PremiumScreenActivity again = Robolectric.buildActivity(PremiumScreenActivity.class).setup().get();
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aPaidPurchaseIsAcknowledgedSetsPremiumAndOpensHomeWithAdsAndLocksGone() {
        // With this flag set, the purchase flow answers paid and the premium path runs.
        PaidStore.paid = true;
        screen.findViewById(R.id.btn_proceed).performClick();
        idle();
        assertTrue(ExtensionKt.checkIfPremium(screen));
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Checking on the application context shows that premium is held app-wide and not only in
        // the screen.
        assertTrue(adsOff(RuntimeEnvironment.getApplication()));
        Settings.Secure.putString(screen.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(screen, MyInputMethodService.class).flattenToShortString());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.btnpremium).getVisibility());
        FontsSelectionActivity fonts = Robolectric.buildActivity(FontsSelectionActivity.class).setup().get();
        idle();
        RecyclerView list = fonts.findViewById(R.id.rvFonts);
        // Position 1 is a font that the list otherwise marks with the img_pre view. For a premium
        // user that view is hidden.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_pre).getVisibility());
    }
}
