package com.talvovo.live.call.sound;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;

import com.talvovo.baselib.BaseApp;

/**
 * The call sounds: the phone's ringtone for an incoming call, a ringback tone while calling out,
 * and a short tone for how an outgoing call ended. stop() is safe when nothing plays.
 */
public enum CallSoundManager {
    INSTANCE;

    public enum SoundEvent {
        PEER_BUSY(ToneGenerator.TONE_SUP_BUSY),
        PEER_REJECT(ToneGenerator.TONE_SUP_CONGESTION),
        NO_RESPONSE(ToneGenerator.TONE_PROP_PROMPT);

        final int tone;

        SoundEvent(int tone) {
            this.tone = tone;
        }
    }

    private MediaPlayer ringPlayer;
    private ToneGenerator toneGenerator;

    /** Rings with the phone's default ringtone until stop(). */
    public void startRing() {
        stop();
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        if (uri == null) {
            return;
        }
        try {
            ringPlayer = new MediaPlayer();
            ringPlayer.setDataSource(BaseApp.getInstance(), uri);
            ringPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            ringPlayer.setLooping(true);
            ringPlayer.prepare();
            ringPlayer.start();
        } catch (Exception e) {
            stop();
        }
    }

    /** The ringback tone while the other side rings, until stop(). */
    public void startRingback() {
        stop();
        playTone(ToneGenerator.TONE_SUP_RINGTONE, -1);
    }

    /** A short tone for how the call ended. */
    public void playEvent(SoundEvent event) {
        stop();
        playTone(event.tone, 1500);
    }

    private void playTone(int tone, int durationMs) {
        try {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            toneGenerator.startTone(tone, durationMs);
        } catch (RuntimeException e) {
            toneGenerator = null;
        }
    }

    public void stop() {
        if (ringPlayer != null) {
            try {
                ringPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            ringPlayer.release();
            ringPlayer = null;
        }
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
