/*
 * Holds shared keys and names: location permission strings, preference keys, table and database
 * names, an interstitial ad unit name and a stop marker.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads

object Constants {
    val permissionsLocation = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )
    /**
     * Preference keys; each one's value is the string that the storage uses.
     */
    const val SHARED_IS_TRACKING_ALLOW = "SHARED_IS_TRACKING_ALLOW"

    const val SHARED_FIRST_TIME_OPEN = "SHARED_FIRST_TIME_OPEccsc"
    /**
     * Table and database names are kept together so that every caller uses the same spelling.
     */
    const val TableUser = "TableUser"
    const val TableTracking = "TableTracking"
    const val DatabaseNAME = "TrackDatabaxv"
    const val interstitialAdUnitId = "Interstitial_Android"
    /**
     * Has the same value as the default that RemoteConfig gives the interstitial key.
     */
    const val STOP_AD = "stop"
    //Constants
    const val PRIVACY_POLICY_LINK = "https://privacy-policy.example/"


    //shared

    const val IS_VISIT_GUIDE_ONCE = "IS_VISIT_GUIDE_ONCE"
    const val CurrentLanguage = "CurrentLanguage"
    const val IS_PREMIUM = "is_premium"
    const val PROFILE_NAME = "PROFILE_NAME"
    const val AVTAR_NAME = "AVTAR_NAME"
    const val isComeFromBoarding = "isComeFromBoarding"

}
