package billing;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** The store's answer about the products the app sells. */
public interface SkuQueryListener {
    void onSkuDetails(String type, List<ProductDetails> skuDetailsList);

    void onUnavailable();

    void onFailed(int errorCode);
}
