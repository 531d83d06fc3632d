/*
 * Request body carrying the int scene, which is always sent, 0 included.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class CountryCallingCodeRequest {
    @SerializedName("sgwcalefunyue")
    public int scene;

    public CountryCallingCodeRequest(int scene) {
        this.scene = scene;
    }
}
