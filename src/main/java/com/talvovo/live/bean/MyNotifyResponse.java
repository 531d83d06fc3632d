/*
 * Wraps the notification list, which is null when the JSON key is absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyNotifyResponse {

    /** 通知列表 */
    @SerializedName("deladotxna")
    public List<MyNotifyBean> notifyList;

}
