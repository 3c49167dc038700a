/*
 * Holds app-wide constants and static helpers for a keyboard app: preference key strings, codes
 * for non-character keys, enums that name parts of a theme, and the lists behind the theme and
 * home screens. Its core is GetThemeDataNew, which builds resource names at runtime to map a theme
 * name and a requested element to a color int or a Drawable. Names containing "bg_theme_" are
 * bundled themes, whose resources carry a "_tN" suffix taken from the name. Any other name is
 * treated as an online theme: its text and icon colors come from one stored "fontColor" value, and
 * its drawables come from fixed "_t00" resources. Other helpers check connectivity, convert dp to
 * pixels and test whether the default input method belongs to this package.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.model.Theme;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.onlinethames.GlobalClass;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Has only static members, so every field here is one process-wide value: a change made through
 * any mutable field is seen by every later reader in the same process.
 */
public class Constants {

    /**
     * Boxed Boolean starting at false; auto-unboxing it in a condition throws NullPointerException
     * if it is ever set to null.
     */
    public static Boolean IsPurchased = false;

    /**
     * Starts at 0; no method in this class reads or writes it.
     */
    public static int ads_Identification = 0;
    /**
     * Declared with no initializer, so it stays null until something assigns it, and any call on
     * it before then throws NullPointerException.
     */
    public static SharedPreferences purchase_pref;

    /**
     * The layout key and the three layout values below are final. Most keys that follow are not,
     * so they can be reassigned at runtime.
     */
    public static final String KEYBOARDTYPE = "keyboard_type";
    public static final String KEYBOARD_TYPE_JEEM_Hamza = "jeem_hamza";
    public static final String KEYBOARD_TYPE_JEEM_Zaal = "jeem_zaal";
    public static final String KEYBOARD_TYPE_DAAL = "daal";
    public static final String FONT_Path = "font_path";
    /**
     * These strings name stored preference entries. Changing one makes values saved under the old
     * string unreachable, and because the field is not final, a reassignment at runtime changes
     * every later lookup.
     */
    public static String LANGUAGE_PREF = "selected_lang";
    public static String SELECTED_THEME = "theme";
    public static String THEME_KEY = "theme_key";
    /**
     * Holds the same string as THEME_KEY, so both address one and the same preference entry, and
     * writing through either replaces what the other would read.
     */
    public static String ONLINE_THEME_KEY = "theme_key";
    public static String SOUND_KEY = "sound_key";
    public static String VIBRATION_KEY = "vibration_key";
    public static String FROM_KEYBOARD = "from_keyboard";
    public static String SUGGESTIONS_KEY = "suggstions_key";
    public static String KEYBOARD_SIZE_KEY = "keyboard_size_key";
    public static String SOUND_AMOUNT_KEY = "sound_amount_key";
    public static String KEY_PREVIEW = "keyboard_key_preview";

    public static String VIBRATION_AMOUNT_KEY = "vibration_amount_key";
    public static int VIBRATION_AMOUNT_DEFAULT = 10;
    public static String ONLINE_THEME_ID = "online_theme_id";
    public static String TABLE_THEME_PREVIEW = "online_theme_preview";
    public static String THEMES_COUNT = "theme_count";
    public static String IsInTestMode = "test_mode";
    public static String KEYBOARD_ADS = "keyboard_ads";

    public static String MY_PREFS_NAME = "MyPrefs";
    public static String ADMOBS_IDs = "admobs";
    public static String FACEBOOK_Ids = "facebook";

    public static String TABLE_THEME_CATEOGORY = "theme_type";
    public static String TABLE_THEME_SLIDERS = "slider";
    public static String THEME_CATEGORY = "theme_cat";
    public static String DEFAULT_ANIMATION = "default_animation";
    /**
     * This value itself contains "bg_theme_", so if it were passed as a theme name to
     * GetThemeDataNew it would take the bundled branch with "t" as the suffix, e.g.
     * "bg_suggestion_tt".
     */
    public static String SELECTED_THEME_DRAWABLE = "bg_theme_t";

