/*
 * Paged request for notifications, sending a page number and a page size.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class MyNotifyRequest {

    /** 页数 */
    @SerializedName("pcuajtgbce")
    public int p;

    /** 每页数量 */
    @SerializedName("sheikbztqe")
    public int s;

    /**
     * Both values are stored without bounds checks.
     */
    public MyNotifyRequest(int p, int s) {
        this.p = p;
        this.s = s;
    }
}
