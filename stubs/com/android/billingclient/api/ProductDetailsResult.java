/* Stand-in for Play Billing's ProductDetailsResult (billing-ktx, not served): a result and the product details it gave. */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

public final class ProductDetailsResult {
    private final BillingResult billingResult;
    private final List<ProductDetails> productDetailsList;

    public ProductDetailsResult(BillingResult billingResult, @Nullable List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    @Nullable
    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}
