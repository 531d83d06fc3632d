/*
 * Parses JSON text into an object whose only field, s, takes the STATUS value.
 */
package com.talvovo.live.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PtmResponse {
  @SerializedName("STATUS")
  public String s;

  /**
   * A new Gson instance is built on each call.
   */
  public static PtmResponse getData(String data) {
    return new Gson().fromJson(data, PtmResponse.class);
  }
}
