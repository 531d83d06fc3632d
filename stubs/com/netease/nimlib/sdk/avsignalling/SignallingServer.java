/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk.avsignalling;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.Result;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Call signalling in memory: channels, their members and the invites between accounts. What the
 * other side does (invite this account, accept, reject, cancel, close) arrives through the peer*
 * and receiveInvite methods, which the tests and the launcher call.
 */
public class SignallingServer implements SignallingService, SignallingServiceObserver {
    private static final SignallingServer INSTANCE = new SignallingServer();

    static {
        ImServer.get().putService(SignallingService.class, INSTANCE);
        ImServer.get().putService(SignallingServiceObserver.class, INSTANCE);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, ChannelBaseInfo> channels = new HashMap<>();
    private final Map<String, List<String>> members = new HashMap<>();
    /** Invites in flight, by request id. */
    private final Map<String, InviteParamBuilder> invites = new HashMap<>();
    private final List<Observer<ChannelCommonEvent>> observers = new ArrayList<>();

    public static SignallingServer get() {
        return INSTANCE;
    }

    private String me() {
        return ImServer.get().getAccount();
    }

    @Override
    public InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String channelExt) {
        if (me() == null) {
            return Result.failure(ResponseCode.RES_UNLOGIN);
        }
        ChannelBaseInfo info = new ChannelBaseInfo(UUID.randomUUID().toString(), type, me());
        channels.put(info.getChannelId(), info);
        members.put(info.getChannelId(), new ArrayList<>());
        return Result.success(info);
    }

    private InvocationFuture<ChannelFullInfo> enter(String channelId) {
        ChannelBaseInfo info = channels.get(channelId);
        if (info == null || info.getChannelStatus() != ChannelStatus.NORMAL || me() == null) {
            return Result.failure(ResponseCode.RES_ENONEXIST);
        }
        List<String> list = members.get(channelId);
        if (!list.contains(me())) {
            list.add(me());
        }
        return Result.success(new ChannelFullInfo(info, new ArrayList<>(list)));
    }

    @Override
    public InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled) {
        return enter(channelId);
    }

    @Override
    public InvocationFuture<Void> invite(InviteParamBuilder param) {
        if (!channels.containsKey(param.getChannelId())) {
            return Result.failure(ResponseCode.RES_ENONEXIST);
        }
        invites.put(param.getRequestId(), param);
        return Result.success(null);
    }

    @Override
    public InvocationFuture<Void> cancelInvite(InviteParamBuilder param) {
        return invites.remove(param.getRequestId()) == null ? Result.failure(ResponseCode.RES_ENONEXIST) : Result.success(null);
    }

    @Override
    public InvocationFuture<Void> rejectInvite(InviteParamBuilder param) {
        return invites.remove(param.getRequestId()) == null ? Result.failure(ResponseCode.RES_ENONEXIST) : Result.success(null);
    }

    @Override
    public InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long uid) {
        if (invites.remove(param.getRequestId()) == null) {
            return Result.failure(ResponseCode.RES_ENONEXIST);
        }
        return enter(param.getChannelId());
    }

    @Override
    public InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo) {
        List<String> list = members.get(channelId);
        if (list == null) {
            return Result.failure(ResponseCode.RES_ENONEXIST);
        }
        list.remove(me());
        return Result.success(null);
    }

    @Override
    public InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo) {
        ChannelBaseInfo info = channels.remove(channelId);
        members.remove(channelId);
        if (info == null) {
            return Result.failure(ResponseCode.RES_ENONEXIST);
        }
        info.setChannelStatus(ChannelStatus.INVALID);
        return Result.success(null);
    }

    @Override
    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    private void deliver(ChannelCommonEvent event) {
        for (Observer<ChannelCommonEvent> observer : new ArrayList<>(observers)) {
            main.post(() -> observer.onEvent(event));
        }
    }

    /** The invite this account sent on the channel, or null. */
    public InviteParamBuilder pendingInvite(String channelId) {
        for (InviteParamBuilder param : invites.values()) {
            if (param.getChannelId().equals(channelId)) {
                return param;
            }
        }
        return null;
    }

    // ---- the other side

    /** The invite this account sent to that account and that is still open, or null: what rings on the other phone. */
    public InviteParamBuilder inviteTo(String account) {
        for (InviteParamBuilder param : invites.values()) {
            if (param.getAccount().equals(account)) {
                return param;
            }
        }
        return null;
    }

    /** Another account calls this one: a channel of the given type and an invite arrive. */
    public InvitedEvent receiveInvite(String fromAccount, ChannelType type, String customInfo) {
        ChannelBaseInfo info = new ChannelBaseInfo(UUID.randomUUID().toString(), type, fromAccount);
        channels.put(info.getChannelId(), info);
        List<String> list = new ArrayList<>();
        list.add(fromAccount);
        members.put(info.getChannelId(), list);
        String requestId = UUID.randomUUID().toString();
        invites.put(requestId, new InviteParamBuilder(info.getChannelId(), me(), requestId).customInfo(customInfo));
        InvitedEvent event = new InvitedEvent(info, fromAccount, requestId, customInfo);
        deliver(event);
        return event;
    }

    /** The invited account answers the invite this account sent on the channel: it joins, or it rejects. */
    public void peerAnswers(String channelId, boolean accept, String customInfo) {
        InviteParamBuilder param = pendingInvite(channelId);
        ChannelBaseInfo info = channels.get(channelId);
        if (param == null || info == null) {
            return;
        }
        invites.remove(param.getRequestId());
        if (accept) {
            members.get(channelId).add(param.getAccount());
        }
        deliver(new ChannelCommonEvent(info, param.getAccount(), customInfo,
                accept ? SignallingEventType.ACCEPT : SignallingEventType.REJECT));
    }

    /** The caller withdraws the invite it sent this account. */
    public void peerCancels(InvitedEvent invite) {
        invites.remove(invite.getRequestId());
        deliver(new CanceledInviteEvent(invite.getChannelBaseInfo(), invite.getFromAccountId(), invite.getRequestId(),
                invite.getCustomInfo()));
    }

    /** The other account closes the channel (hangs up). */
    public void peerCloses(String channelId, String fromAccount) {
        ChannelBaseInfo info = channels.remove(channelId);
        members.remove(channelId);
        if (info != null) {
            info.setChannelStatus(ChannelStatus.INVALID);
            deliver(new ChannelCloseEvent(info, fromAccount, null));
        }
    }
}
