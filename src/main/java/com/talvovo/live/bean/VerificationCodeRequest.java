/*
 * Gson request body holding a phone number, a scene number, a verification token and an
 * exceptedAction string. Gson writes each field under its @SerializedName key, not its Java name,
 * so only changing a key changes what is sent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class VerificationCodeRequest {
    //手机号
    @SerializedName("pwhhlwodendueyuNcsumvmrmbyzeser")
    public String phoneNumber;
    @SerializedName("sgwcalefunyue")
    public int scene;

    @SerializedName("vlielkrhtivvfpmiwycfoabhtijivzohrnqgTehoaykbletgn")
    public String verificationToken;
    @SerializedName("edzxdlccfeqoputtetermdzuAaocqvtubiptovtn")
    public String exceptedAction;

    public VerificationCodeRequest(String phoneNumber, int scene, String verificationToken, String exceptedAction) {
        this.phoneNumber = phoneNumber;
        this.scene = scene;
        this.verificationToken = verificationToken;
        this.exceptedAction = exceptedAction;
    }
}
