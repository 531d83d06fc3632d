/*
 * Carries an int age and a gender string, which Gson sends under the annotated keys.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FillUserRequest implements Serializable {

    /** 年龄 */
    @SerializedName("aojgmge")
    public int atrgrte;

    /** 性别 */
    @SerializedName("gudendnnqdqyemxr")
    public String gorSEX;

    /**
     * Both values are stored as given, with no range check on the age.
     */
    public FillUserRequest(int atrgrte, String gorSEX) {
        this.atrgrte = atrgrte;
        this.gorSEX = gorSEX;
    }

}
