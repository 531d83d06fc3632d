/*
 * Request body with the single value l, supplied through the constructor.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class CountriesRequest {
    @SerializedName("lmhadnngbg")
    public String l;

    public CountriesRequest(String l) {
        this.l = l;
    }
}
