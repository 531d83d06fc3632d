/*
 * Request to send one gift, naming the anchor by string id and the gift by numeric id.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class GiftLaunchRequest {

    /** 主播标识 */
    @SerializedName("ajqnkgcekhhmonbrorSgxtsjrzsirbnbugorIxxd")
    public String anchorStringIdWY12j;

    /** 礼物编号 */
    @SerializedName("gumidifwutatItqd")
    public long giftIdWY98d9a0sjda;

    /**
     * The gift id uses the same JSON key as the gift id in GiftLaunchBean.
     */
    public GiftLaunchRequest(String anchorStringIdWY12j, long giftIdWY98d9a0sjda) {
        this.anchorStringIdWY12j = anchorStringIdWY12j;
        this.giftIdWY98d9a0sjda = giftIdWY98d9a0sjda;
    }
}
