/*
 * One short video that Gson parses and that the viewer reads through OpenImageUrl; it always
 * reports itself as a video.
 */
package com.talvovo.live.bean;

import com.flyjingfish.openimagelib.enums.MediaType;
import com.google.gson.annotations.SerializedName;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

public class OtherInfoVideo implements OpenImageUrl {

  /** 视频图片 */
  @SerializedName("ceeojhvhmetwrfmUmgruhl")
  public String cU;

  /** 封面图 */
  @SerializedName("mztihxdpwdcnlxueduCvaowqvqxeqorivUkprsvl")
  public String mCU;

  /** 封面小图 */
  @SerializedName("sqtmelavmlyaljcCmxoewvnkeqgrceUilrdol")
  public String sCU;

  /** 视频链接 */
  @SerializedName("vrlinadarentoipUoorjkl")
  public String vU;

  /** 视频id */
  @SerializedName("vpqicmdsuekeowfIafd")
  public long vI;

  @Override
  public MediaType getType() {
    return MediaType.VIDEO;
  }

  @Override
  public String getImageUrl() {
    // The image url comes from cU, a different field from the cover url that getCoverImageUrl
    // returns.
    return cU;
  }

  @Override
  public String getVideoUrl() {
    // Returns the playable video link vU.
    return vU;
  }

  @Override
  public String getCoverImageUrl() {
    // Returns the cover mCU; the small cover sCU is not exposed through OpenImageUrl.
    return mCU;
  }
}
