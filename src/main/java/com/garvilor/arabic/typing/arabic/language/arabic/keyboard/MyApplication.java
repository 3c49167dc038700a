/*
 * Sets up process-wide services when the app starts, and acts as the hub that connects settings
 * screens to the running keyboard. onCreate records whether the build is debuggable, installs a
 * crash handler, remote config, the app-open ad manager and the emoji provider, and then starts
 * the suggestion service in the foreground. Each listener field holds at most one registered
 * callback, and the public forwarders call it only when it is set. A separate path requests a
 * named language table over Volley, parses its "result" array with Gson into one of two lists, and
 * hands the lists to saveTask for a background database insert.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.cyrerex.keyboard.services.SuggestionHandler;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.KeyboardDatabase;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.ResultArabic;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.ResultEnglish;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.AppOpenManagerNew;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.RemoteConfig;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.EmojiManager;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.emojies.google.GoogleEmojiProvider;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.handler.ExceptionHandler;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.ChangeLanguageOnFontClickListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.OnItemRecyclerViewClick;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.OnKeyboardStateListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.OnKeyboardVisibility;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.OnUpdateKeyboardInfoListener;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.MySingleTon;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.WebServiceClass;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {

    /**
     * Filled by the Volley response callback in fetchLanguageTable and read by SaveTask on a
     * background thread. Each list stays null until its table arrives, and SaveTask skips null
     * lists.
     */
    List<ResultArabic> suggestionArabic;
    List<ResultEnglish> suggestionEng;

    /**
     * Set to the application itself in onCreate and null before that, so it is usable only after
     * the application is created.
     */
    public static Context premiumContext;


    /**
     * Static slots for preloaded native ads, shared across the process. They start empty.
     */
    public static NativeAd preLoadEnableKeyboardAd = null;
    public static NativeAd preLoadBoardingAd = null;

    public static Activity myactivity;


    /**
     * Created once per process in onCreate and kept in a static field.
     */
    private static AppOpenManagerNew appOpenManager;


    /**
     * A setter replaces any earlier listener, because each field holds one reference and not a
     * list. Forwarders do nothing while their field is null.
     */
    private OnUpdateKeyboardInfoListener onUpdateKeyboardInfoListener;
    private OnKeyboardStateListener onKeyboardStateListener;
    private ChangeLanguageOnFontClickListener changeLanguageOnFontClickListener;
    private OnKeyboardVisibility onKeyboardVisibility;
    private OnItemRecyclerViewClick onItemRecyclerViewClick;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // Failures are swallowed so that startup continues into onCreate.
            MultiDex.install(this);
        } catch (Exception e) {


        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Stores true when the FLAG_DEBUGGABLE bit is set in the application flags. For example,
        // flags that include that bit give a non-zero result from the AND, so true is stored.
        PreferenceUtils.getInstance(this).setValue(Constants.IsInTestMode, 0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

        // Installed before the remaining setup, so exceptions thrown by later steps on any thread
        // reach ExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));


        RemoteConfig.INSTANCE.createConfigSettings();
        appOpenManager = new AppOpenManagerNew(this);
        premiumContext = this;

        EmojiManager.install(new GoogleEmojiProvider());

        // Fills the suggestion tables from the server; the service stops itself when they are full.
        ContextCompat.startForegroundService(this, new Intent(this, SuggestionHandler.class));
    }


    /**
     * The URL is the base URL, the control path and name joined with no separator. Only
     * "language_eng" and "language_arabic" fill a list. The new thread only builds and enqueues
     * the request, and Volley performs the network call itself.
     */
    private void fetchLanguageTable(final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {


                String url = WebServiceClass.BASE_URL + WebServiceClass.LAN_CONTROL + name;


                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("RESPONSE::", response);


                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray jsonArray = null;
                        try {
                            // The list payload is expected under the "result" key of the top-level
                            // object.
                            jsonArray = json.getJSONArray("result");
                        } catch (JSONException e) {

                            Log.e(VolleyLog.TAG, "execute: " + e.getMessage());
                        }

                        Log.d("suggestionSize", "size:: " + jsonArray.length());
                        if (name.equals("language_eng")) {

                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<ResultEnglish>>() {
                            }.getType();
                            suggestionEng = gson.fromJson(jsonArray.toString(), listType);
                            Log.d("SuggestionSize", "english:: " + suggestionEng.size());

                        }
                        // Any other name leaves both lists unchanged, but saveTask still runs
                        // afterwards.
                        if (name.equals("language_arabic")) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<ResultArabic>>() {
                            }.getType();
                            suggestionArabic = gson.fromJson(jsonArray.toString(), listType);
                            Log.d("SuggestionSize", "Arabic:: " + suggestionArabic.size());

                        }


                        // Every non-null list is written each time, so a list fetched earlier is
                        // inserted again when the second table arrives.
                        saveTask();

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.e(VolleyLog.TAG, "RESPONSE::" + error.toString());


                    }
                });


                // The first timeout is 5000 ms, and Volley's default retry count and backoff
                // multiplier apply after it.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // The shared request queue is given the application context, so it is not tied to
                // any activity.
                MySingleTon.getInstance(MyApplication.this.getApplicationContext()).addToRequestQue(stringRequest);

            }
        }).start();
    }

    /**
     * The inserts run in doInBackground off the main thread, and onPostExecute only logs once they
     * finish.
     */
    private void saveTask() {

        class SaveTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {

                if (suggestionArabic != null) {
                    KeyboardDatabase.getDatabaseInstance(getApplicationContext()).dao().insertLangArabic(suggestionArabic);

                }

                if (suggestionEng != null) {
                    KeyboardDatabase.getDatabaseInstance(getApplicationContext()).dao().insertLangEnglish(suggestionEng);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Log.e(VolleyLog.TAG, "Saved: ");


            }
        }

        new SaveTask().execute();
    }

    public void setOnItemRecyclerViewClick(OnItemRecyclerViewClick onItemRecyclerViewClick) {
        this.onItemRecyclerViewClick = onItemRecyclerViewClick;
    }

    /**
     * Passes the clicked position to the registered item listener, if there is one.
     */
    public void invokeThemeClickListener(int position) {
        if (this.onItemRecyclerViewClick != null)
            this.onItemRecyclerViewClick.onItemClick(position);
    }


    public void setOnThemeUpdateListener(OnUpdateKeyboardInfoListener listener) {
        onUpdateKeyboardInfoListener = listener;
    }

    public void onUpdateTheme() {
        if (onUpdateKeyboardInfoListener != null) {
            onUpdateKeyboardInfoListener.onUpdateCandidateBackground();
        }
    }

    public void onUpdateKeyboardSettings() {
        if (onUpdateKeyboardInfoListener != null) {
            onUpdateKeyboardInfoListener.onUpdateSoundVibrationDictionarySettings();
        }
    }

    /**
     * Despite the name, this replaces the single stored listener instead of adding one.
     */
    public void addOnKeyboardStateListener(OnKeyboardStateListener listener) {
        onKeyboardStateListener = listener;
    }

    public void setChangeLanguageOnFontClickListener(ChangeLanguageOnFontClickListener listener) {
        changeLanguageOnFontClickListener = listener;
    }

    public void setOnKeyboardVisibility(OnKeyboardVisibility listener) {
        onKeyboardVisibility = listener;
    }

    public void setKeyboardVisibility(int visibility) {
        if (onKeyboardVisibility != null)
            onKeyboardVisibility.onKeyboardVisibility(visibility);
    }

    public void onUpdateKeyboardFonts() {
        if (onUpdateKeyboardInfoListener != null) {
            onUpdateKeyboardInfoListener.onUpdateFonts();
        }
    }

    public void onFontClicked() {
        if (changeLanguageOnFontClickListener != null) {
            changeLanguageOnFontClickListener.onFontClicked();
        }
    }


    /**
     * Returns null until addOnKeyboardStateListener has been called.
     */
    public OnKeyboardStateListener getOnKeyboardStateListener() {
        return onKeyboardStateListener;
    }

    /**
     * Forwards the new height and emoji-panel state to the keyboard listener.
     */
    public void onUpdateKeyboardSize(int height, boolean emojiVisible) {
        if (onUpdateKeyboardInfoListener != null) {
            onUpdateKeyboardInfoListener.onChangeSize(height, emojiVisible);
        }
    }

}
