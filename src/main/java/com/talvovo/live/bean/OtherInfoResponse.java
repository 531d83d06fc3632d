/*
 * Another user's profile as Gson reads it: a boolean, a UserBean, and lists of OtherInfoImage and
 * OtherInfoVideo. Both element types implement OpenImageUrl, so they can go straight to the
 * viewer.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherInfoResponse {

  /** 是否联系 */
  @SerializedName("mqrehimarburexdr")
  public boolean m;

  /** 个人信息 */
  @SerializedName("svvokpcjkiunajglwpDyledjtbsaavizel")
  public UserBean sD;

  /** 个人图片 */
  @SerializedName("igfmncaejgpnedys")
  public List<OtherInfoImage> i;

  /** 个人短视频 */
  @SerializedName("vmwiyadntepwowjs")
  public List<OtherInfoVideo> v;
}
