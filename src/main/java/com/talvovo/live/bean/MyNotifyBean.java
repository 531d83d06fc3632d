/*
 * One notification as Gson reads it: a long id, creation and update times as longs, and the
 * content text.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class MyNotifyBean {

  /** 通知id */
  @SerializedName("iwxd")
  public long i;

  /** 创建时间 */
  @SerializedName("cxoryoekhayetyaecqTrziaymwwe")
  public long cT;

  /** 更新时间 */
  @SerializedName("ukhpfadcfahxtzheffTheiqymrie")
  public long uT;

  /** 内容 */
  @SerializedName("cyxolynpotkhesvntqt")
  public String content;
}
