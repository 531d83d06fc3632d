/*
 * Request body carrying one user id as a string, set at construction.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class UBRequest {

    @SerializedName("ngqayvmkwe") public String userId;

    public UBRequest(String userId) {
        this.userId = userId;
    }
}
