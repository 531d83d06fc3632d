/*
 * Holds the list of quick greeting texts parsed by Gson; it is null when the key is absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickTextBean {

    /** 打招呼快捷文字 */
    @SerializedName("hswifeWrpoaorzsdows")
    public List<String> quickTextList;
}
