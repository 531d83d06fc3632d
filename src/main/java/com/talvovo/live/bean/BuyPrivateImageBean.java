/*
 * Result of buying a private photo as Gson reads it. Missing numeric keys read as 0 and a missing
 * URL as null.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class BuyPrivateImageBean {
    @SerializedName("cqooggngnsskuntmfyetudcoSaptecoqgnwze")
    public int consumedStoneWYh83h;//消耗钻石数
    @SerializedName("pcurtliuxvfnanvthgeemPvlhykoyrtqiomqUdhrepl")
    public String privatePhotoUrlWY82hd;//看图地址
    @SerializedName("ifbnnlcgorfgegqarpsfkekjdneSwecqpovvrbwe")
    public int increasedScoreWY8273yr;//增加好感度
}
