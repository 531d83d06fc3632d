/*
 * Holds the result of sending a gift as Gson parses it: names and descriptions for the user and
 * for the anchor, a diamond amount, an icon url, the gift id, a points value and effect data. The
 * effect key is the same one GiftBean uses, so either class reads the same effect string.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * There is no constructor, so Gson fills the public fields directly, and any key missing from the
 * JSON leaves its field null or zero.
 */
public class GiftLaunchBean {


    /** 用户礼物描述 */
    @SerializedName("uggszdewdrswGflidqfsftwpDafeohsbmc")
    public String userGiftDescWY023kd;

    /** 主播礼物描述 */
    @SerializedName("aqbnkhckbhssoqnrtxGyuitvflmtjvDveeausvrc")
    public String anchorGiftDescWY02j3kd9;

    /** 用户礼物名称 */
    @SerializedName("ulqskbedvrwlGehilefygtixNuoaqqmuve")
    public String userGiftNameWY0k3f2;

    /** 主播礼物名称 */
    @SerializedName("arynjacaghyxobcrsdGvhizufqvtehNosaytmnxe")
    public String anchorGiftNameWYd3;

    /** 钻石 */
    @SerializedName("dzsizqaodmgeojmntad")
    public int diamondWY0jd;

    /** 礼物图标url */
    @SerializedName("iibcaxoibnrjUqqroil")
    public String iconUrlWY0skd;

    /** 礼物id */
    @SerializedName("gumidifwutatItqd")
    public long giftIdWY384n;

    /** 积分 */
    @SerializedName("iirngbtjhekegkarisazml")
    public long integralWY29j;

    /** 礼物特效 */
    @SerializedName("dihywxnztapkmtrimtcrbEtpflafnoevscsptkis")
    public String dynamicEffectsWY92j;

}
