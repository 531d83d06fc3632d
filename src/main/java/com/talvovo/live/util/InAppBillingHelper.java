/*
 * Holds one process-wide InAppBillingHelper and adds setters for product ids and listeners,
 * consumption of purchases, and the purchase flow. Every getInstance call after the first clears
 * both listeners. Callers must therefore set their listeners after fetching the instance, and the
 * most recent caller owns the callbacks. launchPurchaseFlow opens the Play purchase screen for one
 * product, tagged with the caller's account id.
 */
package com.talvovo.live.util;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.common.collect.ImmutableList;

import billing.PurchaseListener;
import billing.SkuQueryListener;

import java.util.ArrayList;

public class InAppBillingHelper extends BillingHelper {

    private static volatile InAppBillingHelper instance;

    /**
     * Creation uses double-checked locking on a volatile field. Only calls that find an existing
     * instance reset it; a new instance has no listeners to clear.
     */
    public static InAppBillingHelper getInstance() {
        if (instance == null) {
            synchronized (InAppBillingHelper.class) {
                if (instance == null) {
                    instance = new InAppBillingHelper();
                }
            }
        } else {
            instance.reset(); // 重置监听器
        }
        return instance;
    }

    private InAppBillingHelper() {
    }

    public void reset() {
        // 重置监听器
        purchaseListener = null;
        queryListener = null;
        // Also detaches the purchase-update listener from the builder, when one exists.
        if (billingClientBuilder != null) {
            billingClientBuilder.setListener(null);
        }
    }

    private static void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        billingResult.getResponseCode();
    }

    public void setSkus(ArrayList<String> skus) {
        // The list is kept by reference, so later changes to the caller's list are seen by the
        // next query.
        this.skus = skus;
    }

    public void setPurchaseListener(PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    public void setQueryListener(SkuQueryListener queryListener) {
        this.queryListener = queryListener;
    }

    public void acknowledgePurchase(Purchase purchase) {
        if (billingClient == null) {
            return;
        }

        // Uses consumeAsync, so the purchased product is consumed rather than only acknowledged,
        // and can be bought again.
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(params, (billingResult, purchaseToken) -> onConsumeResponse(billingResult, purchaseToken));
    }

    public void launchPurchaseFlow(Activity activity, ProductDetails skuDetails, String accountId) {
        // Both a missing client and a client that is not yet ready are reported as a cancellation.
        // In the second case ensureConnected has started a connection, but the purchase is not
        // retried; the user has to try again.
        if (billingClient == null) {
            if (purchaseListener != null) {
                purchaseListener.onCancelled();
            }
            return;
        }
        boolean connected = ensureConnected();
        if (connected) {
            ImmutableList<BillingFlowParams.ProductDetailsParams> list = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build());
            // The account id travels with the purchase and comes back in getAccountIdentifiers,
            // where PurchaseManager copies it into the verification request.
            final BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(list).setObfuscatedAccountId(accountId).build();
            billingClient.launchBillingFlow(activity, flowParams);
        } else {
            if (purchaseListener != null) {
                purchaseListener.onCancelled();
            }
        }
    }
}
