/*
 * Request carrying one int count under the annotated key.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class QuickTextRequest {

    @SerializedName("uoqsdnetkrdeNurucfm")
    public int userNumWY283dh;

    public QuickTextRequest(int userNumWY283dh) {
        this.userNumWY283dh = userNumWY283dh;
    }
}