    /**
     * Looks only at the mobile and Wi-Fi network types. A device online only through some other
     * network type reports false here, while IsNetworkAvailable, which checks whichever network is
     * active, may report true.
     */
    public static boolean connection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either network type may be unsupported on the device, in which case its info is null
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Either type in the CONNECTED state is enough; CONNECTING, DISCONNECTED or any other
        // state counts as offline.
        return ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED));
    }

    /**
     * Takes the active network of any type. With no active network getActiveNetworkInfo returns
     * null and the result is false; otherwise isConnected() decides.
     */
    public static boolean IsNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


    /**
     * Defines key codes used by the keyboard.
     */
    public interface keyCodes {
        /**
         * Defines a normal key.(i.e. alpha)
         */
        int NORMAL_KEY = -222;
        /**
         * Defines a number keys layout
         */
        int NUM_KEYS = -2;

        /**
         * The negative codes here cannot collide with the positive codes of ENTER_KEY, COMMA_KEY,
         * SPACE_BAR, DOT_KEY and Q_MARK. All the codes must stay distinct, because GetThemeDataNew
         * uses them as case labels in one switch and duplicate labels do not compile.
         */
        int EMOJIS = -10000;
        /**
         * Defines a key that brings a functional keyboard layout
         */
        int FUNCTION_KEY = -333;
        /**
         * Defines Special Effect key.
         */
        int SPECIAL_EFFECT_KEY = -444;
        /**
         * Defines Language key.
         */
        int LANG_KEY = -101;
        /**
         * Defines Back Space key.
         */
        int BACK_SPACE = -5;

        /**
         * Defines Enter key.
         */
        int ENTER_KEY = 10;

        /**
         * Defines Comma key.
         */
        int COMMA_KEY = 30;
        /**
         * Defines Question Mark (?) key.
         */
        int Q_MARK = 63;
        /**
         * Defines Dot key.
         */
        int DOT_KEY = 46;
        /**
         * Defines Shift key.
         */
        int SHIFT_KEY = -1;

        /**
         * Space bar key.
         */
        int SPACE_BAR = 32;

    }


    /**
     * Read only when GetThemeDataNew is asked for BACKGROUND; for every other element the argument
     * is ignored and may be any value.
     */
    public enum BACKGROUND_TYPE {
        THEME_BACKGROUND, KEY_BACKGROUND, POPUP_BACKGROUND, POPUP_SELECTED_BACKGROUND,
        SUGGESTION_BACKGROUND, PREVIEW_BACKGROUND
    }

    /**
     * The element requested from GetThemeDataNew. BACKGROUND yields a Drawable, or the Integer -1
     * when no case matches. Every other constant yields an int color, and the ICON_ values are
     * color resources, not images.
     */
    public enum THEME_DATA {
        SUGGESTION_TEXT_COLOR, KEY_TEXT_COLOR, ICON_SETTING, ICON_THEME, ICON_SHIFT, ICON_GIF,
        ICON_FONT, ICON_STICKER, ICON_CAMERA, ICON_RESIZED, ICON_VOICE, ICON_BKSPACE,
        ICON_ENTER, ICON_EMOJIES, BACKGROUND, POPUP_TEXT_COLOR, POPUP_SELECTED_TEXT_COLOR, ICON_POPUP,
        EMOJI, LANGUAGE_ICON, PREVIEW_TEXT_COLOR
    }

    /**
     * Read only for ICON_SHIFT. SMALL maps to "ic_shift_first", CAP_FULL maps to "ic_shift_full",
     * and CAP_SINGLE falls to the default and gets "ic_shift_normal".
     */
    public enum SHIFT_CASE {
        SMALL, CAP_FULL, CAP_SINGLE
    }

    /**
     * Read only when the element is EMOJI. Each of the seven constants has its own color resource,
     * and for online themes these still come from the fixed "00" resources, not the stored font
     * color.
     */
    public enum EMOJI {
        EMOJI_TAB_SELECTED, EMOJI_TAB_NORMAL, EMOJI_TAB_BACKGROUND, EMOJI_TAB_DIVIDER, EMOJI_LAYOUT_BACKGROUND, EMOJI_TEXT_KEYBOARD_SHIFT, EMOJI_POPUP_VAR_BG
    }

    public interface LANGUAGE {
        String ENGLISH = "en_US";
        String OTHER = "other";
    }

    /**
     * GetThemeDataNew recognises each value by its "bg_theme_" prefix. The part after the last
     * underscore becomes the "_tN" suffix of every resource looked up for that theme, e.g. THEME_3
     * leads to "key_background_normal_t3".
     */
    public interface THEME_BG {
        String THEME_1 = "bg_theme_1";
        String THEME_2 = "bg_theme_2";
        String THEME_3 = "bg_theme_3";
        String THEME_4 = "bg_theme_4";
        String THEME_5 = "bg_theme_5";
        String THEME_6 = "bg_theme_6";
        String THEME_7 = "bg_theme_7";
        String THEME_8 = "bg_theme_8";
        String THEME_9 = "bg_theme_9";
    }

    public enum KEYBOARD_TYPE {
        KEYBOARD_QWERTY, KEYBOARD_SYMBOL_NORMAL, KEYBOARD_SYMBOL_SHIFT, KEYBOARD_OTHER,
        KEYBOARD_OTHER_SYMBOL_NORMAL, KEYBOARD_OTHER_SYMBOL_SHIFT
    }

    /**
     * Builds a new list on every call with eight Theme entries, THEME_1 through THEME_8 in order,
     * so index i holds theme name "bg_theme_" + (i + 1). The element type is Object, so items must
     * be cast back to Theme.
     */
    public static ArrayList<Object> GetThemeArray() {
        ArrayList<Object> data = new ArrayList<>();

        data.add(new Theme(R.drawable.theme_preview_t1, THEME_BG.THEME_1, "Default"));
        data.add(new Theme(R.drawable.theme_preview_t2, THEME_BG.THEME_2, "Scientific"));
        data.add(new Theme(R.drawable.theme_preview_t3, THEME_BG.THEME_3, "Clear Soft"));
        data.add(new Theme(R.drawable.theme_preview_t4, THEME_BG.THEME_4, "Crazy"));
        data.add(new Theme(R.drawable.theme_preview_t5, THEME_BG.THEME_5, "Crystal gray"));
        data.add(new Theme(R.drawable.theme_preview_t6, THEME_BG.THEME_6, "Sky blue"));
        data.add(new Theme(R.drawable.theme_preview_t7, THEME_BG.THEME_7, "Neavy blue"));
        data.add(new Theme(R.drawable.theme_preview_t8, THEME_BG.THEME_8, "Parrot green"));

        return data;
    }

    /**
     * Builds a new list of six entries on every call. Each entry pairs a drawable with a label
     * read through the given context's resources, so labels follow that context's configuration.
     */
    public static ArrayList<HomeIcon> GetThumbnailArray(Context context) {
        ArrayList<HomeIcon> data = new ArrayList<>();

        data.add(new HomeIcon(R.drawable.themes, context.getResources().getString(R.string.home_themes)));
        data.add(new HomeIcon(R.drawable.font, context.getResources().getString(R.string.home_fonts)));
        data.add(new HomeIcon(R.drawable.layouts, context.getResources().getString(R.string.keyboard_type)));
        data.add(new HomeIcon(R.drawable.voice, context.getResources().getString(R.string.home_voice)));
        data.add(new HomeIcon(R.drawable.resize, context.getResources().getString(R.string.home_resizing)));
        data.add(new HomeIcon(R.drawable.settings, context.getResources().getString(R.string.home_settings)));

        return data;
    }

    /**
     * Returns a color or drawable for the given part of the keyboard theme
     *
     * @param theme_number    is the parameter of current theme
     * @param type            is to identify which theme element to return
     * @param shiftCase       is the parameter to get shift case (applicable only in ICON_SHIFT)
     * @param type_background which background to return (applicable only in BACKGROUND)
     * @param type_key        key code (applicable in KEY_TEXT_COLOR and key backgrounds)
     * @param inputType       ime options of the input field (applicable only in ICON_ENTER)
     * @param emoJioptionId   to get which emoji type is being called
     * @return a color int, a Drawable, or -1 when no background matches
     */
    public static Object GetThemeDataNew(Context context, String theme_number, THEME_DATA type, SHIFT_CASE shiftCase, BACKGROUND_TYPE type_background, int type_key, int inputType, EMOJI emoJioptionId) {

        // Starts as the Integer -1, and the BACKGROUND default branches return it unchanged. A
        // background type with no case in the chosen branch therefore yields -1 instead of a
        // Drawable, and callers must check for it before casting.
        Object resource_id = -1;
        Log.d("themevalue", theme_number);
        // A null theme name throws NullPointerException here. Any name containing "bg_theme_"
        // anywhere takes the bundled branch; every other name, including an empty one, goes to the
        // online branch below.
        if(theme_number.contains("bg_theme_")) {
            // Get the number of theme. as in: bg_theme_02
            String[] parts = theme_number.split("_");
            // Only the third segment is used: "bg_theme_7" splits to ["bg", "theme", "7"], giving
            // "7", and anything after a further underscore is ignored. "bg_theme_" alone splits to
            // two segments because trailing empty strings are dropped, so indexing [2] throws
            // ArrayIndexOutOfBoundsException.
            String theme_num = parts[2];

            // Every case below ends in a return, so none falls through into the next. Switching on
            // a null type throws NullPointerException.
            switch (type) {
                case BACKGROUND: {
                    // type_background must be non-null when type is BACKGROUND, since switching on
                    // a null enum throws NullPointerException.
                    switch (type_background) {
                        case THEME_BACKGROUND: {
                            // If no drawable has the built name, getIdentifier yields 0 and
                            // getDrawable then throws Resources.NotFoundException. Every "_tN"
                            // resource family looked up in this branch must therefore exist for
                            // each bundled theme number.
                            resource_id = context.getResources().getIdentifier("bg_theme_t" + theme_num, "drawable", context.getPackageName());
                            return getDrawable(context, (Integer) resource_id);
                        }

                        case SUGGESTION_BACKGROUND: {
                            resource_id = context.getResources().getIdentifier("bg_suggestion_t" + theme_num, "drawable", context.getPackageName());
                            return getDrawable(context, (Integer) resource_id);
                        }

                        case PREVIEW_BACKGROUND: {
                            resource_id = context.getResources().getIdentifier("key_preview_background_t" + theme_num, "drawable", context.getPackageName());
                            return getDrawable(context, (Integer) resource_id);
                        }

                        // Listed special keys share one function normal/pressed pair, and the
                        // space bar has its own pair. The special-effect key gets one drawable
                        // with no pressed state, and every other code, ordinary letters included,
                        // uses the normal key pair.
                        case KEY_BACKGROUND: {
                            switch (type_key) {
                                case Constants.keyCodes.EMOJIS:
                                case Constants.keyCodes.BACK_SPACE:
                                case Constants.keyCodes.DOT_KEY:
                                case Constants.keyCodes.COMMA_KEY:
                                case Constants.keyCodes.ENTER_KEY:
                                case Constants.keyCodes.FUNCTION_KEY:
                                case Constants.keyCodes.LANG_KEY:
                                case Constants.keyCodes.NUM_KEYS:
                                case Constants.keyCodes.SHIFT_KEY:
                                case Constants.keyCodes.Q_MARK: {
                                    // A new StateListDrawable is built on each call, so separate
                                    // keys do not share one StateListDrawable instance.
                                    StateListDrawable stateListDrawable = new StateListDrawable();
                                    int bgNormal = context.getResources().getIdentifier("key_function_bg_t" + theme_num, "drawable", context.getPackageName());
                                    int bgPressed = context.getResources().getIdentifier("key_function_pressed_t" + theme_num, "drawable", context.getPackageName());
                                    // The negated pressed attribute matches only while the key is
                                    // not pressed and the second spec only while it is, so the two
                                    // entries never both match and their order does not change
                                    // what is drawn.
                                    stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, getDrawable(context, bgNormal));
                                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getDrawable(context, bgPressed));
                                    return stateListDrawable;
                                }
                                case Constants.keyCodes.SPACE_BAR: {
                                    StateListDrawable stateListDrawable = new StateListDrawable();
                                    int bgNormal = context.getResources().getIdentifier("key_space_bg_t" + theme_num, "drawable", context.getPackageName());
                                    int bgPressed = context.getResources().getIdentifier("key_space_pressed_t" + theme_num, "drawable", context.getPackageName());
                                    stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, getDrawable(context, bgNormal));
                                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getDrawable(context, bgPressed));
                                    return stateListDrawable;
                                }
                                // Unlike the other key backgrounds, this result has no pressed
                                // variant.
                                case Constants.keyCodes.SPECIAL_EFFECT_KEY: {
                                    resource_id = context.getResources().getIdentifier("key_special_effect_t" + theme_num, "drawable", context.getPackageName());
                                    return getDrawable(context, (Integer) resource_id);
                                }

                                default: {
                                    StateListDrawable stateListDrawable = new StateListDrawable();
                                    int bgNormal = context.getResources().getIdentifier("key_background_normal_t" + theme_num, "drawable", context.getPackageName());
                                    int bgPressed = context.getResources().getIdentifier("key_background_pressed_t" + theme_num, "drawable", context.getPackageName());
                                    stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, getDrawable(context, bgNormal));
                                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getDrawable(context, bgPressed));
                                    return stateListDrawable;
                                }
                            }

                        }

                        case POPUP_BACKGROUND: {
                            resource_id = context.getResources().getIdentifier("key_popup_background_t" + theme_num, "drawable", context.getPackageName());
                            return getDrawable(context, (Integer) resource_id);
                        }

                        case POPUP_SELECTED_BACKGROUND: {
                            resource_id = context.getResources().getIdentifier("key_selected_popup_background_t" + theme_num, "drawable", context.getPackageName());
                            return getDrawable(context, (Integer) resource_id);
                        }

                        // All six BACKGROUND_TYPE values have cases above, so -1 comes back here
                        // only if a constant is added to the enum without a matching case.
                        default: {
                            return resource_id;
                        }
                    }
                }

                // getColor resolves the id to an ARGB int. The missing-resource rule applies to
                // colors too: identifier 0 makes getColor throw Resources.NotFoundException.
                case SUGGESTION_TEXT_COLOR: {

                    resource_id = context.getResources().getIdentifier("sugg_txt_color_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }

                case PREVIEW_TEXT_COLOR: {

                    resource_id = context.getResources().getIdentifier("key_preview_text_color_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }

                // NORMAL_KEY and the default both read "key_txt_color", so only the listed special
                // codes get "key_fun_txt_color". SPACE_BAR, ENTER_KEY and EMOJIS are not listed
                // and take the normal text color, although KEY_BACKGROUND gives ENTER_KEY and
                // EMOJIS the function background.
                case KEY_TEXT_COLOR: {
                    switch (type_key) {
                        case Constants.keyCodes.NORMAL_KEY: {
                            resource_id = context.getResources().getIdentifier("key_txt_color_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case Constants.keyCodes.BACK_SPACE:
                        case Constants.keyCodes.SHIFT_KEY:
                        case Constants.keyCodes.NUM_KEYS:
                        case Constants.keyCodes.Q_MARK:
                        case Constants.keyCodes.DOT_KEY:
                        case Constants.keyCodes.COMMA_KEY:
                        case Constants.keyCodes.LANG_KEY:
                        case Constants.keyCodes.FUNCTION_KEY: {
                            resource_id = context.getResources().getIdentifier("key_fun_txt_color_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        default: {
                            resource_id = context.getResources().getIdentifier("key_txt_color_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                    }
                }
                case POPUP_TEXT_COLOR: {
                    resource_id = context.getResources().getIdentifier("popup_txt_color_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                case POPUP_SELECTED_TEXT_COLOR: {
                    resource_id = context.getResources().getIdentifier("popup_selected_txt_color_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                case ICON_SETTING: {
                    resource_id = context.getResources().getIdentifier("ic_setting_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                case ICON_THEME: {
                    resource_id = context.getResources().getIdentifier("ic_theme_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                // ICON_GIF through ICON_VOICE all read "ic_theme_tN", so these six icons always
                // share the theme icon's color.
                case ICON_GIF: {
                    resource_id = context.getResources().getIdentifier("ic_theme_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                case ICON_FONT: {
                    resource_id = context.getResources().getIdentifier("ic_theme_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                case ICON_STICKER: {
                    resource_id = context.getResources().getIdentifier("ic_theme_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                case ICON_CAMERA: {
                    resource_id = context.getResources().getIdentifier("ic_theme_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                case ICON_RESIZED: {
                    resource_id = context.getResources().getIdentifier("ic_theme_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                case ICON_VOICE: {
                    resource_id = context.getResources().getIdentifier("ic_theme_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                // Reads the settings icon color "ic_setting_tN", not a resource of its own.
                case ICON_POPUP: {
                    resource_id = context.getResources().getIdentifier("ic_setting_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                case ICON_SHIFT: {
                    switch (shiftCase) {
                        case SMALL: {
                            resource_id = context.getResources().getIdentifier("ic_shift_first_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case CAP_FULL: {
                            resource_id = context.getResources().getIdentifier("ic_shift_full_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        default: {
                            resource_id = context.getResources().getIdentifier("ic_shift_normal_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                    }
                }
                case ICON_EMOJIES: {
                    resource_id = context.getResources().getIdentifier("ic_emoji_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                // Shares "ic_emoji_tN" with ICON_EMOJIES, so the language and emoji icons always
                // have the same color.
                case LANGUAGE_ICON: {
                    resource_id = context.getResources().getIdentifier("ic_emoji_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
                case ICON_ENTER: {
                    // Keeps the action bits plus the no-enter-action flag. IME_ACTION_SEARCH alone
                    // masks to 3 and picks "ic_search", but with IME_FLAG_NO_ENTER_ACTION it masks
                    // to 0x40000003, matches no action and falls to "ic_enter". IME_ACTION_DONE
                    // and IME_ACTION_NONE also reach the default.
                    switch (inputType & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                        case EditorInfo.IME_ACTION_GO: {
                            resource_id = context.getResources().getIdentifier("ic_go_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EditorInfo.IME_ACTION_NEXT: {
                            resource_id = context.getResources().getIdentifier("ic_next_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EditorInfo.IME_ACTION_SEARCH: {
                            resource_id = context.getResources().getIdentifier("ic_search_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EditorInfo.IME_ACTION_SEND: {
                            resource_id = context.getResources().getIdentifier("ic_send_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }

                        default: {
                            resource_id = context.getResources().getIdentifier("ic_enter_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                    }
                }

                case ICON_BKSPACE: {
                    resource_id = context.getResources().getIdentifier("ic_backspace_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }

                // emoJioptionId must be non-null when type is EMOJI. All seven EMOJI constants
                // have cases, so the "bg_emoji" default is reached only by a constant added later.
                case EMOJI: {
                    switch (emoJioptionId) {
                        case EMOJI_LAYOUT_BACKGROUND: {
                            resource_id = context.getResources().getIdentifier("emoji_layout_bg_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_TEXT_KEYBOARD_SHIFT: {
                            resource_id = context.getResources().getIdentifier("emoji_txt_keyboard_shift_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_TAB_DIVIDER: {
                            resource_id = context.getResources().getIdentifier("emoji_tab_divider_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_TAB_NORMAL: {
                            resource_id = context.getResources().getIdentifier("emoji_tab_normal_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_TAB_SELECTED: {
                            resource_id = context.getResources().getIdentifier("emoji_tab_selected_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_TAB_BACKGROUND: {
                            resource_id = context.getResources().getIdentifier("emoji_tab_bg_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_POPUP_VAR_BG: {
                            resource_id = context.getResources().getIdentifier("popup_var_bg_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }

                        default: {
                            resource_id = context.getResources().getIdentifier("bg_emoji_t" + theme_num, "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }

                    }
                }
                // All twenty-one THEME_DATA values have cases in this branch, so this default runs
                // only for a constant added without a case.
                default: {
                    resource_id = context.getResources().getIdentifier("sugg_txt_color_t" + theme_num, "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }

            }
        }else {
            // A new GlobalClass is built on every call that reaches the online branch, including
            // requests such as backgrounds and emoji colors that never use it.
            GlobalClass gc = new GlobalClass(context);
            switch (type) {
                case BACKGROUND: {
                    switch (type_background) {
                        case SUGGESTION_BACKGROUND: {
                            // Online themes carry no theme number, so each drawable and emoji
                            // color in this branch uses the fixed "_t00" suffix, and those
                            // resources must exist. Key backgrounds read "key_online_" names, not
                            // "key_background_".
                            resource_id = context.getResources().getIdentifier("bg_suggestion_t" + "00", "drawable", context.getPackageName());
                            return getDrawable(context, (Integer) resource_id);
                        }

                        case KEY_BACKGROUND: {
                            // Only the special-effect key is told apart here. Every other key,
                            // function keys and space bar included, gets the same online
                            // normal/pressed pair.
                            switch (type_key) {
                                case Constants.keyCodes.SPECIAL_EFFECT_KEY: {
                                    resource_id = context.getResources().getIdentifier("key_special_effect_t" + "00", "drawable", context.getPackageName());
                                    return getDrawable(context, (Integer) resource_id);
                                }

                                default: {
                                    StateListDrawable stateListDrawable = new StateListDrawable();
                                    int bgNormal = context.getResources().getIdentifier("key_online_normal_t" + "00", "drawable", context.getPackageName());

                                    int bgPressed = context.getResources().getIdentifier("key_online_pressed_t" + "00", "drawable", context.getPackageName());
                                    stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, getDrawable(context, bgNormal));
                                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getDrawable(context, bgPressed));
                                    return stateListDrawable;
                                }
                            }
                        }

                        case POPUP_BACKGROUND: {
                            resource_id = context.getResources().getIdentifier("key_popup_background_t" + "00", "drawable", context.getPackageName());
                            return getDrawable(context, (Integer) resource_id);
                        }

                        case POPUP_SELECTED_BACKGROUND: {
                            resource_id = context.getResources().getIdentifier("key_selected_popup_background_t" + "00", "drawable", context.getPackageName());
                            return getDrawable(context, (Integer) resource_id);
                        }
                        case PREVIEW_BACKGROUND: {

                            resource_id = context.getResources().getIdentifier("key_preview_background_t" + "00", "drawable", context.getPackageName());
                            return getDrawable(context, (Integer) resource_id);
                        }

                        // THEME_BACKGROUND is the only BACKGROUND_TYPE value without a case in
                        // this branch, so it is what reaches here and gets the Integer -1.
                        default: {
                            // no bundled theme background for online themes
                            return resource_id;
                        }
                    }
                }

                case SUGGESTION_TEXT_COLOR: {

                    // The fallback getColor(R.color.white) is evaluated before the call on every
                    // request, whether or not a stored "fontColor" exists, so the white color
                    // resource must always be present.
                    return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                }
                case KEY_TEXT_COLOR: {
                    // Every branch of this switch returns the same "fontColor" value, so type_key
                    // has no effect for online themes. The same holds for shiftCase and the ime
                    // options in the ICON_SHIFT and ICON_ENTER switches below.
                    switch (type_key) {
                        case Constants.keyCodes.NORMAL_KEY: {
                            return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                        }
                        case Constants.keyCodes.BACK_SPACE:
                        case Constants.keyCodes.SHIFT_KEY:
                        case Constants.keyCodes.NUM_KEYS:
                        case Constants.keyCodes.Q_MARK:
                        case Constants.keyCodes.DOT_KEY:
                        case Constants.keyCodes.COMMA_KEY:
                        case Constants.keyCodes.LANG_KEY:
                        case Constants.keyCodes.FUNCTION_KEY: {
                            return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                        }
                        default: {
                            return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));

                        }
                    }
                }
                case POPUP_TEXT_COLOR: {
                    return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));            }
                case POPUP_SELECTED_TEXT_COLOR: {
                    return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));                }
                case ICON_SETTING: {
                    return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                }
                case ICON_THEME: {
                    return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                }
                case ICON_SHIFT: {
                    switch (shiftCase) {
                        case SMALL: {
                            return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                        }
                        case CAP_FULL: {
                            return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                        }
                        default: {
                            return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                        }
                    }
                }
                case ICON_EMOJIES: {
                    return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));

                }
                case LANGUAGE_ICON: {
                    return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                }
                case ICON_ENTER: {
                    switch (inputType & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
                        case EditorInfo.IME_ACTION_GO: {
                            return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                        }
                        case EditorInfo.IME_ACTION_NEXT: {
                            return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                        }
                        case EditorInfo.IME_ACTION_SEARCH: {
                            return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                        }
                        case EditorInfo.IME_ACTION_SEND: {
                            return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                        }
                        default: {
                            return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                        }
                    }
                }
                case PREVIEW_TEXT_COLOR: {
                    return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                }
                case ICON_POPUP: {
                    return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));
                }
                case ICON_BKSPACE: {
                    return gc.getPreferencesInt(context, "fontColor", getColor(context, R.color.white));

                }

                // Emoji colors for online themes ignore the stored font color and come from the
                // fixed "00" color resources.
                case EMOJI: {
                    switch (emoJioptionId) {

                        case EMOJI_TEXT_KEYBOARD_SHIFT: {
                            resource_id = context.getResources().getIdentifier("emoji_txt_keyboard_shift_t" + "00", "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_TAB_NORMAL: {
                            resource_id = context.getResources().getIdentifier("emoji_tab_normal_t" + "00", "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_TAB_SELECTED: {
                            resource_id = context.getResources().getIdentifier("emoji_tab_selected_t" + "00", "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_TAB_BACKGROUND: {
                            resource_id = context.getResources().getIdentifier("emoji_tab_bg_t" + "00", "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_TAB_DIVIDER: {
                            resource_id = context.getResources().getIdentifier("emoji_tab_divider_t" + "00", "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_LAYOUT_BACKGROUND: {
                            resource_id = context.getResources().getIdentifier("emoji_layout_bg_t" + "00", "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        case EMOJI_POPUP_VAR_BG: {
                            resource_id = context.getResources().getIdentifier("popup_var_bg_t" + "00", "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }
                        default: {
                            resource_id = context.getResources().getIdentifier("bg_emoji_t" + "00", "color", context.getPackageName());
                            return getColor(context, (Integer) resource_id);
                        }

                    }
                }
                // ICON_GIF, ICON_FONT, ICON_STICKER, ICON_CAMERA, ICON_RESIZED and ICON_VOICE have
                // no case in this branch. They land here and get the fixed "sugg_txt_color_t00"
                // color, not the stored font color.
                default: {
                    resource_id = context.getResources().getIdentifier("sugg_txt_color_t" + "00", "color", context.getPackageName());
                    return getColor(context, (Integer) resource_id);
                }
            }
        }
    }

    /**
     * From API 23 (M) it uses the overload taking a Theme, passing null; earlier it uses the
     * one-argument form. Both return the resolved ARGB int and throw Resources.NotFoundException
     * for an id of 0.
     */
    private static int getColor(Context context, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(colorId, null);
        } else {
            return context.getResources().getColor(colorId);
        }
    }

    /**
     * Same API-level split as getColor. With a null theme, theme attributes inside the drawable
     * are not resolved against any Theme.
     */
    private static Drawable getDrawable(Context context, int drawableId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getDrawable(drawableId, null);
        } else {
            return context.getResources().getDrawable(drawableId);
        }
    }

    /**
     * Scales by densityDpi / 160 and rounds to a whole pixel before widening back to float. At 480
     * dpi the factor is 3.0, so 8.3 dp gives 24.9 and then 25.0. It reads Resources.getSystem(),
     * so it needs no Context and uses the system display metrics.
     */
    public static float convertDpToPixel(float dp) {
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().densityDpi / 160.0F));
    }

    /**
     * Reads the secure setting holding the default input method as a flattened component name of
     * the form "package/class". Returns true only when that component's package equals this app's
     * package, so any input method service in this package counts.
     */
    public static boolean isKeyboardSelected(Context context) {
        try {
            String defaultInputMethodId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);

            // An unset or empty setting means no default input method, reported as false before
            // any parsing.
            if (TextUtils.isEmpty(defaultInputMethodId)) {
                // no default input method selected
                return false;
            }

            // parse default input method
            ComponentName defaultInputMethodComponent = ComponentName
                    .unflattenFromString(defaultInputMethodId);
            // unflattenFromString returns null when the string has no '/' separator.
            // requireNonNull turns that into a NullPointerException, which the catch below turns
            // into false.
            Objects.requireNonNull(defaultInputMethodComponent);

            // return true if default input method is our own
            return defaultInputMethodComponent.getPackageName().equals(context.getPackageName());

        } catch (Exception e) {
            // catch any error and assume none of our own input methods are selected
            return false;
        }
    }


}
