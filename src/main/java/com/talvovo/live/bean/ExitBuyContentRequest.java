/*
 * Request body with the int g set in the constructor. Being a primitive, g is always written by
 * Gson, even when it is 0.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class ExitBuyContentRequest {

    @SerializedName("gfuodlocadyhsxbTaoyegphie")
    public int g; //可不传 商品类型:1钻石、2会员、3冲电池

    public ExitBuyContentRequest(int g) {
        this.g = g;
    }
}
