/*
 * Request body whose only value, a string user id, is fixed by the single constructor; Gson writes
 * it under one key.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 取消黑名单
 */
public class UnBlockUserRequest {

    @SerializedName("uqnswyepgrteScntcerdaiwdnyfgiaIfvd")
    public String userStringId;

    public UnBlockUserRequest(String userStringId) {
        this.userStringId = userStringId;
    }
}
