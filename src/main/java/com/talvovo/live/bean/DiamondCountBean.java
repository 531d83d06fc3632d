/*
 * Balance response. It reads the same key as DiamondStoneResponse and defaults to 0 when absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class DiamondCountBean {

    @SerializedName("sgstoloyzndbe")
    public int countWY8239dj2; // 钻石剩余余额
}
