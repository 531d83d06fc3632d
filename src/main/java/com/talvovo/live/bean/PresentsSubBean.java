/*
 * One gift line as Gson reads it: an icon, a name, an int unit price and an int count.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class PresentsSubBean {

  /** 礼物图标 */
  @SerializedName("gkmirzfbdtfvIcmcvponjn")
  public String tbuteIcon;

  /** 礼物名称 */
  @SerializedName("gkuikrfcatliNshaeomiae")
  public String gtrbuteName;

  /** 礼物单价 */
  @SerializedName("gsrizoflntwoPwnrzpinpcqfe")
  public int sdftePrice;

  /** 礼物数量 */
  @SerializedName("gzcissftftkuNczuwtmngblpeakr")
  public int buteNumber;
}
