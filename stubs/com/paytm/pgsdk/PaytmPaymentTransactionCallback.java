/*
 * Stand-in for the Paytm All-in-One payment SDK (a payment service not served here): the members
 * the app calls. No payment can be made here, so every transaction answers unpaid.
 */
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);

    void clientAuthenticationFailed(String inErrorMessage);

    void onBackPressedCancelTransaction();

    void onErrorProceed(String inErrorMessage);

    void someUIErrorOccurred(String inErrorMessage);

    void onErrorLoadingWebPage(int inErrorCode, String inErrorMessage, String inFailingUrl);
}
