/*
 * Gson target with one flag; it stays false when the key is absent.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 能否上传图片
 */
public class UpImageHintResponse {

    @SerializedName(value = "sbshulovwwasUospvblwoongaebdafAvxvypanftbyaxqr")
    public boolean uploadAllowed;
}
