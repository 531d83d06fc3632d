/*
 * Asks for a gift list of one int type and tags it with the device language.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class GiftRequest {

    /** 礼物类型 */
    @SerializedName("tjmyljpule")
    public int typeWY2asd;

    /** 语言标识符 */
    @SerializedName("lrlafrnxjgtoutvaiigtpe")
    public String languageWY283h = Locale.getDefault().getLanguage();

    /**
     * Only the type is passed in; the language is filled from the default Locale when the object
     * is created.
     */
    public GiftRequest(int typeWY2asd) {
        this.typeWY2asd = typeWY2asd;
    }
}
