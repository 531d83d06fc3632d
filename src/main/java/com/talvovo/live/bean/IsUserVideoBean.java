/*
 * Response holding one boolean flag that Gson reads from the annotated key.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class IsUserVideoBean {
  /** 是否是用户视频 */
  @SerializedName("flzletabvg")
  public boolean flagWY832d;
}
