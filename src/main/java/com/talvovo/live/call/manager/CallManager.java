/*
 * Runs one-to-one audio and video calls by pairing a signalling channel from the NIM SDK with an
 * Agora RTC channel, and keeps all call state in one shared enum instance. An outgoing call moves
 * from startCallOut through ChannelCreateCallback, ChannelJoinCallback and InviteSendCallback, and
 * the RTC room is joined only when the peer's ACCEPT arrives. An incoming call enters through the
 * online-notification observer and is joined through acceptInvite. callState goes from IDLE to
 * CALL_OUT or INVITED, then to DIALOG when the remote RTC user joins, and back to IDLE on
 * resetCallState. initRtcEngine must run first, and a 30-second timer ends calls left unanswered.
 */
package com.talvovo.live.call.manager;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvovo.baselib.BaseApp;
import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.R;
import com.talvovo.live.bean.CallTokenBean;
import com.talvovo.live.bean.CallTokenRequest;
import com.talvovo.live.call.invited.CallInvitationManager;
import com.talvovo.live.call.order.OrderListenerAdapter;
import com.talvovo.live.call.order.OrderLaunchUtil;
import com.talvovo.live.call.order.OrderStatus;
import com.talvovo.live.util.Analytics;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

import app.api.ApiService;
import call.listener.CallEventAdapter;
import call.listener.CallEventDispatcher;
import call.model.BusyStatusMessage;
import call.model.CallInfo;
import app.session.UserSession;
import app.call.signal.CallInviteHolder;

import java.util.HashMap;
import java.util.Map;

public enum CallManager {
    INSTANCE;

    private static final String TAG = "CallManager";
    /**
     * Written into the custom info of an automatic reject by onInvitedEvent, and searched for as a
     * substring by onRejectEvent to tell a busy reply from a user reject.
     */
    private static final String BUSY_MARKER = "i_am_busy";

    /**
     * Gates most entry points: startCallOut only runs from STATE_IDLE, onInvitedEvent auto-rejects
     * when not idle, and the timer and RTC callbacks branch on it.
     */
    private CallState callState = CallState.STATE_IDLE;
    private String roomId;
    /**
     * Set when the remote RTC user first joins an outgoing call; after that cancelCall hangs up
     * instead of cancelling the invite. Only startCallOut clears it, resetCallState does not.
     */
    private boolean handleUserAccept;
    /**
     * 0 for calls started here, taken from the invite's CallInfo for incoming calls. Several
     * cleanup paths close or leave the signalling channel only when it is 0, and resetCallState
     * leaves it as it is.
     */
    private int callType;
    private ChannelType channelType;
    private String otherAccountId;
    private boolean engineInited;
    private RtcEngine rtcEngine;
    private InvitedEvent invitedEvent;
    private CountDownTimer timeOutTimer;
    /**
     * Checked when the accept token arrives on an outgoing call; false makes onAcceptEvent cancel
     * instead of joining. startCallOut sets it back to true.
     */
    private boolean canJoinRoom = true;
    /**
     * True here means acceptInviteAndJoin failed; if the token reply comes after that,
     * acceptInvite resets and reports -10 instead of joining.
     */
    private boolean startCallInSuc;
    /**
     * Passed as the last argument of the Timeout and Canceled orders; callInId is only written
     * into log lines in this file.
     */
    private String callOutId;
    private String callInId;
    /**
     * Checked when the token for an incoming call arrives; false makes acceptInvite cancel instead
     * of joining the RTC channel.
     */
    private boolean callInCanJoinRoom = true;

