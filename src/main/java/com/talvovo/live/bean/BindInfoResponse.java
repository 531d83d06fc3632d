package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Keys absent from the JSON leave d false and e null.
 */
public class BindInfoResponse {
    @SerializedName("bkaipwnewd")
    public boolean d;
    @SerializedName("ngqayvmkwe")
    public String e;
    /** the account kind: "facebook" or "google" */
    public String bindPhone;
    /** whether it is linked */
    public boolean isBound;
}
