/*
 * Runs a soft keyboard as an input method that moves among seven static layouts: a Latin QWERTY
 * page, an other-language letter page with a separate shifted page, and symbol pages for each.
 * initKeyBoards builds all seven together, and mCurKeyboard points at the page in use. Key presses
 * arrive through onKey. It routes separators, the period, the comma, delete, shift, Enter, mode
 * and language keys to their own handlers, and sends everything else into a composing buffer shown
 * in the editor as composing text. Most buffer changes call updateCandidates, which may show the
 * latest clipboard text and, while prediction is on, queries a word database off the main thread;
 * results are posted back and shown only if the buffer still holds the looked-up word. Size,
 * theme, font and feedback settings reach the service through listeners that onCreate registers on
 * the application object. Voice input runs a SpeechRecognizer whose top result is committed like a
 * picked suggestion.
 */
package com.cyrerex.keyboard.services;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextServicesManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.KeyboardDatabase;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.ResultArabic;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.ResultEnglish;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.HomeActivity;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MyApplication;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.adapter.CustomSuggestionAdapter;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview.KeyboardView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview.Keyboards;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview.MyKeyboard;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.customkeyboardview.MyKeyboardView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.EmojiImageView;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.emoji.Emoji;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiBackspaceClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.listeners.OnEmojiClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.ChangeLanguageOnFontClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.OnCustomSuggestionListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.OnKeyboardVisibility;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.OnUpdateKeyboardInfoListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.LOG;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class MyInputMethodService extends KeyboardAdsService implements
        KeyboardView.OnKeyboardActionListener, SpellCheckerSession.SpellCheckerSessionListener
{
    /**
     * Holds the word being typed and is mirrored into the editor as composing text by
     * setComposingText. commitTyped commits and empties it, and onUpdateSelection drops it when
     * the cursor leaves the composing region. Suggestion callbacks compare against it to discard
     * results for a word that is no longer being typed.
     */
    private final StringBuilder mComposing = new StringBuilder();
    private static final int PAGE_START = 1;
    /**
     * The layouts are static, so they outlive a single service instance, and the rest of the class
     * identifies pages by reference comparison. Whenever initKeyBoards replaces the instances it
     * remaps mCurKeyboard by keyboard type. Without that remap, those comparisons would match
     * nothing.
     */
    public static MyKeyboard mCurKeyboard, mQwertyKeyboard, mSymbolsKeyboard, mSymbolsShiftedKeyboard, mOtherKeyboard, mOtherShiftKeyboard, mOtherSymbolKeyboard, mOtherSymbolShiftKeyboard;
    private String fontName;
    /**
     * Set to "en_US" or "other" alongside mCurKeyboard whenever a base letter page is chosen from
     * the saved language preference.
     */
    public static String mActiveKeyboard;
    /**
     * When false, the other-language page handles shift by swapping to mOtherShiftKeyboard. When
     * true, that page is treated like QWERTY and uses the view's own shift and caps-lock state.
     */
    Boolean isKeyboardSupportCapsLock = false;
    static final boolean PROCESS_HARD_KEYS = true;
    private MyKeyboardView myKeyboardView;
    private CustomSuggestionAdapter mSuggestionsAdapter;
    /**
     * Characters that end a word, loaded from a string resource in onCreate and checked one
     * character at a time by isWordSeparator.
     */
    private String mWordSeparators;
    /**
     * Mirrors the last value passed to setCandidatesViewShown, so onStartInputView calls it only
     * when the row is believed hidden.
     */
    private boolean isCandidateViewShown = false;
    private boolean isKeyboardOpen = false;
    /**
     * Time of the last single shift tap, read by checkToggleCapsLock. It is reset to 0 after each
     * caps-lock change, so a third quick tap starts a new pair instead of toggling again.
     */
    private long mLastShiftTime;
    /**
     * Set by onChangeSize. While it is true, each onEvaluateInputViewShown replaces the input view
     * with a freshly built one so the new key size shows.
     */
    private boolean isKeyboardResized = false;
    /**
     * Width from getMaxWidth, used by onInitializeInterface to skip rebuilding the layouts when
     * the width has not changed.
     */
    private int mLastDisplayWidth;
    /**
     * When true, updateCandidates runs dictionary lookups and setSuggestions accepts results.
     * onStartInputView turns it on only for text fields that are neither passwords nor
     * auto-complete fields.
     */
    private boolean mPredictionOn;
    /**
     * When true, suggestions come from the editor through onDisplayCompletions, and swipeRight
     * picks the default candidate. onStartInputView sets it only for auto-complete fields in
     * fullscreen mode.
     */
    private boolean mCompletionOn;
    private SpellCheckerSession spellCheckerSession;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    /**
     * Latest clipboard text read by updateCandidates. The clipboard row's click listener reads it
     * at tap time and nulls it after pasting.
     */
    String clipText;
    private int currentPage = PAGE_START;
    /**
     * The feedback and display settings below are loaded from preferences in onCreate and reloaded
     * by onUpdateSoundVibrationDictionarySettings. mVibrationAmount is the vibration length in
     * milliseconds, and mSoundAmount is the click volume handed to playSoundEffect.
     */
    boolean mSound;
    boolean mVibration;
    boolean mDictionary;
    private int mVibrationAmount;
    private float mSoundAmount;
    boolean mPreview;
    private AudioManager audioManager;

    /**
     * The static recognizer is replaced on every startVoiceInput. mSpeechRecognizerIntent is
     * rebuilt alongside it with the language of the page in use.
     */
    protected static SpeechRecognizer mSpeechRecognizer;
    protected Intent mSpeechRecognizerIntent;
    /**
     * True from the recognizer's ready or start-of-speech callback until end of speech, an error
     * or a result. While it is set, taps on the voice button are ignored.
     */
    boolean mIsRecording = false;

    /**
     * Handed to the application object in onCreate so other code can hide or show the key grid.
     * The argument goes straight to setVisibility, so it must be a View visibility constant.
     */
    private final OnKeyboardVisibility onKeyboardVisibility = new OnKeyboardVisibility()
    {
        @Override
        public void onKeyboardVisibility(final int visibility)
        {
            getKeyboardView().setVisibility(visibility);
        }
    };

    /**
     * Registered with the application object. When a font is chosen it moves to the QWERTY page,
     * where onStartInputView and the language switch apply the font saved under font_path.
     */
    private final ChangeLanguageOnFontClickListener onFontClickListener = new ChangeLanguageOnFontClickListener()
    {

        @Override
        public void onFontClicked()
        {

            // Switches only when another page is shown. The language preference is left unchanged,
            // so the next onStartInputView may go back to the page the preference names.
            if (mCurKeyboard != mQwertyKeyboard)
            {
                switchKeyboard(mQwertyKeyboard);
                mCurKeyboard = mQwertyKeyboard;
            }
        }
    };

    /**
     * Receives size, theme, font and feedback-setting changes through the application object, on
     * which onCreate registers it as the theme-update listener.
     */
    private final OnUpdateKeyboardInfoListener onUpdateKeyboardInfoListener = new OnUpdateKeyboardInfoListener()
    {

        @Override
        public void onChangeSize(final int sizeLevel, boolean shouldChangeKeyboard)
        {
            // Makes the next onEvaluateInputViewShown rebuild the whole input view, since the
            // existing view was sized for the old layouts.
            isKeyboardResized = true;
            if (myKeyboardView != null)
            {
                myKeyboardView.updateKeyTextSize();
            }
            // A failure to resize the suggestion row is ignored so the layouts are still rebuilt
            // below.
            try
            {
                updateSuggestionSize();
            }
            catch (Exception e)
            {
            }
            try
            {
                // initKeyBoards takes a size level from 1 to 5. Any other value builds keyboards
                // with a height of 0.
                initKeyBoards(sizeLevel);
            }
            catch (Exception e)
            {

            }
            // When asked, also resets to QWERTY with the saved font and stores "en_US" through
            // onUpdateFonts.
            if (shouldChangeKeyboard)
            {
                onUpdateFonts();
            }
        }

        @Override
        public void onUpdateCandidateBackground()
        {
            if (myKeyboardView != null)
            {
                // updateTheme runs before the view's init and the redraw of every key. The
                // suggestion colours are refreshed only when the adapter exists.
                updateTheme();
                myKeyboardView.init();
                myKeyboardView.invalidateAllKeys();
                if (mSuggestionsAdapter != null)
                {
                    mSuggestionsAdapter.updateSuggestionColor();
                }
                LOG.CustomLog("MyinputMethodService", "onUpdateCandidateBackground");
            }

        }

        @Override
        public void onUpdateFonts()
        {
            try
            {
                // A missing font_path gives null, which is passed to updateKeyFont as it is.
                // QWERTY is forced and the language preference saved as "en_US", so later
                // onCreateInputView and onStartInputView calls also open on QWERTY.
                fontName = PreferenceUtils.getInstance(getApplicationContext()).getStringValue("font_path", null);

                mCurKeyboard = mQwertyKeyboard;
                switchKeyboard(mCurKeyboard);
                myKeyboardView.updateKeyFont(fontName);
                PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.LANGUAGE_PREF, "en_US");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpdateSoundVibrationDictionarySettings()
        {
            // Reloads the same six settings with the same defaults as onCreate. A change to a key
            // or default must be made in both places.
            mSound = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.SOUND_KEY, false);

            mVibration = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.VIBRATION_KEY, false);

            mDictionary = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.SUGGESTIONS_KEY, true);

            mSoundAmount = PreferenceUtils.getInstance(getApplicationContext()).getFloatValue(Constants.SOUND_AMOUNT_KEY, 1);

            mPreview = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.KEY_PREVIEW, true);

            mVibrationAmount = PreferenceUtils.getInstance(getApplicationContext()).getIntValue(Constants.VIBRATION_AMOUNT_KEY, Constants.VIBRATION_AMOUNT_DEFAULT);
            LOG.CustomLog("MyinputMethodService", "onUpdateSoundVibrationDictionarySettings");
        }
    };

    @Override
    public void onCreate()
    {
        super.onCreate();
        LOG.CustomLog("MyinputMethodService", "onCreate");
        mWordSeparators = getResources().getString(R.string.word_separators);
        // The purchase preferences are opened with mode 0, which is private mode, and published
        // through a static field of Constants.
        Constants.purchase_pref = getSharedPreferences("purchase_pref", 0);
        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // The spell checker session uses Locale.ENGLISH and this service as its listener, with the
        // last argument asking it to follow the spell-checker language settings. onDestroy closes
        // it when it is non-null.
        spellCheckerSession = ((TextServicesManager) getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE)).newSpellCheckerSession(null,
                Locale.ENGLISH,
                this,
                true);

        try
        {
            // If the application object is not a MyApplication, the cast throws and the catch
            // prints it. None of the three listeners are then registered, so size, theme, font and
            // visibility changes from the app do not reach the service.
            MyApplication app = (MyApplication) getApplicationContext();
            app.setOnThemeUpdateListener(onUpdateKeyboardInfoListener);
            app.setOnKeyboardVisibility(onKeyboardVisibility);
            app.setChangeLanguageOnFontClickListener(onFontClickListener);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Defaults when nothing is stored: sound and vibration off, suggestions and key preview
        // on, full volume of 1, and the VIBRATION_AMOUNT_DEFAULT length.
        mSound = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.SOUND_KEY, false);
        mVibration = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.VIBRATION_KEY, false);
        mDictionary = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.SUGGESTIONS_KEY, true);
        mPreview = PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.KEY_PREVIEW, true);
        mSoundAmount = PreferenceUtils.getInstance(getApplicationContext()).getFloatValue(Constants.SOUND_AMOUNT_KEY, 1);
        mVibrationAmount = PreferenceUtils.getInstance(getApplicationContext()).getIntValue(Constants.VIBRATION_AMOUNT_KEY, Constants.VIBRATION_AMOUNT_DEFAULT);

    }

    @Override
    public void onDestroy()
    {
        if (spellCheckerSession != null)
        {
            // The session is closed before super.onDestroy so it does not outlive the service.
            spellCheckerSession.close();
        }
        super.onDestroy();
    }

    @Override
    public void onInitializeInterface()
    {
        // Because the layouts are static, the first check is whether they already exist. If they
        // do, a rebuild happens only on a width change such as rotation. mLastDisplayWidth is
        // recorded only on this path, so the call after the very first build also rebuilds once.
        if (mQwertyKeyboard != null)
        {
            int displayWidth = getMaxWidth();
            if (displayWidth == mLastDisplayWidth)
            {
                return;
            }
            mLastDisplayWidth = displayWidth;
        }
        // Size level 1 is used when no size has been saved.
        initKeyBoards(PreferenceUtils.getInstance(getApplicationContext()).getIntValue(Constants.KEYBOARD_SIZE_KEY, 1));
    }

    /**
     * Rebuilds all seven layouts at the same width and height, then repoints mCurKeyboard and the
     * view at the new instance of the page that was showing.
     */
    private void initKeyBoards(int size)
    {
        // The height is a fraction of the full screen height, chosen by size level and
        // orientation. For example, level 1 on a 2000 px tall portrait screen gives 0.23 × 2000 =
        // 460 px. Level 5 in landscape on a 1080 px tall screen gives (int)(0.46 × 1080) = 496 px.
        // Level 2 is smaller than level 1 in both orientations.
        int keyboardHeight = 0;
        float height = 0;
        DisplayMetrics displaymetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Any orientation other than portrait, including undefined, takes the landscape fractions.
        boolean isLand = getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;

        switch (size)
        {
            case 1:
                height = isLand ? 0.33f : 0.23f;
                keyboardHeight = (int) (displaymetrics.heightPixels * height);
                break;
            case 2:
                height = isLand ? 0.3f : 0.2f;
                keyboardHeight = (int) (displaymetrics.heightPixels * height);
                break;
            case 3:
                height = isLand ? 0.35f : 0.25f;
                keyboardHeight = (int) (displaymetrics.heightPixels * height);
                break;
            case 4:
                height = isLand ? 0.42f : 0.28f;
                keyboardHeight = (int) (displaymetrics.heightPixels * height);
                break;
            case 5:
                height = isLand ? 0.46f : 0.3f;
                keyboardHeight = (int) (displaymetrics.heightPixels * height);
                break;
        }

        try
        {
            // The other-language base layout comes from the keyboard_type preference, which
            // defaults to "jeem_zaal". Three values are recognized; any other leaves layout at -1.
            String keyboardType = PreferenceUtils.getInstance(getApplicationContext()).getStringValue("keyboard_type", "jeem_zaal");
            int layout = -1;
            switch (keyboardType)
            {
                case "jeem_zaal":
                    layout = R.xml.other_keyboard_layout_jeem_zaal;
                    break;
                case "jeem_hamza":
                    layout = R.xml.other_keyboard_layout_jeem_hamza;
                    break;
                case "daal":
                    layout = R.xml.other_keyboard_layout_daal;
                    break;
            }
            // The pages are built in order. If a constructor throws, the catch swallows it, and
            // the fields after it keep their previous instances, or null on the first build.
            mQwertyKeyboard = new MyKeyboard(this, R.xml.qwerty_keys_layout, 0, displaymetrics.widthPixels, keyboardHeight, Constants.KEYBOARD_TYPE.KEYBOARD_QWERTY);
            mSymbolsKeyboard = new MyKeyboard(this, R.xml.qwerty_symbols, 0, displaymetrics.widthPixels, keyboardHeight, Constants.KEYBOARD_TYPE.KEYBOARD_SYMBOL_NORMAL);
            mSymbolsShiftedKeyboard = new MyKeyboard(this, R.xml.qwerty_symbols_shift, 0, displaymetrics.widthPixels, keyboardHeight, Constants.KEYBOARD_TYPE.KEYBOARD_SYMBOL_SHIFT);
            mOtherKeyboard = new MyKeyboard(this, layout, 0, displaymetrics.widthPixels, keyboardHeight, Constants.KEYBOARD_TYPE.KEYBOARD_OTHER);
            mOtherShiftKeyboard = new MyKeyboard(this, R.xml.other_shift_keyboard_layout, 0, displaymetrics.widthPixels, keyboardHeight, Constants.KEYBOARD_TYPE.KEYBOARD_OTHER);
            mOtherSymbolKeyboard = new MyKeyboard(this, R.xml.other_symbols, 0, displaymetrics.widthPixels, keyboardHeight, Constants.KEYBOARD_TYPE.KEYBOARD_OTHER_SYMBOL_NORMAL);
            mOtherSymbolShiftKeyboard = new MyKeyboard(this, R.xml.other_symbols_shifted, 0, displaymetrics.widthPixels, keyboardHeight, Constants.KEYBOARD_TYPE.KEYBOARD_OTHER_SYMBOL_SHIFT);
        }
        catch (Exception e)
        {

        }

        // Remaps by keyboard type. mOtherShiftKeyboard is built with type KEYBOARD_OTHER, so a
        // rebuild while it is shown lands on the unshifted mOtherKeyboard. Any type not listed
        // also falls back to mOtherKeyboard. With no page chosen yet, QWERTY is used.
        if (mCurKeyboard != null)
        {

            switch (mCurKeyboard.getKeyboardType())
            {
                case KEYBOARD_QWERTY:
                    mCurKeyboard = mQwertyKeyboard;
                    break;
                case KEYBOARD_OTHER:
                    mCurKeyboard = mOtherKeyboard;
                    break;
                case KEYBOARD_SYMBOL_SHIFT:
                    mCurKeyboard = mSymbolsShiftedKeyboard;
                    break;
                case KEYBOARD_SYMBOL_NORMAL:
                    mCurKeyboard = mSymbolsKeyboard;
                    break;
                case KEYBOARD_OTHER_SYMBOL_SHIFT:
                    mCurKeyboard = mOtherSymbolShiftKeyboard;
                    break;
                case KEYBOARD_OTHER_SYMBOL_NORMAL:
                    mCurKeyboard = mOtherSymbolKeyboard;
                    break;
                default:
                    mCurKeyboard = mOtherKeyboard;
                    break;
            }

        }
        else
        {
            mCurKeyboard = mQwertyKeyboard;
        }
        // On the first build from onInitializeInterface the view does not exist yet, and
        // onCreateInputView sets its page later.
        if (myKeyboardView != null)
        {
            myKeyboardView.setKeyboard(mCurKeyboard);
        }
    }

    @Override
    public View onCreateInputView()
    {

        // The views below come through getKeyboardView, the button getters and getParentView, and
        // are used only after super.onCreateInputView has run.
        super.onCreateInputView();
        LOG.CustomLog("MyinputMethodService", "onCreateInputView");

        try
        {

            myKeyboardView = getKeyboardView();
            // The service is the key listener, so every key from the view goes through onPress,
            // onKey and the swipe methods here.
            myKeyboardView.setOnKeyboardActionListener(this);
            fontName = PreferenceUtils.getInstance(getApplicationContext()).getStringValue("font_path", null);

            // The saved language, compared ignoring case, decides the first page. If neither
            // "en_US" nor "other" is stored, mCurKeyboard is left as it was. The saved font goes
            // only to QWERTY; the other page gets null.
            String languagePref = PreferenceUtils.getInstance(getApplicationContext()).getStringValue(Constants.LANGUAGE_PREF, "other");
            if (languagePref.equalsIgnoreCase("en_US"))
            {
                myKeyboardView.updateKeyFont(fontName);
                switchKeyboard(mQwertyKeyboard);
                mCurKeyboard = mQwertyKeyboard;
            }
            else if (languagePref.equalsIgnoreCase("other"))
            {
                switchKeyboard(mOtherKeyboard);
                myKeyboardView.updateKeyFont(null);
                mCurKeyboard = mOtherKeyboard;
            }
            try
            {
                LOG.CustomLog("MyinputMethodService", "onCreateCandidatesView()");

                // The settings button saves FROM_KEYBOARD and opens HomeActivity with
                // isFromKeyboard set. FLAG_ACTIVITY_NEW_TASK is needed because the activity is
                // started from a service context rather than an activity.
                getBtnSettings().setOnClickListener(v ->
                {
                    PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.FROM_KEYBOARD, true);
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isFromKeyboard", true);
                    startActivity(intent);
                });
                if (getBtnVoice() != null)
                {
                    // Taps during a recording are ignored, so this button starts one recognition
                    // at a time.
                    getBtnVoice().setOnClickListener((View view) ->
                    {
                        if (!mIsRecording)
                        {
                            startVoiceInput();
                        }
                    });
                }
                getChangeKeyboard().setOnClickListener((View view) ->
                {
                    // Opens the system picker so the user can choose another input method.
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (imeManager != null)
                    {
                        imeManager.showInputMethodPicker();
                    }
                });
                getTxtCustom().setOnClickListener(v ->
                {
                    // The custom tab resets the page counter to PAGE_START and moves the tab
                    // highlight onto itself.
                    clear();
                    unSelectAllViews();
                    selectView(getTxtCustom());
                    Toast.makeText(MyInputMethodService.this, "Yet to be done!", Toast.LENGTH_SHORT).show();
                });

                // The adapter is created once and reused when the input view is rebuilt, so it
                // survives a resize. It starts empty and reports picks to
                // customSuggestionListener.
                getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                if (mSuggestionsAdapter == null)
                {
                    mSuggestionsAdapter = new CustomSuggestionAdapter(getApplicationContext(), new ArrayList<>(), customSuggestionListener);
                }
                getRecyclerView().setAdapter(mSuggestionsAdapter);

            }
            catch (NullPointerException ex)
            {
                Log.d("ContentValues", ex.toString());
            }

        }
        catch (Exception e)
        {

        }
        return getParentView();
    }

    private void clear()
    {
        currentPage = PAGE_START;
    }

    @Override
    public boolean onEvaluateInputViewShown()
    {
        // The base class decides whether the view is shown. The rebuild is a side effect done
        // while the resize flag is set, so the new layouts reach the screen.
        boolean shouldEvaluate = super.onEvaluateInputViewShown();

        if (isKeyboardResized)
        {
            setInputView(onCreateInputView());
        }
        return shouldEvaluate;
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting)
    {
        super.onStartInputView(editorInfo, restarting);
        LOG.CustomLog("MyinputMethodService", "onStartInputView");

        try
        {

            // A new field opens on the keys, with the emoji panel closed and the key grid made
            // visible again if the app had hidden it.
            if (layoutEmojies != null)
            {
                layoutEmojies.setVisibility(View.GONE);
            }

            if (getKeyboardView().getVisibility() == View.INVISIBLE)
            {
                getKeyboardView().setVisibility(View.VISIBLE);
            }

            // State from the previous field is reset before the input class is examined.
            // Suggestions are cleared, the candidate row is shown, the action icon is set from
            // getImeOptions, and the buffer is emptied. The candidate row is then refreshed, which
            // may bring up the clipboard row, and prediction and completions start off.
            clearSuggestions();

            if (!isCandidateViewShown)
            {
                setCandidatesViewShown(true);
            }
            myKeyboardView.updateEditorInfoIcon(getImeOptions());
            mComposing.setLength(0);
            updateCandidates();
            mPredictionOn = false;
            mCompletionOn = false;
            // The class bits of inputType pick the page. Number, date-time and phone fields use
            // the Latin symbol page. Text and other classes go through getSelectedSubtype and the
            // saved language.
            switch (editorInfo.inputType & InputType.TYPE_MASK_CLASS)
            {
                case InputType.TYPE_CLASS_NUMBER:
                    mCurKeyboard = mSymbolsKeyboard;
                case InputType.TYPE_CLASS_DATETIME:
                    mCurKeyboard = mSymbolsKeyboard;
                    break;
                case InputType.TYPE_CLASS_PHONE:
                    mCurKeyboard = mSymbolsKeyboard;
                    break;
                case InputType.TYPE_CLASS_TEXT:
                    mCurKeyboard = getSelectedSubtype();
                    mPredictionOn = true;
                    // Prediction is on for text by default and off for both password variations.
                    // Email, URI and filter fields keep it on. The auto-complete flag turns
                    // prediction off and hands suggestions to the editor's completions, used only
                    // in fullscreen. For example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
                    // ends with prediction off.
                    int variation = editorInfo.inputType & InputType.TYPE_MASK_VARIATION;
                    if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    {
                        mPredictionOn = false;
                    }
                    if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || variation == InputType.TYPE_TEXT_VARIATION_URI || variation == InputType.TYPE_TEXT_VARIATION_FILTER)
                    {
                        mPredictionOn = true;
                    }
                    if ((editorInfo.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0)
                    {
                        mPredictionOn = false;
                        mCompletionOn = isFullscreenMode();
                    }
                    updateShiftKeyState(editorInfo);
                    break;
                default:
                    mCurKeyboard = getSelectedSubtype();
                    updateShiftKeyState(editorInfo);
            }
            // If the cursor is at a spot where the editor wants capitals, a symbol or shifted page
            // is replaced with the base letter page of its language.
            shouldResetToDefaultKeyboard(editorInfo);
            switchKeyboard(mCurKeyboard);
            // The font is set after the page because it belongs only on QWERTY, and any other page
            // gets null.
            if (mCurKeyboard == mQwertyKeyboard)
            {
                fontName = PreferenceUtils.getInstance(getApplicationContext()).getStringValue("font_path", null);
                myKeyboardView.updateKeyFont(fontName);
            }
            else
            {
                myKeyboardView.updateKeyFont(null);
            }

            if (mCurKeyboard == mQwertyKeyboard)
            {
                // On QWERTY, shift is first flipped unless caps lock is on.
                // updateShiftKeyStateShiftOnly then sets it again from caps lock and the cursor
                // caps mode when editor info is present. The final state is therefore caps lock or
                // a non-zero caps mode.
                boolean shouldShift = myKeyboardView.isCapsLock() || !myKeyboardView.isShifted();
                myKeyboardView.setShifted(shouldShift);
                updateShiftKeyStateShiftOnly(getCurrentInputEditorInfo());
            }

        }
        catch (Exception e)
        {

        }
    }

    /**
     * Picks the letter page for the saved language, but keeps the user on that language's symbol
     * or shift page when one is already shown. For example, with "en_US" saved and
     * mSymbolsKeyboard showing, the symbols stay. With "en_US" saved and mOtherShiftKeyboard
     * showing, the result is QWERTY. The result is also stored in mCurKeyboard.
     */
    private MyKeyboard getSelectedSubtype()
    {
        String languagePref = PreferenceUtils.getInstance(getApplicationContext()).getStringValue(Constants.LANGUAGE_PREF, "other");
        switch (languagePref)
        {
            case "en_US":
                if (mCurKeyboard != mSymbolsKeyboard && mCurKeyboard != mSymbolsShiftedKeyboard)
                {
                    mActiveKeyboard = "en_US";
                    mCurKeyboard = mQwertyKeyboard;
                }
                break;

            case "other":
                if (mCurKeyboard != mOtherShiftKeyboard && mCurKeyboard != mOtherSymbolKeyboard && mCurKeyboard != mOtherSymbolShiftKeyboard)
                {
                    mActiveKeyboard = "other";
                    mCurKeyboard = mOtherKeyboard;
                }
                break;
            default:
                if (mCurKeyboard == mSymbolsKeyboard && mCurKeyboard == mSymbolsShiftedKeyboard && mCurKeyboard == mOtherShiftKeyboard && mCurKeyboard == mOtherSymbolKeyboard && mCurKeyboard == mOtherSymbolShiftKeyboard)
                {
                    mActiveKeyboard = "en_US";
                    mCurKeyboard = mQwertyKeyboard;
                }
                break;
        }
        return mCurKeyboard;
    }

    /**
     * Shows the given layout, whichever it is. Suggestions are cleared first so results from the
     * old language are not shown.
     */
    private void switchKeyboard(MyKeyboard nextKeyboard)
    {
        try
        {
            // mCurKeyboard is not changed here, so callers set it themselves, before or after the
            // call. A failure, such as a call before onCreateInputView has set myKeyboardView, is
            // only logged.
            clearSuggestions();
            myKeyboardView.setKeyboard(nextKeyboard);
        }
        catch (Exception e)
        {
            Log.d("ContentValues", "switchKeyboard: ");
        }
    }

    @Override
    public void setCandidatesViewShown(boolean shown)
    {
        super.setCandidatesViewShown(shown);
        // Recorded after the base call so isCandidateViewShown matches what was last requested.
        isCandidateViewShown = shown;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting)
    {
        super.onStartInput(attribute, restarting);
    }

    @Override
    public void onFinishInput()
    {
        super.onFinishInput();

        // The buffer is emptied without a commit from this class. The candidate row is then
        // refreshed and hidden, and any popups of the view are closed.
        mComposing.setLength(0);
        updateCandidates();
        setCandidatesViewShown(false);

        if (myKeyboardView != null)
        {
            myKeyboardView.closing();
        }
    }

    @Override
    public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype)
    {
        try
        {
            // Before onCreateInputView there is no view to update. The subtype sets only the
            // space-key label; the page comes from the saved language preference. An unknown
            // non-empty value falls back to QWERTY, and an empty value leaves the page as it is.
            if (myKeyboardView == null)
                return;
            myKeyboardView.setSubtypeOnSpaceKey(subtype);
            String languagePref = PreferenceUtils.getInstance(getApplicationContext()).getStringValue(Constants.LANGUAGE_PREF, "other");
            if (!languagePref.isEmpty())
            {
                switch (languagePref)
                {
                    case "en_US":
                        mActiveKeyboard = "en_US";
                        mCurKeyboard = mQwertyKeyboard;
                        break;
                    case "other":
                        mActiveKeyboard = "other";
                        mCurKeyboard = mOtherKeyboard;
                        break;
                    default:
                        mActiveKeyboard = "en_US";
                        mCurKeyboard = mQwertyKeyboard;
                        break;
                }
                switchKeyboard(mCurKeyboard);
            }
        }
        catch (RuntimeException e)
        {
            Log.d("InputMethodException", "" + e);
        }
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd)
    {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        // The buffer is kept only while the cursor sits at the end of the composing region. For
        // example, with "hel" composed at 0–3, tapping at position 1 gives newSelStart 1 ≠ 3. The
        // buffer is then emptied, and finishComposingText leaves "hel" in the editor as plain
        // text.
        if (mComposing.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd))
        {
            mComposing.setLength(0);
            updateCandidates();
            InputConnection ic = getCurrentInputConnection();
            if (ic != null)
            {
                ic.finishComposingText();
            }
        }
    }

    @Override
    public void onDisplayCompletions(CompletionInfo[] completions)
    {
        // Completions are used only when mCompletionOn is set, and null entries are skipped. A
        // null array goes to setSuggestions(null), which leaves the current list unchanged.
        if (mCompletionOn)
        {
            if (completions == null)
            {
                setSuggestions(null);
                return;
            }
            ArrayList<String> stringList = new ArrayList<String>();
            for (int i = 0; i < completions.length; i++)
            {
                CompletionInfo ci = completions[i];
                if (ci != null)
                {
                    stringList.add(ci.getText().toString());
                }
            }
            setSuggestions(stringList);
        }
    }

    @Override
    public void onComputeInsets(InputMethodService.Insets outInsets)
    {
        super.onComputeInsets(outInsets);
        // Outside fullscreen the content inset is raised to the visible inset, so the app window
        // is laid out above the whole keyboard, candidate row included.
        if (!isFullscreenMode())
        {
            outInsets.contentTopInsets = outInsets.visibleTopInsets;
        }
    }

    /**
     * Commits the buffer with the cursor placed after it, empties it and refreshes the candidate
     * row. With a null connection the call throws inside the try, the trace is printed and the
     * buffer is kept.
     */
    private void commitTyped(InputConnection inputConnection)
    {
        try
        {
            if (mComposing.length() > 0)
            {
                inputConnection.commitText(mComposing, 1);
                mComposing.setLength(0);
                updateCandidates();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void updateShiftKeyState(EditorInfo attr)
    {
        try
        {
            // The condition requires a connection and editor info, plus either QWERTY shown or the
            // other page shown with caps-lock support. Shift is then on if caps lock is on or the
            // editor reports a non-zero caps mode at the cursor. An example is the start of a
            // field with TYPE_TEXT_FLAG_CAP_SENTENCES.
            if (getCurrentInputConnection() != null && attr != null && (myKeyboardView != null && mQwertyKeyboard == myKeyboardView.getKeyboard() || myKeyboardView != null && mOtherKeyboard == myKeyboardView.getKeyboard() && isKeyboardSupportCapsLock))
            {
                int caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
                boolean shouldShift = myKeyboardView.isCapsLock() || caps != 0;
                myKeyboardView.setShifted(shouldShift);
            }
        }
        catch (Exception e)
        {
        }
    }

    private void updateShiftKeyStateShiftOnly(EditorInfo attr)
    {

        // Uses the same page check as updateShiftKeyState but skips the connection check. The caps
        // mode is read only when the current editor info has a non-null input type; otherwise caps
        // lock alone decides. A null connection throws a RuntimeException, which is logged.
        if (attr != null
                && (myKeyboardView != null && mQwertyKeyboard == myKeyboardView.getKeyboard()
                || myKeyboardView != null && mOtherKeyboard == myKeyboardView.getKeyboard() && isKeyboardSupportCapsLock))
        {
            try
            {
                int caps = 0;
                EditorInfo ei = getCurrentInputEditorInfo();
                if (ei != null && ei.inputType != EditorInfo.TYPE_NULL)
                {
                    caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
                }
                boolean shouldShift = myKeyboardView.isCapsLock() || caps != 0;
                myKeyboardView.setShifted(shouldShift);
            }
            catch (RuntimeException e)
            {
                Log.d("ContentValues", e.toString());
            }
        }
    }

    /**
     * Character.isLetter on the code point counts letters of any script, so keys of the
     * other-language page also take the letter paths.
     */
    private boolean isAlphabet(int codeValue)
    {
        return Character.isLetter(codeValue);
    }

    /**
     * Sends a full press as a down event followed by an up event through the current connection.
     */
    private void keyDownUp(int keyEventCode)
    {
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    /**
     * Enter and digits are sent as key events, so editors that react to key codes see them. For
     * example, '7' gives 55 − 48 + KEYCODE_0 = KEYCODE_7. Any other code is committed as one
     * character.
     */
    private void sendKey(int keyCode)
    {
        switch (keyCode)
        {
            case '\n':
                keyDownUp(KeyEvent.KEYCODE_ENTER);
                break;
            default:
                if (keyCode >= '0' && keyCode <= '9')
                {
                    keyDownUp(keyCode - '0' + KeyEvent.KEYCODE_0);
                }
                else
                {
                    getCurrentInputConnection().commitText(String.valueOf((char) keyCode), 1);
                }
                break;
        }
    }


    /**
     * Runs one backspace. The composing buffer shrinks first, and only when it is empty does a DEL
     * key event reach the editor. onPostExecute then refreshes suggestions and shift. A new task
     * is made per press because an AsyncTask executes only once.
     */
    class BackspaceTask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids)
        {
            try
            {
                // For example, "cat" becomes composing "ca". A one-character buffer is emptied,
                // and commitText("", 0) replaces the composing text with nothing. An empty buffer
                // sends KEYCODE_DEL, so the editor deletes the character before the cursor.
                int length = mComposing.length();
                if (length > 1)
                {
                    mComposing.delete(length - 1, length);
                    getCurrentInputConnection().setComposingText(mComposing, 1);
                }
                else if (length > 0)
                {
                    mComposing.setLength(0);
                    getCurrentInputConnection().commitText("", 0);
                }
                else
                {
                    keyDownUp(KeyEvent.KEYCODE_DEL);
                }
            }
            catch (Exception e)
            {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused)
        {
            super.onPostExecute(unused);
            try
            {
                updateCandidates();
                // Landing right after a "." turns shift off. Otherwise, once the buffer is empty,
                // suggestions are cleared. On QWERTY at the start of the text, shift is then
                // recomputed from the caps mode. Any failure here, such as a null from
                // getTextBeforeCursor, is swallowed.
                if (getCurrentInputConnection().getTextBeforeCursor(1, InputConnection.GET_TEXT_WITH_STYLES).toString().equalsIgnoreCase("."))
                {
                    myKeyboardView.setShifted(false);
                    myKeyboardView.invalidate();
                }
                else
                {
                    if (mComposing.length() == 0)
                    {
                        clearSuggestions();
                        String charBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(1, InputConnection.GET_TEXT_WITH_STYLES).toString();
                        if ((charBeforeCursor.equalsIgnoreCase(".") || charBeforeCursor.equalsIgnoreCase("")) && mCurKeyboard == mQwertyKeyboard)
                        {
                            updateShiftKeyStateShiftOnly(getCurrentInputEditorInfo());
                        }
                    }
                }
            }
            catch (Exception e)
            {

            }
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes)
    {
        try
        {
            // An open popup is closed first so the key acts on the main layout.
            if (myKeyboardView.isPopupKeyboard())
                myKeyboardView.dismissPopupKeyboard();
            // Feedback comes before the key is handled, and playSound skips it for delete.
            playSound(primaryCode);
            // Takes non-letters that are either the space or a listed separator other than a
            // newline. A composing word is committed first, and a space also clears suggestions.
            // The character is then sent through sendKey. Because this branch comes first, a "."
            // listed in the separators is handled here, not by the period branch.
            if (!isAlphabet(primaryCode) && (isWordSeparator(primaryCode) && primaryCode != '\n' || primaryCode == ' '))
            {
                if (mComposing.length() > 0)
                {
                    commitTyped(getCurrentInputConnection());
                }
                if (primaryCode == ' ')
                {
                    clearSuggestions();
                }
                sendKey(primaryCode);
                mComposing.append((char) primaryCode);
                updateCandidates();
                return;
            }
            else if (primaryCode == '.')
            {
                // deleteSurroundingText(1, 0) removes the space before the cursor
                // before the "." is placed.
                String charBeforeCursor = getCurrentInputConnection().getTextBeforeCursor(1, InputConnection.GET_TEXT_WITH_STYLES).toString();
                if (charBeforeCursor.equalsIgnoreCase(" "))
                {
                    getCurrentInputConnection().deleteSurroundingText(1, 0);
                    mComposing.append(".");
                    getCurrentInputConnection().setComposingText(mComposing, 1);
                }
                else
                {
                    // Without a space before the cursor, the period joins the word. Unless the
                    // word contains "@", as in an email address, a space follows and shift flips
                    // on QWERTY for the next sentence. For example, "end" becomes "end. ", while
                    // "me@site" becomes "me@site.". finishComposingText then leaves it all as
                    // plain text.
                    mComposing.append(".");
                    getCurrentInputConnection().setComposingText(mComposing, 1);
                    if (!mComposing.toString().contains("@"))
                    {
                        mComposing.append(" ");
                        getCurrentInputConnection().setComposingText(mComposing, 1);
                        if (mCurKeyboard == mQwertyKeyboard)
                        {
                            boolean shouldShift = myKeyboardView.isCapsLock() || !myKeyboardView.isShifted();
                            myKeyboardView.setShifted(shouldShift);
                            updateShiftKeyStateShiftOnly(getCurrentInputEditorInfo());
                        }
                    }
                }

                getCurrentInputConnection().finishComposingText();
                return;
            }
            else if (primaryCode == Constants.keyCodes.COMMA_KEY)
            {
                // The comma joins the word and is committed at once; after the append the length
                // check always passes.
                mComposing.append(",");
                getCurrentInputConnection().setComposingText(mComposing, 1);
                if (mComposing.length() > 0)
                {
                    commitTyped(getCurrentInputConnection());
                }
                return;
            }
            else if (primaryCode == Keyboard.KEYCODE_DELETE)
            {
                try
                {
                    // This branch has no return, so after starting the task control reaches the
                    // end of the try.
                    new BackspaceTask().execute();
                }
                catch (Exception e)
                {
                }
            }
            else if (primaryCode == Keyboard.KEYCODE_SHIFT)
            {
                handleShift();
                return;
            }
            else if (primaryCode == '\n')
            {
                // The mask keeps the action bits and the no-enter-action flag, so a set flag
                // matches no action and a plain Enter is sent. For example, IME_ACTION_SEARCH
                // alone tries the search action, but the same action with IME_FLAG_NO_ENTER_ACTION
                // takes the default. Actions not listed, such as IME_ACTION_DONE, also send Enter.
                int enterCode = getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_FLAG_NO_ENTER_ACTION | EditorInfo.IME_MASK_ACTION);
                switch (enterCode)
                {
                    // The editor action is tried first. An Enter key press is sent only when the
                    // editor reports it did not handle the action.
                    case EditorInfo.IME_ACTION_NEXT:
                        if (!getCurrentInputConnection().performEditorAction(EditorInfo.IME_ACTION_NEXT))
                        {
                            keyDownUp(KeyEvent.KEYCODE_ENTER);
                        }
                        break;

                    case EditorInfo.IME_ACTION_SEND:
                        if (!getCurrentInputConnection().performEditorAction(EditorInfo.IME_ACTION_SEND))
                        {
                            keyDownUp(KeyEvent.KEYCODE_ENTER);
                        }
                        break;
                    case EditorInfo.IME_ACTION_GO:
                        if (!getCurrentInputConnection().performEditorAction(EditorInfo.IME_ACTION_GO))
                        {
                            keyDownUp(KeyEvent.KEYCODE_ENTER);
                        }
                        break;
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (!getCurrentInputConnection().performEditorAction(EditorInfo.IME_ACTION_SEARCH))
                        {
                            keyDownUp(KeyEvent.KEYCODE_ENTER);
                        }
                        break;
                    default:
                        keyDownUp(KeyEvent.KEYCODE_ENTER);
                        break;
                }

                return;
            }
            else if (primaryCode == Keyboard.KEYCODE_CANCEL)
            {
                handleClose();
                return;
            }
            else if (primaryCode == Constants.keyCodes.LANG_KEY)
            {
                handleLanguageSwitch();
                return;
            }
            else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE && myKeyboardView != null)
            {
                // Toggles between each language's letter and symbol pages. A shifted symbol page
                // returns to letters, and mOtherShiftKeyboard goes to the unshifted other symbol
                // page. Returning to either letter page applies the font from font_path and
                // redraws every key.
                Keyboards current = myKeyboardView.getKeyboard();
                if (current == mSymbolsKeyboard || current == mSymbolsShiftedKeyboard)
                {
                    mCurKeyboard = mQwertyKeyboard;
                    switchKeyboard(mCurKeyboard);
                    fontName = PreferenceUtils.getInstance(getApplicationContext()).getStringValue("font_path", null);
                    myKeyboardView.updateKeyFont(fontName);
                    myKeyboardView.invalidateAllKeys();
                }
                else if (current == mQwertyKeyboard)
                {
                    mCurKeyboard = mSymbolsKeyboard;
                    switchKeyboard(mCurKeyboard);
                    // setShifted(false) after the switch makes the symbol page open unshifted.
                    mSymbolsKeyboard.setShifted(false);
                }
                else if (current == mOtherKeyboard || current == mOtherShiftKeyboard)
                {
                    mCurKeyboard = mOtherSymbolKeyboard;
                    switchKeyboard(mCurKeyboard);
                    mOtherSymbolKeyboard.setShifted(false);
                }
                else if (current == mOtherSymbolKeyboard || current == mOtherSymbolShiftKeyboard)
                {
                    mCurKeyboard = mOtherKeyboard;
                    switchKeyboard(mCurKeyboard);
                    fontName = PreferenceUtils.getInstance(getApplicationContext()).getStringValue("font_path", null);
                    myKeyboardView.updateKeyFont(fontName);
                    myKeyboardView.invalidateAllKeys();
                    mOtherKeyboard.setShifted(false);
                }
            }
            else if (primaryCode == -20000)
            {
                return;
            }
            else if (primaryCode == Constants.keyCodes.EMOJIS)
            {
                // Opens the emoji panel. Picks go through onEmojiClickListener, and its backspace
                // through onEmojiBackspaceClickListener.
                showEmojies(onEmojiClickListener, onEmojiBackspaceClickListener);
                return;
            }

            else
            {
                // Any code not matched above is typed as a character.
                handleCharacter(primaryCode, keyCodes);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onText(CharSequence text)
    {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) return;
        // The composing word and the new text are committed inside one batch edit so the editor
        // applies them together. With no connection, the text is dropped.
        ic.beginBatchEdit();
        if (mComposing.length() > 0)
        {
            commitTyped(ic);
        }
        ic.commitText(text, 1);
        ic.endBatchEdit();
        updateShiftKeyState(getCurrentInputEditorInfo());
    }

    @Override
    public void onRelease(int primaryCode)
    {

    }

    @Override
    public void swipeLeft()
    {

    }

    @Override
    public void swipeUp()
    {

    }

    private void updateCandidates()
    {
        try
        {
            // The clipboard check runs on every refresh. When the first clip item has non-empty
            // text, the clipboard row replaces the suggestion list. An item with no text throws
            // inside the try and skips the row.
            myClip = myClipboard.getPrimaryClip();
            if (myClip != null && myClip.getItemCount() > 0)
            {
                clipText = myClip.getItemAt(0).getText().toString();
                if (!clipText.isEmpty() && getLn_clipboard() != null)
                {
                    getLn_clipboard().setVisibility(View.VISIBLE);
                    getRecyclerView().setVisibility(View.GONE);
                    getTv_cliptext().setText(clipText);
                    getLn_clipboard().setOnClickListener(new View.OnClickListener()
                    {
                        // The listener reads clipText at tap time, so it pastes the latest
                        // clip text seen. The paste goes through pickSuggestionManually, so a
                        // space follows it.
                        @Override
                        public void onClick(View v)
                        {
                            pickSuggestionManually(clipText);

                            // clearPrimaryClip exists only from API level 28. Older versions
                            // replace the clip with empty plain text, which the check above treats
                            // as nothing to show.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                            {

                                myClipboard.clearPrimaryClip();
                            }
                            else
                            {
                                myClipboard.setPrimaryClip(ClipData.newPlainText("", ""));
                            }
                            clipText = null;
                            getLn_clipboard().setVisibility(View.GONE);
                            getRecyclerView().setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }
        catch (Exception e)
        {
        }
        // While a word is being composed with prediction on, the suggestion list takes the place
        // of the clipboard row.
        if (mComposing.length() > 0 && mPredictionOn)
        {
            getLn_clipboard().setVisibility(View.GONE);
            getRecyclerView().setVisibility(View.VISIBLE);
            // The word is captured here, so later typing does not change a lookup already in
            // flight, and its results are shown only while the buffer still holds that word.
            String word = mComposing.toString();
            // The lookup starts off the main thread through AsyncTask.execute. The DAO returns a
            // future whose listener runs on the completing thread (Runnable::run) and posts to the
            // main thread. There, get() returns without waiting because the future is done. Only
            // QWERTY and the other base or shift page look words up; symbol pages get none.
            AsyncTask.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mCurKeyboard == mQwertyKeyboard)
                    {
                        ListenableFuture future = KeyboardDatabase
                                .getDatabaseInstance(getApplicationContext())
                                .dao().getSearchResultEnglish(word);

                        future.addListener(new Runnable()
                        {
                            @Override
                            public void run()
                            {

                                new Handler(Looper.getMainLooper()).post(new Runnable()
                                {

                                    @Override
                                    public void run()
                                    {
                                        try
                                        {
                                            ArrayList<String> wordList = (ArrayList<String>) future.get();
                                            // Results are shown only if the buffer still holds
                                            // exactly the looked-up word. For example, a lookup
                                            // for "he" that finishes after "hel" was typed is
                                            // dropped.
                                            if (word.contentEquals(mComposing))
                                                setSuggestions(wordList);
                                        }
                                        catch (ExecutionException | InterruptedException e)
                                        {
                                            Log.e("ContentValues", "run: " + e.getMessage());
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                        }, Runnable::run);

                    }
                    else if (mCurKeyboard == mOtherKeyboard || mCurKeyboard == mOtherShiftKeyboard)
                    {

                        ListenableFuture future = KeyboardDatabase
                                .getDatabaseInstance(getApplicationContext())
                                .dao().getSearchResultArabic(word);

                        future.addListener(() ->
                        {
                            new Handler(Looper.getMainLooper()).post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    try
                                    {
                                        ArrayList<String> wordList = (ArrayList<String>) future.get();
                                        // Uses the same staleness check as the QWERTY lookup
                                        // above.
                                        if (word.contentEquals(mComposing))
                                            setSuggestions(wordList);
                                    }
                                    catch (ExecutionException | InterruptedException e)
                                    {
                                        Log.e("ContentValues", "run: " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }, Runnable::run);

                    }
                }
            });
        }
        else
        {
            // setSuggestions ignores null, so this branch leaves the current list as it was;
            // clearing is done by clearSuggestions.
            setSuggestions(null);
        }
    }


    /**
     * Shows results only when prediction or the app's completions, and the dictionary, are on; null
     * is ignored. The typed word goes first unless the results already contain it, for example
     * "hel" with [hello, help] gives [hel, hello, help].
     */
    public void setSuggestions(ArrayList<String> suggestions)
    {
        if ((mPredictionOn || mCompletionOn) && mDictionary && suggestions != null)
        {
            ArrayList<String> suggest = new ArrayList<>();
            if (!suggestions.contains(mComposing.toString()))
            {
                suggest.add(mComposing.toString());
            }
            // Nothing is shown until onCreateInputView has created the adapter.
            if (mSuggestionsAdapter != null)
            {
                suggest.addAll(suggestions);
                mSuggestionsAdapter.setSuggestionsList(suggest);
            }
        }
    }

    public void clearSuggestions()
    {
        // Clearing is skipped when the dictionary setting is off. Otherwise the list is replaced
        // with an empty one and the adapter notified.
        if (mDictionary)
        {
            if (mSuggestionsAdapter != null)
            {
                mSuggestionsAdapter.setSuggestionsList(new ArrayList<String>(), null);
                mSuggestionsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Letter pages that use the view's own shift state, meaning QWERTY or the other page with
     * caps-lock support, toggle shift and caps lock. Symbol pages, and the other page without
     * caps-lock support, switch between separate shifted and unshifted pages.
     */
    private void handleShift()
    {
        if (myKeyboardView == null)
        {
            return;
        }
        Keyboards currentKeyboard = myKeyboardView.getKeyboard();
        if (mQwertyKeyboard == currentKeyboard || mOtherKeyboard == myKeyboardView.getKeyboard() && isKeyboardSupportCapsLock)
        {
            // Taps on QWERTY work out as follows. The first tap turns shift on, since isShifted
            // false gives true. A second tap within 600 ms turns caps lock on and shift stays on.
            // A further tap turns caps lock off and shift with it, since isShifted was true.
            checkToggleCapsLock();
            boolean shouldShift = myKeyboardView.isCapsLock() || !myKeyboardView.isShifted();
            myKeyboardView.setShifted(shouldShift);
        }
        else if (currentKeyboard == mSymbolsKeyboard)
        {
            // Both pages are marked so each shows the right shift state when shown again.
            mSymbolsKeyboard.setShifted(true);
            mCurKeyboard = mSymbolsShiftedKeyboard;
            switchKeyboard(mCurKeyboard);
            mSymbolsShiftedKeyboard.setShifted(true);
        }
        else if (currentKeyboard == mSymbolsShiftedKeyboard)
        {
            mSymbolsShiftedKeyboard.setShifted(false);
            mCurKeyboard = mSymbolsKeyboard;
            switchKeyboard(mCurKeyboard);
            mSymbolsKeyboard.setShifted(false);
        }
        else if (currentKeyboard == mOtherShiftKeyboard)
        {
            mCurKeyboard = mOtherKeyboard;
            switchKeyboard(mCurKeyboard);
            mOtherKeyboard.setShifted(false);
        }
        else if (currentKeyboard == mOtherKeyboard && !isKeyboardSupportCapsLock)
        {
            mCurKeyboard = mOtherShiftKeyboard;
            switchKeyboard(mCurKeyboard);
            mOtherShiftKeyboard.setShifted(true);
        }
        else if (currentKeyboard == mOtherSymbolKeyboard)
        {
            mOtherSymbolKeyboard.setShifted(true);
            mCurKeyboard = mOtherSymbolShiftKeyboard;
            switchKeyboard(mCurKeyboard);
            mOtherSymbolShiftKeyboard.setShifted(true);
        }
        else if (currentKeyboard == mOtherSymbolShiftKeyboard)
        {
            mOtherSymbolShiftKeyboard.setShifted(false);
            mCurKeyboard = mOtherSymbolKeyboard;
            switchKeyboard(mCurKeyboard);
            mOtherSymbolKeyboard.setShifted(false);
        }
    }

    private void handleCharacter(int primaryCode, int[] keyCodes)
    {
        try
        {

            // Shift applies only while the input view is shown. After a letter the shift state is
            // recomputed, so a single shift lasts for one capital. For example, at a sentence
            // start "h" types "H"; mid-word the caps mode is zero, so shift turns off unless caps
            // lock is on.
            if (isInputViewShown())
            {
                if (myKeyboardView.isShifted())
                {
                    primaryCode = Character.toUpperCase(primaryCode);
                }
            }
            if (isAlphabet(primaryCode))
            {
                mComposing.append((char) primaryCode);
                getCurrentInputConnection().setComposingText(mComposing, 1);
                updateShiftKeyState(getCurrentInputEditorInfo());
                updateCandidates();
            }
            else
            {
                // Non-letters are added to the buffer as well and become part of the composing
                // word.
                mComposing.append((char) primaryCode);
                getCurrentInputConnection().setComposingText(mComposing, 1);
                updateCandidates();
            }
        }
        catch (Exception e)
        {

        }
    }

    private void handleClose()
    {
        // Commits the word, asks the system to hide the keyboard and closes any popups of the
        // view.
        commitTyped(getCurrentInputConnection());
        requestHideSelf(0);
        myKeyboardView.closing();
    }

    private void handleLanguageSwitch()
    {
        // Flips only between QWERTY and the other letter pages; on a symbol page the key does
        // nothing. The choice is saved as the language preference so later fields open in the same
        // language. QWERTY gets the saved font and a fresh shift state, and the other page gets no
        // font.
        Keyboards currentKeyboard = myKeyboardView.getKeyboard();
        if (currentKeyboard == mQwertyKeyboard)
        {
            myKeyboardView.updateKeyFont(null);
            mCurKeyboard = mOtherKeyboard;
            switchKeyboard(mCurKeyboard);

            PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.LANGUAGE_PREF, "other");
        }
        else if (currentKeyboard == mOtherKeyboard || currentKeyboard == mOtherShiftKeyboard)
        {

            fontName = PreferenceUtils.getInstance(getApplicationContext()).getStringValue("font_path", null);
            mCurKeyboard = mQwertyKeyboard;
            switchKeyboard(mCurKeyboard);
            myKeyboardView.updateKeyFont(fontName);

            PreferenceUtils.getInstance(getApplicationContext()).setValue(Constants.LANGUAGE_PREF, "en_US");

            updateShiftKeyStateShiftOnly(getCurrentInputEditorInfo());
        }
    }

    // A second shift tap within 600 ms toggles caps lock; a tap while caps lock is on releases it.
    private void checkToggleCapsLock()
    {
        long now = System.currentTimeMillis();
        if (mLastShiftTime + 600 > now)
        {
            myKeyboardView.setCapsLock(!myKeyboardView.isCapsLock());
            mLastShiftTime = 0;
        }
        else
        {
            if (myKeyboardView.isCapsLock())
            {
                myKeyboardView.setCapsLock(!myKeyboardView.isCapsLock());
                mLastShiftTime = 0;
            }
            else
            {
                mLastShiftTime = now;
            }
        }
    }

    private void playSound(int primaryCode)
    {
        // Vibration takes precedence: with both settings on, only vibration happens. Delete gets
        // no feedback. A missing vibrator service throws inside the try and is logged.
        Log.d("ContentValues", "playSounds: " + mSound);
        if (primaryCode == Keyboard.KEYCODE_DELETE)
        {
            return;
        }
        if (mVibration)
        {
            try
            {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrates for mVibrationAmount milliseconds.
                vibrator.vibrate(mVibrationAmount);
            }
            catch (Exception e)
            {
                Log.d("SimpleIME", e.toString());
            }
        }
        else if (mSound)
        {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager != null)
            {

                audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, mSoundAmount);
            }
        }
    }

    private String getWordSeparators()
    {
        return mWordSeparators;
    }

    public boolean isWordSeparator(int code)
    {
        String separators = getWordSeparators();
        // The code is cast to a char and looked up in the separator string, so only a single
        // UTF-16 unit can match.
        return separators.contains(String.valueOf((char) code));
    }

    public void pickDefaultCandidate()
    {
        // With an empty word, the composing text is replaced by a single space.
        pickSuggestionManually("");
    }

    public void pickSuggestionManually(String word)
    {
        // commitText replaces the composing region, so the typed word is replaced by the chosen
        // one plus a space. For example, composing "hel" and picking "hello" leaves "hello " in
        // the editor. Suggestions are then cleared.
        mComposing.setLength(0);
        mComposing.append(word).append(" ");
        commitTyped(getCurrentInputConnection());
        clearSuggestions();
    }

    @Override
    public void swipeRight()
    {
        if (mCompletionOn)
        {
            pickDefaultCandidate();
        }
    }

    @Override
    public void swipeDown()
    {
        handleClose();
    }

    @Override
    public void onPress(int primaryCode)
    {
        // Preview first follows the setting, then is turned off for function keys, space, Enter,
        // period and comma. Only ordinary character keys show a preview.
        myKeyboardView.setPreviewEnabled(mPreview, null, 1);

        if (primaryCode == Keyboard.KEYCODE_SHIFT
                || primaryCode == Keyboard.KEYCODE_DELETE
                || primaryCode == Keyboard.KEYCODE_MODE_CHANGE
                || primaryCode == Constants.keyCodes.EMOJIS
                || primaryCode == Constants.keyCodes.LANG_KEY
                || primaryCode == ' '
                || primaryCode == '\n'
                || primaryCode == Keyboard.KEYCODE_CANCEL
                || primaryCode == '.'
                || primaryCode == Constants.keyCodes.COMMA_KEY
        )
        {
            myKeyboardView.setPreviewEnabled(false, null, -1);
        }
    }

    @Override
    public void onWindowShown()
    {
        super.onWindowShown();
        // On show, the emoji panel is hidden and the app's keyboard-state listener hears the
        // keyboard opened. The voice button is shown only if RECORD_AUDIO has been granted. A
        // failure, such as a missing voice button or a non-MyApplication context, skips the
        // remaining steps.
        hideEmojies();

        try
        {
            MyApplication app = (MyApplication) getApplicationContext();
            if (app.getOnKeyboardStateListener() != null)
            {
                app.getOnKeyboardStateListener().keyboardOpen();
            }

            isKeyboardOpen = true;
            setCandidatesViewShown(true);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
            {
                getBtnVoice().setVisibility(View.GONE);
            }
            else
            {
                getBtnVoice().setVisibility(View.VISIBLE);
            }

        }
        catch (Exception e)
        {
        }


    }

    public int getImeOptions()
    {
        // Uses the same mask as the Enter handling and feeds the action icon in onStartInputView.
        // With no editor info it throws.
        return getCurrentInputEditorInfo().imeOptions & (EditorInfo.IME_FLAG_NO_ENTER_ACTION | EditorInfo.IME_MASK_ACTION);
    }

    @Override
    public void onWindowHidden()
    {
        super.onWindowHidden();
        try
        {
            // On hide, popups are dismissed. shouldResetToDefaultKeyboard(null) moves any symbol
            // or shift page back to its base letter page, so the next show starts on letters.
            if (myKeyboardView.isPopupKeyboard())
                myKeyboardView.dismissPopupKeyboard();
            shouldResetToDefaultKeyboard(null);


            MyApplication app = (MyApplication) getApplicationContext();
            if (app.getOnKeyboardStateListener() != null)
            {
                app.getOnKeyboardStateListener().keyboardClose();
            }

            isKeyboardOpen = false;
        }
        catch (Exception e)
        {
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // The candidates row is re-shown after a configuration change only while the window is
        // marked open.
        if (isKeyboardOpen)
        {
            setCandidatesViewShown(true);
        }
    }

    private void shouldResetToDefaultKeyboard(EditorInfo attr)
    {
        // With a null attr the reset is unconditional; otherwise it needs a non-zero caps mode at
        // the cursor. Latin symbol pages go to QWERTY, and every other non-base page goes to
        // mOtherKeyboard. setKeyboard is called directly, so suggestions are not cleared the way
        // switchKeyboard would clear them.
        EditorInfo ei = getCurrentInputEditorInfo();
        int caps = 0;
        if (getCurrentInputConnection() != null && ei != null && ei.inputType != EditorInfo.TYPE_NULL && attr != null)
        {
            caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
        }
        if (caps != 0 || attr == null)
        {
            if (mCurKeyboard != mQwertyKeyboard && mCurKeyboard != mOtherKeyboard)
            {
                if (mCurKeyboard == mSymbolsKeyboard || mCurKeyboard == mSymbolsShiftedKeyboard)
                {
                    mCurKeyboard = mQwertyKeyboard;

                }
                else
                {
                    mCurKeyboard = mOtherKeyboard;
                }
                myKeyboardView.setKeyboard(mCurKeyboard);
            }
        }
    }

    /**
     * Picks the suggestion, then off the main thread adds it to the table for the page shown if
     * the read returns 0. A non-zero result leaves the table as it is.
     */
    private final OnCustomSuggestionListener customSuggestionListener = new OnCustomSuggestionListener()
    {
        @Override
        public void onSelectSuggestion(String data)
        {
            // A null selection is ignored.
            if (data != null)
            {
                Log.d("sizetable", "selected text:: " + data);
                pickSuggestionManually(data);
                AsyncTask.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // mCurKeyboard is read when the task runs, so a page switch in between
                        // changes which table is used. On a symbol page, neither table is used.
                        if (mCurKeyboard == mQwertyKeyboard)
                        {
                            int check = KeyboardDatabase
                                    .getDatabaseInstance(getApplicationContext())
                                    .dao().readLangEnglish(data);
                            if (check == 0)
                            {
                                Log.d("sizetable", "data not exitst ");
                                KeyboardDatabase
                                        .getDatabaseInstance(getApplicationContext())
                                        .dao().insertEnglish(new ResultEnglish(data, "0"));
                            }
                            else
                            {
                                Log.d("sizetable", "data  exitst ");
                            }
                        }
                        else if (mCurKeyboard == mOtherKeyboard || mCurKeyboard == mOtherShiftKeyboard)
                        {
                            int check = KeyboardDatabase
                                    .getDatabaseInstance(getApplicationContext())
                                    .dao().readLangArabic(data);
                            if (check == 0)
                            {
                                Log.d("sizetable", "data not exitst ");
                                KeyboardDatabase
                                        .getDatabaseInstance(getApplicationContext())
                                        .dao().insertArabic(new ResultArabic(data, "0"));
                            }
                            else
                            {
                                Log.d("sizetable", "data  exitst ");
                            }
                        }
                    }
                });
            }
        }

    };

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results)
    {

    }

    @Override
    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results)
    {

    }

    private final OnEmojiClickListener onEmojiClickListener = new OnEmojiClickListener()
    {
        @Override
        public void onEmojiClick(EmojiImageView imageView, Emoji emoji)
        {
            // The emoji is appended to the buffer and committed at once, so a word being composed
            // is committed together with it.
            mComposing.append(emoji.getUnicode());
            commitTyped(getCurrentInputConnection());
        }
    };
    OnEmojiBackspaceClickListener onEmojiBackspaceClickListener = new OnEmojiBackspaceClickListener()
    {
        @Override
        public void onEmojiBackspaceClick(View v)
        {
            try
            {
                // Runs the same backspace as the delete key, so it shortens the composing buffer
                // before deleting editor text.
                new BackspaceTask().execute();
            }
            catch (Exception e)
            {

            }
        }
    };

    private void unSelectAllViews()
    {
        // Resets the GIF, sticker and custom tabs to the plain background before selectView
        // highlights one.
        getTxtGif().setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_background));
        getTxtSticker().setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_background));

        getTxtCustom().setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_background));



    }

    private void selectView(View view)
    {
        view.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.tab_background_selected));

    }

    /**
     * Creates a new recognizer on every start, destroying the previous one. The language is the
     * device locale on the Latin keyboard and "ar" on every other layout, symbol pages included.
     */
    void startVoiceInput()
    {
        SpeechRecognitionListener listener = new SpeechRecognitionListener();
        if (mSpeechRecognizer != null)
        {
            // The previous recognizer is destroyed before a new one is made, so only one is live
            // at a time.
            mSpeechRecognizer.destroy();
        }
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        mSpeechRecognizer.setRecognitionListener(listener);
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (mCurKeyboard == mQwertyKeyboard)
        {
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        }
        else
        {
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar");
        }
        Log.d("avail", " " + SpeechRecognizer.isRecognitionAvailable(this));
        // The availability check only logs, and listening starts either way.
        if (SpeechRecognizer.isRecognitionAvailable(this))
        {
            Log.d("created", "onBeginingOfSpeech");
        }

        // EXTRA_CALLING_PACKAGE names this package to the recognizer. The voice panel shows the
        // "speak now" text until onReadyForSpeech changes it.
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
        if (getLnVoiceView() != null)
        {
            getLnVoiceView().setVisibility(View.VISIBLE);
            getTxtVoice().setText(R.string.speak_now);
        }
    }

    class SpeechRecognitionListener implements RecognitionListener
    {
        /**
         * lastResult belongs to this listener, and startVoiceInput makes a new listener each time,
         * so it drops a repeated result only within one session.
         */
        String lastResult = null;

        @Override
        public void onReadyForSpeech(Bundle params)
        {
            // Setting mIsRecording here and in onBeginningOfSpeech blocks new starts from the
            // voice button.
            mIsRecording = true;
            if (getLnVoiceView() != null)
            {
                getLnVoiceView().setVisibility(View.VISIBLE);
                getTxtVoice().setText(R.string.listening);
            }
        }

        @Override
        public void onBeginningOfSpeech()
        {
            Log.d("onReady", "onBeginningOfSpeech");
            mIsRecording = true;
            if (getLnVoiceView() != null)
            {
                getLnVoiceView().setVisibility(View.VISIBLE);
                getTxtVoice().setText(R.string.listening);
            }
        }

        @Override
        public void onRmsChanged(float rmsdB)
        {
            Log.d("onReady", "onRmsChanged");
        }

        @Override
        public void onBufferReceived(byte[] buffer)
        {
            Log.d("onReady", "onBufferReceived");
        }

        @Override
        public void onEndOfSpeech()
        {
            // End of speech hides the panel and allows a new start, even before results arrive.
            mIsRecording = false;
            if (getLnVoiceView() != null)
            {
                getLnVoiceView().setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(int error)
        {
            // An error ends the session the same way, and the code is logged only when the panel
            // exists.
            mIsRecording = false;
            if (getLnVoiceView() != null)
            {
                Log.d("ContentValues", "onError: " + error);
                getLnVoiceView().setVisibility(View.GONE);
            }
        }

        @Override
        public void onResults(Bundle results)
        {
            Log.d("onReady", "onResults");
            if (getLnVoiceView() != null)
            {
                getLnVoiceView().setVisibility(View.GONE);
            }
            mIsRecording = false;
            // The top match replaces the composing word through pickSuggestionManually, with a
            // trailing space. It is skipped if it equals this listener's previous result.
            ArrayList<String> matches = results
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

            String topResult = matches.get(0);
            if (!topResult.equals(lastResult))
            {
                lastResult = topResult;
                pickSuggestionManually(topResult);
            }

        }

        @Override
        public void onPartialResults(Bundle partialResults)
        {
            Log.d("onReady", "onPartialResults");
        }

        @Override
        public void onEvent(int eventType, Bundle params)
        {
            Log.d("onReady", "onEvent");
        }
    }
}
