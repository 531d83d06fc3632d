/*
 * Balance response as Gson reads it. stone stays 0 when its key is missing.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class DiamondStoneResponse {
    @SerializedName("sgstoloyzndbe")
    public int stone; //钻石余额
}
