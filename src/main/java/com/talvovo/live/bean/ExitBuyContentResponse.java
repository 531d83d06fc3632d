/*
 * Response with one text field, w, which is null if its key is absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class ExitBuyContentResponse {
    @SerializedName("rhnexhtwxaikihwnlriylnahgtbWmdofhrwjdfqs")
    public String w;//挽留文案内容
}
