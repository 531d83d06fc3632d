/*
 * Reply parsed by Gson holding a title, content text and a list of UserBean, which stays null when
 * its key is absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnceDataResponse {

    /** 标题 */
    @SerializedName("tzqipltarlvfe")
    public String t;

    /** 内容 */
    @SerializedName("cyxolynpotkhesvntqt")
    public String c;

    /** 用户列表 */
    @SerializedName("uwnsghehmrrbs")
    public List<UserBean> u;
}
