/*
 * Last step of an outgoing call: it records a sent invite in the manager's invite holder, which
 * cancelCall needs to withdraw it, and reports the outcome to the caller's callback. Call state is
 * not touched here, so a CALL_OUT call still ends through an accept, a cancel or the 30-second
 * timer.
 */
package com.talvovo.live.call.manager;

import com.talvovo.live.util.Analytics;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import call.model.CallInfo;

class InviteSendCallback implements RequestCallback<Void> {
  private final ChannelJoinCallback joinCallback;
  private final InviteParamBuilder builder;
  private final CallInfo callInfo;

  InviteSendCallback(ChannelJoinCallback joinCallback, InviteParamBuilder builder, CallInfo callInfo) {
    this.joinCallback = joinCallback;
    this.builder = builder;
    this.callInfo = callInfo;
  }

  @Override
  public void onSuccess(Void param) {
    Analytics.INSTANCE.reportLog("CallManager", "startCallOut", "invite onSuccess");
    // Both the builder and the CallInfo must be stored, because cancelCall uses cancelInvite only
    // when both are present.
    CallManager.getInviteHolder(joinCallback.createCallback.callManager).setInviteParamBuilder(builder);
    CallManager.getInviteHolder(joinCallback.createCallback.callManager).setCallInfo(callInfo);
    if (joinCallback.createCallback.callback != null) {
      joinCallback.createCallback.callback.onSuccess(param);
    }
  }

  @Override
  public void onFailed(int code) {
    Analytics.INSTANCE.reportLog("CallManager", "startCallOut", "invite onFailed code:" + code);
    // these codes still count as a sent invite
    if (code == 10202 || code == 10201) {
      CallManager.getInviteHolder(joinCallback.createCallback.callManager).setInviteParamBuilder(builder);
      CallManager.getInviteHolder(joinCallback.createCallback.callManager).setCallInfo(callInfo);
      if (joinCallback.createCallback.callback != null) {
        // Reported as a success with a null result.
        joinCallback.createCallback.callback.onSuccess(null);
      }
    } else {
      // Any other failure code is only forwarded; nothing is stored, so a later cancel cannot
      // withdraw the invite.
      if (joinCallback.createCallback.callback != null) {
        joinCallback.createCallback.callback.onFailed(code);
      }
    }
  }

  @Override
  public void onException(Throwable exception) {
    Analytics.INSTANCE.reportLog("CallManager", "startCallOut", "invite onException:" + exception.toString());
    if (joinCallback.createCallback.callback != null) {
      joinCallback.createCallback.callback.onException(exception);
    }
  }
}
