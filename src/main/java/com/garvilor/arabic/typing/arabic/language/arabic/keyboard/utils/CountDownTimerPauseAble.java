package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count down that can be paused and resumed. onTick and onFinish run on the main thread.
 */
public abstract class CountDownTimerPauseAble {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long millisRemaining;
    private long stopTime;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                millisRemaining = millisInFuture;
                onFinish();
            } else {
                millisRemaining = left;
                onTick(left);
                handler.postDelayed(this, Math.min(countDownInterval, left));
            }
        }
    };

    public CountDownTimerPauseAble(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        millisRemaining = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * Starts the count down, or resumes it with the time left at pause(). Does nothing while it
     * runs. After it has finished, a start counts down the whole time again.
     */
    public CountDownTimerPauseAble start() {
        if (!running) {
            running = true;
            paused = false;
            stopTime = SystemClock.elapsedRealtime() + millisRemaining;
            handler.post(tick);
        }
        return this;
    }

    /**
     * Stops the count down and keeps the time left for the next start().
     */
    public void pause() {
        if (running) {
            handler.removeCallbacks(tick);
            millisRemaining = Math.max(0, stopTime - SystemClock.elapsedRealtime());
            running = false;
            paused = true;
        }
    }

    public boolean isPaused() {
        return paused;
    }
}
