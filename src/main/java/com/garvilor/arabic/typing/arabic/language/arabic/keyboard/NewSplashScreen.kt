/*
 * Runs the splash step: it gathers ad consent through the User Messaging Platform and initializes
 * the Mobile Ads SDK at most once. It then races a countdown timer against a splash ad, and
 * whichever finishes first calls next to open the following screen. Control runs from onCreate to
 * requestConsent, then to initializeMobileAdsSdk or only initTimer, and the SDK callback starts
 * both the timer and loadSplashInter. The shared isTimerActive flag decides which side may act,
 * and isNextCalled lets only one navigation be posted. setAdListener runs before consent is
 * requested, so the app-open callbacks are set before any ad work begins.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.*
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.AdsHandler
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.CountDownTimerPauseAble
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.atomic.AtomicBoolean

class NewSplashScreen : BaseActivity() {

    companion object {
        /**
         * Kept in the companion object, so every instance shares it; onStart sets it true, and the
         * timer finish, the interstitial and the app-open callbacks set it false, so whichever
         * claims it first shuts out the timer and the interstitial.
         */
        var isTimerActive = true
    }

    /**
     * One-shot guard for next: the first call posts the navigation, and later calls only log.
     */
    var isNextCalled = false
    var TAG = "SPLASH"
    private var countdownTimer: CountDownTimerPauseAble? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Timer length in milliseconds; initTimer lowers it to 3000 when offline.
     */
    private var maxProgress: Long = 11000
    /**
     * Lets the MobileAds completion callback start the timer and the splash ad only once, even if
     * it fires again.
     */
    private var isInitSdkComplete = false

    private var consentInformation: ConsentInformation? = null
    /**
     * Atomic because requestConsent can reach initializeMobileAdsSdk twice; getAndSet returns the
     * old value, so only the first caller sees false and goes on.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_splash_screen)

        try {
            supportActionBar?.hide()
            window.navigationBarColor = ContextCompat.getColor(this, R.color.bg_color)
        } catch (e: Exception) {
            Log.d("TAG", "onCreate: UI")
        }
        // The banner value is only read and logged here.
        val banner = FirebaseRemoteConfig.getInstance().getString("banner")
        Log.d("TAG", "onCreate: $banner")
        setAdListener()
        requestConsent()
    }


    fun requestConsent() {
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Both callbacks run later: success may show the consent form, then starts the SDK when
        // ads are allowed or only the timer otherwise; failure starts only the timer, so the
        // splash still ends.
        consentInformation?.requestConsentInfoUpdate(this, params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAndShowError ->
                    Log.d("TAGz", "requestConsent1: ")

                    // Consent has been gathered.
                    if (loadAndShowError != null) {
                        Log.w(
                            "TAG", String.format(
                                "%s: %s",
                                loadAndShowError.errorCode,
                                loadAndShowError.message
                            )
                        )
                    }
                    if (consentInformation!!.canRequestAds()) {
                        initializeMobileAdsSdk()

                    } else {
                        // No ads may be requested, so only the timer leads on.
                        initTimer()
                    }
                }
            },
            { requestConsentError ->
                Log.d("TAGz", "requestConsent2: ")
                initTimer()
                Log.w(
                    "TAGz", String.format(
                        "%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )
            }
        )


        // Checks the consent state already stored from an earlier session right away, so a user
        // who consented before does not wait for the update; the AtomicBoolean stops this and the
        // callback from initializing twice.
        if (consentInformation!!.canRequestAds()) {
            initializeMobileAdsSdk()

        }
    }


    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.d(TAG, "initializeMobileAdsSdk1: ")
            return
        }

        // The completion callback starts the timer and the splash ad together, so from here on
        // they race for isTimerActive.
        MobileAds.initialize(this) {
            Log.d(TAG, "initializeMobileAdsSdk2: ")
            if (!isInitSdkComplete) {
                isInitSdkComplete = true
                initTimer()
                loadSplashInter()
            }
        }
    }


    private fun setAdListener() {
        // An app-open ad opening clears isTimerActive and pauses the timer, so the timer's finish
        // cannot navigate while the ad is on screen.
        appopen_invoke = {
            Log.d(TAG, "zonCreate: appopen_invoke ")
            isTimerActive = false
            val timer = countdownTimer
            if (timer != null && !timer.isPaused()) timer.pause()
        }

        // Closing the ad navigates at once, failing waits 3000 ms; both go through next, so a
        // later second call is ignored.
        appopen_close = {
            isTimerActive = false
            Log.d(TAG, "zonCreate: appopen_close ")

            next(0, "close")
        }
        appopen_fail = {
            isTimerActive = false
            next(3000, "fail")
        }
    }


    private fun initTimer() {
        // The consent failure and the SDK init can both get here; only the first starts a timer.
        if (countdownTimer != null) return
        Log.d(TAG, "initTimer: $maxProgress")
        // Example: offline, maxProgress drops from 11000 to 3000, so onFinish comes after about
        // three 1000 ms ticks instead of eleven.
        if (!isOnline()) {
            maxProgress = 3000
        }
        Log.d(TAG, "initTimer: $maxProgress")

        countdownTimer = object : CountDownTimerPauseAble(maxProgress, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "onTick: ")

            }

            override fun onFinish() {
                Log.d(TAG, "onTick: onFinish" + isTimerActive)

                // The timer navigates only if neither the interstitial nor an app-open ad has
                // already cleared isTimerActive.
                if (isTimerActive) {
                    isTimerActive = false
                    next(0, "finish")

                }

            }
        }.start()


    }


    private fun loadSplashInter() {
        Log.d(TAG, "loadSplashInter: 1")
        setAppIsOutSide(true)
        // decideSplashAd picks the path: 1 shows nothing here and leaves navigation to the timer
        // or the app-open callbacks, 2 loads an interstitial, and any other value leaves after
        // 3000 ms.
        val inter = getRemoteIntValue("decideSplashAd").toInt()
        // Native preloading runs before the switch, so it happens whatever decideSplashAd holds.
        fullPreLoad()
        when (inter) {
            1 -> {
                setAppIsOutSide(false)
            }

            2 -> {
                Log.d(TAG, "loadSplashInter: 2")
                val adId =
                    getAdMobInterAdId("interstitial", "interstitial_switch")
                Log.d(TAG, "loadSplashInter: 2$adId")

                AdsHandler.loadInterstialPreLoad(this, adId) {
                    Log.d(TAG, "loadSplashInter: 3")

                    // If the ad loads after the timer has finished, the flag is already false and
                    // the ad is not shown; otherwise clearing it stops the timer's onFinish, and
                    // the dismiss callback reuses appopen_close to leave.
                    if (isTimerActive) {
                        isTimerActive = false
                        AdsHandler.showPreLoadInter(this) {
                            Log.d(TAG, "loadSplashInter: 4")
                            appopen_close?.invoke()
                        }
                    }

                }
            }

            else -> {
                next(3000, "no show ads")
            }
        }
    }

    private fun fullPreLoad() {

        // Native ads are preloaded only when Constants.isKeyboardSelected returns false, and the
        // SHARED_FIRST_TIME_OPEccsc flag chooses which ad.
        if (!Constants.isKeyboardSelected(this)) {
            val isPreLoadAdActive = getRemoteIdSwitch("isPreLoadAdActive")
            val isReturningUser =
                getPrefBoolean("SHARED_FIRST_TIME_OPEccsc")

            Log.d("TAG", "invoke: setNative_enable_keyboard_load")


            // next sets this flag on a first launch, so a set flag means an earlier launch, and
            // this user gets the enable-keyboard ad.
            if (isReturningUser) {
                Log.d("TAG", "invoke: setNative_enable_keyboard_load")

                if (isPreLoadAdActive) {

                    Log.d("TAG", "invoke: setNative_enable_keyboard_load")

                    loadNativeAdAndReturn(
                        "native_enable_keyboard",
                        "native_enable_keyboard_switch"
                    ) { preLoadEnableKeyboardAd ->
                        if (preLoadEnableKeyboardAd != null) {
                            Log.d("TAG", "initNativeAd2: ")
                            MyApplication.preLoadEnableKeyboardAd = preLoadEnableKeyboardAd
                            Log.d("TAG", "invoke: setNative_enable_keyboard_load")
                            native_enable_keyboard_load?.invoke()

                        }
                    }
                }


            } else {
                if (isPreLoadAdActive) {
                    Log.d("TAG", "invoke: setNative_enable_keyboard_load")
                    loadNativeAdAndReturn(
                        "native_boarding",
                        "native_boarding_switch"
                    ) { preLoadBoardingAd ->
                        if (preLoadBoardingAd != null) {
                            Log.d("TAG", "initNativeAd2: ")
                            Log.d("TAG", "invoke: setNative_enable_keyboard_load")
                            Log.d("TAG", "onCreatev:native_boarding_load1 ")
                            MyApplication.preLoadBoardingAd = preLoadBoardingAd
                        }
                        // Unlike the branch above, this invoke sits outside the null check, so it
                        // runs whether or not an ad came back.
                        native_boarding_load?.invoke()
                    }
                }

            }
        }
    }

    fun next(delay: Int, name: String) {

        Log.d(TAG, "next: $name")

        if (!isNextCalled) {
            isNextCalled = true
            // The body is posted on the main-thread handler, so onDestroy can drop a navigation
            // still waiting out its delay.
            handler.postDelayed({
                // A set flag marks an earlier launch: the default input method then decides
                // between HomeActivity and MainActivity.
                if (getPrefBoolean(
                        "SHARED_FIRST_TIME_OPEccsc"
                    )
                ) {


                    val defaultIme = Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.DEFAULT_INPUT_METHOD
                    )
                    PreferenceUtils.getInstance(applicationContext)
                        .setValue(Constants.FROM_KEYBOARD, false)
                    // An input method id starts with the package that provides it, so this matches
                    // when this app's keyboard is the default; a null setting counts as no match.
                    if (defaultIme?.contains(packageName) == true) {

                        startActivity(
                            Intent(
                                applicationContext,
                                HomeActivity::class.java
                            )
                        )
                        finish()


                    } else {
                        startActivity(
                            Intent(
                                applicationContext,
                                MainActivity::class.java
                            )
                        )
                    }

                } else {

                    // First launch: the flag is set before the intro opens, so the next launch
                    // takes the branch above.
                    setPrefBoolean(
                        "SHARED_FIRST_TIME_OPEccsc", true
                    )
                    shouldShowBoardingScreen()
                    openIntroScreenActivity()

                }

                finish()
            }, delay.toLong())
        }


    }


    override fun onResume() {
        super.onResume()
        // Does nothing until a timer exists; after that, start is called on it again at each
        // resume.
        countdownTimer?.start()
    }

    override fun onStart() {
        super.onStart()
        // Re-arms the shared flag each time the activity starts, so the timer or the interstitial
        // can act again after an app-open ad cleared it.
        isTimerActive = true
    }

    override fun onDestroy() {

        super.onDestroy()

        setAppIsOutSide(false)
        // A splash left early opens no screen later.
        countdownTimer?.pause()
        // A null token removes every pending runnable on this handler, including the delayed body
        // of next.
        handler.removeCallbacksAndMessages(null)


    }


}
