/*
 * Builds each letter and symbol layout through Keyboards at set sizes and checks the key codes,
 * heights and labels the input service relies on. byCode indexes a layout's keys by first code so
 * each check is one lookup.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.inputmethodservice.Keyboard;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * A plain Application replaces the app's own, so only the layout code runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyboardsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keys are indexed by codes[0] only; when two keys share a first code, the later one replaces
     * the earlier.
     */
    private static Map<Integer, Keyboard.Key> byCode(Keyboards keyboard) {
        Map<Integer, Keyboard.Key> keys = new HashMap<>();
        for (Keyboard.Key key : keyboard.getKeys()) {
            keys.put(key.codes[0], key);
        }
        return keys;
    }

    @Test
    public void everyLayoutFillsTheHeightItIsGivenWithTheKeysTheServiceHandles() {
        int[] letters = {R.xml.qwerty_keys_layout, R.xml.other_keyboard_layout_jeem_zaal,
                R.xml.other_keyboard_layout_jeem_hamza, R.xml.other_keyboard_layout_daal, R.xml.other_shift_keyboard_layout};
        int[] symbols = {R.xml.qwerty_symbols, R.xml.qwerty_symbols_shift, R.xml.other_symbols, R.xml.other_symbols_shifted};
        for (int[] pages : new int[][]{letters, symbols}) {
            for (int layout : pages) {
                for (int height : new int[]{400, 600}) {
                    Keyboards keyboard = new Keyboards(context, layout, 0, 1000, height);
                    // The last argument is the height the rows are fitted into, and the whole
                    // layout must come out at exactly that height.
                    assertEquals(height, keyboard.getHeight());
                    Map<Integer, Keyboard.Key> keys = byCode(keyboard);
                    // The last code differs by page: letter pages must hold -101, and symbol pages
                    // -3.
                    for (int code : new int[]{-1, -2, -5, '\n', ' ', '.', 30, pages == letters ? -101 : -3}) {
                        assertTrue(layout + " lacks " + code, keys.containsKey(code));
                    }
                    assertTrue(keys.get(-5).repeatable);
                    // Four rows share the height, so the space row gets height / 4: 100 at 400 and
                    // 150 at 600.
                    assertEquals(height / 4, keys.get((int) ' ').height);
                }
            }
        }
        Map<Integer, Keyboard.Key> qwerty = byCode(new Keyboards(context, R.xml.qwerty_keys_layout, 0, 1000, 400));
        assertTrue(qwerty.containsKey(-10000));
        assertEquals("?123", qwerty.get(-2).label);
        assertEquals("3èéêëē", qwerty.get((int) 'e').popupCharacters);
        assertTrue(byCode(new Keyboards(context, R.xml.qwerty_symbols, 0, 1000, 400)).containsKey((int) '@'));
    }

    @Test
    public void theArabicLayoutsDifferByTheKeysTheirNamesGive() {
        int[] layouts = {R.xml.other_keyboard_layout_jeem_zaal, R.xml.other_keyboard_layout_jeem_hamza, R.xml.other_keyboard_layout_daal};
        String[] named = {"جذ", "جء", "دذ"};
        for (int i = 0; i < layouts.length; i++) {
            Keyboards keyboard = new Keyboards(context, layouts[i], 0, 1100, 400);
            // the last key of the top row and the first letter after shift on the third row
            String keys = "" + keyboard.getKeys().get(10).label + keyboard.getKeys().get(23).label;
            assertEquals(named[i], keys);
        }
    }
}
