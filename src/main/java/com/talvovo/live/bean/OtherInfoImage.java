/*
 * One profile image that Gson parses and that the image viewer library reads through OpenImageUrl.
 * It always reports itself as an image, with a full url and a cover url.
 */
package com.talvovo.live.bean;

import com.flyjingfish.openimagelib.enums.MediaType;
import com.google.gson.annotations.SerializedName;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

public class OtherInfoImage implements OpenImageUrl {

  /** 大图 */
  @SerializedName("ijimisawhgyyeetUcsrvtl")
  public String iU;

  /** 封面图 */
  @SerializedName("thkhrfuoumosbppUkmrpfl")
  public String tU;

  /** 图片id */
  @SerializedName("iivmfcadngwxepkIgsd")
  public long iI;

  @Override
  public MediaType getType() {
    return MediaType.IMAGE;
  }

  @Override
  public String getImageUrl() {
    return iU;
  }

  @Override
  public String getVideoUrl() {
    // An image has no video, so this always returns null.
    return null;
  }

  @Override
  public String getCoverImageUrl() {
    return tU;
  }
}
