/*
 * Loads an app-open ad and shows it when the app process returns to the foreground, or on the
 * splash screen when remote config asks for it. The constructor registers the manager for activity
 * callbacks, which keep currentActivity on the front activity, and as a process lifecycle observer
 * whose onStart tries a show. fetchAd stores a loaded ad with its load time. showAdIfAvailable
 * shows the ad only while it is under four hours old and not already on screen, and otherwise
 * starts a load. Dismissal clears the ad and fetches another, and splash screens learn the outcome
 * through the top-level appopen callbacks.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MyApplication
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.NewSplashScreen
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenManagerNew(var myApplication: MyApplication) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    // Constants and private fields
    private val AD_UNIT_ID: String = myApplication.getString(R.string.mm_app_open)

    /**
     * Set to true by onAdShowedFullScreenContent and cleared on dismissal, so a second show is
     * blocked while one is on screen.
     */
    private var isShowingAd: Boolean = false
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    /**
     * Epoch milliseconds at which the held ad loaded.
     */
    private var loadTime: Long = 0
    /**
     * Marks a show that the splash started, so that dismissal or a failed show calls appopen_close
     * and then clears the mark.
     */
    var isShowOnSplash: Boolean = false


    /**
     * With numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms, so an ad loaded 3 h 59 min ago
     * still counts and one loaded exactly 4 h ago does not.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }


    /**
     * Fires when the whole process comes to the foreground, not for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d("AppOpenManagerNew", "onStartx 88: ")
        // No ad is shown to premium users, while an interstitial or action interstitial is
        // visible, or when canShowAOA says no.
        if (!myApplication.checkIfPremium() && (!myApplication.checkInterVisible()) &&
            myApplication.canShowAOA() && !myApplication.checkIsActionInterShowing()
        ) {
            // When the outside flag is set, this return is skipped and the flag is cleared, so the
            // next return to the foreground can show an ad.
            if (!myApplication.checkIsOutSide()) {
                Log.d("AppOpenManagerNew", "onStartx1: ")
                showAdIfAvailable()
            } else {
                Log.d("AppOpenManagerNew", "onStartx2: ")
                myApplication.setAppIsOutSide(false)
            }
        }
    }

    /**
     * Registration happens at construction, so creating an instance is enough for it to start
     * receiving lifecycle events.
     */
    init {
        this.myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun fetchAd() {
        // When the app-open switch is off, no load is requested.
        if (!myApplication.getAdMobAppOpenSwitch()) return
        Log.d("AppOpenManagerNew", "onAdLoaded: appOpenAd")
        // A held ad that is still fresh is kept, and no new request is made.
        if (isAdAvailable()) {
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                this@AppOpenManagerNew.appOpenAd = appOpenAd
                // The age checked by isAdAvailable is counted from this time, so it is set before
                // the splash show below asks isAdAvailable.
                loadTime = Date().time

                // A load leads straight to a show only while the splash is in front and
                // decideSplashAd is 1; anywhere else the ad waits for the next onStart.
                if (currentActivity is NewSplashScreen) {
                    Log.d("AppOpenManagerNew", "onAdLoaded: appOpenAd")
                    if (myApplication.getRemoteIntValue(
                            RemoteConfig.decideSplashAd

                        ) == 1
                    ) {
                        if (this@AppOpenManagerNew.appOpenAd != null) {
                            // Clearing isShowingAd lets the check in showAdIfAvailable pass, and
                            // isShowOnSplash tags this show as the splash's.
                            isShowingAd = false
                            isShowOnSplash = true

                            showAdIfAvailable()
                            // Runs right after the show is requested, not after the ad closes.
                            appopen_invoke?.invoke()
                        }
                    }
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("asad", loadAdError.message)
                // Only the splash screen hears about a failed load; other screens just have no ad
                // held.
                if (currentActivity is NewSplashScreen) {
                    appopen_fail?.invoke()
                }
            }
        }
        // An exception from load is logged and swallowed, which leaves appOpenAd as it was.
        try {
            AppOpenAd.load(
                myApplication, AD_UNIT_ID, AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
            )
        } catch (e: Exception) {
            Log.e("asad", e.message.toString())
        }
    }

    private fun showAdIfAvailable() {
        if (!myApplication.getAdMobAppOpenSwitch()) return
        // If an ad is already on screen or no fresh ad is held, the else branch asks for a load
        // instead.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManagerNew", "showAdIfAvailable: ")
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Clearing the ad first makes isAdAvailable false, so the fetchAd below
                        // really requests a new one.
                        appOpenAd = null
                        isShowingAd = false
                        Log.d("zonCreate", "onAdDismissedFullScreenContent:1 ")
                        if (isShowOnSplash) {
                            Log.d("zonCreate", "onAdDismissedFullScreenContent:2 ")
                            // A dismissed splash show hands control back to the splash.
                            appopen_close!!.invoke()
                            isShowOnSplash = false
                        }
                        try {
                            fetchAd()
                        } catch (e: Exception) {

                        }
                    }


                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // The broken ad is dropped, and a splash waiting for it moves on.
                        appOpenAd = null
                        if (isShowOnSplash) {
                            isShowOnSplash = false
                            appopen_close?.invoke()
                        }
                    }

                    override fun onAdShowedFullScreenContent() {

                        isShowingAd = true
                    }
                }
            appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            // With no activity in front, for example after onActivityPaused cleared it, nothing is
            // shown and the ad stays held.
            currentActivity?.let { appOpenAd?.show(it) }
        } else {
            try {
                // fetchAd returns at once when a fresh ad is already held, for example while one
                // is showing.
                fetchAd()
            } catch (e: Exception) {
            }
        }

    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // currentActivity follows the latest created, started or resumed activity and is cleared
        // on pause or destroy, so it is null between those events.
        this.currentActivity = activity
        Log.e("AppOpenManagerNew", "onActivityCreated: ${currentActivity?.localClassName}")

    }

    override fun onActivityDestroyed(activity: Activity) {
        this.currentActivity = null
        Log.e("AppOpenManagerNew", "onActivityDestroyed: ${currentActivity?.localClassName}")
    }

    override fun onActivityPaused(activity: Activity) {
        this.currentActivity = null
        Log.e("AppOpenManagerNew", "onActivityPaused: ${currentActivity?.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        this.currentActivity = activity
        Log.e("AppOpenManagerNew", "onActivityResumed: ${currentActivity?.localClassName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        this.currentActivity = activity
        Log.e("AppOpenManagerNew", "onActivityStarted: ${currentActivity?.localClassName}")

    }

    override fun onActivityStopped(activity: Activity) {
    }
}
