/*
 * Runs as a foreground Android service that fills the local keyboard database with suggestion rows
 * downloaded from a web service. On creation it posts an ongoing progress notification and starts
 * a loop. A worker thread counts the stored English and Arabic rows, and the first table with
 * fewer than 50 rows (English first) is requested over HTTP through a shared Volley queue. A
 * successful response is parsed with Gson into the matching list field and inserted by an
 * AsyncTask, whose completion runs the count check again. The service stops when neither count is
 * in 0–49, on a "notfound" reply, on a JSON error, or once network errors pass the retry limit.
 */
package com.cyrerex.keyboard.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.KeyboardDatabase;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.ResultArabic;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.AppDB.ResultEnglish;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.MySingleTon;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.WebServiceClass;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuggestionHandler extends Service {

    private static final int NOTIFICATION_ID = 110;
    private static final String TAG = "TAG";

    private static String TBL_ENG = "language_eng";
    private static String TBL_OTHER = "language_arabic";
    /**
     * Neither list is cleared after saving, so each later save writes every non-null list again.
     */
    List<ResultArabic> suggestionArabic;
    List<ResultEnglish> suggestionEng;
    /**
     * Static, so it is shared by every instance of this service in the process. It is incremented
     * on each network error and never reset here.
     */
    private static int retryCount = 0;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);



        // Asks the system to recreate the service if it is killed; the new instance's onCreate
        // restarts the download loop.
        return Service.START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O, so older versions build the notification with an
        // empty channel id.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = getNotificationChannel(notificationManager);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("Downloading Suggestions")
                .setProgress(0,0,true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build();

        // Moves the service to the foreground before any work starts; the notification shows
        // indeterminate progress.
        startForeground(NOTIFICATION_ID, notification);

        doBackgroundWork();

    }


    private String getNotificationChannel(NotificationManager notificationManager){
        String channelId = "channelid";
        String channelName = getResources().getString(R.string.app_name);
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_DEFAULT);
        // The channel is created with default importance and then lowered to none before it is
        // registered.
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(notificationChannel);
        return channelId;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }

    public void doBackgroundWork(){

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int dataCountArabic = KeyboardDatabase.getDatabaseInstance(getApplicationContext())
                        .dao()
                        .getDataCountArabic();
                int dataCountEnglish = KeyboardDatabase.getDatabaseInstance(getApplicationContext())
                        .dao()
                        .getDataCountEnglish();
                // English always wins. For example, English 120 and Arabic 10 fetches the Arabic
                // table. English 10 fetches English even if Arabic is also below 50. A negative
                // count is treated like a full table.
                if (dataCountEnglish >= 0 && dataCountEnglish <50){
                    getLanTable(TBL_ENG);
                }else if (dataCountArabic >= 0 && dataCountArabic <50){
                    getLanTable(TBL_OTHER);
                }else {
                    // Reached when neither table has a count from 0 to 49, which ends the loop.
                    Log.e(TAG, "Saved: " );
                    stopForeground(true);
                    stopSelf();
                }


            }
        });
        thread.start();
        System.out.println("backgroundwork...");

    }

    //get data from server
    private void getLanTable(final String name) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The table name is appended as the last part of the URL, so it selects which
                // table the server returns.
                String url = WebServiceClass.BASE_URL+WebServiceClass.LAN_CONTROL+name;
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Volley delivers listener callbacks on the main thread, which is why a
                        // Toast can be shown here.
                        if (response.equals("notfound")){
                            Toast.makeText(SuggestionHandler.this,"Db not responding",Toast.LENGTH_SHORT).show();
                            stopForeground(true);
                            stopSelf();
                        }else {

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("result");
                                // The requested table name decides which list field is filled and
                                // which element type Gson builds.
                                if (name.equals(TBL_ENG)){
                                    suggestionEng = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ResultEnglish>>(){}.getType());
                                    Log.d("SuggestionSize", "english:: "+ suggestionEng.size());
                                }
                                if (name.equals(TBL_OTHER)){
                                    suggestionArabic = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ResultArabic>>(){}.getType());
                                    Log.d("SuggestionSize", "Arabic:: "+ suggestionArabic.size());
                                }


                                // Saving triggers doBackgroundWork again when it finishes, which
                                // continues the loop.
                                saveTask();
                            } catch (JSONException e) {
                                Log.e(TAG, "execute: "+ e.getMessage());
                                stopForeground(true);
                                stopSelf();
                            }


                        }
                    }
                }, error -> {
                    System.out.println("Try again network error");
                    // The count is checked before it is incremented. Errors arriving at counts 0,
                    // 1, 2 and 3 each restart the whole count check, so the fifth error (count 4)
                    // stops the service.
                    if (retryCount<=3){
                        doBackgroundWork();
                    }else {
                        stopForeground(true);
                        stopSelf();
                    }

                    retryCount++;

                });
                // Each attempt times out after 5000 ms. Volley's own retries run before this error
                // listener is called.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // The request is only enqueued here; this thread ends right away and the reply
                // arrives through the listeners.
                MySingleTon.getInstance(getApplicationContext()).addToRequestQue(stringRequest);            }
        });
        thread.start();

    }



    private void saveTask(){



        class SaveTask extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... params) {
                // Inserts whichever lists are non-null, not just the one fetched last.
                if (suggestionArabic!=null){
                    KeyboardDatabase
                            .getDatabaseInstance(getApplicationContext())
                            .dao()
                            .insertLangArabic(suggestionArabic);

                }
                if(suggestionEng!=null){
                    KeyboardDatabase
                            .getDatabaseInstance(getApplicationContext())
                            .dao()
                            .insertLangEnglish(suggestionEng);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Runs the count check again, which fetches the next table that is short or stops
                // the service.
                doBackgroundWork();
            }
        }

        new SaveTask().execute();
    }

}
