/*
 * Stand-in for the Paytm All-in-One payment SDK (a payment service not served here): the members
 * the app calls. No payment can be made here, so every transaction answers unpaid.
 */
package com.paytm.pgsdk;

import android.app.Activity;
import android.content.Intent;

/** Starts the payment page for an order; its outcome goes to the callback. */
public class TransactionManager {
    static PaytmPaymentTransactionCallback callback;
    static PaytmOrder order;

    private final PaytmOrder paytmOrder;
    private final PaytmPaymentTransactionCallback transactionCallback;

    public TransactionManager(PaytmOrder paytmOrder, PaytmPaymentTransactionCallback callback) {
        this.paytmOrder = paytmOrder;
        this.transactionCallback = callback;
    }

    public void startTransaction(Activity activity, int requestCode) {
        order = paytmOrder;
        callback = transactionCallback;
        activity.startActivityForResult(new Intent(activity, PaytmPGActivity.class), requestCode);
    }
}
