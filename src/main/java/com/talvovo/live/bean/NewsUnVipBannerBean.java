/*
 * Banner entry parsed by Gson: a title, a subtitle, a jump parameter and a jump type, with the
 * type read as a String.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class NewsUnVipBannerBean {

  /** 标题 */
  @SerializedName("cbqhbdabtrnft")
  public String chartWYjkashd;

  /** 副标题 */
  @SerializedName("depefkselc")
  public String descWYkandqio;

  /** 跳转参数 */
  @SerializedName("wqtozgrqxd")
  public String wordWYqiwodqn;

  /** 跳转类型 */
  @SerializedName("tjmyljpule")
  public String typeWYqoiwdnq;
}
