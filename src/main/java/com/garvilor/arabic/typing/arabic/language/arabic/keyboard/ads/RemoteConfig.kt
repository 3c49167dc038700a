/*
 * Names the Firebase Remote Config keys for ad units, their on/off switches and counts, and builds
 * a configured instance. createConfigSettings sets a minimum fetch interval, registers in-app
 * defaults for the keys it lists, then starts fetchAndActivate and returns the instance without
 * waiting for it, so reads made before activation finishes get the defaults.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit

object RemoteConfig {

       /**
        * Each ad key has a matching _switch key; the createConfigSettings defaults give the key an
        * empty string and the switch true.
        */
       const val reward_latest_theme = "reward_latest_theme"
    const val reward_latest_theme_switch = "reward_latest_theme_switch"


    /**
     * AppOpenManagerNew reads this key, and only the value 1 lets an ad loaded during the splash
     * screen be shown at once; the default is 1.
     */
    const val decideSplashAd = "decideSplashAd"


    const val everyDayPremiumScreen = "everyDayPremiumScreen"





    //  ad
    const val banner = "banner"
    const val banner_switch = "banner_switch"
    const val banner_keyboard = "banner_keyboard"
    const val banner_keyboard_switch = "banner_keyboard_switch"

    const val native_home = "native_home"
    const val native_home_switch = "native_home_switch"
     const val native_keyboard_preview = "native_keyboard_preview"
    const val native_keyboard_preview_switch = "native_keyboard_preview_switch"
    const val add_photo_banner = "add_photo_banner"
    const val add_photo_banner_switch = "add_photo_banner_switch"

    const val native_boarding = "native_boarding"
    const val native_boarding_switch = "native_boarding_switch"

    const val native_enable_keyboard = "native_enable_keyboard"
    const val native_enable_keyboard_switch = "native_enable_keyboard_switch"

    const val interstitial = "interstitial"
    const val interstitial_switch = "interstitial_switch"
    const val interstitial_keyboard = "interstitial_keyboard"
    const val interstitial_keyboard_switch = "interstitial_keyboard_switch"




    /**
     * Starts at 1 and is overwritten with 10 on every createConfigSettings call.
     */
    private var FETCH_TIME_INTERVAL = 1L

    fun createConfigSettings(): FirebaseRemoteConfig {
        // TimeUnit.SECONDS.toSeconds(10) is simply 10, so a fetch less than ten seconds after the
        // last one is served from the cache.
        FETCH_TIME_INTERVAL = TimeUnit.SECONDS.toSeconds(10)
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCH_TIME_INTERVAL)
            .build()
        // Neither the settings task nor the defaults task is awaited before fetchAndActivate
        // starts.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // These defaults apply to any key that has no fetched value, including keys declared
        // further down in the object, such as decideHomeScreenAd.
        mFirebaseRemoteConfig.setDefaultsAsync(
            mapOf(
                banner to "",
                banner_switch to true,

                banner_keyboard to "",
                banner_keyboard_switch to true,

                add_photo_banner to "",
                add_photo_banner_switch to true,

                native_boarding to "",
                native_boarding_switch to true,

                native_enable_keyboard to "",
                native_enable_keyboard_switch to true,

                native_home to "",
                native_home_switch to true,

                native_keyboard_preview to "",
                native_keyboard_preview_switch to true,

                interstitial_keyboard to "",
                interstitial_keyboard_switch to true,

                reward_latest_theme to "",
                reward_latest_theme_switch to true,




                isPreLoadAdActive to true,
                decideSplashAd to 1,
                decideHomeScreenAd to 1,
                keyboard_inter_preview_count to 2,
                fontClickInterAdCount to 3,


                interstitial to "stop",
                interstitial_switch to true,

                MOB_APP_OPEN to true,
                everyDayPremiumScreen to true,

            )
        )

        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            if (!it.isSuccessful) {

            }
        }
        // Returned at once, while the fetch may still be running.
        return mFirebaseRemoteConfig
    }


    const val decideHomeScreenAd = "decideHomeScreenAd"

    const val fontClickInterAdCount = "fontClickInterAdCount"
    /**
     * The stored key string is mob_app_open_switch, not the constant's name; its default is true.
     */
    const val MOB_APP_OPEN = "mob_app_open_switch"



    const val isPreLoadAdActive = "isPreLoadAdActive"



    /**
     * Count keys default to 2 here and 3 for fontClickInterAdCount, while decideHomeScreenAd
     * defaults to 1.
     */
    const val keyboard_inter_preview_count = "keyboard_inter_preview_count"
}
