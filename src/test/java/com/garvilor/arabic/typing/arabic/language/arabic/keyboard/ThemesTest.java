/*
 * Drives the themes screen in Robolectric with native graphics, then checks what a keyboard input
 * view made in setUp shows. Bundled and photo themes are checked through the stored theme
 * preference and the keyboard background. Online themes come from a local AppServer.
 * serveAndOpenLatest points WebServiceClass.BASE_URL at that server before the screen opens. The
 * themes arrive over a real socket, so waitFor alternates real sleeps with looper time. tearDown
 * stops the server only when a test started one.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.WebServiceClass;
import com.google.android.material.card.MaterialCardView;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** The themes screen: bundled themes, the photo theme and the online themes, as the keyboard shows them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemesTest {

    /**
     * Made once in setUp and read after a test acts on the themes screen, so each assert shows how
     * an input view that already exists follows a theme change.
     */
    private View keyboard;
    /**
     * Stays null unless serveAndOpenLatest ran, which is why tearDown checks it.
     */
    private AppServer server;

    @Before
    public void setUp() {
        keyboard = Robolectric.buildService(MyInputMethodService.class).create().get().onCreateInputView();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Moves the main looper's clock on by ms and runs every task that falls due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls up to 500 times, each a 20 ms real sleep plus 20 ms of looper time, so about 10 s of
     * each before the final assert fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Bundled themes are stored as names such as bg_theme_3, online ones as a cache file path, and
     * a cropped photo as a file Uri string.
     */
    private static String storedTheme() {
        return PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).getCurrentTheme(Constants.SELECTED_THEME);
    }

    private ImageView keyboardBackground() {
        return keyboard.findViewById(R.id.keyboard_bg);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the grids are laid out and
     * their children can be clicked at once.
     */
    private static TestImageActivity openThemes() {
        return Robolectric.buildActivity(TestImageActivity.class).setup().get();
    }

    /**
     * Records this service as the default input method. The photo test needs this, because without
     * it the camera button opens the enable dialog instead of the picker.
     */
    private static void selectKeyboard() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(RuntimeEnvironment.getApplication(), MyInputMethodService.class).flattenToShortString());
    }

    @Test
    public void bundledThemeTappedIsStoredMarkedAndShownByTheKeyboard() {
        TestImageActivity activity = openThemes();
        RecyclerView grid = activity.findViewById(R.id.rvTheme);
        // Child 2 is the third bundled theme, and its stored name is bg_theme_3, one-based.
        grid.getChildAt(2).performClick();
        // Lets the click's posted work run: the save, the keyboard redraw and the start of the
        // preview screen.
        idle(300);

        assertEquals("bg_theme_3", storedTheme());
        assertEquals(0xFFFFF3E0, ((ColorDrawable) keyboardBackground().getDrawable()).getColor());
        // The selection is marked by the card stroke: 0 on the old choice, above 0 on the new one.
        assertEquals(0, ((MaterialCardView) grid.getChildAt(0).findViewById(R.id.themeCardView)).getStrokeWidth());
        assertTrue(((MaterialCardView) grid.getChildAt(2).findViewById(R.id.themeCardView)).getStrokeWidth() > 0);
        assertEquals(KeyboardPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoWithoutTheKeyboardSelectedOpensTheEnableDialogFirst() {
        TestImageActivity activity = openThemes();
        activity.findViewById(R.id.camera_intent).performClick();
        idle(100);

        // The enable dialog is found by its fragment tag, and no picker is started while it shows.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FilePasswordDialog"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void photoPickedIsCroppedToTheRatioWithinTheSizesAndBecomesTheKeyboardBackground() throws Exception {
        selectKeyboard();
        TestImageActivity activity = openThemes();
        activity.findViewById(R.id.camera_intent).performClick();
        // The picker intent is kept so the picked photo can be delivered back to it as a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Only the 1000x500 size matters to the crop math checked below; the pixels are left
            // at their default.
            Bitmap.createBitmap(new int[1000 * 500], 1000, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Receiving the picked Uri makes the screen start the cropper for a result, and that
        // intent is built into the real crop activity here.
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // Under the content root, the second child of its first child holds the buttons, and the
        // second button ends the crop; its result is handed back to the themes screen.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        shadowOf(activity).receiveResult(cropIntent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Uri stored = Uri.parse(storedTheme());
        assertTrue(stored.toString().startsWith(Uri.fromFile(activity.getCacheDir()).toString()));
        Bitmap cropped;
        try (FileInputStream in = new FileInputStream(stored.getPath())) {
            cropped = BitmapFactory.decodeStream(in);
        }
        // 1000x500 gives the 694x500 window of ratio 250:180, scaled up to the 720 minimum width.
        assertEquals(720, cropped.getWidth());
        // 720 / 694 is about 1.0375, and 500 times that is about 518.7, stored as 519.
        assertEquals(519, cropped.getHeight());
        // The keyboard shows the cropped photo behind the keys, with the photo theme's t00 parts.
        Bitmap shown = ((BitmapDrawable) keyboardBackground().getDrawable()).getBitmap();
        assertEquals(720, shown.getWidth());
        assertEquals(519, shown.getHeight());
        // The photo theme also gives the suggestion strip a half-transparent black background.
        assertEquals(0x80000000, ((ColorDrawable) keyboard.findViewById(R.id.layout_suggestion).getBackground()).getColor());
    }

    private RecyclerView serveAndOpenLatest(File data) throws Exception {
        // Port 0 lets the server take a free port, which getBaseUrl then reports.
        server = new AppServer(0, data);
        WebServiceClass.BASE_URL = server.getBaseUrl();
        // Runs before the screen opens, so the screen's first requests already go to the local
        // server.
        RemoteConfig.INSTANCE.createConfigSettings();
        return openThemes().findViewById(R.id._themes_recyclerView);
    }

    private static View lock(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for an item not laid out, so callers run
        // waitForColours first.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ImageBtn);
    }

    /** Waits until every theme of the first category (Colours, 5) has loaded and been cached. */
    private static void waitForColours(RecyclerView grid) throws InterruptedException {
        // The count alone is not enough: the fifth theme's cache file must also exist before its
        // item is tapped or read.
        waitFor(() -> grid.getAdapter().getItemCount() == 5 && cached(grid, "colours_5").exists());
        idle(100);
    }

    private static File cached(View view, String theme) {
        // For example, colours_5 maps to piccolours_5.jpg in the cache dir, the same path the
        // locking test writes into TinyDB.
        return new File(view.getContext().getCacheDir(), "pic" + theme + ".jpg");
    }

    @Test
    public void onlineThemeListedUnlockedByARewardAndApplied() throws Exception {
        RecyclerView grid = serveAndOpenLatest(new File(AppServer.DATA));
        waitForColours(grid);
        RecyclerView categories = grid.getRootView().findViewById(R.id.rvCategories);
        assertEquals("Colours", ((TextView) categories.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, lock(grid, 0).getVisibility());

        // Tapping a locked theme opens the reward sheet instead of applying the theme; its
        // watch-ad button unlocks the theme and applies it.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        idle(300);

        assertEquals(cached(grid, "colours_1").getPath(), storedTheme());
        assertEquals(View.GONE, lock(grid, 0).getVisibility());
        int shown = ((BitmapDrawable) keyboardBackground().getDrawable()).getBitmap().getPixel(10, 10);
        // A delta of 3 allows for rounding in the cached JPEG when the first Colours theme's
        // colour is read back at pixel (10, 10).
        assertEquals(0xC6, Color.red(shown), 3);
        assertEquals(0x28, Color.green(shown), 3);

        // The second category holds two themes, so the list reloads to a count of 2.
        categories.getChildAt(1).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void everyFourthThemeIsLockedUntilUnlockedAndItsSheetOffersPremium() throws Exception {
        // A TinyDB entry keyed by colours_5's cache path marks that theme as unlocked before the
        // screen reads it.
        TinyDB.getInstance(RuntimeEnvironment.getApplication()).putString(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "piccolours_5.jpg").getPath(), "__");
        RecyclerView grid = serveAndOpenLatest(new File(AppServer.DATA));
        waitForColours(grid);
        for (int position = 0; position < 5; position++) {
            // Positions 0 and 4 are the every-fourth slots; only 0 stays locked, because the entry
            // above unlocked 4.
            assertEquals("theme " + position, position == 0 ? View.VISIBLE : View.GONE, lock(grid, position).getVisibility());
        }

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_premium_user).performClick();
        assertEquals(PremiumScreenActivity.class.getName(),
                shadowOf((Activity) grid.getContext()).getNextStartedActivity().getComponent().getClassName());
        // Choosing premium applies nothing, so the stored theme is still bg_theme_1.
        assertEquals("bg_theme_1", storedTheme());
    }

    @Test
    public void premiumUserHasNoLockedThemeAndATapAppliesAtOnce() throws Exception {
        // Set before the screen opens, so the grid is built with no locks at all.
        ExtensionKt.setPremium(RuntimeEnvironment.getApplication(), true);
        RecyclerView grid = serveAndOpenLatest(new File(AppServer.DATA));
        waitForColours(grid);
        assertEquals(View.GONE, lock(grid, 0).getVisibility());
        assertEquals(View.GONE, lock(grid, 4).getVisibility());

        // Position 4, a locked slot for other users, applies on a plain tap with no sheet.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        idle(300);
        assertEquals(cached(grid, "colours_5").getPath(), storedTheme());
    }

    @Test
    public void noThemesOnTheServerShowsTheEmptyText() throws Exception {
        File data = Files.createTempDirectory("themes").toFile();
        // Only the category file is copied, so the categories load but the theme list comes back
        // empty.
        Files.copy(new File(AppServer.DATA, "theme_type.json").toPath(), new File(data, "theme_type.json").toPath());
        RecyclerView grid = serveAndOpenLatest(data);
        View empty = grid.getRootView().findViewById(R.id.tvEmpty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, grid.getAdapter().getItemCount());
    }
}
