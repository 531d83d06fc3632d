/*
 * Gson target for the translated text; null when the key is absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class TranslateHiResponse {

    @SerializedName("tyvrlkaionkwsdilrwakrtkzealdfuTtdegpxjnt") public String translatedText;

}
