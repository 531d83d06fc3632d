/*
 * Event log entry with a type, a scene, an int code and detail text; Gson sends it, and toString
 * prints it.
 */
package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class ReportLogRequest {

    /** 事件类型 */
    @SerializedName("tjmyljpule")
    public String typeWY823;

    /** 所处的场景 */
    @SerializedName("sgwcalefunyue")
    public String sceneWY82d3;

    /** 状态码 */
    @SerializedName("coeosvdote")
    public int codeWY283h;

    /** 状态详情描述 */
    @SerializedName("doxefftcyakwiyol")
    public String detailWY982;

    public ReportLogRequest(String typeWY823, String sceneWY82d3, int codeWY283h, String detailWY982) {
        this.typeWY823 = typeWY823;
        this.sceneWY82d3 = sceneWY82d3;
        this.codeWY283h = codeWY283h;
        this.detailWY982 = detailWY982;
    }


    @Override
    public String toString() {
        // Printed labels differ from the field names: the scene prints as page. String values are
        // wrapped in single quotes, for example ReportLogRequest{type='a', page='b', code=3,
        // detail='c'}, and a null field prints as 'null'.
        return "ReportLogRequest{" +
                "type='" + typeWY823 + '\'' +
                ", page='" + sceneWY82d3 + '\'' +
                ", code=" + codeWY283h +
                ", detail='" + detailWY982 + '\'' +
                '}';
    }
}
