package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class TeamBean {

    /**
     * The keys for tagLine, createTime and type are reused by TeamUnreadResponse for text,
     * createTime and endTime.
     */
    @SerializedName("bmbudbthjtyjoxgnwdTxzesfxmet") public String teamName;

    @SerializedName("byfudgtvotcoojvncwJafuapmnepxgUkhrkbl") public String teamTitle;

    @SerializedName("cxoryoekhayetyaecqTrziaymwwe") public long createTime;

    @SerializedName("irmmywgxrUrwrtgl") public String leaderId;

    @SerializedName("jotupwmdzpigTvqyelpvqe") public String pendingNote;

    @SerializedName("tzqipltarlvfe") public String tagLine;

    @SerializedName("cyxolynpotkhesvntqt") public String type;
    /** time */
    public long ct;
    /** image URL */
    public String u;
    /** title, as web text */
    public String tl;
    /** content, as web text */
    public String t;
    /** button label */
    public String nt;
    /** URL opened by the button */
    public String btl;
    /** "external" opens the URL outside the app */
    public String pe;
}
