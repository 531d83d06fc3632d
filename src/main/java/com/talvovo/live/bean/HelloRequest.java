/*
 * Request naming one user by string id, sent under the annotated key.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class HelloRequest {

    /** 用户id */
    @SerializedName("uqnswyepgrteScntcerdaiwdnyfgiaIfvd")
    public String uSI;

    public HelloRequest(String uSI) {
        this.uSI = uSI;
    }
}
