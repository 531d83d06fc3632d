/*
 * Calling-code data as Gson reads it: the current country's entry, the full list and
 * recaptchaFailTimes. Serializing it needs every CountryCallingCodeListBean inside to be
 * Serializable too. The list is null and the count is 0 when their keys are absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CountryCallingCodeResponse implements Serializable {
    @SerializedName("cxduzarxgrtkCepopxuennvutyhrelyqoCzdarslvaloziqtnungkbCopoxidske")
    public CountryCallingCodeListBean currCountryCallingCode;
    @SerializedName("cwvozlurtnymtymrniyqlCmeafllgplklixrniwggpCdxoahdcmendLspiapszdt")
    public List<CountryCallingCodeListBean> countryCallingCodeList;
    @SerializedName("rdheqyclmahipjxttzcgohobapbFutaabifrlytTuvihpmcyezes")
    public int recaptchaFailTimes;
}
