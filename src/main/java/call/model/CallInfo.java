package call.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/** What an invite carries as its custom info: the call type, both user ids, the RTC room and the fake account. */
public class CallInfo {
    /** The key the call manager looks for to tell call signalling from other custom info. */
    @SerializedName("callRtcType")
    public int callType;
    public int callerUserId;
    public int calleeUserId;
    public String channelName;
    public String accountId;

    public CallInfo(String accountId) {
        this.accountId = accountId;
    }

    public CallInfo(int callType, int callerUserId, int calleeUserId, String channelName, String accountId) {
        this.callType = callType;
        this.callerUserId = callerUserId;
        this.calleeUserId = calleeUserId;
        this.channelName = channelName;
        this.accountId = accountId;
    }

    public static CallInfo fromJson(String json) {
        return new Gson().fromJson(json, CallInfo.class);
    }
}
