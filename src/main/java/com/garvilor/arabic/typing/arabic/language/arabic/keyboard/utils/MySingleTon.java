/*
 * Keeps one Volley request queue for the whole process and passes requests to it. The first
 * getInstance call builds and starts the queue; later calls ignore their context and return the
 * same queue.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * Holds the one Volley request queue of the process: HttpURLConnection (HurlStack), with its cache
 * in the app's cache folder.
 */
public class MySingleTon {

    private static MySingleTon instance;
    private final RequestQueue requestQueue;

    private MySingleTon(Context context) {
        // The application context keeps the queue from holding on to a screen, and responses are
        // cached in a volley folder under the cache directory.
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static synchronized MySingleTon getInstance(Context context) {
        if (instance == null) {
            instance = new MySingleTon(context);
        }
        return instance;
    }

    public <T> void addToRequestQue(Request<T> request) {
        requestQueue.add(request);
    }
}
