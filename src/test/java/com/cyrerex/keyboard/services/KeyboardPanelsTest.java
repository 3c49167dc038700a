package com.cyrerex.keyboard.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import androidx.viewpager.widget.ViewPager;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.EmojiImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The emoji panel and the suggestion bar, driven through the keyboard service as Android drives it. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {
    private MyInputMethodService ime;
    private View input;
    private EditText field;

    /** Creates the service and its input view in an activity's window, then starts a field of the given type. */
    private void start(int inputType) {
        ime = Robolectric.buildService(MyInputMethodService.class).create().get();
        ime.onInitializeInterface();
        input = ime.onCreateInputView();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(field);
        content.addView(input);
        activity.setContentView(content);
        field.requestFocus();
        content.getViewRootImpl().windowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        info.inputType = inputType;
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
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            SystemClock.sleep(10);
        }
    }

    /** The emoji page of the selected tab. */
    private GridView page() {
        ViewPager pager = input.findViewById(R.id.emojis_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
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
        page.setSelection(index);
        idle();
        return (EmojiImageView) page.getChildAt(index - page.getFirstVisiblePosition());
    }

    @Test
    public void emojiKeyOpensThePanelWhosePicksAreTypedRememberedAndDeletedAndAbcBringsTheLettersBack() {
        start(InputType.TYPE_CLASS_TEXT);
        View panel = input.findViewById(R.id.layout_emojies);
        ime.onKey(-10000, new int[]{-10000});
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.INVISIBLE, ime.getKeyboardView().getVisibility());

        cell("😀").performClick();
        cell("✌️").performLongClick();
        ((ViewGroup) input.findViewById(R.id.container)).getChildAt(3).performClick();
        assertEquals("😀✌🏽", field.getText().toString());
        ViewGroup tabs = input.findViewById(R.id.emojis_tab);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        until(() -> field.getText().toString().equals("😀"));

        input.findViewById(R.id.btn_abc).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, ime.getKeyboardView().getVisibility());

        ime.onKey(-10000, new int[]{-10000});
        tabs.getChildAt(0).performClick();
        idle();
        assertEquals(List.of("✌🏽", "😀"), items(page().getAdapter()));
    }
}
