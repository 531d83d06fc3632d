/*
 * Product-type record as Gson reads it. e is a String here, while BuyGoogleResponse reads the same
 * key as an int.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class BuyTypeResponse {
    @SerializedName("iwxd")
    public long d;
    @SerializedName("odvpgierdndbWwmisltpmh")
    public int h;
    @SerializedName("ifncydorwn")
    public String n;
    @SerializedName("tjmyljpule")
    public String e;//商品类型
}
