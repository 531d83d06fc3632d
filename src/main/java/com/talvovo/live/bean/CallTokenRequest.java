/*
 * Request body holding one channel name, set once in the constructor.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class CallTokenRequest {
    @SerializedName("corhkwaoxnsdnxteillptNdhahxmwae")
    public String channelNameWY823he;

    public CallTokenRequest(String channelName) {
        this.channelNameWY823he = channelName;
    }
}
