/*
 * Stand-in for Google Play Billing (the Play Store cannot be reached here): the members the app
 * calls. The store answers unpaid: a purchase flow ends cancelled and no purchase is owned. Only
 * code among the tests may hand the client a store that completes purchases (setStore).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The connection to the store. */
public class BillingClient {
    public interface BillingResponseCode {
        int USER_CANCELED = 1;
        int OK = 0;
        int ITEM_NOT_OWNED = 8;
    }

    /** What the store does with a purchase flow; the default one never takes payment. */
    public interface Store {
        /** The purchases made by the flow, or null when nothing was paid. */
        List<Purchase> pay(ProductDetails product, String obfuscatedAccountId);
    }

    private static final Store UNPAID = (product, accountId) -> null;
    private static Store store = UNPAID;
    private static final List<Purchase> owned = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Builder builder;
    private boolean ready;

    private BillingClient(Builder builder) {
        this.builder = builder;
    }

    /** Replaces the store (tests only); null puts back the unpaid one. */
    public static void setStore(Store newStore) {
        store = newStore == null ? UNPAID : newStore;
        owned.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    /** Every product asked about is on sale. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        main.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        main.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean removed = owned.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken));
        main.post(() -> listener.onConsumeResponse(new BillingResult(
                removed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""), params.purchaseToken));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        List<Purchase> purchases = store.pay(product, params.obfuscatedAccountId);
        if (purchases != null) {
            owned.addAll(purchases);
        }
        BillingResult result = new BillingResult(purchases == null ? BillingResponseCode.USER_CANCELED
                : BillingResponseCode.OK, purchases == null ? "Not paid" : "");
        main.post(() -> {
            if (builder.listener != null) {
                builder.listener.onPurchasesUpdated(result, purchases);
            }
        });
        return result;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(this);
        }
    }
}
