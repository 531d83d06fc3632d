/*
 * One nearby user as Gson reads it: a numeric id, a string id and an avatar url, each held in a
 * private field with plain getters and setters.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 附近列表
 */
public class NearbyUsersResponse implements Serializable {

    /** 用户id */
    @SerializedName("lvnacybwaeztl")
    private long uId ;

    /** 用户StringId */
    @SerializedName("vepalhlccuqoe")
    private String uSId ;

    /** 头像url */
    @SerializedName("neyaektimipeoirnbcaodlwzFwrlatamigbeUuerdgl")
    private String url ;

    /**
     * Returns the stored url as is, which is null if the JSON lacked it.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Returns zero when the id key was absent, since uId is a primitive long.
     */
    public long getuId() {
        return uId;
    }

    public String getuSId() {
        return uSId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setuId(long uId) {
        this.uId = uId;
    }

    public void setuSId(String uSId) {
        this.uSId = uSId;
    }
}
