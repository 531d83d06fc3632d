/*
 * Request for the non-VIP banner selected by an int type, sent under the annotated key.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class NewsUnVipBannerRequest {

    /** 类型 */
    @SerializedName("tjmyljpule")
    public  int typeWYopjqwd;

    public NewsUnVipBannerRequest(int typeWYopjqwd) {
        this.typeWYopjqwd = typeWYopjqwd;
    }
}
