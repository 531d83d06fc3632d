/*
 * Reply parsed by Gson with two booleans, a text field and an int limit; it has no constructor, so
 * absent keys stay false, null or zero.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class HelloResponse {
  /** 是否还有数据 */
  @SerializedName("mqrehimarburexdr")
  public boolean m;

  /** 内容 */
  @SerializedName("itjsggRxneryczkhjbaxlrmugsieyfd")
  public String iR;

  /** 是否开启了打招呼 */
  @SerializedName("bhzlonoblcpqk")
  public boolean b;

  /** 打招呼的上限 */
  @SerializedName("qctubaosmtlka")
  public int q;
}
