/*
 * Sign-in request carrying a Google ID token and the advertising id, which Gson serializes under
 * the annotated keys.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;
import com.talvovo.baselib.google.AdIdManager;

import java.io.Serializable;

public class GoogleEnterRequest implements Serializable {

    /** Google用戶的IdToken */
    @SerializedName("ixzduyTueoshkrzeoqn")
    public String igyIdToken;

    /** 廣告標識符 */
    @SerializedName("akgaquiecd")
    public String gaggazId;

    /**
     * The advertising id is read here in the constructor, whereas FacebookEnterRequest reads it in
     * a field initializer.
     */
    public GoogleEnterRequest(String igyIdToken) {
        this.igyIdToken = igyIdToken;
        this.gaggazId = AdIdManager.getAdvertisingId();
    }
}
