/*
 * Request body with one interval value, set by the constructor and written under its annotated
 * key.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class UpdateStateRequest {

    public UpdateStateRequest(int pInterval) {
        this.pInterval = pInterval;
    }

    @SerializedName("poqauicwvkiqekcthgIiunestwoexwrahvqjarwl")
    public int pInterval;

}
