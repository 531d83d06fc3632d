/*
 * Request body with gd and pe from the constructor and d from AdIdManager.getAdvertisingId() at
 * creation. d is sent under a different key than the d in BuyGoogleRequest and BFbRequest.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;
import com.talvovo.baselib.google.AdIdManager;

public class BuyOtherRequest {
    @SerializedName("guyofooipdwyslsIqhd")
    public String gd;//商品ID
    @SerializedName("pvwaxfyxmThmybgpote")
    public long pe;//商品价格
    @SerializedName("aupadwIjnd")
    public String d;//用户设备ID


    public BuyOtherRequest(String gd, long pe) {
        this.gd = gd;
        this.pe = pe;
        this.d = AdIdManager.getAdvertisingId();
    }
}
