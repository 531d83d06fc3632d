package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** What the billing helper hears from the store about a purchase. */
public interface PurchaseListener {
    void onPurchased(List<Purchase> purchases);

    void onCancelled();

    void onFailed(int errorCode);
}
