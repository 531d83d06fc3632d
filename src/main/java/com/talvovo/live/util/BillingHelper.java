/*
 * Wraps the Play Billing client for in-app products. It creates one BillingClient when Play
 * services are available, connects it on demand, queries details for the stored product ids and
 * restores existing purchases, reporting through the purchase and query listeners. connect is the
 * entry point. ensureConnected either reports the client as ready or starts a connection whose
 * success callback runs the product query and the purchase restore, so both steps happen once the
 * client is ready on either path. The listeners and skus are read when callbacks fire, not when
 * calls are made.
 */
package com.talvovo.live.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.ImmutableList;

import billing.PurchaseListener;
import billing.SkuQueryListener;

import java.util.ArrayList;
import java.util.List;

public class BillingHelper {

    /**
     * Stays null when Play services are unavailable. Every method checks it and then either does
     * nothing or reports unavailable or cancelled.
     */
    protected BillingClient billingClient;
    /**
     * Kept after build so that connect and reset can call setListener on it again.
     */
    protected BillingClient.Builder billingClientBuilder;

    protected PurchaseListener purchaseListener;
    protected SkuQueryListener queryListener;

    /**
     * Product ids queried on connect and after every successful connection setup.
     */
    protected ArrayList<String> skus = new ArrayList<>();

    /**
     * Returns true only when the availability check returns ConnectionResult.SUCCESS.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        return googleApiAvailability != null && googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    private class PurchaseUpdateListener implements PurchasesUpdatedListener {
        @Override
        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
            // Purchase updates that arrive while no listener is set are dropped.
            if (purchaseListener == null) {
                return;
            }
            // An OK response with a null purchase list still goes to onFailed, carrying the OK
            // code.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                purchaseListener.onPurchased(purchases);
            } else {
                purchaseListener.onFailed(billingResult.getResponseCode());
            }
        }
    }

    private void handleInAppResult(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> skuDetailsList) {
        if (queryListener == null) {
            return;
        }
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The type is always "inapp", since only that product type is queried. The details
            // list is passed on as received.
            queryListener.onSkuDetails("inapp", skuDetailsList);
        } else {
            queryListener.onFailed(billingResult.getResponseCode());
        }
    }

    private void querySkuDetails(ArrayList<String> skus) {
        if (billingClient == null) {
            // Without a client there is nothing to query, so the query listener is told the
            // service is unavailable.
            if (queryListener != null) {
                queryListener.onUnavailable();
            }
            return;
        }
        List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();
        // Each stored id becomes a product entry of type "inapp". The details arrive later,
        // asynchronously, in handleInAppResult.
        for (int i = 0; i < skus.size(); i++) {
            skuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(skus.get(i)).setProductType("inapp").build());
        }
        ImmutableList<QueryProductDetailsParams.Product> immutableSkus = ImmutableList.copyOf(skuList);
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(immutableSkus).build();
        billingClient.queryProductDetailsAsync(params, this::handleInAppResult);
    }

    /**
     * Creates the client at most once, under a class-level lock with a second null check, so
     * concurrent callers do not build two. Later calls only replace the purchase listener on the
     * builder. If the client is already ready, the product query and purchase restore run right
     * away; otherwise ensureConnected starts a connection and its setup callback runs them.
     */
    public void connect(Activity context) {
        if (billingClient == null) {
            synchronized (BillingHelper.class) {
                if (billingClient == null) {
                    boolean available = isPlayServicesAvailable(context);
                    // When Play services are missing, the client stays null and the rest of the
                    // helper quietly does nothing.
                    if (available) {
                        billingClientBuilder = BillingClient.newBuilder(context);
                        billingClient = billingClientBuilder.setListener(new PurchaseUpdateListener()).enablePendingPurchases().build();
                    }
                } else {
                    billingClientBuilder.setListener(new PurchaseUpdateListener());
                }
            }
        } else {
            billingClientBuilder.setListener(new PurchaseUpdateListener());
        }
        synchronized (BillingHelper.class) {
            if (ensureConnected()) {
                // we have connected, query sku details.
                querySkuDetailsWhenReady(skus);
                // we have connected, restore purchases.
                restorePurchases();
            }
        }
    }

    /**
     * Should set purchase listener before calling the method to restore purchases.
     */
    public void restorePurchases() {
        // When the client is not ready, this only starts a connection; the restore then happens in
        // the setup callback instead. The returned list goes to onPurchased without a check of the
        // result code.
        if (billingClient == null) {
            return;
        }
        boolean ready = billingClient.isReady();
        if (!ready) {
            ensureConnected();
        } else {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    if (purchaseListener != null) {
                        purchaseListener.onPurchased(list);
                    }
                }
            });
        }
    }


    /**
     * Runs the query only if the client is already connected. Otherwise the setup callback started
     * by ensureConnected reruns the query with the skus field, not with the list passed here.
     */
    public void querySkuDetailsWhenReady(ArrayList<String> skus) {
        Runnable query = () -> querySkuDetails(skus);
        if (ensureConnected()) {
            query.run();
        }
    }

    /**
     * @return true if check has connected.
     */
    public boolean ensureConnected() {
        // Returns the readiness seen before any connection attempt, so on a fresh client it
        // returns false even when setup later succeeds. Each call made while the client is not
        // ready starts another connection attempt. A disconnect triggers nothing; the next call
        // that finds the client not ready reconnects.
        if (billingClient == null) {
            return false;
        }
        boolean ready = billingClient.isReady();
        if (!ready) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {

                }

                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // Only a successful setup triggers the query and restore; any other result
                    // code leaves both listeners uninformed.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        querySkuDetailsWhenReady(skus);
                        restorePurchases();
                    }
                }
            });
        }
        return ready;
    }
}
