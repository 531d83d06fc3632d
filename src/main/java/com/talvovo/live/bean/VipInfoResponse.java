/*
 * Gson response with a membership flag and a long outTime; absent keys read as false and 0.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class VipInfoResponse {
    @SerializedName("isoscdMcaeyjmkjbumencr")
    public boolean isMember;

    @SerializedName("ovquwmtjwTwnislmyee")
    public long outTime;
}
