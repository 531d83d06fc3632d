/*
 * One blocked user's ID, nickname and avatar as Gson reads them. Any key missing from the JSON
 * leaves that field null.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class BlockedListResponse {
    @SerializedName("uqnswyepgrteScntcerdaiwdnyfgiaIfvd")
    public String userStringIdWyd2d;//uid
    @SerializedName("nbcixqcztkhhnkmansmmre")
    public String nicknameWY832;//用户昵称
    @SerializedName("sgdmhvarqlbzlppIhrcwlouxn")
    public String smallIconWYasda;//头像
}
