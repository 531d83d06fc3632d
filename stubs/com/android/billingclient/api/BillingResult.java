/*
 * Stand-in for Google Play Billing (the Play Store cannot be reached here): the members the app
 * calls. The store answers unpaid: a purchase flow ends cancelled and no purchase is owned. Only
 * code among the tests may hand the client a store that completes purchases (setStore).
 */
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