    /**
     * Agora callbacks for the single RTC channel: they log, forward to the listener dispatcher,
     * and move callState to DIALOG when the remote user joins.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Analytics.INSTANCE.reportLog(TAG, "roomEventListener", "onJoinChannelSuccess channel:" + channel + ",uid:" + uid);
            callListener.onUserStatus(channel, uid, elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Analytics.INSTANCE.reportLog(TAG, "roomEventListener", "onUserJoined uid:" + uid);
            // The remote side is in the room, so the unanswered-call timeout no longer applies.
            stopTimeOutTimer();
            // First remote join on an outgoing call: marking it accepted routes later cancels to
            // hangupImRoom, and clearing the held invite means cancelInvite is no longer
            // attempted.
            if (!handleUserAccept && callState == CallState.STATE_CALL_OUT) {
                handleUserAccept = true;
                if (inviteHolder != null && inviteHolder.getCallInfo() != null) {
                    inviteHolder.setCallInfo(null);
                }
                if (inviteHolder != null && inviteHolder.getInviteParamBuilder() != null) {
                    inviteHolder.setInviteParamBuilder(null);
                }
                callListener.onNetworkQuality(uid, elapsed);
            } else if (callState == CallState.STATE_INVITED) {
                callListener.onNetworkQuality(uid, elapsed);
            }
            // Set for every remote join, so the state ends in DIALOG whatever state it came from.
            callState = CallState.STATE_DIALOG;
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            Analytics.INSTANCE.reportLog(TAG, "roomEventListener", "onLeaveChannel:" + stats.toString());
            callListener.onRtcStats(stats);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            Analytics.INSTANCE.reportLog(TAG, "roomEventListener", "onUserOffline uid:" + uid);
            // Only an established dialog reacts; reason 0 and any other reason go to different
            // listener calls. For callType 0 both channels are also left, which resets the state.
            if (callState == CallState.STATE_DIALOG) {
                if (reason == 0) {
                    callListener.onAudioState(uid);
                } else {
                    callListener.onCallStateChanged(uid);
                }
                if (callType == 0) {
                    leaveImRoomQuietly();
                }
            }
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            Analytics.INSTANCE.reportLog(TAG, "roomEventListener", "onTokenPrivilegeWillExpire");
            renewRtcToken();
        }

        @Override
        public void onRequestToken() {
            Analytics.INSTANCE.reportLog(TAG, "roomEventListener", "onRequestToken");
            renewRtcToken();
        }

        // Fetches a new token for the current roomId and hands it to the engine; a failed fetch is
        // dropped and the engine keeps its old token.
        private void renewRtcToken() {
            RetrofitClient.getInstance().createService(ApiService.class)
                    .getCallToken(new CallTokenRequest(roomId))
                    .compose(RxTransformers.schedulersTransformer())
                    .subscribe(new MySubscriber<BaseResponse<CallTokenBean>>() {
                        @Override
                        protected void onSuccess(BaseResponse<CallTokenBean> tokenBeanBaseResponse) {
                            getRtcEngine().renewToken(tokenBeanBaseResponse.data.agoraAuthTokenWY823hr);
                        }

                        @Override
                        protected void onFinish() {

                        }

                        @Override
                        protected void onFailure(ApiException2 exceptionEngine) {
                        }
                    });
        }
    };

    /**
     * Each callback sends a call order for the current roomId, and the status does not follow the
     * method name: onCallCanceled sends Timeout, onCallAccepted sends Busy, onCallInvited sends
     * Rejected and onCallRejected sends Canceled.
     */
    private final OrderListenerAdapter orderListener = new OrderListenerAdapter() {
        @Override
        public void onCallCanceled(ChannelType channelType,int callType, String accountId, String rAccountId) {
            Analytics.INSTANCE.reportLog(TAG, "orderListener", "timeOut channelType:" + (channelType != null ? channelType.name() : null) + ",callType:" + callType + ",accountId:" + accountId + ",raccid:" + rAccountId);
            OrderLaunchUtil.INSTANCE.sendCallOrder(roomId,channelType, OrderStatus.Status_Timeout,callType,accountId,rAccountId);
        }

        @Override
        public void onCallAccepted(ChannelType channelType,int callType, String accountId, String rAccountId) {
            Analytics.INSTANCE.reportLog(TAG, "orderListener", "busy channelType:" + (channelType != null ? channelType.name() : null) + ",callType:" + callType + ",accountId:" + accountId + ",raccid:" + rAccountId);
            OrderLaunchUtil.INSTANCE.sendCallOrder(roomId,channelType, OrderStatus.Status_Busy,callType,accountId,rAccountId);
        }

        @Override
        public void onCallInvited(ChannelType channelType,int callType, String accountId, String rAccountId) {
            Analytics.INSTANCE.reportLog(TAG, "orderListener", "reject channelType:" + (channelType != null ? channelType.name() : null) + ",callType:" + callType + ",accountId:" + accountId + ",raccid:" + rAccountId);
            OrderLaunchUtil.INSTANCE.sendCallOrder(roomId,channelType, OrderStatus.Status_Rejected,callType,accountId,rAccountId);
        }

        @Override
        public void onCallRejected(ChannelType channelType,int callType, String accountId, String rAccountId) {
            Analytics.INSTANCE.reportLog(TAG, "orderListener", "cancel channelType:" + (channelType != null ? channelType.name() : null) + ",callType:" + callType + ",accountId:" + accountId + ",raccid:" + rAccountId);
            OrderLaunchUtil.INSTANCE.sendCallOrder(roomId,channelType, OrderStatus.Status_Canceled,callType,accountId,rAccountId);
        }
    };

    /**
     * Kept in a final field so that enabling and disabling the observer pass the same instance.
     */
    private final Observer<ChannelCommonEvent> onlineObserver = this::onOnlineNotification;
    /**
     * Holds the InviteParamBuilder and CallInfo of the sent invite; cancelCall needs both to
     * withdraw it, and they are cleared when the callee joins or on reset.
     */
    private CallInviteHolder inviteHolder = new CallInviteHolder();
    /**
     * Id of the signalling channel in use. resetCallState keeps it; it is cleared by a successful
     * close or leave, by a close event for it, or by an incoming-call timeout.
     */
    private String imRoomId;
    /**
     * Fans each event out to every listener added through addCallListener.
     */
    private CallEventDispatcher callListener = new CallEventDispatcher();

    /**
     * Used when channel creation or joining fails: notifies listeners, closes the channel when an
     * id is given (creation failures pass none), then resets.
     */
    private void onCallError(String channelId, int code) {
        if (callListener != null) {
            callListener.onJoinResult(code, "call error", true);
        }
        if (!TextUtils.isEmpty(channelId)) {
            closeImRoomById(channelId);
        }
        resetCallState();
    }

