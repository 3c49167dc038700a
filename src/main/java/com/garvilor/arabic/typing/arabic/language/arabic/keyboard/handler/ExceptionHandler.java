package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.handler;

import android.app.Application;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler installed before this one.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final String tag;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public ExceptionHandler(Application application) {
        tag = application.getPackageName();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(tag, "Uncaught exception in thread " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
