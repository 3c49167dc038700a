/*
 * Context and Activity extension helpers that tie stored flags, Firebase Remote Config and AdMob
 * loading together. Flags such as premium state, app-open permission and the outside state are
 * read and written through TinyDB under fixed keys. The id getters combine the premium flag, a
 * remote boolean switch and the typee string resource to pick an ad unit id, where an empty string
 * means no ad. The loaders call those getters first and report the outcome through callbacks. The
 * rest starts screens, sizes banners, expands bottom sheets, caches bitmaps, gates a screen to
 * once per day and logs analytics events.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.HomeActivity
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.IntroScreen
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MainActivity
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.MyApplication
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.R
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.SharedPrefUtil
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The value is stored under isOutside, which checkIsOutSide reads back.
 */
fun Context.setAppIsOutSide(value: Boolean) {
    TinyDB.getInstance(this).putBoolean("isOutside", value)
}

/**
 * This premium flag is shared with setPremium. Every ad id getter below returns an empty id while
 * it is true, which stops the loaders from requesting ads.
 */
fun Context.checkIfPremium() =
    TinyDB.getInstance(this!!).getBoolean("is_premium")

fun Context.setPremium(isb: Boolean) {
    TinyDB.getInstance(this!!).putBoolean("is_premium", isb)
}

fun Context.checkMainContentVisible(): Boolean {
    return TinyDB.getInstance(this).getBoolean("is_main_content")
}

fun Context.checkInterVisible(): Boolean {
    return TinyDB.getInstance(this).getBoolean("inter_ad_showing")
}

fun Context.checkIsOutSide(): Boolean {
    return TinyDB.getInstance(this).getBoolean("isOutside")
}

/**
 * This reads canShowAOA, which setCanShowAd writes. Unlike the neighbouring reads, it passes true
 * to getBoolean as a second argument.
 */
fun Context.canShowAOA(): Boolean {
    return TinyDB.getInstance(this).getBoolean("canShowAOA", true)
}

/**
 * This reads cam_ad_showing, a different key from the inter_ad_showing read by checkInterVisible.
 */
fun Context.checkIsActionInterShowing(): Boolean{
    return TinyDB.getInstance(this).getBoolean("cam_ad_showing")
}

/**
 * The result is true only when an active network exists and reports itself connected. With no
 * active network the result is false.
 */
