/*
 * Gson target with two linked-account flags, each false unless the response sets it true; being
 * Serializable, an instance can be put into a Bundle or Intent extra, and each setter changes one
 * flag without touching the other.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 是否关联认证
 */
public class ThirdPartsResponse implements Serializable {

    @SerializedName(value = "gibowjosrgcvlloe")
    public boolean isGoogle;

    @SerializedName(value = "ftmaadcxbecxbzqodgoeqk")
    public boolean isFacebook;

    public boolean isFacebook() {
        return isFacebook;
    }

    public boolean isGoogle() {
        return isGoogle;
    }

    public void setFacebook(boolean facebook) {
        isFacebook = facebook;
    }

    public void setGoogle(boolean google) {
        isGoogle = google;
    }
}
