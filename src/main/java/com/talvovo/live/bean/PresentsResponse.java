/*
 * Holds two PresentsBean groups: the gifts sent and the gifts received.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class PresentsResponse {

  /** 送出的礼物 */
  @SerializedName("swvexancddpsebfd")
  public PresentsBean sendffdetail;

  /** 收到的礼物 */
  @SerializedName("rioelhcjueyeijvvkmeaod")
  public PresentsBean receiveRecord;
}
