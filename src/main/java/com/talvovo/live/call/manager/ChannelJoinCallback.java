/*
 * Second step of an outgoing call: once the caller has joined the signalling channel, it names the
 * RTC room, builds the invite with its custom info and push config, and sends it, chaining to
 * InviteSendCallback. A failed join goes to the manager's error path with the channel id, so the
 * created channel is closed.
 */
package com.talvovo.live.call.manager;

import com.google.gson.Gson;
import com.talvovo.live.util.Analytics;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;
import call.model.CallInfo;

class ChannelJoinCallback implements RequestCallback<ChannelFullInfo> {
  final ChannelCreateCallback createCallback;
  private final ChannelBaseInfo channelInfo;

  ChannelJoinCallback(ChannelCreateCallback createCallback, ChannelBaseInfo channelInfo) {
    this.createCallback = createCallback;
    this.channelInfo = channelInfo;
  }

  @Override
  public void onSuccess(ChannelFullInfo param) {
    // The room name is the caller id, callee id and epoch seconds joined as text: ids 12 and 34 at
    // second 1000 give "12341000". It must be set before buildPushConfigFor, which reads roomId.
    String roomId = "" + createCallback.callerUserId + createCallback.calleeUserId + System.currentTimeMillis() / 1000;
    CallManager.setRoomId(createCallback.callManager, roomId);
    // The request id is epoch milliseconds followed by a random 0 to 99 and "_id"; for example,
    // 5000 ms and 7 give "50007_id".
    String inviteRequstId = "" + System.currentTimeMillis() + ((int) (Math.random() * 100)) + "_id";
    InviteParamBuilder builder = new InviteParamBuilder(param.getChannelId(), createCallback.otherAccountId, inviteRequstId);
    // callType is read from the manager, where startCallOut set it to 0.
    CallInfo callInfo = new CallInfo(CallManager.getCallType(createCallback.callManager), createCallback.callerUserId, createCallback.calleeUserId, createCallback.callManager.getRoomId(), createCallback.fakeAccountId);
    builder.customInfo(new Gson().toJson(callInfo));
    SignallingPushConfig pushConfig = CallManager.buildPushConfigFor(createCallback.callManager,createCallback.fromAccountId, inviteRequstId, createCallback.fakeAccountId, createCallback.otherPartyName, createCallback.channelType);
    builder.pushConfig(pushConfig);
    builder.offlineEnabled(true);
    Analytics.INSTANCE.reportLog("CallManager", "startCallOut", "invite onStart mRoomId:" + createCallback.callManager.getRoomId());
    NIMClient.getService(SignallingService.class)
        .invite(builder).setCallback(new InviteSendCallback(this, builder, callInfo));
  }

  @Override
  public void onFailed(int code) {
    Analytics.INSTANCE.reportLog("CallManager", "startCallOut", "join onFailed code:" + code);
    CallManager.callOnCallError(createCallback.callManager,channelInfo.getChannelId(), code);
  }

  @Override
  public void onException(Throwable exception) {
    // Only logged; the timer ends the call later.
    Analytics.INSTANCE.reportLog("CallManager", "startCallOut", "join onException:" + exception.toString());
  }
}
