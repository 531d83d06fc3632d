/*
 * Gson-filled holder for two integer counts from a response, read through getters; a missing key
 * leaves its value at 0.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class SendDiamondBean {

    @SerializedName("sgstoloyzndbe")
    public int stone;

    @SerializedName("syicszoturfge")
    public int score;

    public int getScore() {
        return score;
    }

    public int getStone() {
        return stone;
    }

}
