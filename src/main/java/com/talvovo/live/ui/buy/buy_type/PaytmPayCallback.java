/*
 * Receives Paytm SDK transaction callbacks and posts a VipEvent when the transaction succeeded. A
 * missing network shows a retry toast, and every other callback does nothing.
 */
package com.talvovo.live.ui.buy.buy_type;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.PtmResponse;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import event.VipEvent;

import org.greenrobot.eventbus.EventBus;

public class PaytmPayCallback implements PaytmPaymentTransactionCallback {

    @Override
    public void onTransactionResponse(@Nullable Bundle inResponse) {
        // The bundle is read in two ways. A non-empty STATUS is compared with TXN_SUCCESS
        // directly. Only when STATUS is empty or absent is the response key parsed into a
        // PtmResponse and its s checked. A null bundle or any other status posts nothing.
        if (inResponse != null && !TextUtils.isEmpty(inResponse.getString("STATUS"))) {
            if (TextUtils.equals(inResponse.getString("STATUS"), "TXN_SUCCESS")) {
                EventBus.getDefault().post(new VipEvent());
            }
        } else if (inResponse != null && !TextUtils.isEmpty(inResponse.getString("response"))) {
            PtmResponse r = PtmResponse.getData(inResponse.getString("response"));
            if (r != null && TextUtils.equals(r.s, "TXN_SUCCESS")) {
                EventBus.getDefault().post(new VipEvent());
            }
        }
    }

    @Override
    public void networkNotAvailable() {
        ToastUtils.show(R.string.network_error_click_again);
    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {

    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {

    }

    @Override
    public void onBackPressedCancelTransaction() {

    }

    @Override
    public void onErrorProceed(String inErrorMessage) {

    }

    @Override
    public void someUIErrorOccurred(String inErrorMessage) {

    }

    @Override
    public void onErrorLoadingWebPage(int inErrorCode, String inErrorMessage, String inFailingUrl) {

    }
}
