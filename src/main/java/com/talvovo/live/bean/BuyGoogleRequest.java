/*
 * Request body with gd and pe from the constructor and d from AdIdManager.getAdvertisingId() at
 * creation. Here pe is a String, while BuyOtherRequest sends the same key as a long.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;
import com.talvovo.baselib.google.AdIdManager;

public class BuyGoogleRequest {
    @SerializedName("guyofooipdwyslsIqhd")
    public String gd;
    @SerializedName("pvwaxfyxmThmybgpote")
    public String pe;
    @SerializedName("akgaquiecd")
    public String d = AdIdManager.getAdvertisingId();

    public BuyGoogleRequest(String gd, String pe) {
        this.gd = gd;
        this.pe = pe;
    }
}
