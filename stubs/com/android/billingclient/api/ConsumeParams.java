/*
 * Stand-in for Google Play Billing (the Play Store cannot be reached here): the members the app
 * calls. The store answers unpaid: a purchase flow ends cancelled and no purchase is owned. Only
 * code among the tests may hand the client a store that completes purchases (setStore).
 */
package com.android.billingclient.api;

public class ConsumeParams {
    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return new ConsumeParams(purchaseToken);
        }
    }
}
