package com.gt.livemap.billingmanager

/**
 * What the premium screen buys: the one-time product or the monthly or yearly subscription.
 */
enum class Subscription {
    INAPP,
    MONTH,
    YEAR
}
