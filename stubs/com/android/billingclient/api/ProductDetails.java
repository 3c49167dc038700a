/* Stand-in for Play Billing's ProductDetails (not served): a product with one offer and its billing period; no price is known, so prices are empty (0 micros). */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTime;
    private final List<SubscriptionOfferDetails> offers;

    /** billingPeriod is null for a one-time product. */
    ProductDetails(String productId, String productType, @Nullable String billingPeriod) {
        this.productId = productId;
        this.productType = productType;
        if (billingPeriod == null) {
            oneTime = new OneTimePurchaseOfferDetails();
            offers = null;
        } else {
            oneTime = null;
            // The offer token is built from the id and period here, e.g. monthly_sub:P1M, whereas
            // Play Billing's tokens are opaque strings from the store.
            offers = Collections.singletonList(new SubscriptionOfferDetails(productId + ":" + billingPeriod,
                    new PricingPhases(Collections.singletonList(new PricingPhase(billingPeriod)))));
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    @Nullable
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTime;
    }

    @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return "";
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final String billingPeriod;

        PricingPhase(String billingPeriod) {
            this.billingPeriod = billingPeriod;
        }

        /** ISO 8601, e.g. P1M. */
        public String getBillingPeriod() {
            return billingPeriod;
        }

        public String getFormattedPrice() {
            return "";
        }

        /**
         * Play Billing gives the store's price here rather than a fixed 0.
         */
        public long getPriceAmountMicros() {
            return 0;
        }
    }
}
