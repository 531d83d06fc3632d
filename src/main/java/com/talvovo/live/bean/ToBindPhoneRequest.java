/*
 * Request body pairing a phone number with its verification code; the only constructor takes both,
 * so every instance is built with the two values, which may still be null.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 绑定手机号请求
 */
public class ToBindPhoneRequest {

    @SerializedName("pwhhlwodendueyuNcsumvmrmbyzeser")
    public String phoneNumber;

    @SerializedName("vatelvrsuilkfuviolcqyakgthuizgoxsnpfClcombdbne")
    public String verificationCode;

    public ToBindPhoneRequest(String phoneNumber, String verificationCode) {
        this.phoneNumber = phoneNumber;
        this.verificationCode = verificationCode;
    }
}
