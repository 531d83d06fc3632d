/*
 * Gson response model made only of public string and int fields, each read from the key in its
 * @SerializedName rather than its Java name. It has no constructor or logic, so keys missing from
 * the JSON leave strings null and ints zero, and callers must handle both. The same type is the
 * element type of the list in VipDiamondResponseV2, so changing a key here changes how both
 * responses are read.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class VipDiamondResponse {
    @SerializedName("cmrovpumcnxxtpbrtwyonTveypbpmve")
    public String T;
    @SerializedName("oinruficfgmtieynrragalzjPaprnsitgclue")
    public String oP;
    @SerializedName("pxareqipickpe")
    public String p;

    @SerializedName("ngqayvmkwe")
    public String n;
    @SerializedName("mkzocunrotpnhkiPgxrcpimqcnme")
    public String mP;

    @SerializedName("nqpulpmpwbhkeesr")
    public int m;
    @SerializedName("alycpatqziyjvkxiwktnnycxTjuyoopbwe")
    public int aT;
    @SerializedName("acwckstagiyqvhdirdtqqyewTrgezbxjvt")
    public String aTx;
    @SerializedName("iwxd")
    public String i;
    @SerializedName("sfphnzozyrumtioApbczvtzbiiavkkihmtfbyniTmperjxcct")
    public String sATx;
    @SerializedName("dcboxcldllzxauhr")
    public String d;
    @SerializedName("rypehdbkmajxtkhe")
    public String e;

    @SerializedName("depefkselc")
    public String c;
    @SerializedName("cmwururhyrnzedxnqgcqdyakTunywvpjze")
    public String cT;

    @SerializedName("gbroazovfdcosltIcfcyjonkn")
    public String gI;
    @SerializedName("gfuodlocadyhsxbTaoyegphie")
    public int gT;

    @SerializedName("rebemrcumoaqmpbmroewqdhuIjzmzbamxgobe")
    public String rI;

    @SerializedName("rroenupayeadapltkpeufdniNciulhm")
    public int rN;
    @SerializedName("suthqcogeweyFqzltuamvg")
    public int sF;
    @SerializedName("svphswotlwewPyqriwiqscite")
    public int sP;
}
