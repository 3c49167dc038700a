/*
 * Runs the keyboard service with its input view placed in an activity beside an EditText, then
 * checks the suggestion bar and the emoji panel through what their views show. Unlike ImeHarness,
 * start sets the service's connection and editor info fields directly, and keys are sent to the
 * service itself. Suggestions arrive from work on other threads, so until and shows poll the main
 * looper with short sleeps. tearDown stops the word server and closes the shared database.
 */
package com.cyrerex.keyboard.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.KeyboardDatabase;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.EmojiImageView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.WebServiceClass;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** The emoji panel and the suggestion bar, driven through the keyboard service as Android drives it. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    private MyInputMethodService ime;
    private View input;
    private EditText field;
    private AppServer server;

    /** Creates the service and its input view in an activity's window, then starts a field of the given type. */
    private void start(int inputType) {
        ime = Robolectric.buildService(MyInputMethodService.class).create().get();
        // Gives the service window a token by reflection, as the system does for a bound input
        // method.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(ime, "mWindow"), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        ime.onInitializeInterface();
        input = ime.onCreateInputView();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(field);
        // The input view is placed in the activity's own layout, so its panels are laid out and
        // clickable beside the field.
        content.addView(input);
        activity.setContentView(content);
        field.requestFocus();
        content.getViewRootImpl().windowFocusChanged(true);
        // The input type is set before the connection is created, so info carries it to
        // onStartInputView.
        field.setInputType(inputType);
        EditorInfo info = new EditorInfo();
        info.packageName = "com.example.notes";
        // Setting these fields by hand gives the service the field's connection and editor info
        // without a startInput call.
        ReflectionHelpers.setField(ime, "mStartedInputConnection", field.onCreateInputConnection(info));
        ReflectionHelpers.setField(ime, "mInputEditorInfo", info);
        ime.onStartInputView(info, false);
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    private void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            // Fails the test once 30 seconds pass without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            SystemClock.sleep(10);
        }
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        if (KeyboardDatabase.instance != null) {
            KeyboardDatabase.instance.close();
            // The database instance is static, so it is cleared to let the next test open its own.
            KeyboardDatabase.instance = null;
        }
    }

    private void type(String text) {
        for (char c : text.toCharArray()) {
            // Calls the service's key handler directly, with the character as its only code.
            ime.onKey(c, new int[]{c});
        }
    }

    /** The words the suggestion bar shows. */
    private List<String> bar() {
        idle();
        RecyclerView bar = ime.getRecyclerView();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            words.add(((TextView) bar.getChildAt(i).findViewById(R.id.text_suggestion)).getText().toString());
        }
        return words;
    }

    /** Waits for the bar to show the words (lookups come back in any order); for none, gives a lookup time to come. */
    private void shows(List<String> words) {
        // An empty list waits the full 2 seconds, so a late lookup can still appear and fail the
        // check. Otherwise the loop ends as soon as the bar matches, or after 10 seconds.
        long end = System.currentTimeMillis() + (words.isEmpty() ? 2000 : 10000);
        do {
            SystemClock.sleep(10);
        } while (System.currentTimeMillis() < end && (words.isEmpty() || !bar().equals(words)));
        assertEquals(words, bar());
    }

    /** The first four words of a table's data file that start with the prefix, as the lookup orders them. */
    private static List<String> firstFour(String table, String prefix) throws Exception {
        // The rows are a JSON array whose objects hold each word in their data field.
        JSONArray rows = new JSONArray(new String(Files.readAllBytes(new File(AppServer.DATA, table + ".json").toPath()), StandardCharsets.UTF_8));
        List<String> words = new ArrayList<>();
        for (int i = 0; i < rows.length() && words.size() < 4; i++) {
            String word = rows.getJSONObject(i).getString("data");
            // The prefix match ignores case, so with prefix th, rows starting with The or think
            // both count.
            if (word.toLowerCase().startsWith(prefix.toLowerCase())) {
                words.add(word);
            }
        }
        return words;
    }

    @Test
    public void typingShowsUpToFourWordsOfTheLanguagesTableAfterTheTypedWordAndATapCommitsOneWithASpace() throws Exception {
        // The tables are served from AppServer.DATA, and BASE_URL points at that server before
        // anything fetches.
        server = new AppServer(0, new File(AppServer.DATA));
        WebServiceClass.BASE_URL = server.getBaseUrl();
        SuggestionHandler handler = Robolectric.buildService(SuggestionHandler.class).create().get();
        // SuggestionHandler stopping itself is taken as the sign that its work is done.
        until(() -> shadowOf(handler).isStoppedBySelf());
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setValue(Constants.LANGUAGE_PREF, "en_US");
        start(InputType.TYPE_CLASS_TEXT);
        type("th");
        List<String> expected = new ArrayList<>(firstFour("language_eng", "th"));
        // The typed word leads the bar, followed by up to four table words.
        expected.add(0, "th");
        shows(expected);
        // Child 2 is the second table word; committing it replaces the typed letters and adds a
        // space.
        ime.getRecyclerView().getChildAt(2).performClick();
        assertEquals(expected.get(2) + " ", field.getText().toString());

        // -101 switches to the Arabic layout, whose lookups use the Arabic table.
        ime.onKey(-101, new int[]{-101});
        type("م");
        expected = new ArrayList<>(firstFour("language_arabic", "م"));
        expected.add(0, "م");
        shows(expected);
    }

    @Test
    public void aPickedWordTheTableLacksIsStoredAndOfferedNextTime() {
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setValue(Constants.LANGUAGE_PREF, "en_US");
        start(InputType.TYPE_CLASS_TEXT);
        type("zq");
        // When no stored word matches, the bar shows only the typed letters.
        shows(List.of("zq"));
        // Tapping commits the word and stores it, so the later prefix z offers it after the typed
        // letter.
        ime.getRecyclerView().getChildAt(0).performClick();
        assertEquals("zq ", field.getText().toString());
        type("z");
        shows(List.of("z", "zq"));
    }

    @Test
    public void passwordFieldsAndTheSuggestionsSettingOffShowNone() {
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setValue(Constants.LANGUAGE_PREF, "en_US");
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        type("zq");
        // A password field shows no suggestions at all, not even the typed word.
        shows(List.of());

        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setValue(Constants.SUGGESTIONS_KEY, false);
        start(InputType.TYPE_CLASS_TEXT);
        type("zq");
        // With suggestions off, the letters are still typed.
        assertEquals("zq", field.getText().toString());
        shows(List.of());
    }

    /** The emoji page of the selected tab. */
    private GridView page() {
        ViewPager pager = input.findViewById(R.id.emojis_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page is a child view of the pager; the position field of its layout params
            // tells which page is the current item.
            if ((int) ReflectionHelpers.getField(pager.getChildAt(i).getLayoutParams(), "position") == pager.getCurrentItem()) {
                return (GridView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    private EmojiImageView cell(String unicode) {
        GridView page = page();
        int index = items(page.getAdapter()).indexOf(unicode);
        // Scrolls the grid so the cell is laid out; the child index is then counted from the first
        // visible position.
        page.setSelection(index);
        idle();
        return (EmojiImageView) page.getChildAt(index - page.getFirstVisiblePosition());
    }

    @Test
    public void emojiKeyOpensThePanelWhosePicksAreTypedRememberedAndDeletedAndAbcBringsTheLettersBack() {
        start(InputType.TYPE_CLASS_TEXT);
        View panel = input.findViewById(R.id.layout_emojies);
        // -10000 is the emoji key code; the letter keys become invisible but keep their space in
        // the layout.
        ime.onKey(-10000, new int[]{-10000});
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.INVISIBLE, ime.getKeyboardView().getVisibility());

        cell("😀").performClick();
        // A long click opens the cell's variants, and child 3 of the container is picked, adding
        // the variant seen in the text.
        cell("✌️").performLongClick();
        ((ViewGroup) input.findViewById(R.id.container)).getChildAt(3).performClick();
        assertEquals("😀✌🏽", field.getText().toString());
        ViewGroup tabs = input.findViewById(R.id.emojis_tab);
        // The last tab deletes the last pick, removing the whole variant in one step; until waits
        // for the change to reach the field.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        until(() -> field.getText().toString().equals("😀"));

        input.findViewById(R.id.btn_abc).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, ime.getKeyboardView().getVisibility());

        ime.onKey(-10000, new int[]{-10000});
        // The first tab lists recent picks, newest first.
        tabs.getChildAt(0).performClick();
        idle();
        assertEquals(List.of("✌🏽", "😀"), items(page().getAdapter()));
    }
}
