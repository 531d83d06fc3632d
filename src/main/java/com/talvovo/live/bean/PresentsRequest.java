/*
 * Request for gift records with two boolean filters and the device language, which uses the same
 * key as OtherInfoRequest.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class PresentsRequest {

    @SerializedName("apdczmqazudhigfrguicwnysghhRxsesdcxieqbirqvcpexkd")
    public boolean i1sdsReceived;

    @SerializedName("arjcfcqrqumziitrciitpngaghqSxlezingjdxyexbd")
    public boolean slskacquirsnded;

    /** 描述多语言 */
    @SerializedName("lmhadnngbg")
    public String dsccLanguage = Locale.getDefault().getLanguage();

    /**
     * Only the two flags are passed in; the language comes from the default Locale when the object
     * is built.
     */
    public PresentsRequest(boolean i1sdsReceived, boolean slskacquirsnded) {
        this.i1sdsReceived = i1sdsReceived;
        this.slskacquirsnded = slskacquirsnded;
    }
}
