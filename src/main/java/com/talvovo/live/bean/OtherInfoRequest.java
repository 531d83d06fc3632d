/*
 * Request for another user's profile by string id, sent together with the device language.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class OtherInfoRequest {

    /** 用户id */
    @SerializedName("uqnswyepgrteScntcerdaiwdnyfgiaIfvd")
    public String uSI;

    /** 语言 */
    @SerializedName("lmhadnngbg")
    public String l;

    /**
     * The language comes from the default Locale at construction, for example "en" on an English
     * device.
     */
    public OtherInfoRequest(String uSI) {
        this.uSI = uSI;
        this.l = Locale.getDefault().getLanguage();
    }
}
