/*
 * Cost and prompt data for a private image: two int amounts, a flag for always prompting, and the
 * prompt text. The score key is the same one GiftBean uses.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class PrivateImageBean {

  /** 积分数量 */
  @SerializedName("syicszoturfge")
  public int scoreWy8273h;

  /** 金豆数量 */
  @SerializedName("sgstoloyzndbe")
  public int stoneWY34j;

  /** 是否始终提示 */
  @SerializedName("akglywwrhahbybasnePifrpsoanmakpuot")
  public boolean alwaysPromptW8h23d;

  /** 提示内容 */
  @SerializedName("ppwrqsokgmzmpsetnhMtwsaqg")
  public String promptMsgWY8h2;
}
