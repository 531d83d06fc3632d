/*
 * Response flags and ID as Gson reads them. A missing key leaves false or null.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class BindUserBean {
    @SerializedName("izystcAnanbhcydhwfoacrreBegiplnywd")
    public boolean isAnchorBindWY87h3;//true：已经绑定主播账号，false没有绑定主播账号
    @SerializedName("aqwnxdcughrfokwrbcAdbchnckpizyd")
    public String anchorAccidWY283jd;//主播账号ID
}
