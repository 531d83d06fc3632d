package billing;

import com.talvovo.live.bean.UpdateBuyGoogleResponse;

/** The outcome of a purchase as PurchaseManager reports it: verified by the server, or failed. */
public interface PurchaseCallback {
    void onPurchaseVerified(UpdateBuyGoogleResponse data);

    void onPurchaseFailed();
}
