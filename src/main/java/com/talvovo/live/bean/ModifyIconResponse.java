/*
 * Reply after changing an avatar, which Gson parses into three image url strings: full, small and
 * medium.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class ModifyIconResponse {

  /** 图片 */
  @SerializedName("ifncydorwn")
  public String i;

  /** 小图 */
  @SerializedName("sgdmhvarqlbzlppIhrcwlouxn")
  public String sI;

  /** 中图 */
  @SerializedName("mpwidrdgadfqlgreimIrjcvjonun")
  public String mI;
}
