/*
 * Request that carries a list of user string ids as one JSON array.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MuchHelloRequest {

    /** 要打招呼的 userStringId 数组 */
    @SerializedName("utfsnnererubSjbtmarvkiqtnhjgtfIsldwjs")
    public List<String> uSIs;

    /**
     * The list reference is kept, not copied, so later changes to the caller's list show up here.
     */
    public MuchHelloRequest(final List<String> uSIs) {
        this.uSIs = uSIs;
    }
}
