/*
 * Paged request for home data carrying a page number, a page size and a tab label, sent under the
 * annotated keys.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class HomeDataRequest {

    /** 分页加载页数 */
    @SerializedName("pboafigeveieNtpuacm")
    public int p;

    /** 每页长度 */
    @SerializedName("pvhamggzxeahSgaiztzhqe")
    public int s;

    /** 首页标签 */
    @SerializedName("cmyopeuvdniztmhrfly")
    public String c;

    /**
     * All three values are stored unchecked; no bounds apply to page or size.
     */
    public HomeDataRequest(int p, int s, String c) {
        this.p = p;
        this.s = s;
        this.c = c;
    }
}
