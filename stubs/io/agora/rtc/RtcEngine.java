/*
 * Stand-in for the Agora RTC SDK (a native renderer and media engine a JVM host cannot run): the
 * members the app calls. Joining succeeds at once; the other side joins the room when it accepts
 * the call through the IM stand-in's signalling, and leaves when it closes the channel.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/** The media engine: one room at a time, the local user and at most one other. */
public class RtcEngine {
    private static RtcEngine instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private final Observer<ChannelCommonEvent> signalling = this::onSignalling;
    private String channel;
    private long joinedAt;
    private String peer;
    private boolean peerInRoom;
    private boolean audioMuted;
    private boolean frontCamera = true;
    private boolean videoEnabled;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(signalling, true);
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(instance.signalling, false);
            instance = null;
        }
    }

    /** A plain view where a video would render. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private static int uidOf(String account) {
        return (account.hashCode() & 0x7fffffff) % 1000000 + 1;
    }

    /** The inviter is the other side of an incoming call; the invitee of an outgoing one once it accepts. */
    private void onSignalling(ChannelCommonEvent event) {
        if (event.getEventType() == SignallingEventType.INVITE) {
            peer = event.getFromAccountId();
            peerInRoom = true;
        } else if (event.getEventType() == SignallingEventType.ACCEPT) {
            peer = event.getFromAccountId();
            peerInRoom = true;
            if (channel != null) {
                handler.onUserJoined(uidOf(peer), elapsed());
            }
        } else if (event.getEventType() == SignallingEventType.CLOSE && peer != null && peerInRoom) {
            peerInRoom = false;
            if (channel != null) {
                handler.onUserOffline(uidOf(peer), 0);
            }
        }
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channel != null) {
            return -17;
        }
        channel = channelName;
        joinedAt = System.currentTimeMillis();
        main.post(() -> {
            handler.onJoinChannelSuccess(channelName, uid, 0);
            if (peer != null && peerInRoom) {
                handler.onUserJoined(uidOf(peer), elapsed());
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsed() / 1000;
        channel = null;
        peer = null;
        peerInRoom = false;
        main.post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    public int renewToken(String token) {
        return token == null || token.isEmpty() ? -2 : 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return 0;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration configuration) {
        frontCamera = configuration.cameraDirection == CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }
}
