/*
 * Gson target holding three image URL strings; being Serializable, it can go into a Bundle, and
 * each string is null when absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserFaceResponse implements Serializable {

    @SerializedName(value = "ioqcopoijn")
    public String showImgUrl;

    @SerializedName(value = "shsmxzakplqglmtIfdcszonfn")
    public String showImgSIcon;

    @SerializedName(value = "mfmicddxodsxlukezbIsnccmoyjn")
    public String showImgMIcon;

}
