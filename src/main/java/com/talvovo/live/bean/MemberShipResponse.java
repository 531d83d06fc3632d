/*
 * Membership state parsed by Gson: a boolean flag and a long expiry value.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class MemberShipResponse {

  /** 是否是VIP */
  @SerializedName("isoscdMcaeyjmkjbumencr")
  public boolean iM;

  /** 会员vip到期时间 */
  @SerializedName("ovquwmtjwTwnislmyee")
  public long oT;
}
