/*
 * Country record as Gson reads it. n shares its key with
 * CountryCallingCodeListBean.nationalFlagUrl.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class CountriesResponse {
    @SerializedName("neyaektimipeoirnbcaodlwzFwrlatamigbeUuerdgl")
    public String n;//国旗完整URL地址
    @SerializedName("lvnacybwaeztl")
    public String l;
    @SerializedName("vepalhlccuqoe")
    public String v;
}
