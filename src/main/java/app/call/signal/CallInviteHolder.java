package app.call.signal;

import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;

import call.model.CallInfo;

/** The outgoing invite, kept so it can be cancelled; both parts are cleared when the call ends. */
public class CallInviteHolder {
    private CallInfo callInfo;
    private InviteParamBuilder inviteParamBuilder;

    public CallInfo getCallInfo() {
        return callInfo;
    }

    public void setCallInfo(CallInfo callInfo) {
        this.callInfo = callInfo;
    }

    public InviteParamBuilder getInviteParamBuilder() {
        return inviteParamBuilder;
    }

    public void setInviteParamBuilder(InviteParamBuilder inviteParamBuilder) {
        this.inviteParamBuilder = inviteParamBuilder;
    }
}
