package call.listener;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;

/** Hands each call event to every registered listener; listeners may remove themselves meanwhile. */
public class CallEventDispatcher extends CallEventAdapter {
    private final List<CallEventAdapter> listeners = new ArrayList<>();

    public void addListener(CallEventAdapter listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CallEventAdapter listener) {
        listeners.remove(listener);
    }

    private List<CallEventAdapter> snapshot() {
        return new ArrayList<>(listeners);
    }

    @Override
    public void onUserStatus(String channel, int uid, int status) {
        for (CallEventAdapter l : snapshot()) l.onUserStatus(channel, uid, status);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality) {
        for (CallEventAdapter l : snapshot()) l.onNetworkQuality(uid, txQuality);
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        for (CallEventAdapter l : snapshot()) l.onRtcStats(stats);
    }

    @Override
    public void onAudioState(int uid) {
        for (CallEventAdapter l : snapshot()) l.onAudioState(uid);
    }

    @Override
    public void onCallStateChanged(int uid) {
        for (CallEventAdapter l : snapshot()) l.onCallStateChanged(uid);
    }

    @Override
    public void onJoinResult(int code, String msg, boolean fail) {
        for (CallEventAdapter l : snapshot()) l.onJoinResult(code, msg, fail);
    }

    @Override
    public void onCallEnded() {
        for (CallEventAdapter l : snapshot()) l.onCallEnded();
    }

    @Override
    public void onChannelJoined(String imId) {
        for (CallEventAdapter l : snapshot()) l.onChannelJoined(imId);
    }

    @Override
    public void onUserBusy(String uid) {
        for (CallEventAdapter l : snapshot()) l.onUserBusy(uid);
    }

    @Override
    public void onInvited(InvitedEvent invitedEvent) {
        for (CallEventAdapter l : snapshot()) l.onInvited(invitedEvent);
    }

    @Override
    public void onCallRejected(String imId) {
        for (CallEventAdapter l : snapshot()) l.onCallRejected(imId);
    }

    @Override
    public void onRemoteCallEnd(String imId) {
        for (CallEventAdapter l : snapshot()) l.onRemoteCallEnd(imId);
    }
}
