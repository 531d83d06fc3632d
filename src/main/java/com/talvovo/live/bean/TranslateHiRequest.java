/*
 * Request body holding one text to translate, set by the only constructor.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class TranslateHiRequest {

    @SerializedName("cyxolynpotkhesvntqt") public String content;

    public TranslateHiRequest(String content) {
        this.content = content;
    }
}
