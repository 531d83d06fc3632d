/*
 * Drives hold-to-talk voice messages on the news detail screen. Touches on the voice trigger
 * start, cancel and finish an AAC recording, while an overlay in flContent shows elapsed time or a
 * cancel prompt. A finished recording is sent as a one-to-one audio message and appended to the
 * adapter. The touch handler and the recorder callbacks share state through three boolean tags on
 * the trigger view: touching, started and cancelled. The helper follows the activity lifecycle:
 * listeners are set on create, the proximity sensor feeding VoicePlayer runs only between resume
 * and pause, and everything is released on destroy.
 */
package com.talvovo.live.ui.news_detail.voice;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talvovo.baselib.utils.PermissionUtils;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.IncludeNewsDetailVoiceShowBinding;
import com.talvovo.live.im.ImMessageSender;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.news_detail.adapter.news.NewsDetailAdapter;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class IMNewsDetailToVoiceUtil implements View.OnTouchListener, IAudioRecordCallback {
    private NewsDetailActivity activity;
    private NewsDetailAdapter adapter;
    private UserBean user;

    private AudioRecorder audioRecorder;
    private IncludeNewsDetailVoiceShowBinding voiceBinding;

    private TimerTask timerTask;
    private Timer timer;
    /**
     * Next value shown by the timer; startTimer resets it to 0 and each tick advances it by one.
     */
    private int recordSeconds = 0;

    public IMNewsDetailToVoiceUtil(NewsDetailActivity activity, NewsDetailAdapter adapter, UserBean user) {
        this.activity = activity;
        this.adapter = adapter;
        this.user = user;

        // A newly added observer receives the events up to the current state, so ON_CREATE still
        // reaches initListeners when this object is built after the activity was created.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    initListeners();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    ProximitySensorManager.INSTANCE.setEnabled(true);
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    ProximitySensorManager.INSTANCE.setEnabled(false);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    release();
                }
            }
        });
    }

    /**
     * Reuses a view tagged voice_show already in flContent, otherwise inflates one and attaches it
     * to flContent; the result is cached until removeVoiceView clears it.
     */
    private IncludeNewsDetailVoiceShowBinding getVoiceBinding() {
        if (voiceBinding != null) {
            return voiceBinding;
        } else {
            if (activity.findViewByTag(activity.getBinding().flContent, "voice_show") != null) {
                voiceBinding = IncludeNewsDetailVoiceShowBinding.bind(activity.findViewByTag(activity.getBinding().flContent, "voice_show"));
            } else {
                voiceBinding = IncludeNewsDetailVoiceShowBinding.inflate(activity.getLayoutInflater(), activity.getBinding().flContent, true);
            }
            return voiceBinding;
        }
    }

    private void removeVoiceView() {
        // If no overlay is cached, getVoiceBinding first finds or inflates one, which is then
        // removed; clearing the cache lets the next use start fresh.
        activity.getBinding().flContent.removeView(getVoiceBinding().getRoot());
        voiceBinding = null;
    }

    private void initListeners() {
        // The three tags start as false here because updateCancelState, onRecordStart,
        // onRecordFail and stopRecording cast them to boolean, so they must be set before any
        // touch.
        activity.getBinding().tools.tvVoiceTrigger.setOnTouchListener(this);
        // The sensor manager keeps a single listener, so this replaces any set earlier.
        ProximitySensorManager.INSTANCE.setListener(IMNewsDetailToVoiceUtil::onProximityChanged);
        activity.getBinding().tools.tvVoiceTrigger.setTag(R.id.is_news_voice_canceledRecordVoice, false);
        activity.getBinding().tools.tvVoiceTrigger.setTag(R.id.is_news_voice_startedRecordVoice, false);
        activity.getBinding().tools.tvVoiceTrigger.setTag(R.id.is_news_voice_touching, false);
    }

    private static void onProximityChanged(float[] values) {
        // Only a reading of exactly 0 counts as near the ear; any other value, such as a positive
        // distance, sets far.
        switch (Float.compare(0f, values[0])) {
            case 0:
                VoicePlayer.INSTANCE.setNearEar(true);
                break;
            default:
                VoicePlayer.INSTANCE.setNearEar(false);
                break;
        }
    }

    /**
     * true shows the release-to-cancel look and hides the timer; false shows the recording look
     * with the timer visible.
     */
    private void updateVoiceView(boolean cancelShow) {
        getVoiceBinding().tvTime.setVisibility(cancelShow ? View.GONE : View.VISIBLE);
        getVoiceBinding().ivIcon.setImageResource(cancelShow ? R.drawable.news_detail_icon_voice_cancel : R.drawable.news_detail_icon_voice_show);
        getVoiceBinding().tvContent.setText(cancelShow ? R.string.news_details_voice_show_cancel : R.string.news_details_voice_show_release_send);
        getVoiceBinding().tvContent.setTextColor(ContextCompat.getColor(activity, cancelShow ? R.color.color_ffffff : R.color.color_000000));
        getVoiceBinding().getRoot().setBackground(ContextCompat.getDrawable(activity, cancelShow ? R.drawable.news_detail_voice_cancel_bg : R.drawable.news_detail_voice_show_bg));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // With voice disabled, a toast appears once on press and false is returned, so the rest of
        // the gesture is not delivered to this listener.
        if (!NewsVoiceConfig.enabled) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ToastUtils.show(R.string.news_voice_show_can_not_recorder_voice);
            }
            return false;
        }
        // Every event goes through the permission request, and the event is acted on by its action
        // only inside the callback when granted is true.
        PermissionUtils.requestActivityPermissions(activity, granted -> {
                    if (granted) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            activity.getBinding().tools.tvVoiceTrigger.setTag(R.id.is_news_voice_touching, true);
                            if (audioRecorder == null) {
                                // Created on the first press and reused afterwards; 120 is the
                                // maximum length passed to the recorder.
                                audioRecorder = new AudioRecorder(activity, RecordType.AAC, 120, this);
                            }
                            // Keeps the screen on while the finger is down; stopRecording clears
                            // the flag.
                            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            audioRecorder.startRecord();
                            // Each press starts uncancelled, so a cancel from the previous gesture
                            // is not carried over.
                            activity.getBinding().tools.tvVoiceTrigger.setTag(R.id.is_news_voice_canceledRecordVoice, false);
                        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            activity.getBinding().tools.tvVoiceTrigger.setTag(R.id.is_news_voice_touching, true);
                            // Sliding out of or back into the trigger flips between the cancel and
                            // recording look.
                            updateCancelState(isTouchOutside(view, event));
                        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                            activity.getBinding().tools.tvVoiceTrigger.setTag(R.id.is_news_voice_touching, false);
                            // Lifting and a cancelled gesture both end the recording; whether it
                            // is sent depends on the cancelled tag.
                            stopRecording();
                        }
                    }
                }
                , Manifest.permission.RECORD_AUDIO
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
        // Consuming the event keeps MOVE and UP events coming to this listener.
        return true;
    }

    /**
     * Runs on ON_DESTROY: stops the timer and playback, cancels any recording in progress,
     * destroys the recorder and drops the references to the activity, adapter and user.
     */
    private void release() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }

        VoicePlayer.INSTANCE.stop();

        if (audioRecorder != null) {
            if (audioRecorder.isRecording()) {
                audioRecorder.completeRecord(true);
            }
            audioRecorder.destroyAudioRecorder();
            audioRecorder = null;
        }

        activity = null;
        adapter = null;
        user = null;
    }

    private boolean isTouchOutside(View view, MotionEvent event) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        // Outside means left of, right of, or more than 40 px above the view; moving below it
        // still counts as inside.
        if (event.getRawX() < xy[0] || event.getRawX() > (xy[0] + view.getWidth()) || event.getRawY() < (xy[1] - 40)) {
            return true;
        }
        return false;
    }

    private void updateCancelState(boolean isCancel) {
        // Until onRecordStart has set the started tag, moves do not change the cancel state, and
        // an unchanged state causes no redraw.
        if (!(boolean) activity.getBinding().tools.tvVoiceTrigger.getTag(R.id.is_news_voice_startedRecordVoice)) {
            return;
        }

        if ((boolean) activity.getBinding().tools.tvVoiceTrigger.getTag(R.id.is_news_voice_canceledRecordVoice) == isCancel) {
            return;
        }

        activity.getBinding().tools.tvVoiceTrigger.setTag(R.id.is_news_voice_canceledRecordVoice, isCancel);
        updateVoiceView(isCancel);
    }

    @Override
    public void onRecordReady() {
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // Started is set before touching is checked, so a recording that starts after the finger
        // has lifted shows no overlay and runs no timer.
        activity.getBinding().tools.tvVoiceTrigger.setTag(R.id.is_news_voice_startedRecordVoice, true);
        if (!(boolean) activity.getBinding().tools.tvVoiceTrigger.getTag(R.id.is_news_voice_touching)) {
            return;
        }
        updateVoiceView(false);
        startTimer();
    }

    private void startTimer() {
        // Any earlier timer is cancelled so only one counts at a time.
        if (timer != null) {
            timer.cancel();
        }

        this.recordSeconds = 0;
        // The task only posts to the UI thread, where the overlay text is set and the counter
        // advanced; with delay 0 and period 1000 ms it shows 00:00 at once, then 00:01 a second
        // later, and so on.
        timerTask = new TimerTask() {
            private void updateRecordTime() {
                String timeText = formatDuration(recordSeconds);
                getVoiceBinding().tvTime.setText(timeText);
                recordSeconds++;
            }

            @Override
            public void run() {
                activity.runOnUiThread(() -> updateRecordTime());
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // The recording is sent as a P2P audio message with user.mood as its session argument,
        // then shown at once by appending it to the adapter and scrolling to the bottom.
        IMMessage imMessage = MessageBuilder.createAudioMessage(user.mood, SessionTypeEnum.P2P, audioFile, audioLength);
        ImMessageSender.INSTANCE.sendAudioMessage(imMessage, user, false, audioFile, audioLength);
        adapter.addData(imMessage);
        activity.scrollToBottom(true);
    }

    @Override
    public void onRecordFail() {
        // The toast appears only while the started tag is set; failures reported after
        // stopRecording has cleared it stay silent.
        boolean startedRecordVoice = (boolean) activity.getBinding().tools.tvVoiceTrigger.getTag(R.id.is_news_voice_startedRecordVoice);
        if (startedRecordVoice) {
            ToastUtils.show(R.string.news_voice_record_failed);
        }
    }

    @Override
    public void onRecordCancel() {
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        // At the limit the timer stops and the overlay is removed while the finger may still be
        // down, then handleEndRecord(true, maxTime) ends the recording.
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        removeVoiceView();
        audioRecorder.handleEndRecord(true, maxTime);
    }

    private void stopRecording() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }

        // Clearing started first means moves after release no longer toggle the cancel look.
        activity.getBinding().tools.tvVoiceTrigger.setTag(R.id.is_news_voice_startedRecordVoice, false);
        // A value of 0 under the FLAG_KEEP_SCREEN_ON mask clears only that flag, which was set on
        // press.
        activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (audioRecorder != null) {
            //结束录音（松开手指时），已取消则不发送
            audioRecorder.completeRecord((boolean) activity.getBinding().tools.tvVoiceTrigger.getTag(R.id.is_news_voice_canceledRecordVoice));
        }
        removeVoiceView();
    }

    /**
     * Splits seconds into zero-padded minutes and seconds: 75 gives 01:15, 5 gives 00:05 and 600
     * gives 10:00; minutes are not capped, so 6000 gives 100:00.
     */
    public static String formatDuration(int seconds) {
        int minutes = seconds / 60;
        seconds = seconds - minutes * 60;
        String minutesStr = (minutes >= 0 && minutes < 10 ? "0" : "") + minutes;
        String secondsStr = (seconds >= 0 && seconds < 10 ? "0" : "") + seconds;
        return minutesStr + ":" + secondsStr;
    }
}
