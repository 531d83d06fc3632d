/*
 * Describes one gift as Gson reads it: id, image, name, score, price, an effect flag and effect
 * data, plus a local placeholder marker.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class GiftBean {

  /** 礼物id */
  @SerializedName("iwxd")
  public long idWY923jr;

  /** 礼物图片 */
  @SerializedName("iapmflaflgtae")
  public String imageWY9u239jf;

  /** 礼物名称 */
  @SerializedName("ngqayvmkwe")
  public String nameWY9jfsd;

  /** 积分 */
  @SerializedName("syicszoturfge")
  public long scoreWY9js;

  /** 价格 */
  @SerializedName("pxareqipickpe")
  public int priceWY9j9jf;

  /** 快速动效标记 */
  @SerializedName("famaexsnrtaqFdglklackg")
  public int fastFlagWY92j32;

  /** 动态效果 */
  @SerializedName("dihywxnztapkmtrimtcrbEtpflafnoevscsptkis")
  public String dynamicEffectsWY283d;

  /** 占位符数据 */
  public transient boolean isPlaceHolder;

  /**
   * Gson skips the transient isPlaceHolder field, so gifts parsed from JSON keep false and only
   * objects built here can set it.
   */
  public GiftBean(boolean isPlaceHolder) {
    this.isPlaceHolder = isPlaceHolder;
  }
}
