/*
 * A group of gift records parsed by Gson: an int type and the list of PresentsSubBean entries.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PresentsBean {
  /** 礼物类型 */
  @SerializedName("gbzijufyntytTxkyoiprnedfNomumfmajbuxeudr")
  public int presentsType;

  @SerializedName("doxefftcyakwiyol")
  public List<PresentsSubBean> mPresentsSubBean;
}
