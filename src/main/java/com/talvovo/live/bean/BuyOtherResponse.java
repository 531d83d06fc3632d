/*
 * Order and payment details returned for a purchase, as Gson reads them. Every String field stays
 * null when its key is missing, od stays 0 and jk stays false. ae carries its count as text, not
 * as a number. at is the only field with no description.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class BuyOtherResponse {
    @SerializedName("axqmunohxuwunsbt")
    public String at;
    @SerializedName("tuxxvynvaIakd")
    public String td;//交易日期
    @SerializedName("covazdllmljybrlaoxcvzkycuzqrwxl")
    public String cl;//支付的地址
    @SerializedName("oprrcodatehjrlzIhed")
    public long od;//订单ID
    @SerializedName("tpgxmunjfTgvosgkaxeakn")
    public String tn;//交易号码
    @SerializedName("aeyuqitrkhblCeposfdewe")
    public String ae;//额外加成的钻石数量
    @SerializedName("poyahwygfmdtesqnxetrnUocrldl")
    public String pl;//支付参数
    @SerializedName("mcuiwvd")
    public String d;//充值通道描述信息
    @SerializedName("dgweriethpglLtxifdnbyk")
    public String k;//支付密钥
    @SerializedName("jxmuujmmvpwpSosDhyK")
    public boolean jk;//是否有彩金发放交易成功页提示文案
}
