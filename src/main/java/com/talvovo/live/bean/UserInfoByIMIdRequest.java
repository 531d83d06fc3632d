/*
 * Request body carrying a list of IM ids, built either from one id or from a list.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class UserInfoByIMIdRequest {

    /**
     * Arrays.asList gives a fixed-size list, so adding to imIdList later throws
     * UnsupportedOperationException.
     */
    public UserInfoByIMIdRequest(String id) {
        this.imIdList = Arrays.asList(id);
    }

    /**
     * Keeps the caller's list, not a copy; later changes to it show in the request.
     */
    public UserInfoByIMIdRequest(List<String> idList) {
        this.imIdList = idList;
    }

    @SerializedName("iglmvjIpwdrys")
    public List<String> imIdList;

}
