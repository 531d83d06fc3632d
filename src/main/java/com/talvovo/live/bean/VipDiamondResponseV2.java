/*
 * Gson response wrapping a list of VipDiamondResponse entries together with one int and one
 * string, each read from its annotated key.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipDiamondResponseV2 {
    @SerializedName("odvpgierdndbWwmisltpmh")
    public int wh;

    @SerializedName("gaponzomrdkpscrDxgeirtclajqinjlurLhyifgsbht")
    public List<VipDiamondResponse> gt;

    @SerializedName("gfmohpowmdfssppSsdtfmookrgweagUemryyl")
    public String sl;
}
