/*
 * Drives Google Play in-app purchases for one activity. It registers purchase and query listeners
 * on the shared InAppBillingHelper, loads product details, starts a purchase for a chosen product
 * id, and verifies each returned purchase with the server before consuming it. querySkus must fill
 * skuDetailsList before purchase can succeed. Purchases from the billing library, including those
 * restored on connect, flow into verifyPurchase. Because each getInstance call clears the helper's
 * listeners, only the most recently initialised manager receives billing callbacks. The caller
 * receives results through the PurchaseCallback.
 */
package com.talvovo.live.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.talvovo.baselib.BaseApp;
import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.UpdateBuyGoogleRequest;
import com.talvovo.live.bean.UpdateBuyGoogleResponse;

import app.api.ApiService;

import billing.PurchaseCallback;
import billing.PurchaseListener;
import billing.SkuQueryListener;

import java.util.ArrayList;
import java.util.List;

public class PurchaseManager {

    private final Activity activity;
    private InAppBillingHelper billingHelper;

    private PurchaseCallback purchaseListener;

    /**
     * Filled asynchronously by the query listener and still null until the first successful query,
     * so purchase before then only shows the failure toast.
     */
    private List<ProductDetails> skuDetailsList;

    public PurchaseManager(Activity activity) {
        this.activity = activity;
        initBilling();
    }

    public void initBilling() {
        // getInstance clears any previous holder's listeners, so the listeners set below replace
        // them.
        billingHelper = InAppBillingHelper.getInstance(); // 获取单例实例

        // 设置内购监听器
        billingHelper.setPurchaseListener(new PurchaseListener() {

            @Override
            public void onCancelled() {
                // Cancellation and failure show the same toast and both call onPurchaseFailed on
                // the main thread, so the caller cannot tell them apart.
                ToastUtils.show(R.string.Google_pay_failed);
                if (purchaseListener != null) {
                    new Handler(Looper.getMainLooper()).post(this::notifyCancelled);
                }
            }

            @Override
            public void onPurchased(List<Purchase> purchases) {
                // Each purchase with at least one product id is verified on its own, using only
                // its first id; purchases with no ids are skipped. Restored purchases take the
                // same path, so any purchase not yet consumed is sent to the server again on every
                // connect.
                for (Purchase purchase : purchases) {
                    List<String> productIds = purchase.getProducts();
                    if (productIds.size() > 0) {
                        UpdateBuyGoogleRequest request = new UpdateBuyGoogleRequest();
                        request.pn = purchase.getPurchaseToken();
                        request.gd = productIds.get(0);
                        if (purchase.getAccountIdentifiers() != null) {
                            if (!TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedAccountId())) {
                                request.d = purchase.getAccountIdentifiers().getObfuscatedAccountId();
                            }
                        }
                        verifyPurchase(purchase, request);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode) {
                ToastUtils.show(R.string.Google_pay_failed);
                if (purchaseListener != null) {
                    new Handler(Looper.getMainLooper()).post(this::notifyFailed);
                }
            }

            private void notifyCancelled() {
                purchaseListener.onPurchaseFailed();
            }

            private void notifyFailed() {
                purchaseListener.onPurchaseFailed();
            }
        });

        // 设置查询监听器
        billingHelper.setQueryListener(new SkuQueryListener() {
            @Override
            public void onSkuDetails(String type, List<ProductDetails> skuDetailsList) {
                // Each result replaces the stored list instead of merging into it.
                if ("inapp".equals(type)) {
                    PurchaseManager.this.skuDetailsList = skuDetailsList;
                }
            }

            @Override
            public void onUnavailable() {
            }

            @Override
            public void onFailed(int errorCode) {

            }
        });
    }

    public void querySkus(ArrayList<String> skus) {
        // The ids must be stored before connect, because connect queries the stored skus field.
        billingHelper.setSkus(skus); // 设置要查询的产品列表
        billingHelper.connect(activity);
    }

    public void purchase(String itemId, String accountId) {
        // This check runs first, so missing Play services gets its own toast instead of the
        // generic failure.
        boolean available = BillingHelper.isPlayServicesAvailable(activity);
        if (!available) {
            ToastUtils.show(R.string.Google_pay_unavailable);
            return;
        }

        if (skuDetailsList != null) {
            // Stays null when no product matches the id
            ProductDetails skuDetails = null;
            // A linear scan where the first matching product id wins; itemId must not be null,
            // since equals is called on it.
            for (int i = 0; i < skuDetailsList.size(); i++) {
                ProductDetails candidate = skuDetailsList.get(i);
                if (itemId.equals(candidate.getProductId())) {
                    skuDetails = candidate;
                    break;
                }
            }
            if (skuDetails != null) {
                billingHelper.launchPurchaseFlow(activity, skuDetails, accountId);
            } else {
                ToastUtils.show(R.string.Google_pay_failed);
            }
        } else {
            ToastUtils.show(R.string.Google_pay_failed);
        }
    }

    // Method to verify purchase with the server
    public void verifyPurchase(final Purchase purchase, UpdateBuyGoogleRequest request) {
        ApiService apiService = RetrofitClient.getInstance().createService(ApiService.class);
        apiService.updateBuyGoogle(request)
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<UpdateBuyGoogleResponse>>() {
                    @Override
                    protected void onSuccess(BaseResponse<UpdateBuyGoogleResponse> updateUserCheckbookResponse) {
                        if (updateUserCheckbookResponse != null && updateUserCheckbookResponse.data != null) {
                            if (updateUserCheckbookResponse.data.t == 1) {
                                billingHelper.acknowledgePurchase(purchase);
                                ToastUtils.show(R.string.Google_pay_success);
                                if (purchaseListener != null) {
                                    purchaseListener.onPurchaseVerified(updateUserCheckbookResponse.data);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(ApiException2 exception) {
                        // On failure the toast appends the exception type. The purchase is not
                        // consumed and the caller is not notified.
                        ToastUtils.show(BaseApp.getInstance().getApplicationContext().getString(R.string.Google_pay_failed) + ":"
                                + exception.getType());
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    public void setPurchaseListener(PurchaseCallback purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

}
