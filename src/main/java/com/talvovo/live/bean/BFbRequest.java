/*
 * Request body built from t and fd, written by Gson under its serialized names. d is filled by its
 * field initializer from AdIdManager.getAdvertisingId() each time an instance is made, before the
 * constructor body runs.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;
import com.talvovo.baselib.google.AdIdManager;

public class BFbRequest {
    @SerializedName("axncdhcfnehssxdsjhTzuohbkwuejzn")
    public String t;
    @SerializedName("favayacsgeacbkvohdoyhkmzIdhd")
    public String fd;
    @SerializedName("akgaquiecd")
    public String d = AdIdManager.getAdvertisingId();

    public BFbRequest(String t, String fd) {
        this.t = t;
        this.fd = fd;
    }
}
