/*
 * Request body for n. d is read from AdIdManager.getAdvertisingId() inside the constructor, so
 * every instance carries the value current at creation.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;
import com.talvovo.baselib.google.AdIdManager;

public class BGRequest {
    @SerializedName("ixzduyTueoshkrzeoqn")
    public String n;
    @SerializedName("akgaquiecd")
    public String d;

    public BGRequest(String n) {
        this.n = n;
        this.d = AdIdManager.getAdvertisingId();
    }
}
