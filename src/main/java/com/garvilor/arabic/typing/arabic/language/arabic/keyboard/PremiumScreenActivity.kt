/*
 * Shows a plan-selection screen where the user picks a yearly or monthly subscription, fills in
 * prices from Play Billing product details, and starts the purchase flow. Prices arrive either
 * from the result already cached on BillingTool at creation or later through subscriptionValues.
 * Both paths go through setDataSubscription, which stores the ProductDetails fields that
 * handleBillingAction later reads. Proceed runs handleBilling, then handleBillingAction, then
 * BillingTool.launchFlow with an offer token. An acknowledged purchase opens HomeActivity and
 * closes this screen, while Back and Cancel only close it.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard

import android.content.ContentValues.TAG
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.checkIfPremium
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.setPremium
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.billingmanager.BillingCallbacks
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.databinding.ActivityPremiumScreenBinding
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.SharedPrefUtil
import com.gt.livemap.billingmanager.BillingTool
import com.gt.livemap.billingmanager.Subscription

/**
 * Implements BillingCallbacks, whose overrides below receive product details and purchase outcomes
 * and route them into this screen's state.
 */
class PremiumScreenActivity : AppCompatActivity(), BillingCallbacks {
    lateinit var binding: ActivityPremiumScreenBinding
    private var billingTool: BillingTool? = null
    private var mMonthlyProductDetails: ProductDetails? = null
    private var mInAppProductDetails: ProductDetails? = null
    private var mYearlyProductDetails: ProductDetails? = null
    /**
     * Together these two flags are the plan selection. The click listeners swap them so exactly
     * one is true, and yearly starts selected.
     */
    var ismonthly = false
    var isyearly = true
    private var sharedPrefUtil: SharedPrefUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPrefUtil = SharedPrefUtil(this)
        // Reads any product details the billing tool already holds so prices can show immediately.
        // If none are cached yet, the prices appear only once subscriptionValues is called.
        billingTool = BillingTool.getInstance(this, lifecycle)
        if (billingTool != null) {
            val mSubscriptionResult = billingTool!!.mSubscriptionResult
            if (mSubscriptionResult != null) {
                setDataSubscription(mSubscriptionResult)
            }
        }
        clicks_listner()
    }

    private fun clicks_listner() {

        binding.lnMonthly.setOnClickListener {
            // The guard skips redrawing and flag changes when this plan is already the selected
            // one.
            if (!ismonthly) {
                binding.lnMonthly.background = getDrawable(R.drawable.ic_selected_btn)
                binding.lnYearly.background = getDrawable(R.drawable.button_bg)
                isyearly = false
                ismonthly = true
            }
        }

        binding.lnYearly.setOnClickListener {
            if (!isyearly) {
                binding.lnMonthly.background = getDrawable(R.drawable.button_bg)
                binding.lnYearly.background = getDrawable(R.drawable.ic_selected_btn)
                isyearly = true
                ismonthly = false
            }
        }

        // Both flags are tested, but the listeners never leave both true, so at most one purchase
        // flow starts per tap.
        binding.btnProceed.setOnClickListener {
            if (isyearly) handleBilling(Subscription.YEAR)
            if (ismonthly) handleBilling(Subscription.MONTH)
        }
        binding.btnCancel.setOnClickListener {
            finish()
        }
    }

    private fun setDataSubscription(productDetailsResult: ProductDetailsResult) {
        Log.d(TAG, "setDataSubscription: " + productDetailsResult.productDetailsList)
        Log.d(TAG, "setDataSubscription: " + productDetailsResult.productDetailsList?.size)

        // orEmpty makes a null list loop zero times, which leaves the stored details and shown
        // prices as they were.
        for (productDetails in productDetailsResult.productDetailsList.orEmpty()) {
            val productId = productDetails.productId
            when (productId) {
                "android.test.purchased" -> {
                    //INAPP Logic
                    mInAppProductDetails = productDetails
                    val oneTimePurchaseOfferDetails = productDetails.oneTimePurchaseOfferDetails
                    oneTimePurchaseOfferDetails?.let {
                        val inappPrice = it.formattedPrice
                        // Strips a whole-number decimal for display: "$4.00" becomes "$4". "$4.99"
                        // has no ".00", so it is shown unchanged.
                        val newPrice: String = inappPrice.substringBefore(".00")
                        binding.tvAmountmonthly.text = newPrice
                    }
                }

                "monthly_sub" -> {
                    mMonthlyProductDetails = productDetails

                    // Reads only the first offer. Within it, any phase billed every month (ISO
                    // 8601 "P1M") sets the shown price, and a later matching phase overwrites an
                    // earlier one.
                    productDetails.subscriptionOfferDetails?.get(0)?.let { offerDetails ->
                        offerDetails.pricingPhases?.let { pricingPhases ->
                            pricingPhases.pricingPhaseList?.let { pricingPhaseList ->
                                for (pricingPhase in pricingPhaseList) {
                                    if (pricingPhase.billingPeriod == "P1M") {
                                        val basicMonthlyPrice = pricingPhase.formattedPrice
                                        val newPrice: String = basicMonthlyPrice.substringBefore(".00")
                                        binding.tvAmountmonthly.text = newPrice
                                    }

                                }
                            }
                        }
                    }
                }

                "yearly_sub" -> {
                    mYearlyProductDetails = productDetails

                    // Same approach as monthly, but matches the one-year period "P1Y" and writes
                    // to the yearly amount view.
                    val pricingPhases = productDetails.subscriptionOfferDetails
                        ?.get(0)?.pricingPhases
                        ?.pricingPhaseList

                    pricingPhases?.forEach { pricingPhase ->
                        if (pricingPhase.billingPeriod == "P1Y") {
                            val basicYearlyPrice = pricingPhase.formattedPrice
                            val newPrice: String = basicYearlyPrice.substringBefore(".00")

                            binding.tvAmountyear.setText(newPrice)
                        }
                        if (pricingPhase.formattedPrice == "Free" && pricingPhase.billingPeriod.isNotEmpty()) {
                        }
                    }

                }
            }
        }
    }

    private fun handleBilling(subscription: Subscription) {
        Log.d(TAG, "handleBilling1: $subscription")
        // When the tool is not connected, the action is handed to billingTool.post instead of
        // running now. If billingTool is null, the tap does nothing.
        if (billingTool != null && !billingTool!!.isConnected) {
            Log.d(TAG, "handleBilling2: $subscription")

            billingTool?.post {
                Log.d(TAG, "handleBilling3: $subscription")
                // The lambda reads the field again through !! when the posted block runs, rather
                // than capturing the value checked above.
                handleBillingAction(subscription, billingTool!!)
            }
        } else if (billingTool != null) {
            Log.d(TAG, "handleBilling4: $subscription")
            handleBillingAction(subscription, billingTool!!)
        }
    }

    private fun handleBillingAction(subscription: Subscription, billingTool: BillingTool) {
        // Shared by the MONTH and YEAR branches. No flow launches while it stays null.
        var token: String? = null
        when (subscription) {
            Subscription.INAPP -> {
                Log.d(TAG, "handleBillingAction 8: ")
                mInAppProductDetails?.let {
                    billingTool.launchFlowForInApp(this, it)
                }
            }

            Subscription.MONTH -> {
                Log.d(TAG, "handleBilling 0: $subscription")
                // Monthly always uses the first offer's token, whatever its price. If the monthly
                // details have not loaded, nothing launches.
                token = mMonthlyProductDetails?.subscriptionOfferDetails?.first()?.offerToken
                mMonthlyProductDetails?.let {
                    if (token != null)
                        billingTool.launchFlow(
                            this, it, token
                        )
                }
            }

            Subscription.YEAR -> {
                Log.d(TAG, "handleBilling 9: $subscription")

                val productDetailsList = mYearlyProductDetails?.subscriptionOfferDetails
                productDetailsList?.let {
                    Log.d("TAG", "handleBillingAction v: $it")
                    // Yearly picks the offer containing the cheapest single pricing phase instead
                    // of the first offer.
                    token = leastPricedOfferToken(productDetailsList)
                }

                mYearlyProductDetails?.let {
                    if (token != null)
                        billingTool.launchFlow(this, it, token)
                }
            }

            else -> {}
        }
    }

    /**
     * Scans every phase of every offer and returns the token of the offer owning the lowest
     * priceAmountMicros. Example: offer A has phases [0, 9990000] and offer B has [5990000], so
     * A's free phase of 0 wins and A's token is returned. The strict < keeps the earlier offer on
     * a tie. Returns "" for a null or empty list, which is non-null, so the caller still proceeds
     * to launchFlow.
     */
    private fun leastPricedOfferToken(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>?,
    ): String {
        var offerToken = ""
        if (offerDetails.isNullOrEmpty()) return offerToken

        var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
        var lowestPrice = Long.MAX_VALUE

        for (offer in offerDetails) {
            for (price in offer.pricingPhases.pricingPhaseList) {
                if (price.priceAmountMicros < lowestPrice) {
                    lowestPrice = price.priceAmountMicros
                    leastPricedOffer = offer
                    offerToken = leastPricedOffer.offerToken
                }
            }
        }

        return offerToken
    }

    override fun itemAlreadyOwned() {
        Log.d(TAG, "itemAlreadyOwned: ")
    }

    /**
     * Callback path for product details that arrive after onCreate. It refreshes the stored
     * details and prices through the same method used at startup.
     */
    override fun subscriptionValues(productDetailsResult: ProductDetailsResult) {
        Log.d(TAG, "subscriptionValues: ")
        setDataSubscription(productDetailsResult)
    }

    override fun inAppValues(productDetailsResult: ProductDetailsResult) {
    }

    /**
     * Runs after a purchase is acknowledged. It leaves for HomeActivity and finishes, so this
     * screen is not left on the back stack.
     */
    override fun purchaseAcknowledgeListener() {
        Log.d(TAG, "purchaseAcknowledgeListener: "+checkIfPremium())
        checkIfPremium()
        openMainMenuActivity()
        finish()
    }

    private fun openMainMenuActivity() {
        startActivity(
            Intent(
                this, HomeActivity::class.java
            )
        )
    }

    override fun purchaseAlreadyAcknowledged() {
        Log.d(TAG, "purchaseAlreadyAcknowledged: ")
        // Marks the user premium and confirms with a toast, but unlike a fresh acknowledgement it
        // keeps this screen open.
        setPremium(true)
        Toast.makeText(this, "Purchased", Toast.LENGTH_SHORT).show()

    }

    override fun onStart() {
        super.onStart()
        // Registers with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(TAG, "onBackPressed: ")
                // Back only closes this screen. It does not start HomeActivity the way a completed
                // purchase does.
                callMainHome()
            }
        }

    private fun callMainHome() {

        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

}
