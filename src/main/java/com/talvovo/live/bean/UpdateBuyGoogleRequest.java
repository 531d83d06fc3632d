/*
 * Purchase-report request body: the constructor fills androidId from
 * AdIdManager.getAdvertisingId(), and callers set the order and product values afterwards. Fields
 * pn, gd and d carry no annotation, so Gson uses their field names as JSON keys.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;
import com.talvovo.baselib.google.AdIdManager;

public class UpdateBuyGoogleRequest {

    @SerializedName("aupadwIjnd") public String androidId;

    @SerializedName("ppzunprebcmphwlapwsxzeqkTbxolxkmvezmn") public String productName;

    @SerializedName("oprrcodatehjrlzIhed") public String orderNo;

    @SerializedName("guyofooipdwyslsIqhd") public String googleOrderId;
    /** purchase token */
    public String pn;
    /** product id */
    public String gd;
    /** the account id the order was bought under */
    public String d;

    public UpdateBuyGoogleRequest() {
        this.androidId = AdIdManager.getAdvertisingId();
    }
}
