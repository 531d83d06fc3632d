/*
 * First reply step of an outgoing call, after startCallOut asks the signalling SDK to create a
 * channel. On success it stores the new channel id as the manager's imRoomId and joins it, passing
 * itself to ChannelJoinCallback so the later steps can reach the ids, names and user callback kept
 * in its fields.
 */
package com.talvovo.live.call.manager;

import com.talvovo.live.util.Analytics;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

class ChannelCreateCallback implements RequestCallback<ChannelBaseInfo> {
  final CallManager callManager;
  final int callerUserId;
  final int calleeUserId;
  final String otherAccountId;
  final String fakeAccountId;
  /**
   * Filled from startCallOut's roomTitle and used as invent_fromAccountId in the push.
   */
  final String fromAccountId;
  final String otherPartyName;
  final ChannelType channelType;
  /**
   * The caller's result callback, passed on to the later steps; may be null.
   */
  final RequestCallback callback;

  ChannelCreateCallback(CallManager callManager, int callerUserId, int calleeUserId, String otherAccountId, String fakeAccountId, String fromAccountId, String otherPartyName, ChannelType channelType, RequestCallback callback) {
    this.callManager = callManager;
    this.callerUserId = callerUserId;
    this.calleeUserId = calleeUserId;
    this.otherAccountId = otherAccountId;
    this.fakeAccountId = fakeAccountId;
    this.fromAccountId = fromAccountId;
    this.otherPartyName = otherPartyName;
    this.channelType = channelType;
    this.callback = callback;
  }

  @Override
  public void onSuccess(ChannelBaseInfo param) {
    CallManager.setImRoomId(callManager, param.getChannelId());
    Analytics.INSTANCE.reportLog("CallManager", "startCallOut", "join onStart mIMRoomId:" + CallManager.getImRoomId(callManager));
    NIMClient.getService(SignallingService.class)
        .join(CallManager.getImRoomId(callManager), 0L, "", true)
        .setCallback(new ChannelJoinCallback(ChannelCreateCallback.this, param));
  }

  @Override
  public void onFailed(int code) {
    Analytics.INSTANCE.reportLog("CallManager", "startCallOut", "create onFailed code:" + code);
    // No channel exists yet, so there is nothing to close; the state returns to IDLE and the user
    // callback is not called.
    CallManager.callOnCallErrorCode(callManager, code);
  }

  @Override
  public void onException(Throwable exception) {
    Analytics.INSTANCE.reportLog("CallManager", "startCallOut", "create onException:" + exception.toString());
  }
}