fun Context.isOnline(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

/**
 * The remote switch is read without using the receiver Context.
 */
fun Context.getAdMobAppOpenSwitch(): Boolean {
    return FirebaseRemoteConfig.getInstance().getBoolean("mob_app_open_switch")

}

fun Context.setCanShowAd(value: Boolean) {

    TinyDB.getInstance(this).putBoolean("canShowAOA", value)
}

/**
 * These generic accessors take arbitrary keys over the same TinyDB storage as the named flag
 * helpers, so the same key string reaches the same value.
 */
fun Context.getPrefString(key: String): String =
    TinyDB.getInstance(this).getString(key)

fun Context.getPrefInt(key: String) =
    TinyDB.getInstance(this).getInt(key)

fun Context.getPrefBoolean(key: String) =
    TinyDB.getInstance(this).getBoolean(key)

fun Context.setPrefString(key: String, value: String) {
    TinyDB.getInstance(this).putString(key, value)
}

fun Context.setPrefInt(key: String, value: Int) {
    TinyDB.getInstance(this).putInt(key, value)
}

fun Context.setPrefBoolean(key: String, value: Boolean) {
    TinyDB.getInstance(this).putBoolean(key, value)
}

/**
 * The flags clear the current task and start HomeActivity as the root of a new task, so Back does
 * not return to earlier screens. Any exception or error thrown while starting is only logged.
 */
fun Activity.openMainMenuActivity() {
    try {
        Log.d("TAG", "openMainMenuActivity: ")
        val intentHomeActivity = Intent(this, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intentHomeActivity)
    } catch (e: java.lang.Exception) {
        Log.d("", "startSerivce: unable to start service")
    } catch (e: java.lang.Error) {
        Log.d("", "startSerivce: unable to start service")
    }
}

/**
 * MainActivity is pushed onto the current task without flags. Failures are caught and logged, so
 * the caller keeps running.
 */
fun Activity.openEnableActivity() {
    try {
        Log.d("TAG", "openMainMenuActivity: ")
        startActivity(Intent(this, MainActivity::class.java))
    } catch (e: java.lang.Exception) {
        Log.d("", "startSerivce: unable to start service")
    } catch (e: java.lang.Error) {
        Log.d("", "startSerivce: unable to start service")
    }
}

fun Activity.openIntroScreenActivity() {
    try {
        startActivity(Intent(this, IntroScreen::class.java))
    } catch (e: java.lang.Exception) {
        Log.d("", "startSerivce: unable to start service")
    } catch (e: java.lang.Error) {
        Log.d("", "startSerivce: unable to start service")
    }
}

/**
 * The id is resolved in this order. A premium user gets an empty id. Otherwise the remote switch
 * named by nativeIdSwitch and connectivity must both hold, or the id is empty. Then a non-empty
 * typee string selects the remote value stored under nativeId, while an empty one selects the
 * fixed built-in id. For example, a non-premium user who is online, with the switch on and typee
 * empty, gets the fixed id. Only this getter also checks isOnline.
 */
fun Context.getAdMobNativeId(nativeId: String, nativeIdSwitch: String): String {
    val actualUnitId = getString(R.string.typee)
    val helper = SharedPrefUtil(this!!)
    val isPremium = checkIfPremium()

    return if (!isPremium) {
        if (getRemoteIdSwitch(nativeIdSwitch) && isOnline()) {
            if (actualUnitId.isNotEmpty()) {
                // The remote value can itself be empty, and callers treat that the same as no ad.
                FirebaseRemoteConfig.getInstance().getString(nativeId)

            } else {
                "ca-app-pub-3940256099942544/2247696110"
            }
        } else {
            ""
        }
    } else {
        ""
    }

}

/**
 * The branching matches the native getter but has no online check, so a call made offline can
 * still return a non-empty id.
 */
fun Context.getAdMobBannerAdId(bannerId: String, banneridSwitch: String): String{
    val actualUnitId = getString(R.string.typee)
    val helper = SharedPrefUtil(this!!)
    val isPremium = checkIfPremium()

    return if (!isPremium) {
        if (getRemoteIdSwitch(banneridSwitch)) {
            if (actualUnitId.isNotEmpty()) {
                FirebaseRemoteConfig.getInstance().getString(bannerId)

            } else {
                "ca-app-pub-3940256099942544/9214589741"
            }
        } else {
            ""
        }
    } else {
        ""
    }
}

/**
 * The interstitial id uses the same branching as the banner getter: premium or a false switch
 * gives an empty id.
 */
fun Context.getAdMobInterAdId(interid: String, interIdSwitch: String): String{
    val actualUnitId = getString(R.string.typee)
    val helper = SharedPrefUtil(this!!)
    val isPremium = checkIfPremium()

    return if (!isPremium) {
        if (getRemoteIdSwitch(interIdSwitch)) {
            if (actualUnitId.isNotEmpty()) {
                FirebaseRemoteConfig.getInstance().getString(interid)
            } else {
                "ca-app-pub-3940256099942544/1033173712"
            }
        } else {
            ""
        }
    } else {
        ""
    }
}

/**
 * The reward id follows the same premium, switch and typee order as the interstitial getter, each
 * with its own fixed id.
 */
fun Context.getAdMobRewardAdId(Rewardid: String, RewardIdSwitch: String): String{
    val actualUnitId = getString(R.string.typee)
    val helper = SharedPrefUtil(this!!)
    val isPremium = checkIfPremium()

    return if (!isPremium) {
        if (getRemoteIdSwitch(RewardIdSwitch)) {
            if (actualUnitId.isNotEmpty()) {
                FirebaseRemoteConfig.getInstance().getString(Rewardid)
            } else {
                "ca-app-pub-3940256099942544/5224354917"
            }
        } else {
            ""
        }
    } else {
        ""
    }
}

/**
 * This reads a remote boolean under the given key, the same read getAdMobNativeIdSwitch performs.
 */
fun Context.getRemoteIdSwitch(switchKey: String): Boolean {

    return FirebaseRemoteConfig.getInstance().getBoolean(switchKey)

}

fun Context.getAdMobNativeIdSwitch(switch: String): Boolean {

    return FirebaseRemoteConfig.getInstance().getBoolean(switch)

}

/**
 * An ad is loaded into templateView only when the device is online and a non-empty id resolves. On
 * success the template is shown and loadable receives true. If either precondition fails, loadable
 * receives false at once. No failure listener is attached, so a request that starts but fails
 * produces no callback.
 */
fun Context.loadNativeAd(
    nativeid: String,
    nativeSwitch: String,
    templateView: TemplateView,
    loadable: ((Boolean) -> Unit)? = null
) {

    if (isOnline()) {
        val adMobNativeId = getAdMobNativeId(nativeid, nativeSwitch)
        if (adMobNativeId.isNotEmpty()) {
            val adLoader = AdLoader.Builder(this, adMobNativeId).forNativeAd { ad ->
                Log.d("TAG", "adMobNative: " + ad.body)
                // Visibility is changed only here, so when nothing loads the template keeps
                // whatever visibility the caller gave it.
                templateView.setNativeAd(ad)
                templateView.visibility = View.VISIBLE
                loadable?.invoke(true)
            }.build()
            adLoader.loadAd(AdRequest.Builder().build())

        } else
            loadable?.invoke(false)

    } else
        loadable?.invoke(false)

}

/**
 * The gate is the same as in loadNativeAd, but the NativeAd is handed to the caller instead of
 * being bound to a view. A null result signals that the device was offline or no id resolved.
 */
fun Context.loadNativeAdAndReturn(
    nativeid: String,
    nativeSwitch: String,
    loadable: ((NativeAd?) -> Unit)? = null
) {

    if (isOnline()) {
        val adMobNativeId = getAdMobNativeId(nativeid, nativeSwitch)
        if (adMobNativeId.isNotEmpty()) {
            val adLoader = AdLoader.Builder(this, adMobNativeId).forNativeAd { ad ->
                Log.d("TAG", "adMobNative: " + ad.body)
                loadable?.invoke(ad)
            }.build()
            adLoader.loadAd(AdRequest.Builder().build())

        } else
            loadable?.invoke(null)

    } else
        loadable?.invoke(null)

}

/**
 * Loading happens only when the remote switch isPreLoadAdActive is on. A loaded ad is kept in
 * MyApplication.preLoadEnableKeyboardAd. native_enable_keyboard_load is then invoked whether or
 * not an ad arrived, so a waiter is released on the null path too. When the switch is off, nothing
 * loads and the hook is not called.
 */
fun Context.preLoadEnableScreenNative() {
    if (getRemoteIdSwitch("isPreLoadAdActive")) {
        loadNativeAdAndReturn(
            "native_enable_keyboard",
            "native_enable_keyboard_switch",
            loadable = { preLoadEnableKeyboardAd ->
                preLoadEnableKeyboardAd?.let {
                    Log.d("TAG", "initNativeAd2: ")
                    MyApplication.preLoadEnableKeyboardAd = it
                }
                native_enable_keyboard_load?.invoke()
            })
    }
}

/**
 * A BitmapDrawable returns its existing bitmap. Any other drawable is drawn into a new ARGB_8888
 * bitmap at its intrinsic size, with its bounds set to fill that bitmap. A drawable without an
 * intrinsic size reports -1, which createBitmap rejects.
 */
fun drawableToBitmap(drawable: Drawable): Bitmap {
    if (drawable is BitmapDrawable) {
        return drawable.bitmap
    }
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

/**
 * The bitmap is written as a JPEG at quality 100 to cacheDir as "pic" + name + ".jpg". For
 * example, the name hello gives pichello.jpg, and reusing a name overwrites the file. The path is
 * returned even when writing failed, because exceptions are only printed.
 */
fun Context.saveToInternalChache(bitmap: Bitmap, name: String): String {

    val directory: File = cacheDir
    val imageFile = File(directory, "pic" + name + ".jpg")
    Log.d("TAG", "saveToInternalChache: " + imageFile.absolutePath)
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(imageFile)
        // Use the compress method on the BitMap object to write image to the OutputStream
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos.flush()
        fos.close()
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return imageFile.absolutePath
}

fun Context.getRemoteIntValue(keyValue: String): Int {
    // The remote long is narrowed with toInt, so values outside the Int range wrap around.
    return FirebaseRemoteConfig.getInstance().getLong(keyValue).toInt()
}

fun Context.setInterShowAd(value: Boolean) {

    // The value is stored under InterShowAd.
    TinyDB.getInstance(this).putBoolean("InterShowAd", value)
}

/**
 * Assigning a new listener replaces any listener already on the view. Only load success and load
 * failure reach callback, as true and false; the other events do nothing.
 */
fun AdView.setCallBanner(callback: (Boolean) -> Unit) {
    adListener = object : AdListener() {
        override fun onAdClosed() {
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            // Code to be executed when an ad request fails.
            callback.invoke(false)
        }

        override fun onAdImpression() {
            // Code to be executed when an impression is recorded
            // for an ad.
        }

        override fun onAdLoaded() {
            // Code to be executed when an ad finishes loading.
            callback.invoke(true)
        }

        override fun onAdOpened() {
            // Code to be executed when the ad is displayed.
        }

        override fun onAdClicked() {
            // Code to be executed when the user clicks on an ad.
        }
    }
}

/**
 * An empty id reports false and attaches nothing. Otherwise the AdView is added to frame before it
 * is sized. If getAdSize returns null, the view stays in frame with no size and no request, and
 * callback is never called.
 */
fun Activity.loadBannerOnFrame(
    bannerid: String,
    bannerSwitch: String,
    frame: FrameLayout,
    callback: ((Boolean) -> Unit)? = null
) {
    val actualUnitId = getAdMobBannerAdId(bannerid, bannerSwitch)
    // An empty id means no ad: nothing is attached, and the caller hears that none loaded.
    if (actualUnitId.isEmpty()) {
        callback?.invoke(false)
        return
    }
    val adMainBanner = AdView(this)
    adMainBanner.adUnitId = actualUnitId
    frame.addView(adMainBanner)
    val adRequest = AdRequest.Builder().build()
    val adSize: AdSize? = this.getAdSize()
    if (adSize != null) {
        adMainBanner.setAdSize(adSize)
        adMainBanner.loadAd(adRequest)
        adMainBanner.setCallBanner {
            callback?.invoke(it)
        }
    }
}

/**
 * Screen width in pixels is converted to dp by dividing by density. For example, 1080 pixels at
 * density 2.75 gives 392.7, truncated to 392. That width is then used to ask for an anchored
 * adaptive banner in the current orientation.
 */
fun Activity.getAdSize(): AdSize? {
    // Determine the screen width to use for the ad width.
    val display =
        windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getMetrics(outMetrics)
    val density = outMetrics.density
    val adWidthPixels = outMetrics.widthPixels
    val adWidth: Int = (adWidthPixels / density).toInt()

    // Get adaptive ad size and return for setting on the ad view.
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
        this,
        adWidth
    )
}


/**
 * The listener runs once the dialog is shown, when the design_bottom_sheet container exists. It
 * applies the half_round_enable_keyboard background and opens the sheet fully expanded. With
 * isPeekHeight, the peek height becomes the whole device screen height, taken from system
 * resources rather than from the dialog's window. The sheet callback added here does nothing.
 */
fun BottomSheetDialog.handleShowListener(isPeekHeight: Boolean) {
    setOnShowListener { dialog ->
        val d = dialog as BottomSheetDialog
        val bottomSheet =
            d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundResource(R.drawable.half_round_enable_keyboard)

        val bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (isPeekHeight) {
            bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

}

/**
 * This returns true at most once per calendar day while the remote switch everyDayPremiumScreen is
 * on. The first call on a new date stores that date under lastLaunchDate and returns true. Later
 * calls on the same day find the same yyyy-MM-dd string and return false. With the switch off, the
 * stored date is left untouched.
 */
fun Context.shouldShowBoardingScreen(): Boolean {
    val isAd = getRemoteIdSwitch("everyDayPremiumScreen")
    return if (isAd) {
        val tinyDB = TinyDB.getInstance(this)
        val lastLaunchDate = tinyDB.getString("lastLaunchDate")
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        if (lastLaunchDate != currentDate) {
            tinyDB.putString("lastLaunchDate", currentDate)
            true
        } else {
            false
        }
    } else {
        false
    }
}

/**
 * The event is named key, and its single parameter is also named key, with msg as its value.
 */
fun Context.firebaseEvent(key:String, msg:String){
    val firebaseInstance = FirebaseAnalytics.getInstance(this)
    val bundle = Bundle()
    bundle.putString(key, msg)
    firebaseInstance.logEvent(key, bundle)
}
