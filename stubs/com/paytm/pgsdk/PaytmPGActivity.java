/*
 * Stand-in for the Paytm All-in-One payment SDK (a payment service not served here): the members
 * the app calls. No payment can be made here, so every transaction answers unpaid.
 */
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

/** The payment page: it reports the order as not paid and closes. */
public class PaytmPGActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle response = new Bundle();
        PaytmOrder order = TransactionManager.order;
        response.putString("ORDERID", order == null ? null : order.orderId);
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Payment not completed");
        setResult(RESULT_CANCELED);
        if (TransactionManager.callback != null) {
            TransactionManager.callback.onTransactionResponse(response);
        }
        finish();
    }
}
