/*
 * Gson request body of one string and one boolean, both set by the constructor and sent under
 * their @SerializedName keys.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class VipDiamondRequest {
    @SerializedName("tjmyljpule")
    public String e;
    @SerializedName("ppcrewikrmgsijltbeikzvike")
    public boolean p;

    public VipDiamondRequest(String e, boolean p) {
        this.e = e;
        this.p = p;
    }
}
