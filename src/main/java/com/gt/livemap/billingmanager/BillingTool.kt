/*
 * Connects to the billing service only when work needs it, queues that work until the connection
 * is up, and turns purchase results into calls on the current screen. post is the entry point: it
 * runs an action at once, or queues it and starts a connection. A successful setup queries product
 * details, then runs the queue. Each getInstance call attaches a screen, which asks for owned
 * purchases; handlePurchase reports acknowledged ones and acknowledges new ones. Listener results
 * are posted to the main handler, so the state they change is changed on the main thread.
 */
package com.gt.livemap.billingmanager

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.setPremium
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.billingmanager.BillingCallbacks

/**
 * The app's one billing connection. It queries the subscriptions and the in-app product once
 * connected, reports owned purchases to the current screen, and acknowledges a new purchase. Every
 * callback runs on the main thread.
 */
class BillingTool private constructor(context: Context) : PurchasesUpdatedListener {
    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    private val billingClient = BillingClient.newBuilder(appContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()
    /**
     * This is the screen that receives results. Each getInstance call replaces it, and it is
     * cleared when that screen is destroyed, so results that arrive later are dropped.
     */
    private var callbacks: BillingCallbacks? = null
    /**
     * These actions wait for a connection. A failed setup leaves them here, and they run after a
     * later post leads to a successful connect.
     */
    private val pending = ArrayList<() -> Unit>()
    private var connecting = false

    /** The last subscription details the store gave; null before the first answer. */
    var mSubscriptionResult: ProductDetailsResult? = null
        private set

    var isConnected = false
        private set

    /** Runs the action now if connected, else once the connection is up (connecting if needed). */
    fun post(action: () -> Unit) {
        if (isConnected) {
            action()
        } else {
            // The action is queued first so it runs with the others when setup succeeds; connect
            // does nothing while a connection is already starting.
            pending.add(action)
            connect()
        }
    }

    fun launchFlow(activity: Activity, productDetails: ProductDetails, offerToken: String) {
        launch(
            activity, BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).setOfferToken(offerToken).build()
        )
    }

    fun launchFlowForInApp(activity: Activity, productDetails: ProductDetails) {
        launch(
            activity, BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).build()
        )
    }

    private fun launch(activity: Activity, params: BillingFlowParams.ProductDetailsParams) {
        val result = billingClient.launchBillingFlow(
            activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build()
        )
        Log.d(TAG, "launch: ${result.responseCode} ${result.debugMessage}")
    }

    /**
     * Results go to the newest screen. The purchase query goes through post, so it waits for the
     * connection and runs after queryProducts.
     */
    private fun attach(screen: BillingCallbacks, lifecycle: Lifecycle) {
        callbacks = screen
        // The observer clears callbacks only if this screen is still the current one, so an older
        // screen's destruction does not detach a newer screen.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && callbacks === screen) callbacks = null
        })
        post { queryPurchases() }
    }

    private fun connect() {
        if (connecting) return
        connecting = true
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Posting to the main handler keeps the flag changes and the queued actions on the
                // main thread.
                mainHandler.post {
                    connecting = false
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        isConnected = true
                        queryProducts()
                        // The queue is copied and cleared before the actions run. An action that
                        // posts again then runs at once, because isConnected is already true, and
                        // the list is not changed while it is iterated.
                        val actions = pending.toList()
                        pending.clear()
                        actions.forEach { it() }
                    } else {
                        // On failure the queued actions stay and connecting is false, so a later
                        // post can try again.
                        Log.d(TAG, "setup: ${billingResult.debugMessage}")
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                mainHandler.post {
                    // Clearing both flags makes the next post start a fresh connection.
                    isConnected = false
                    connecting = false
                }
            }
        })
    }

    private fun queryProducts() {
        // Both subscription ids go in one request. The result is kept in mSubscriptionResult and
        // also passed to the current screen.
        query(BillingClient.ProductType.SUBS, listOf(SKU_SUB_MONTHLY, SKU_SUB_YEARLY)) {
            mSubscriptionResult = it
            callbacks?.subscriptionValues(it)
        }
        query(BillingClient.ProductType.INAPP, listOf(SKU_IN_APP)) { callbacks?.inAppValues(it) }
    }

    private fun query(type: String, ids: List<String>, deliver: (ProductDetailsResult) -> Unit) {
        val products = ids.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { billingResult, productDetailsList ->
            mainHandler.post { deliver(ProductDetailsResult(billingResult, productDetailsList)) }
        }
    }

    private fun queryPurchases() {
        // Subscriptions and in-app purchases are queried separately, and each answer is handled on
        // its own, in whatever order it arrives.
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(type).build()
            ) { billingResult, purchases ->
                mainHandler.post {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchases.forEach { handlePurchase(it) }
                    }
                }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        mainHandler.post {
            when (billingResult.responseCode) {
                // Other codes are only logged; an already owned item is reported to the screen
                // instead.
                BillingClient.BillingResponseCode.OK -> purchases?.forEach { handlePurchase(it) }
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> callbacks?.itemAlreadyOwned()
                else -> Log.d(TAG, "purchase: ${billingResult.responseCode} ${billingResult.debugMessage}")
            }
        }
    }

    /** An acknowledged purchase is reported as owned; a new one is acknowledged, then premium is set. */
    private fun handlePurchase(purchase: Purchase) {
        // Purchases that are not yet in the purchased state are skipped; they are handled only
        // once a later query or update reports them as purchased.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // An acknowledged purchase is reported without setting premium here.
        if (purchase.isAcknowledged) {
            callbacks?.purchaseAlreadyAcknowledged()
            return
        }
        billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { billingResult ->
            mainHandler.post {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Premium is set only after the acknowledgement succeeds. A failed
                    // acknowledgement leaves premium unset and informs no screen.
                    appContext.setPremium(true)
                    callbacks?.purchaseAcknowledgeListener()
                }
            }
        }
    }

    companion object {
        private const val TAG = "BillingTool"
        private var instance: BillingTool? = null

        /** The one tool, now reporting to this screen until the screen is destroyed. */
        @JvmStatic
        fun <T> getInstance(activity: T, lifecycle: Lifecycle): BillingTool
                where T : Activity, T : BillingCallbacks {
            // The tool is built from the first activity, but it keeps only that activity's
            // application context.
            val tool = instance ?: BillingTool(activity).also { instance = it }
            tool.attach(activity, lifecycle)
            return tool
        }
    }
}
