/*
 * Request body for the call check. Both values are Strings, so the call type goes out as text such
 * as "1", not as a JSON number.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class CallAllowRequest {
    @SerializedName("tseabernngjcenzthfIifmcaIhgd")
    public String targetImIdWY2983j;//目标ID
    @SerializedName("tjmyljpule")
    public String typeWY823dh;//类型,1：视频通话、2：语音通话

    public CallAllowRequest(String targetImId, String type) {
        this.targetImIdWY2983j = targetImId;
        this.typeWY823dh = type;
    }
}
