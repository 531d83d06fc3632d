/*
 * Banner data parsed by Gson into a boolean, an int and a list of UserBean; the list stays null,
 * not empty, when its key is absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeBannerResponse {

    @SerializedName("ayjlgwlgcopwwlpBgkahqtmaculhriHggi")
    public boolean a;

    @SerializedName("nkpexyxvctevBcraestswcpnhorHqoingChloabujlnmvtewDtoovpwvan")
    public int n;

    /** 用户列表 */
    @SerializedName("uwnsghehmrrbs")
    public List<UserBean> u;
}
