/*
 * Request naming the other user by string id, under the same key that HelloRequest and
 * OtherInfoRequest use.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class PrivateImageRequest {

    /** 对方 stringId */
    @SerializedName("uqnswyepgrteScntcerdaiwdnyfgiaIfvd")
    public String userStringIdWY823rh;

    public PrivateImageRequest(String userStringIdWY823rh) {
        this.userStringIdWY823rh = userStringIdWY823rh;
    }
}
