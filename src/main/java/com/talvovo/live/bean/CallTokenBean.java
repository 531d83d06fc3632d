/*
 * Response with one token string, null if its key is absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class CallTokenBean {
    @SerializedName("aiagleonkrntacnAkxuhmthsheuTcxoupkuienpn")
    public String agoraAuthTokenWY823hr;
}
