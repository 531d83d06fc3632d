/*
 * Gson target carrying a text, its times and an unread count; absent keys leave the numbers at 0
 * and the strings null.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class TeamUnreadResponse {

    @SerializedName("tzqipltarlvfe") public String text;

    @SerializedName("cxoryoekhayetyaecqTrziaymwwe") public long createTime;

    @SerializedName("cyxolynpotkhesvntqt") public String endTime;

    /**
     * 未读数量
     */
    @SerializedName("ughnucRkmetlaotdkxCgeovguinnwjt") public int unreadCount;

}
