/*
 * Holds product ids for billing and a helper that turns a trial period string into a number of
 * days.
 */
@file:JvmName("InappUtilKt")

package com.gt.livemap.billingmanager

import android.util.Log

const val SKU_SUB_MONTHLY = "monthly_sub"
const val SKU_SUB_YEARLY = "yearly_sub"
const val SKU_IN_APP = "android.test.purchased"

/**
 * Reads the digit at index 1 and the unit at index 2, so "P1W" gives 7 and "P3D" gives 3. Other
 * units or parse errors give 0.
 */
fun String.getDaysFromTrialPeriod(): Int {
    var days = 0
    try {
        val durationMultiplier = Integer.parseInt(this.substring(1, 2))
        val durationTimeCode = this.substring(2, 3)
        when {
            durationTimeCode == "W" -> days = durationMultiplier * 7
            durationTimeCode == "D" -> days = durationMultiplier * 1
        }
    } catch (ex: Exception) {
        Log.e("InappUtil", "getDaysFromTrialPeriod: $ex")
    }

    return days
}

private const val TAG = "InappUtil"
