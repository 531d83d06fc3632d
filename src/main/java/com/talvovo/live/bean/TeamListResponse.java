package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamListResponse {

    /**
     * t stays null, not empty, when the key is absent.
     */
    @SerializedName("ltwiehssrt") public List<TeamBean> t;

}
