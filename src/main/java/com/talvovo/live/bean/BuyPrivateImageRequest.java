/*
 * Request body naming the private photo, the target IM ID and the message ID. All three are set
 * once through the constructor, in that order, and Gson sends each under its serialized name.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class BuyPrivateImageRequest {
    @SerializedName("payrccirvvvpajutjiewrPirhgnoestivowaIvnd")
    public long privatePhotoIdWY823hjd;//看图ID
    @SerializedName("tseabernngjcenzthfIifmcaIhgd")
    public String targetImIdWY823hd;//目标Im ID
    @SerializedName("myieubsiosouaztgzwexuIfbd")
    public String messageIdWY823h;//三方消息ID

    public BuyPrivateImageRequest(long privatePhotoId, String targetImId, String messageId) {
        this.privatePhotoIdWY823hjd = privatePhotoId;
        this.targetImIdWY823hd = targetImId;
        this.messageIdWY823h = messageId;
    }
}
