package com.talvovo.live.im.tips;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.talvovo.baselib.BaseApp;

/**
 * Enum singleton, so one MediaPlayer is shared by all callers.
 */
public enum AlertPlayer {
    INSTANCE;

    private MediaPlayer player;

    /**
     * <pre>
     *             Plays the default notification ringtone using MediaPlayer.
     *             Checks if a ringtone is already playing before starting a new one.
     *         </pre>
     */
    public void playRingtone() {
        // Every failure is swallowed, so playRingtone never throws.
        try {
            // A call while a sound is playing does nothing, so a burst of messages does not stack
            // sounds.
            if (player != null && player.isPlaying()) {
                return; // Already playing
            }

            // Null when the device has no default notification sound, and then nothing plays.
            Uri notification = RingtoneManager.getActualDefaultRingtoneUri(
                    BaseApp.getApp(),
                    RingtoneManager.TYPE_NOTIFICATION
            );

            if (notification == null) {
                return; // No ringtone available
            }

            if (player != null) {
                player.release();
            }
            player = MediaPlayer.create(BaseApp.getApp(), notification);

            if (player == null) {
                return; // Failed to create player
            }

            player.setLooping(false); // Play once
            try {
                player.prepare();
            } catch (Exception ignored) {
            }
            player.start();
        } catch (Exception ignored) {
        }
    }

    /**
     * <pre>
     *             Vibrates once for one second if the device supports it.
     *         </pre>
     */
    public void vibrate() {
        Vibrator vibrator = (Vibrator) BaseApp.getApp().getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator are skipped silently.
        if (vibrator.hasVibrator()) {
            long[] pattern = {0, 1000}; // no delay, vibrate for 1 second
            vibrator.vibrate(pattern, -1); // do not repeat
        }
    }

    /**
     * <pre>
     *             Stops the currently playing ringtone and releases the MediaPlayer.
     *         </pre>
     */
    public void stopRingtone() {
        // A repeated call does nothing, because player is null after release.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
