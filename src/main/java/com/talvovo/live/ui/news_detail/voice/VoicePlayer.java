/*
 * Plays one voice clip at a time from a URL through a single app-wide audio player, and reports
 * progress and the end of playback to one registered listener. togglePlay compares the requested
 * URL with the remembered one to decide whether to start, stop or switch clips. setNearEar moves
 * output between the music stream and the voice-call stream, and holds a proximity wake lock while
 * the device is at the ear. Changing stream mid-clip restarts the player, so the position is saved
 * first and sought again in onPrepared. All public calls and player callbacks share one player,
 * listener, URL and set of flags.
 */
package com.talvovo.live.ui.news_detail.voice;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;

import com.talvovo.baselib.BaseApp;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

/**
 * A single-constant enum, so the player and wake lock are built once, when INSTANCE is first used.
 */
public enum VoicePlayer {
    INSTANCE;

    /**
     * onFinish is sent on completion, interruption, error and when stop() ends a playing clip,
     * always with the player's duration.
     */
    public interface ProgressListener {
        void onProgress(long currentTime, long duration);

        void onFinish(long duration);
    }

    private AudioPlayer audioPlayer;
    private ProgressListener listener;
    private String currentUrl;
    /**
     * Playback position captured just before a stream switch; it is cast to int when sought.
     */
    private float savedPosition;
    /**
     * Set by switchStream and cleared in onPrepared, so the saved position is applied only once
     * per restart.
     */
    protected boolean seekOnPrepare = false;
    protected boolean nearEar = false;
    private PowerManager powerManager;
    /**
     * Built in initPlayer, dropped by releaseWakeLock, and rebuilt by the next acquireWakeLock.
     */
    private PowerManager.WakeLock wakeLock;
    private final String wakeLockTag = "sampleapp:play_screen_tag";
    private int streamType = AudioManager.STREAM_MUSIC;

    VoicePlayer() {
        initPlayer();
    }

    private void initPlayer() {
        audioPlayer = new AudioPlayer(BaseApp.getContext());
        audioPlayer.setOnPlayListener(new OnPlayListener() {
            @Override
            public void onPrepared() {
                // A clip prepared while nearEar is already true takes the lock here, because
                // setNearEar skips acquiring when nothing is playing.
                if (nearEar) {
                    acquireWakeLock();
                }
                // After a stream switch the player restarts, so jump back to the saved position
                if (seekOnPrepare) {
                    seekOnPrepare = false;
                    audioPlayer.seekTo((int) savedPosition);
                }
            }

            @Override
            public void onCompletion() {
                releaseWakeLock();
                if (listener != null) {
                    listener.onFinish(audioPlayer.getDuration());
                }
            }

            @Override
            public void onInterrupt() {
                releaseWakeLock();
                if (listener != null) {
                    listener.onFinish(audioPlayer.getDuration());
                }
            }

            @Override
            public void onError(String s) {
                releaseWakeLock();
                if (listener != null) {
                    listener.onFinish(audioPlayer.getDuration());
                }
            }

            @Override
            public void onPlaying(long l) {
                if (listener != null) {
                    listener.onProgress(l, audioPlayer.getDuration());
                }
            }
        });
        powerManager = (PowerManager) BaseApp.getContext().getSystemService(Context.POWER_SERVICE);
        // A proximity wake lock turns the screen off while something covers the sensor, so a cheek
        // against the display cannot press it.
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, wakeLockTag);
    }

    private void acquireWakeLock() {
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, wakeLockTag);
        }
        wakeLock.acquire();

    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            // With reference counting off, one release drops the lock however many acquires ran.
            // For example, two onPrepared acquires followed by one release still free it.
            wakeLock.setReferenceCounted(false);
            wakeLock.release();
            // Nulling makes the next acquire build a fresh lock.
            wakeLock = null;
        }
    }

    private void resumePlayback() {
        // The guard keeps a clip that is already playing from being restarted.
        if (!audioPlayer.isPlaying()) {
            audioPlayer.start(getStreamType());
        }
    }

    private void playUrl(String url) {
        currentUrl = url;
        setDataSource(url);
        resumePlayback();
    }

    /**
     * With no remembered URL, it plays. With the same URL, it stops if playing and replays from
     * the source if not. With a different URL, for example A playing and B requested, it stops A
     * (sending onFinish) and then plays B.
     */
    public void togglePlay(String url) {
        if (currentUrl == null) {
            playUrl(url);
            return;
        }

        if (currentUrl.equals(url)) {
            if (audioPlayer.isPlaying()) {
                stop();
            } else {
                playUrl(url);
            }
            return;
        }
        stop();
        playUrl(url);
    }

    public void setNearEar(boolean nearEar) {
        // Repeating the same value returns early, so the lock is not taken twice and the stream is
        // not reapplied.
        if (this.nearEar == nearEar) {
            return;
        }
        this.nearEar = nearEar;
        if (nearEar) {
            // The lock is taken only while a clip plays; otherwise onPrepared takes it for the
            // next clip.
            if (isPlaybackActive()) {
                acquireWakeLock();
            }
            applyStreamType(AudioManager.STREAM_VOICE_CALL);
        } else {
            releaseWakeLock();
            applyStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    public void stop() {
        // Only a playing clip is stopped, so an idle call sends no onFinish.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.stop();
            releaseWakeLock();
            if (listener != null) {
                listener.onFinish(audioPlayer.getDuration());
            }
        }
    }

    public boolean applyStreamType(int type) {
        if (audioPlayer == null) return false;
        // Returns false when nothing changes, and true only after switchStream ran.
        if (type == getStreamType()) return false;
        switchStream(type);
        return true;
    }

    public boolean isCurrentUrl(String url) {
        return currentUrl != null && currentUrl.equals(url);
    }

    public boolean isPlaybackActive() {
        return audioPlayer.isPlaying();
    }

    public boolean isPlaying() {
        return audioPlayer.isPlaying();
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the remembered URL, not the player, which alters what the next togglePlay
     * decides.
     */
    public void setCurrentUrl(String url) {
        this.currentUrl = url;
    }

    public int getStreamType() {
        return streamType;
    }

    private void setDataSource(String url){
        audioPlayer.setDataSource(url);
    }

    private void switchStream(int newType) {
        // When idle, only the type changes, and the next resumePlayback starts on it.
        if (isPlaybackActive()) {
            savedPosition = audioPlayer.getCurrentPosition();
            streamType = newType;
            // Restarts on the new stream; the saved position is sought later, in onPrepared.
            audioPlayer.start(streamType);
            seekOnPrepare = true;
        } else {
            streamType = newType;
        }
    }
}
