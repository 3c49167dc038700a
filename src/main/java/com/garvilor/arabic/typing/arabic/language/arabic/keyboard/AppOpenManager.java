package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Loads and shows app open ads. */
public class AppOpenManager
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  /**
   * Static, so every instance shares it. It is set when an ad appears and cleared on dismissal,
   * which keeps a second ad from opening over the first.
   */
  public static boolean isOpenAppShowingAd = false;
  public static boolean isSplashScreenPresent = false;
  private AppOpenAd appOpenAd = null;
  private AppOpenAd.AppOpenAdLoadCallback loadCallback;
  /**
   * Holds a string resource id, not the unit id itself. It is resolved with getString on every
   * load.
   */
  private static int AD_UNIT_ID = R.string.mm_app_open;
  private final MyApplication myApplication;
  private Activity currentActivity;
  private long loadTime = 0;

  private static final String LOG_TAG = "AppOpenManager";

  /** Constructor. */
  public AppOpenManager(MyApplication myApplication) {
    this.myApplication = myApplication;
    // Activity callbacks keep currentActivity pointing at the foreground screen, and the process
    // observer calls onStart each time the app returns to the foreground.
    this.myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    // Show the ad (if available) when the app moves to foreground.
    showAdIfAvailable();
    Log.d(LOG_TAG, "onStart");
  }

  /** Shows the ad if one isn't already showing. */
  public void showAdIfAvailable() {
    // Only show ad if there is not already an app open ad currently showing
    // and an ad is available.
    if (!isOpenAppShowingAd && isAdAvailable()) {
      Log.d(LOG_TAG, "Will show ad.");
      FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  // Set the reference to null so isAdAvailable() returns false.
                  AppOpenManager.this.appOpenAd = null;
                  // Clear the flag before preloading the next ad, so the next foreground can show
                  // it.
                  isOpenAppShowingAd = false;
                  fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {}

                @Override
                public void onAdShowedFullScreenContent() {
                  isOpenAppShowingAd = true;
                }
              };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      // The callback is attached either way, but the ad is not shown to purchasers or over the
      // splash screen. The splash screen goes through showAdIfAvailableForSplash instead.
      if(!(Constants.IsPurchased || currentActivity.getComponentName().getClassName().contains("SplashActivity"))){
        appOpenAd.show(currentActivity);
      }

    } else {
      Log.d(LOG_TAG, "Can not show ad.");
      // No fresh ad, or one is already up: start a load. fetchAd returns at once if an ad is still
      // available.
      fetchAd();
    }
  }

  /** Shows the ad if one isn't already showing. */
  public void showAdIfAvailableForSplash() {
    // Only show ad if there is not already an app open ad currently showing
    // and an ad is available.
    if (!isOpenAppShowingAd && isAdAvailable()) {
      Log.d(LOG_TAG, "Will show ad.");
      FullScreenContentCallback fullScreenContentCallback =
              new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                  // Set the reference to null so isAdAvailable() returns false.
                  AppOpenManager.this.appOpenAd = null;
                  isOpenAppShowingAd = false;
                  fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                  isOpenAppShowingAd = true;
                }
              };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      // Unlike showAdIfAvailable, this variant only checks the purchase flag, so it can show over
      // the splash screen.
      if(!Constants.IsPurchased){
        appOpenAd.show(currentActivity);
      }
    } else {
      Log.d(LOG_TAG, "Can not show ad.");
      fetchAd();
    }
  }

  /** Request an ad. */
  public void fetchAd() {
    // Have unused ad, no need to fetch another.
    if (isAdAvailable()) {
      // An unexpired ad is already held, so no new request is made.
      return;
    }
    loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
      /**
       * Called when an app open ad has loaded.
       *
       * @param ad the loaded app open ad.
       */
        @Override
      public void onAdLoaded(AppOpenAd ad) {
        AppOpenManager.this.appOpenAd = ad;
        // The load time starts the 4-hour freshness window used by isAdAvailable.
        AppOpenManager.this.loadTime = (new Date()).getTime();
          Log.d("TAGxx", "onAdLoaded: ");
            // If loading finishes while the splash screen is in front, the ad is shown right away
            // through the splash path. With no current screen (a destroyed one clears it) it is kept.
            if (currentActivity != null && currentActivity.getComponentName().getClassName().contains("SplashActivity"))
            showAdIfAvailableForSplash();

      }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.d("TAGxx", "onAdFailedToLoad: "+loadAdError.toString());

        }
    };
    AdRequest request = getAdRequest();
    AppOpenAd.load(myApplication, myApplication.getString(AD_UNIT_ID), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }

  /** Creates and returns ad request. */
  private AdRequest getAdRequest() {
    return new AdRequest.Builder().build();
  }

  /** Utility method to check if ad was loaded less than n hours ago. */
  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    // Example: numHours 4 gives a limit of 3,600,000 × 4 = 14,400,000 ms.
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  /** Utility method that checks if ad exists and can be shown. */
  public boolean isAdAvailable() {
    // An ad loaded 4 or more hours ago counts as unavailable, so the next show attempt fetches a
    // new one.
    return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Cleared when any activity is destroyed, even if another one has since started.
    currentActivity = null;
  }
}
