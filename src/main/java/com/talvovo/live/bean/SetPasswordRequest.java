/*
 * Password request body with two forms: the two-argument constructor sets both values, and the
 * one-argument form sets only password.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class SetPasswordRequest {

    @SerializedName("nlsegvwjcPttw") public String newPassword;

    @SerializedName("psqw") public String password;

    public SetPasswordRequest(String newPassword, String password) {
        this.newPassword = newPassword;
        this.password = password;
    }

    /**
     * newPassword stays null with this constructor.
     */
    public SetPasswordRequest(String password) {
        this.password = password;
    }

}
