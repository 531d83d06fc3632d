/*
 * One country's code, calling code and flag URL as Gson reads them. It is Serializable so that
 * CountryCallingCodeResponse, which holds it, can be serialized. BindPhoneAdapter shows its flag
 * and calling code.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryCallingCodeListBean implements Serializable {
    @SerializedName("citoeuuqhnqctezrjrygdCuioiydpue")
    public String countryCode;//国家代码
    @SerializedName("cwdadxlhclnoifnnmngbvCdoonidrqe")
    public String callingCode;
    @SerializedName("neyaektimipeoirnbcaodlwzFwrlatamigbeUuerdgl")
    public String nationalFlagUrl;
}
