/*
 * Request body whose three values are all set by the single constructor and written by Gson under
 * the annotated keys; targetUserId is a long, so it is sent as a JSON number.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class SendDiamondRequest {

    @SerializedName("tjmyljpule") public String type;

    @SerializedName("tqaabcrwqgmgewxtmhUgksqjenyrjjIntd") public long targetUserId;

    @SerializedName("czhhhcagvnvjnfmevylncIiad") public String channelId;

    public SendDiamondRequest(String type, long targetUserId, String channelId) {
        this.type = type;
        this.targetUserId = targetUserId;
        this.channelId = channelId;
    }
}
