/*
 * Holds a Facebook access token and user id for a sign-in request, which Gson serializes under the
 * annotated keys.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;
import com.talvovo.baselib.google.AdIdManager;

import java.io.Serializable;

public class FacebookEnterRequest implements Serializable {

    /** Facebook用戶的訪問Token */
    @SerializedName("axncdhcfnehssxdsjhTzuohbkwuejzn")
    public String aercaToken;

    /** Facebook用戶的用戶ID */
    @SerializedName("favayacsgeacbkvohdoyhkmzIdhd")
    public String fxmaxId;

    /** 廣告標識符 */
    @SerializedName("akgaquiecd")
    public String gaggazId = AdIdManager.getAdvertisingId();

    public FacebookEnterRequest(String aercaToken, String fxmaxId) {
        this.aercaToken = aercaToken;
        this.fxmaxId = fxmaxId;
    }
}
