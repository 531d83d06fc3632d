package call.listener;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Call events, each with an empty body: a listener overrides the ones it needs. CallManager hands
 * them out through CallEventDispatcher.
 */
public class CallEventAdapter {
    public void onUserStatus(String channel, int uid, int status) {
    }

    public void onNetworkQuality(int uid, int txQuality) {
    }

    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    /** The remote user left the RTC room. */
    public void onAudioState(int uid) {
    }

    /** The remote user joined the RTC room. */
    public void onCallStateChanged(int uid) {
    }

    public void onJoinResult(int code, String msg, boolean fail) {
    }

    public void onCallEnded() {
    }

    /** The other side left the channel or withdrew the invite. */
    public void onChannelJoined(String imId) {
    }

    public void onUserBusy(String uid) {
    }

    public void onInvited(InvitedEvent invitedEvent) {
    }

    public void onCallRejected(String imId) {
    }

    public void onRemoteCallEnd(String imId) {
    }
}
