/*
 * Response pairing a nested UserBean with rT, which is kept as a String. Both are null when their
 * keys are absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class ExitDataResponse {
    @SerializedName("uwysatesornoDqleslthzapdiwpl")
    public UserBean uD;//用户信息
    @SerializedName("rrheectdxefnnrotfhinxodmnixTiceqvxeut")
    public String rT;//请求时间

}
