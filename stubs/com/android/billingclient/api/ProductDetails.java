/*
 * Stand-in for Google Play Billing (the Play Store cannot be reached here): the members the app
 * calls. The store answers unpaid: a purchase flow ends cancelled and no purchase is owned. Only
 * code among the tests may hand the client a store that completes purchases (setStore).
 */
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;
    private final String productType;

    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
