/* Stand-in for Play Billing's BillingClient (com.android.billingclient:billing, not served): a store with the app's products and no payment; every purchase ends unpaid. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.UUID;

public final class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /**
     * The store's product setup, as the store's console holds it: product id to type and, for a
     * subscription, its billing period (ISO 8601). It holds no prices: none is known here.
     */
    private static final Map<String, String[]> PRODUCTS = new LinkedHashMap<>();

    static {
        PRODUCTS.put("monthly_sub", new String[]{ProductType.SUBS, "P1M"});
        PRODUCTS.put("yearly_sub", new String[]{ProductType.SUBS, "P1Y"});
        PRODUCTS.put("android.test.purchased", new String[]{ProductType.INAPP, null});
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    /** Purchases completed on this client; only a paid flow adds one, and one counts as owned only
     * while a StandInPayment still says paid, so without one nothing is ever owned. */
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** No purchase ever pends here. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /** Details of each asked product the store has with the asked type; unknown ones are left out. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener answer) {
        if (!ready) {
            main.post(() -> answer.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String[] setup = PRODUCTS.get(product.getProductId());
            if (setup != null && setup[0].equals(product.getProductType())) {
                found.add(new ProductDetails(product.getProductId(), setup[0], setup[1]));
            }
        }
        main.post(() -> answer.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /**
     * Starts the purchase of the one product in params; the outcome reaches the
     * PurchasesUpdatedListener: ITEM_ALREADY_OWNED for an owned product, else USER_CANCELED with no
     * purchase, as nobody pays here, unless a StandInPayment among the tests says paid.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        BillingFlowParams.ProductDetailsParams item = params.getProductDetailsParamsList().get(0);
        ProductDetails details = item.getProductDetails();
        if (ProductType.SUBS.equals(details.getProductType())
                && !details.getSubscriptionOfferDetails().get(0).getOfferToken().equals(item.getOfferToken())) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "Unknown offer token");
        }
        String productId = details.getProductId();
        if (find(productId) != null) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED, ""), null));
        } else if (paid(productId)) {
            Purchase purchase = new Purchase(productId, details.getProductType(), UUID.randomUUID().toString(), false);
            owned.add(purchase);
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                    Collections.singletonList(purchase)));
        } else {
            main.post(() -> listener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "Not paid: this store takes no payment"), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener answer) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (int i = 0; i < owned.size(); i++) {
            Purchase purchase = owned.get(i);
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                owned.set(i, new Purchase(purchase.getProducts().get(0), purchase.productType,
                        purchase.getPurchaseToken(), true));
                code = BillingResponseCode.OK;
            }
        }
        BillingResult outcome = ready ? result(code, "") : disconnected();
        main.post(() -> answer.onAcknowledgePurchaseResponse(outcome));
    }

    /** The owned purchases of the asked type. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener answer) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.productType.equals(params.getProductType()) && paid(purchase.getProducts().get(0))) {
                found.add(purchase);
            }
        }
        BillingResult outcome = ready ? result(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> answer.onQueryPurchasesResponse(outcome, ready ? found : new ArrayList<>()));
    }

    private Purchase find(String productId) {
        for (Purchase purchase : owned) {
            if (purchase.getProducts().contains(productId) && paid(productId)) {
                return purchase;
            }
        }
        return null;
    }

    /** Paid only if a StandInPayment found on the class path (tests alone hold one) says so. */
    private static boolean paid(String productId) {
        for (StandInPayment payment : ServiceLoader.load(StandInPayment.class, StandInPayment.class.getClassLoader())) {
            if (payment.paid(productId)) {
                return true;
            }
        }
        return false;
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }
}
