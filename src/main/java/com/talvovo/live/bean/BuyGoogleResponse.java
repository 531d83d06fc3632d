/*
 * Purchase result as Gson reads it. gd uses the same key that BuyGoogleRequest sends, and e
 * defaults to 0 if absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class BuyGoogleResponse {
    @SerializedName("oprrcodatehjrlzIhed")
    public long od;//服务器订单 ID
    @SerializedName("tjmyljpule")
    public int e;//0、充值失败 1、充值成功 3、充值处理中
    @SerializedName("guyofooipdwyslsIqhd")
    public String gd;
}
