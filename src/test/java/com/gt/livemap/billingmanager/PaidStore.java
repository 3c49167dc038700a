package com.gt.livemap.billingmanager;

import com.android.billingclient.api.StandInPayment;

/**
 * Test code only: the billing stand-in's one paying answer, found through
 * META-INF/services/com.android.billingclient.api.StandInPayment. A test sets paid and clears it
 * after; while it is false the store stays unpaid and nothing is owned.
 */
public class PaidStore implements StandInPayment {
    public static boolean paid;

    @Override
    public boolean paid(String productId) {
        return paid;
    }
}
