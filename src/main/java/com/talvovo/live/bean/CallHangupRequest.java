/*
 * Request body with a single channel ID, set in the constructor.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class CallHangupRequest {
    @SerializedName("czhhhcagvnvjnfmevylncIiad")
    public String channelId;//频道号

    public CallHangupRequest(String channelId) {
        this.channelId = channelId;
    }
}
