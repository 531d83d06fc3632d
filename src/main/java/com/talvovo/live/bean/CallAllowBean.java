/*
 * Answer to a call check as Gson reads it, covering balance, membership, permission, blocking and
 * the linked anchor account. Booleans default to false, anchorIdWY823h to 0 and anchorAccidWY832hj
 * to null when their keys are absent. The anchor fields use the same keys as BindUserBean.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class CallAllowBean {
    @SerializedName("eyjnlrovpuqpgazh")
    public boolean enoughWY2893;//true：余额足够、false：余额不足
    @SerializedName("mqrehimarburexdr")
    public boolean memberWY823;//true：is member,false: not member
    @SerializedName("abjlrclwjobtwipChlawulzql")
    public boolean allowCallWY823dhj;//true：允许提醒、false：不允许提醒
    @SerializedName("irysjdBwclpgorecqek")
    public boolean isBlockWY8h23;//true：拉黑、false：未拉黑
    @SerializedName("izystcAnanbhcydhwfoacrreBegiplnywd")
    public boolean isAnchorBindWY293dj;//用户是否绑定主播账号 true:已绑定 false:未绑定
    @SerializedName("aqwnxdcughrfokwrbcAdbchnckpizyd")
    public String anchorAccidWY832hj;//用户绑定的主播账号ID
    @SerializedName("ajjngxcjqhakoftrfiIupd")
    public long anchorIdWY823h;//主播ID
    @SerializedName("iudsyoBzgldrogfcwtkuoerid")
    public boolean isBlockedWY209;//是否被拉黑

    /**
     * Lists every field for logging. isBlockWY8h23 is printed last rather than in declaration
     * order, and only the account ID is quoted, so a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "CallAllowBean{" +
                "enoughWY2893=" + enoughWY2893 +
                ", memberWY823=" + memberWY823 +
                ", allowCallWY823dhj=" + allowCallWY823dhj +
                ", isAnchorBindWY293dj=" + isAnchorBindWY293dj +
                ", anchorAccidWY832hj='" + anchorAccidWY832hj + '\'' +
                ", anchorIdWY823h=" + anchorIdWY823h +
                ", isBlockedWY209=" + isBlockedWY209 +
                ", isBlockWY8h23=" + isBlockWY8h23 +
                '}';
    }
}
