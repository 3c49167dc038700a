/*
 * Callbacks for billing outcomes: acknowledgement results, an already owned item, and product
 * details for in-app and subscription products.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.billingmanager

import com.android.billingclient.api.ProductDetailsResult

interface BillingCallbacks {
    fun purchaseAlreadyAcknowledged()
    fun purchaseAcknowledgeListener()
    fun inAppValues(productDetails: ProductDetailsResult)
    fun subscriptionValues(productDetails: ProductDetailsResult)
    fun itemAlreadyOwned()

}