    /**
     * Restarts a 30-second timeout that ticks each second; stopping first keeps at most one timer
     * alive.
     */
    private void startTimeOutTimer() {
        Analytics.INSTANCE.reportLog(TAG, "startTimeOutTimer", "onStart");
        stopTimeOutTimer();
        timeOutTimer = new CountDownTimer(30000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once the call has left CALL_OUT and INVITED, for example after a reset, the
                // timer cancels itself and onFinish never fires.
                if (callState == CallState.STATE_CALL_OUT || callState == CallState.STATE_INVITED) {
                } else {
                    Analytics.INSTANCE.reportLog(TAG, "startTimeOutTimer", "cancel mCallState:" + callState.name());
                    timeOutTimer.cancel();
                }
            }

            @Override
            public void onFinish() {
                Analytics.INSTANCE.reportLog(TAG, "startTimeOutTimer", "onFinish mCallState:" + callState.name());
                // Only startCallOut sets channelType and otherAccountId, so the Timeout order is
                // sent only for outgoing calls, to otherAccountId with callOutId.
                if (channelType != null && !TextUtils.isEmpty(otherAccountId)) {
                    Analytics.INSTANCE.reportLog(TAG, "startTimeOutTimer", "timeOut mCallState:" + callState.name());
                    orderListener.onCallCanceled(channelType,callType, otherAccountId,callOutId);
                }
                // Cleared before cancelling, so cancelCall captures null values and does not also
                // send a Canceled order for the same call.
                channelType = null;
                otherAccountId = null;

                // An unanswered outgoing call is cancelled. An unanswered incoming one first
                // clears imRoomId, so a failed reject from hangupCurrent has no channel to close;
                // then the invite notification is dismissed.
                if (callState == CallState.STATE_CALL_OUT) {
                    Analytics.INSTANCE.reportLog(TAG, "startTimeOutTimer", "imRoomCallCancel mCallState:" + callState.name());
                    cancelCallNoCallback();
                } else if (callState == CallState.STATE_INVITED) {
                    Analytics.INSTANCE.reportLog(TAG, "startTimeOutTimer", "imRoomCallOver mCallState:" + callState.name());
                    imRoomId = null;
                    hangupCurrent();
                    CallInvitationManager.getInstance().dismissNotification();
                }
                if (callListener != null) {
                    Analytics.INSTANCE.reportLog(TAG, "startTimeOutTimer", "timeOut");
                    callListener.onCallEnded();
                }
            }
        };
        timeOutTimer.start();
    }

    /**
     * Logs a snapshot of the call fields, then cancels and drops any running timer; with no timer
     * it only logs.
     */
    private void stopTimeOutTimer() {
        Analytics.INSTANCE.reportLog(TAG, "stopTimeOutTimer", "mCallState:" + callState.name() + ",mChannelType:" + (channelType != null ? channelType.name() : null) + ",mRoomId:" + roomId + ",mCallType:" + callType + ",mIMRoomId:" + imRoomId + ",mOtherImId:" + otherAccountId + ",mCallOutId:" + callOutId + ",mCallInId:" + callInId);
        if (timeOutTimer != null) {
            timeOutTimer.cancel();
            timeOutTimer = null;
        }
    }

    /**
     * Builds the push sent with an outgoing invite. Title and body depend on whether the channel
     * is VIDEO (any other type gets the voice texts), and a missing name falls back to a generic
     * string resource. The payload reads roomId and imRoomId from the fields, so both must be set
     * before this runs.
     */
    private SignallingPushConfig buildPushConfig(String fromAccountId, String inventRequestId, String fakeImid, String otherPartyName, ChannelType channelType) {
        if (TextUtils.isEmpty(otherPartyName)) {
            otherPartyName = BaseApp.getContext().getString(R.string.the_other_party);
        }
        String title = BaseApp.getContext().getString(channelType == ChannelType.VIDEO ? R.string.im_notify_video_chat : R.string.im_notify_voice_chat);
        String content = otherPartyName + " " + BaseApp.getContext().getString(channelType == ChannelType.VIDEO ? R.string.call_v_you : R.string.call_a_you);
        Map<String, Object> map = new HashMap<>();
        // The channel type goes into the payload as the string form of its numeric value.
        String rtcChannelJson = String.valueOf(channelType == ChannelType.VIDEO ? ChannelType.VIDEO.getValue() : ChannelType.AUDIO.getValue());
        map.put("channel_type_invented", rtcChannelJson);
        map.put("type_call_invented", "p2p");
        map.put("invent_userIds", "");
        map.put("rtc_channel_name", roomId);
        map.put("invent_channelId", imRoomId);
        map.put("invent_requestId", inventRequestId);
        map.put("invent_fromAccountId", fromAccountId);
        // fake_imid_invented is left out of the payload when no fake id is given.
        if (!TextUtils.isEmpty(fakeImid)) {
            map.put("fake_imid_invented", fakeImid);
        }
        return new SignallingPushConfig(true, title, content, map);
    }

    /**
     * The peer accepted our invite: accepts for other channels are ignored, then a token is
     * fetched for roomId and the RTC channel is joined with the session user's id.
     */
    private void onAcceptEvent(ChannelCommonEvent param) {
        if (!param.getChannelBaseInfo().getChannelId().equals(imRoomId)) {
            return;
        }
        Analytics.INSTANCE.reportLog(TAG, "imRoomAcceptEvent", "getCallToken onStart mRoomId:" + roomId);

        RetrofitClient.getInstance().createService(ApiService.class)
                .getCallToken(new CallTokenRequest(roomId))
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<CallTokenBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<CallTokenBean> tokenBeanBaseResponse) {
                        Analytics.INSTANCE.reportLog(TAG, "imRoomAcceptEvent", "getCallToken onSuccess isCanJoinRoom:" + canJoinRoom);
                        // canJoinRoom may have been turned off while the token was in flight.
                        // Until a remote user joins, handleUserAccept is false, so cancelCall
                        // takes the cancel-invite path.
                        if (!canJoinRoom) {
                            cancelCall(null);
                            return;
                        }
                        String rtcToken = tokenBeanBaseResponse.data.agoraAuthTokenWY823hr;
                        //join rtc room
                        int uid = (int) UserSession.getInstance().getUser().d;
                        int result = getRtcEngine().joinChannel(rtcToken, roomId, "", uid);
                        Analytics.INSTANCE.reportLog(TAG, "imRoomAcceptEvent", "getCallToken onSuccess rtcResult:" + result);
                        // Any non-zero result is reported and the state reset, while the
                        // signalling channel stays open.
                        if (result != 0) {
                            callListener.onJoinResult(result, "join rtc channel failed", true);
                            resetCallState();
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onFailure(ApiException2 exceptionEngine) {
                        Analytics.INSTANCE.reportLog(TAG, "imRoomAcceptEvent", "getCallToken onFail code:" + exceptionEngine.getType());
                        // A failed token fetch hangs up the whole call through onTokenError.
                        onTokenError();
                    }
                });
    }

    /**
     * Ends the current call in whatever phase it is in: an unanswered outgoing call is cancelled,
     * a pending incoming invite is rejected, and anything else closes the signalling channel.
     * After the channel check, every path leaves RTC and resets state at once, without waiting for
     * the async replies.
     */
    private void hangupImRoom(RequestCallback<Void> callback, String hangupImRoomId) {
        Analytics.INSTANCE.reportLog(TAG, "imRoomCallOver", "imRoomId:" + hangupImRoomId + ",mIMRoomId:" + imRoomId + ",mCallState:" + callState.name() + ",isHandleUserAccept:" + handleUserAccept + ",callback!=null:" + (callback != null));
        // A hangup aimed at another channel is refused and nothing is torn down; a null id skips
        // this check.
        if (hangupImRoomId != null && !hangupImRoomId.equals(imRoomId)) {
            callListener.onJoinResult(ErrorCode.ERROR_STATUS.getCode(), "hangup status error,current channelId is" + imRoomId + ", handle channelId is " + hangupImRoomId, false);
            return;
        }
        // An idle state is reported to listeners, but the hangup still goes on.
        if (callState == CallState.STATE_IDLE) {
            callListener.onJoinResult(ErrorCode.ERROR_STATUS.getCode(), "hangup status error,status is idle", false);
        }
        // Without network, only local cleanup happens and the callback gets an exception; the
        // signalling channel is left as it is.
        if (!NetworkUtils.isAvailable(BaseApp.getContext())) {
            leaveRtcRoom(callback);
            resetCallState();
            if (callback != null) {
                callback.onException(new IllegalStateException("Current network doesn't work."));
            }
            return;
        } else {
            if (!handleUserAccept && callState == CallState.STATE_CALL_OUT) {
                cancelCall(wrapCallback(callback, imRoomId));
            } else if (callState == CallState.STATE_INVITED && invitedEvent != null) {
                // Rejects with a fresh builder from the held invite that carries only the
                // accountId from its custom info. fromUser is true, so the reply resets state, and
                // wrapCallback closes imRoomId if the reject fails.
                InviteParamBuilder builder = new InviteParamBuilder(invitedEvent.getChannelBaseInfo().getChannelId(), invitedEvent.getFromAccountId(), invitedEvent.getRequestId());
                CallInfo callInfo = CallInfo.fromJson(invitedEvent.getCustomInfo());
                builder.customInfo(new Gson().toJson(new CallInfo(callInfo.accountId)));
                rejectInvite(builder, true, wrapCallback(callback, imRoomId));
            } else {
                // With no callback, this branch sends nothing on the signalling side.
                if (callback != null) {
                    if (!TextUtils.isEmpty(imRoomId)) {
                        closeImRoom(callback, imRoomId);
                    } else {
                        callback.onFailed(-1);
                    }
                }
            }
        }
        // Runs before the async results return, so callers see IDLE right after this method.
        leaveRtcRoom(callback);
        resetCallState();
    }

    /**
     * The caller withdrew the invite: both channels are left, which resets state, and the caller's
     * account is reported through onChannelJoined.
     */
    private void onCancelInviteEvent(CanceledInviteEvent param) {
        leaveImRoomQuietly();
        if (callListener != null) {
            callListener.onChannelJoined(param.getFromAccountId());
        }
    }

    /**
     * Closes a channel by id; on success imRoomId is cleared even when the closed id was a
     * different one.
     */
    private void closeImRoom(RequestCallback<Void> callback, String closeImRoomId) {
        Analytics.INSTANCE.reportLog(TAG, "imRoomClose", "imRoomId:" + closeImRoomId + ",callback!=null:" + (callback != null));
        NIMClient.getService(SignallingService.class)
                .close(closeImRoomId, false, null).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void data, Throwable throwable) {
                if (code == ResponseCode.RES_SUCCESS) {
                    Analytics.INSTANCE.reportLog(TAG, "imRoomClose", "onResult code:ResponseCode.RES_SUCCESS");
                    imRoomId = null;
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                } else {
                    Analytics.INSTANCE.reportLog(TAG, "imRoomClose", "onResult code:" + code);
                    if (callback != null) {
                        callback.onFailed(code);
                    }
                }
            }
        });
    }

    /**
     * The channel was closed by the other side. With imRoomId cleared first, leaveImRoomQuietly
     * skips the signalling leave and only leaves RTC and resets, and listeners then get onUserBusy
     * with the sender's account.
     */
    private void onChannelCloseEvent(ChannelCloseEvent param) {
        if (param.getChannelBaseInfo().getChannelId().equals(imRoomId)) {
            imRoomId = null;
        }
        leaveImRoomQuietly();
        if (callListener != null) {
            callListener.onUserBusy(param.getFromAccountId());
        }
    }

    /**
     * A second invite while not IDLE is auto-rejected with BUSY_MARKER. fromUser is false, so the
     * current call's state is not reset, and the early return keeps callType, callState and the
     * held invite as they were.
     */
    private void onInvitedEvent(InvitedEvent param) {
        if (callState == CallState.STATE_IDLE) {
            invitedEvent = param;
        }
        if (callListener != null) {
            if (callState != CallState.STATE_IDLE) {
                InviteParamBuilder builder = new InviteParamBuilder(param.getChannelBaseInfo().getChannelId(), param.getFromAccountId(), param.getRequestId());
                CallInfo callInfo = CallInfo.fromJson(param.getCustomInfo());
                builder.customInfo(new Gson().toJson(new BusyStatusMessage(BUSY_MARKER, callInfo.accountId)));
                rejectInviteSimple(builder,false);
                return;
            } else {
                // The engine is switched to video or audio-only before the UI is told; other
                // channel types leave the engine as it is.
                switch (param.getChannelBaseInfo().getType()) {
                    case VIDEO:
                        setVideoMode();
                        break;
                    case AUDIO:
                        setAudioOnlyMode();
                        break;
                }
            }
            // roomId comes from the invite's CallInfo channelName and is set after onInvited is
            // dispatched, so a listener reading getRoomId during onInvited still sees the previous
            // value.
            imRoomId = invitedEvent.getChannelBaseInfo().getChannelId();
            startTimeOutTimer();
            callListener.onInvited(invitedEvent);
            roomId = CallInfo.fromJson(invitedEvent.getCustomInfo()).channelName;
        }
        // A custom info that cannot be parsed falls back to callType 0.
        try {
            callType = CallInfo.fromJson(invitedEvent.getCustomInfo()).callType;
        } catch (Exception e) {
            callType = 0;
        }
        callState = CallState.STATE_INVITED;
    }

    /**
     * The peer declined our invite. A customInfo containing BUSY_MARKER counts as busy (Busy
     * order, onUserBusy); anything else counts as a user reject (Rejected order, onCallRejected).
     * The fake account id is taken from the reply's CallInfo when it parses.
     */
    private void onRejectEvent(ChannelCommonEvent param) {
        if (!param.getChannelBaseInfo().getChannelId().equals(imRoomId)) {
            return;
        }
        // Leaving resets callState, but callType and roomId survive for the order sent below.
        leaveImRoomQuietly();
        String fakeAccId = null;
        try {
            CallInfo info = CallInfo.fromJson(param.getCustomInfo());
            if (info != null) {
                fakeAccId = info.accountId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (param.getCustomInfo() != null && param.getCustomInfo().contains(BUSY_MARKER)) {
            Analytics.INSTANCE.reportLog(TAG, "imRoomRejectEvent", "busy");
            orderListener.onCallAccepted(param.getChannelBaseInfo().getType(),callType,param.getFromAccountId(),fakeAccId);
            callListener.onUserBusy(param.getFromAccountId());
        } else {
            Analytics.INSTANCE.reportLog(TAG, "imRoomRejectEvent", "reject");
            orderListener.onCallInvited(param.getChannelBaseInfo().getType(),callType,param.getFromAccountId(),fakeAccId);
            callListener.onCallRejected(param.getFromAccountId());
        }
    }

    /**
     * Single entry for signalling events: only channels in NORMAL status whose customInfo contains
     * callRtcType are handled, and each known event type is cast to its subclass and routed. Other
     * event types are ignored.
     */
    private void onOnlineNotification(ChannelCommonEvent param) {
        if (param.getChannelBaseInfo().getChannelStatus() != ChannelStatus.NORMAL) {
            return;
        }
        if (!TextUtils.isEmpty(param.getCustomInfo()) && param.getCustomInfo().contains("callRtcType")) {
            SignallingEventType eventType = param.getEventType();
            if (param.getChannelBaseInfo() == null) {
                return;
            }
            Analytics.INSTANCE.reportLog(TAG, "onlineNotificationObserver", "eventType:" + eventType.name() + ",mCallState:" + callState.name());
            if (eventType == SignallingEventType.INVITE) {
                onInvitedEvent((InvitedEvent) param);
            } else if (eventType == SignallingEventType.ACCEPT) {
                onAcceptEvent(param);
            } else if (eventType == SignallingEventType.REJECT) {
                onRejectEvent(param);
            } else if (eventType == SignallingEventType.CLOSE) {
                onChannelCloseEvent((ChannelCloseEvent) param);
            } else if (eventType == SignallingEventType.CANCEL_INVITE) {
                onCancelInviteEvent((CanceledInviteEvent) param);
            }
        }
    }

    /**
     * Leaves the signalling channel if one is set, clearing imRoomId on success, and then always
     * leaves RTC. With no channel and a callback, onFailed(-1) is sent, and the RTC leave can
     * report to the same callback again.
     */
    private void leaveImRoom(RequestCallback<Void> callback) {
        if (!TextUtils.isEmpty(imRoomId)) {
            Analytics.INSTANCE.reportLog(TAG, "leaveImRoom", "onStart");
            NIMClient.getService(SignallingService.class)
                    .leave(imRoomId, false, null)
                    .setCallback(new RequestCallbackWrapper<Void>() {
                        @Override
                        public void onResult(int code, Void result, Throwable exception) {
                            if (code == ResponseCode.RES_SUCCESS) {
                                Analytics.INSTANCE.reportLog(TAG, "leaveImRoom", "onResult code:ResponseCode.RES_SUCCESS");
                                imRoomId = null;
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            } else {
                                Analytics.INSTANCE.reportLog(TAG, "leaveImRoom", "onResult code:" + code);
                                if (callback != null) {
                                    callback.onFailed(code);
                                }
                            }
                        }
                    });
        } else if (callback != null) {
            callback.onFailed(-1);
        }
        leaveRtcRoom(callback);
    }

    /**
     * Reports only failures: result stays -1 when there is no engine, so the callback gets
     * onFailed(-1), while a 0 from leaveChannel calls nothing.
     */
    private void leaveRtcRoom(RequestCallback<Void> callback) {
        Analytics.INSTANCE.reportLog(TAG, "leaveRoom", "onStart");
        int result = -1;
        if (rtcEngine != null) {
            result = rtcEngine.leaveChannel();
        }
        if (result != 0) {
            if (callback != null) {
                callback.onFailed(result);
            }
        }
    }

    /**
     * Hangs up first, which resets state, then reports the token error with true as the last
     * argument.
     */
    private void onTokenError() {
        hangupImRoom(null, imRoomId);
        callListener.onJoinResult(ErrorCode.ERROR_TOKEN.getCode(), "get token error", true);
    }

    /**
     * Returns to IDLE and forgets the invite and peer, but keeps roomId, imRoomId, callType and
     * handleUserAccept. The timer is not stopped here; its next tick cancels it once the state is
     * IDLE.
     */
    private void resetCallState() {
        Analytics.INSTANCE.reportLog(TAG, "reset", "mCallState:" + callState.name() + ",mChannelType:" + (channelType != null ? channelType.name() : null) + ",mRoomId:" + roomId + ",mCallType:" + callType + ",mIMRoomId:" + imRoomId + ",mOtherImId:" + otherAccountId + ",mCallOutId:" + callOutId + ",mCallInId:" + callInId);
        clearInviteHolder();
        clearCallInfo();
    }

    private void clearInviteHolder() {
        invitedEvent = null;
        if (inviteHolder != null && inviteHolder.getCallInfo() != null) {
            inviteHolder.setCallInfo(null);
        }
        if (inviteHolder != null && inviteHolder.getInviteParamBuilder() != null) {
            inviteHolder.setInviteParamBuilder(null);
        }
    }

    private void clearCallInfo() {
        callState = CallState.STATE_IDLE;
        otherAccountId = null;
        channelType = null;
    }

    /**
     * Does nothing without an engine, so initRtcEngine must have run; video is turned off, audio
     * goes to the speaker by default, and recording volume is set to 300.
     */
    public void setAudioOnlyMode() {
        if (rtcEngine != null) {
            rtcEngine.disableVideo();
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            rtcEngine.adjustRecordingSignalVolume(300);
        }
    }

    public void setVideoMode() {
        if (rtcEngine != null) {
            rtcEngine.enableAudio();
            rtcEngine.enableVideo();
            // 640x480 at 15 fps in fixed portrait, with frame rate kept over resolution when
            // bandwidth drops.
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_640x480,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
            configuration.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_FRAMERATE;
            rtcEngine.setVideoEncoderConfiguration(configuration);
            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            rtcEngine.adjustRecordingSignalVolume(300);
        }
    }

    /**
     * Same as startCallOut, with no result callback.
     */
    public void startCallOutSimple(ChannelType channelType, String roomTitle, String otherAccountId, int fromClientUserId, int toClientUserId, String fakeAccountId, String otherPartyName) {
        startCallOut(null, channelType, roomTitle, otherAccountId, fromClientUserId, toClientUserId, fakeAccountId, otherPartyName);
    }

    /**
     * Starts an outgoing call only from IDLE and otherwise returns without calling userCallback.
     * It records the peer, prepares the engine, arms the timeout and creates the signalling
     * channel; the create, join and invite replies are chained from ChannelCreateCallback.
     */
    public void startCallOut(final RequestCallback<Void> userCallback, final ChannelType channelType, String roomTitle, final String otherAccountId, final int fromClientUserId, final int toClientUserId, String fakeAccountId, String otherPartyName) {
        Analytics.INSTANCE.reportLog(TAG, "startCallOut", "mCallState:" + callState.name());
        if (callState == CallState.STATE_IDLE) {
            callState = CallState.STATE_CALL_OUT;
        } else {
            return;
        }
        callType = 0;
        this.channelType = channelType;
        this.otherAccountId = otherAccountId;
        handleUserAccept = false;
        canJoinRoom = true;
        if (channelType == ChannelType.VIDEO) {
            setVideoMode();
        } else {
            setAudioOnlyMode();
        }
        startTimeOutTimer();
        Analytics.INSTANCE.reportLog(TAG, "startCallOut", "create onStart mCallState:" + callState.name() + ",mChannelType:" + this.channelType + ",mOtherImId:" + this.otherAccountId + ",isHandleUserAccept:" + handleUserAccept + ",isCanJoinRoom:" + canJoinRoom);
        // roomTitle fills the slot that ChannelCreateCallback stores as fromAccountId, which ends
        // up as invent_fromAccountId in the push payload.
        NIMClient.getService(SignallingService.class)
                .create(channelType, null, null).setCallback(new ChannelCreateCallback(
                this,
                fromClientUserId,
                toClientUserId,
                otherAccountId,
                fakeAccountId,
                roomTitle,
                otherPartyName,
                channelType,
                userCallback));
    }

    /**
     * Answers an incoming invite with two requests in flight at once: an RTC token for the roomId
     * field set from the invite, and acceptInviteAndJoin on the signalling channel; the RTC join
     * itself uses tempRoomId. The order of replies decides: if the accept already failed, the
     * token reply resets and reports -10; if the token came first and RTC was joined, a later
     * accept failure leaves RTC again.
     */
    public void acceptInvite(RequestCallback<Void> userCallback, InviteParamBuilder inviteParamBuilder, String tempChannelId, String tempRoomId, String otherInfo, int uid, String messageTo) {
        startCallInSuc = false;
        callInCanJoinRoom = true;
        this.imRoomId = tempChannelId;
        this.callState = CallState.STATE_INVITED;

        Analytics.INSTANCE.reportLog(TAG, "imRoomAcceptEvent", "getCallToken onStart mRoomId:" + roomId);

        RetrofitClient.getInstance().createService(ApiService.class)
                .getCallToken(new CallTokenRequest(roomId))
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<CallTokenBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<CallTokenBean> tokenBeanBaseResponse) {
                        Analytics.INSTANCE.reportLog(TAG, "imRoomAcceptEvent", "getCallToken onSuccess isStartCallInSuc:" + startCallInSuc + ",isCallInCanJoinRoom:" + callInCanJoinRoom);
                        if (startCallInSuc) {
                            resetCallState();
                            userCallback.onFailed(-10);
                            return;
                        } else if (!callInCanJoinRoom) {
                            cancelCallNoCallback();
                        } else {
                            String rtcToken = tokenBeanBaseResponse.data.agoraAuthTokenWY823hr;
                            //join rtc room
                            int result = getRtcEngine().joinChannel(rtcToken, tempRoomId, otherInfo, uid);
                            Analytics.INSTANCE.reportLog(TAG, "imRoomAcceptEvent", "getCallToken onSuccess rtcResult:" + result);
                            if (result != 0) {
                                callListener.onJoinResult(result, "join rtc roomId failed", true);
                                // tempChannelId matches the imRoomId set above, so the hangup
                                // passes its channel check unless imRoomId changed in the
                                // meantime.
                                hangupRoomById(tempChannelId);
                                resetCallState();
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        Analytics.INSTANCE.reportLog(TAG, "imRoomAcceptEvent", "getCallToken onFinish");
                    }

                    @Override
                    protected void onFailure(ApiException2 exceptionEngine) {
                        Analytics.INSTANCE.reportLog(TAG, "imRoomAcceptEvent", "getCallToken onFail code:" + exceptionEngine.getType());
                        onTokenError();
                    }
                });
        Analytics.INSTANCE.reportLog(TAG, "imRoomAcceptEvent", "acceptInviteAndJoin onStart fakeAccId:" + messageTo);
        // The accept carries only the messageTo account as custom info.
        CallInfo callInfo = new CallInfo(messageTo);
        inviteParamBuilder.customInfo(new Gson().toJson(callInfo));
        inviteParamBuilder.offlineEnabled(true);
        NIMClient.getService(SignallingService.class).acceptInviteAndJoin(inviteParamBuilder, 0).setCallback(new RequestCallbackWrapper<ChannelFullInfo>() {
            @Override
            public void onResult(int code, ChannelFullInfo result, Throwable exception) {
                Analytics.INSTANCE.reportLog(TAG, "imRoomAcceptEvent", "acceptInviteAndJoin onResult code:" + code + ",imRoomId:" + tempChannelId);
                // Only failures are handled here; on success the state moves to DIALOG when the
                // RTC remote-join callback fires.
                if (code != ResponseCode.RES_SUCCESS) {
                    startCallInSuc = true;
                    if (!TextUtils.isEmpty(tempChannelId)) {
                        closeImRoom(userCallback, tempChannelId);
                    } else {
                        userCallback.onFailed(-1);
                    }
                    leaveRtcRoomQuietly();
                    resetCallState();
                }
            }
        });
    }

    /**
     * Releases any existing engine, which also unsubscribes, then subscribes to signalling events
     * and creates the engine with profile 0. engineInited becomes true only when creation
     * succeeds, and the invitation listener starts in either case.
     */
    public void initRtcEngine() {
        if (rtcEngine != null) {
            release();
        }
        observeOnlineNotification(true);
        try {
            rtcEngine = RtcEngine.create(BaseApp.getContext(), "YOUR_AGORA_APP_ID", rtcEventHandler);
            rtcEngine.setChannelProfile(0);
            rtcEngine.setLogFile(AgoraLogPaths.INSTANCE.getRtcLogPath(BaseApp.getContext()));
            engineInited = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // init call listener
        CallInvitationManager.getInstance().startListening();
    }

    /**
     * Leaving outside DIALOG is reported to listeners but still done; many cleanup paths reach
     * here through leaveImRoomQuietly, so they also trigger that report.
     */
    public void leaveImRoomAndRoom(RequestCallback<Void> callback) {
        Analytics.INSTANCE.reportLog(TAG, "leaveImRoomAndRoom", "onStart");
        if (callState != CallState.STATE_DIALOG) {
            callListener.onJoinResult(ErrorCode.ERROR_STATUS.getCode(), "leave status error,status = " + callState, false);
        }
        leaveImRoom(callback);
        resetCallState();
    }

    /**
     * Unsubscribes, leaves and destroys the engine, and stops the timer; initRtcEngine must run
     * again before the next call.
     */
    public void release() {
        observeOnlineNotification(false);

        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
        stopTimeOutTimer();
    }

    private void observeOnlineNotification(boolean enable) {
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(onlineObserver, enable);
    }

    public void cancelCallNoCallback() {
        cancelCall(null);
    }

    /**
     * Withdraws an outgoing invite. After the callee has joined it becomes a hangup, and without
     * network it only resets. With both parts of the held invite it cancels through the SDK and
     * sends the Canceled order when the peer was known; otherwise it fails the callback and, for
     * callType 0, closes the channel and resets. needCallback limits each SDK reply to a single
     * result to the callback.
     */
    public void cancelCall(RequestCallback<Void> callback) {
        Analytics.INSTANCE.reportLog(TAG, "imRoomCallCancel", "isHandleUserAccept:" + handleUserAccept);
        if (handleUserAccept) {
            hangupWithCallback(callback);
            return;
        }
        if (!NetworkUtils.isAvailable(BaseApp.getContext())) {
            resetCallState();
            if (callback != null) {
                callback.onException(new IllegalStateException("Current network doesn't work."));
            }
            return;
        } else {
            // A state other than CALL_OUT is reported, but the cancel still proceeds.
            if (callState != CallState.STATE_CALL_OUT) {
                callListener.onJoinResult(ErrorCode.ERROR_STATUS.getCode(), "cancel status error,status = " + callState, false);
            }
        }
        final boolean[] needCallback = new boolean[]{callback != null};
        // Taken now: a hangup resets the state before the reply arrives.
        final ChannelType canceledChannelType = channelType;
        final String canceledAccountId = otherAccountId;
        if (inviteHolder != null && inviteHolder.getInviteParamBuilder() != null && inviteHolder.getCallInfo() != null) {
            Analytics.INSTANCE.reportLog(TAG, "imRoomCallCancel", "cancelInvite onStart");
            InviteParamBuilder paramBuilder = inviteHolder.getInviteParamBuilder();
            NIMClient.getService(SignallingService.class).cancelInvite(paramBuilder).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    Analytics.INSTANCE.reportLog(TAG, "imRoomCallCancel", "cancelInvite onSuccess mOtherImId:" + otherAccountId + ",mChannelType:" + channelType + ",needCallback[0]:" + needCallback[0]);
                    if (canceledChannelType != null && !TextUtils.isEmpty(canceledAccountId)) {
                        // The Canceled order is sent even when the cancel fails, as long as the
                        // peer was known when it was sent.
                        orderListener.onCallRejected(canceledChannelType,callType, canceledAccountId,callOutId);
                    }
                    if (needCallback[0] && callback != null) {
                        callback.onSuccess(param);
                        needCallback[0] = false;
                    }
                    // The signalling channel is closed only for callType 0, using imRoomId as it
                    // is when the reply arrives.
                    if (!TextUtils.isEmpty(imRoomId) && callType == 0) {
                        closeImRoomById(imRoomId);
                    }
                    resetCallState();
                }

                @Override
                public void onFailed(int code) {
                    Analytics.INSTANCE.reportLog(TAG, "imRoomCallCancel", "cancelInvite onFailed i:" + code + ",mOtherImId:" + otherAccountId + ",mChannelType:" + channelType + ",needCallback[0]:" + needCallback[0]);
                    if (!TextUtils.isEmpty(canceledAccountId) && canceledChannelType != null) {
                        orderListener.onCallRejected(canceledChannelType,callType, canceledAccountId,callOutId);
                    }
                    if (needCallback[0] && callback != null) {
                        callback.onFailed(code);
                        needCallback[0] = false;
                    }
                    // On failure the state is not reset directly: for callType 0, leaving the
                    // channels resets it, and other types stay as they are.
                    if (callType == 0) {
                        leaveImRoomQuietly();
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    Analytics.INSTANCE.reportLog(TAG, "imRoomCallCancel", "cancelInvite onException mOtherImId:" + otherAccountId + ",mChannelType:" + channelType + ",needCallback[0]:" + needCallback[0] + ",throwable:" + exception.toString());
                    if (!TextUtils.isEmpty(canceledAccountId) && canceledChannelType != null) {
                        orderListener.onCallRejected(canceledChannelType,callType, canceledAccountId,callOutId);
                    }
                    if (needCallback[0] && callback != null) {
                        callback.onException(exception);
                        needCallback[0] = false;
                    }
                    if (callType == 0) {
                        leaveImRoomQuietly();
                    }
                }
            });
        } else {
            // Without a held invite the callback fails first; for callType 0, closeImRoom and
            // leaveRtcRoom receive the same callback and may call it again.
            Analytics.INSTANCE.reportLog(TAG, "imRoomCallCancel", "else needCallback[0]:" + needCallback[0] + ",mIMRoomId:" + imRoomId);
            if (needCallback[0] && callback != null) {
                callback.onException(new Exception("invited params have clear"));
                needCallback[0] = false;
            }
            if (callType == 0) {
                if (!TextUtils.isEmpty(imRoomId)) {
                    closeImRoom(callback, imRoomId);
                } else if (callback != null) {
                    callback.onFailed(-1);
                }
                leaveRtcRoom(callback);
                resetCallState();
            }
        }
    }

    public void rejectInviteWithFakeIdSimple(InviteParamBuilder inviteParamBuilder, String messageTo) {
        rejectInviteWithFakeId(inviteParamBuilder, messageTo, null);
    }

    /**
     * Replaces the builder's custom info with CallInfo(messageTo) and rejects as a user action; a
     * failed reject closes imRoomId as it was when this was called.
     */
    public void rejectInviteWithFakeId(InviteParamBuilder inviteParamBuilder, String messageTo, RequestCallback<Void> callback) {
        CallInfo callInfo = new CallInfo(messageTo);
        inviteParamBuilder.customInfo(new Gson().toJson(callInfo));
        rejectInvite(inviteParamBuilder,true, wrapCallback(callback, imRoomId));
    }

    public void rejectInviteSimple(InviteParamBuilder inviteParamBuilder, boolean fromUser) {
        rejectInvite(inviteParamBuilder, fromUser, null);
    }

    /**
     * Rejects an invite with offline delivery on. When fromUser is true, success and exception
     * reset state, and a failure resets unless its code is 10410; the internal busy reject passes
     * false so the ongoing call is left untouched.
     */
    public void rejectInvite(InviteParamBuilder inviteParamBuilder, boolean fromUser, RequestCallback<Void> userCallback) {
        Analytics.INSTANCE.reportLog(TAG, "imRoomReject", "onStart");
        inviteParamBuilder.offlineEnabled(true);
        NIMClient.getService(SignallingService.class).rejectInvite(inviteParamBuilder).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Analytics.INSTANCE.reportLog(TAG, "imRoomReject", "onSuccess byUser:" + fromUser);
                if (fromUser) {
                    resetCallState();
                }
                if (userCallback != null) {
                    userCallback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                Analytics.INSTANCE.reportLog(TAG, "imRoomReject", "onFailed i:" + code + ",byUser:" + fromUser);
                if (fromUser && code != 10410) {
                    resetCallState();
                }
                if (userCallback != null) {
                    userCallback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                Analytics.INSTANCE.reportLog(TAG, "imRoomReject", "onException:" + exception.toString());
                if (userCallback != null) {
                    userCallback.onException(exception);
                }
                if (fromUser) {
                    resetCallState();
                }
            }
        });
    }

    /**
     * Goes through leaveImRoomAndRoom, so it resets state and reports a status error when not in
     * DIALOG.
     */
    public void leaveImRoomQuietly() {
        leaveImRoomAndRoom(null);
    }

    private void leaveRtcRoomQuietly() {
        leaveRtcRoom(null);
    }

    public boolean isEngineInited() {
        return engineInited;
    }

    /**
     * Wraps a result callback so that a failure or exception first closes the given channel, whose
     * id is fixed at wrap time; success only forwards. The inner callback may be null.
     */
    private RequestCallback<Void> wrapCallback(RequestCallback<Void> callback, String hangupImRoomId) {
        return new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (!TextUtils.isEmpty(hangupImRoomId)) {
                    closeImRoomById(hangupImRoomId);
                }
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (!TextUtils.isEmpty(hangupImRoomId)) {
                    closeImRoomById(hangupImRoomId);
                }
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        };
    }

    public void addCallListener(CallEventAdapter callListener) {
        this.callListener.addListener(callListener);
    }

    public void removeCallListener(CallEventAdapter callListener) {
        this.callListener.removeListener(callListener);
    }

    /**
     * Passing imRoomId means the channel check in hangupImRoom always matches.
     */
    public void hangupWithCallback(RequestCallback<Void> callback) {
        hangupImRoom(callback, imRoomId);
    }

    /**
     * Passes null to skip the channel check in hangupImRoom.
     */
    private void hangupCurrent() {
        hangupImRoom(null, null);
    }

    private void closeImRoomById(String hangupImRoomId) {
        closeImRoom(null, hangupImRoomId);
    }

    private void hangupRoomById(String hangupImRoomId) {
        hangupImRoom(null, hangupImRoomId);
    }

    /**
     * An error with no channel to close, used when channel creation fails.
     */
    private void onCallErrorCode(int i) {
        onCallError(null, i);
    }

    public String getRoomId() {
        return roomId;
    }

    public OrderListenerAdapter getOrderListener() {
        return orderListener;
    }

    public void setCallInCanJoinRoom(boolean callInCanJoinRoom) {
        this.callInCanJoinRoom = callInCanJoinRoom;
    }

    /**
     * Null before initRtcEngine and after release.
     */
    public RtcEngine getRtcEngine(){
        return rtcEngine;
    }

    public void setCanJoinRoom(boolean canJoinRoom) {
        this.canJoinRoom = canJoinRoom;
    }

    public void setCallOutId(String callOutId) {
        this.callOutId = callOutId;
    }

    public void setCallInId(String callInId) {
        this.callInId = callInId;
    }

    // Accessors for the channel callbacks in this package.
    static void setRoomId(CallManager manager, String roomId) {
        manager.roomId = roomId;
    }

    static int getCallType(CallManager manager) {
        return manager.callType;
    }

    /**
     * buildPushConfig reads roomId and imRoomId, so ChannelJoinCallback calls this only after both
     * are set.
     */
    static SignallingPushConfig buildPushConfigFor(CallManager manager, String fromAccountId, String inventRequestId, String fakeImid, String otherPartyName, ChannelType channelType) {
        return manager.buildPushConfig(fromAccountId, inventRequestId, fakeImid, otherPartyName, channelType);
    }

    static void callOnCallError(CallManager manager, String channelId, int code) {
        manager.onCallError(channelId, code);
    }

    static void setImRoomId(CallManager manager, String imRoomId) {
        manager.imRoomId = imRoomId;
    }

    static String getImRoomId(CallManager manager) {
        return manager.imRoomId;
    }

    static void callOnCallErrorCode(CallManager manager, int code) {
        manager.onCallErrorCode(code);
    }

    static CallInviteHolder getInviteHolder(CallManager manager) {
        return manager.inviteHolder;
    }
}
