package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 是否弹窗提示去绑定手机号
 */
public class ShowBindPhoneResponse {
    /**
     * 是否弹窗
     */
    @SerializedName(value = "pserdcoofmgppuut")
    public boolean prompt;
}
