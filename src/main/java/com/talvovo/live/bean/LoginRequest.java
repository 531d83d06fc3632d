/*
 * Login request that carries the account and password as plain strings; Gson serializes it, and it
 * is also Serializable.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginRequest implements Serializable {

    /** 登錄賬號 */
    @SerializedName("axqcaeculorzuimnyut")
    public String account;

    /** 登錄密碼 */
    @SerializedName("psqw")
    public String password;

    /**
     * Both strings are stored as given, with no trimming or null check.
     */
    public LoginRequest(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
