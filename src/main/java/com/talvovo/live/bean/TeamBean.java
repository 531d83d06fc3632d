package com.talvovo.live.bean;

import com.google.gson.annotations.SerializedName;

public class TeamBean {

    /**
     * The keys for t, ct and pe are reused by TeamUnreadResponse for text,
     * createTime and endTime. The list rows read ct (time), u (image URL), tl and t (title and
     * content, web text), nt (button label), btl (URL the button opens) and pe ("external" opens
     * it outside the app).
     */
    @SerializedName("bmbudbthjtyjoxgnwdTxzesfxmet") public String u;

    @SerializedName("byfudgtvotcoojvncwJafuapmnepxgUkhrkbl") public String tl;

    @SerializedName("cxoryoekhayetyaecqTrziaymwwe") public long ct;

    @SerializedName("irmmywgxrUrwrtgl") public String btl;

    @SerializedName("jotupwmdzpigTvqyelpvqe") public String nt;

    @SerializedName("tzqipltarlvfe") public String t;

    @SerializedName("cyxolynpotkhesvntqt") public String pe;
}
