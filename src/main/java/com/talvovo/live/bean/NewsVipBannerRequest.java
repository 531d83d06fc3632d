/*
 * Paged request for the VIP banner; it uses the same page number and page size keys as
 * HomeDataRequest.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class NewsVipBannerRequest {

  /** 分页加载页数 */
  @SerializedName("pboafigeveieNtpuacm")
  public int pageNumWYkjdqna;

  /** 每页长度 */
  @SerializedName("pvhamggzxeahSgaiztzhqe")
  public int pageSizeWYkajhsdq;

  /**
   * Both values are stored unchecked.
   */
  public NewsVipBannerRequest(int pageNumWYkjdqna, int pageSizeWYkajhsdq) {
    this.pageNumWYkjdqna = pageNumWYkjdqna;
    this.pageSizeWYkajhsdq = pageSizeWYkajhsdq;
  }
}
