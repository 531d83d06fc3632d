/*
 * Registration request with an age, a gender and the advertising id, which is read when the object
 * is built.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;
import com.talvovo.baselib.google.AdIdManager;

import java.io.Serializable;

public class RegisterRequest implements Serializable {

    /** 年龄 */
    @SerializedName("aojgmge")
    public String age;

    /** 性别 */
    @SerializedName("gudendnnqdqyemxr")
    public String gender;

    /** 廣告標識符 */
    @SerializedName("akgaquiecd")
    public String aaid = AdIdManager.getAdvertisingId();

    /**
     * The parameters come as gender then age, the reverse of the field order, so callers must pass
     * them in that order. The age is a String here, whereas FillUserRequest sends an int under the
     * same key.
     */
    public RegisterRequest(String gender, String age) {
        this.age = age;
        this.gender = gender;
    }
}
