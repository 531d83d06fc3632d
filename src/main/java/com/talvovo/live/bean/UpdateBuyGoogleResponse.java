package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * All numeric fields default to 0 when absent, so a missing errorCode reads the same as 0.
 */
public class UpdateBuyGoogleResponse {

    @SerializedName("glmoeooeagorlgseqdGubohdoyddfdswsIhcd") public String googleOrderId;

    @SerializedName("gfuodlocadyhsxbTaoyegphie") public int goodsId;

    @SerializedName("rrdednspqufmlbnt") public int status;

    @SerializedName("dcboxcldllzxauhr") public String receipt;

    @SerializedName("axqmunohxuwunsbt") public int amount;

    @SerializedName("bdzaoslbxatbnhichqe") public int beans;

    @SerializedName("tjmyljpule") public int errorCode;
    /** 1 for diamonds, else membership */
    public int ge;
    /** amount bought: diamonds or months */
    public int at;
    /** diamond balance */
    public int be;
    /** 1 when the purchase is verified */
    public int t;
}
