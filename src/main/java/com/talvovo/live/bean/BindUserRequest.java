/*
 * Request body holding one account ID, passed once through the constructor.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class BindUserRequest {
    @SerializedName("rlnolgbkjovdtgnAkbclpczfilud")
    public String robotAccidWY0923e;//机器人账号ID

    public BindUserRequest(String accountId) {
        this.robotAccidWY0923e = accountId;
    }
}
