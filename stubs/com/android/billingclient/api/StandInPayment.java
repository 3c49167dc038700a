/* Part of the Play Billing stand-in, not of the real library: who pays a launched purchase. The app has no implementation, so every purchase ends unpaid; only test code registers one (META-INF/services). */
package com.android.billingclient.api;

public interface StandInPayment {
    boolean paid(String productId);
}
