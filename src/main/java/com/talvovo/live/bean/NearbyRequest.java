/*
 * Request for the nearby list carrying only the page size under the annotated key, held in a
 * private field with a getter and setter.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 附近列表 请求参数 */
public class NearbyRequest implements Serializable {
  /** 每页数量 */
  @SerializedName("sheikbztqe")
  private int pageDataTotal;

  public NearbyRequest(int pageDataTotal) {
    this.pageDataTotal = pageDataTotal;
  }

  /**
   * Gson can use this private no-argument constructor when it creates instances itself.
   */
  private NearbyRequest() {}

  public int getPageDataTotal() {
    return pageDataTotal;
  }

  public void setPageDataTotal(int pageDataTotal) {
    this.pageDataTotal = pageDataTotal;
  }
}
