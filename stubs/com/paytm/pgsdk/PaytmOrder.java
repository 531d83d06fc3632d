/*
 * Stand-in for the Paytm All-in-One payment SDK (a payment service not served here): the members
 * the app calls. No payment can be made here, so every transaction answers unpaid.
 */
package com.paytm.pgsdk;

import java.io.Serializable;

/** One order to pay: the merchant's order id, merchant id, transaction token, amount and callback URL. */
public class PaytmOrder implements Serializable {
    final String orderId;
    final String mid;
    final String txnToken;
    final String amount;
    final String callbackUrl;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.txnToken = txnToken;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }
}
