/*
 * Request body where both constructors set mode to 3; the no-argument form leaves grade and zone
 * at 0, so new TeamDataRequest() carries 0, 0 and 3.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class TeamDataRequest {

    @SerializedName("pcuajtgbce") public int grade;

    @SerializedName("sheikbztqe") public int zone;

    @SerializedName("seihrlojcwpzTapeisadam") public int mode;

    public TeamDataRequest(int grade, int zone) {
        this.grade = grade;
        this.zone = zone;
        this.mode = 3;
    }

    public TeamDataRequest() {
        this.mode = 3;
    }
}
