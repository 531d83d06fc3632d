/*
 * Shared binder for voice message rows. Each bind shows the duration, the unread dot and the
 * failure and progress indicators, and syncs the speaker animation with the shared VoicePlayer. A
 * tap either requests the download of a missing audio file or toggles playback, and registers a
 * finish listener that saves the status and rebinds the row with a payload. Subclasses choose the
 * view type, the layout and whether playback marks messages read.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.ui.news_detail.voice.NewsVoiceConfig;
import com.talvovo.live.ui.news_detail.voice.VoicePlayer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.List;

public abstract class VoiceProvider extends NewsMessageProvider {
    public VoiceProvider(UserBean otherUser) {
        super(otherUser);
    }

    /**
     * Sent with notifyItemChanged when playback ends; the payload override ignores its value and
     * binds the row fully.
     */
    private static final String VOICE_PLAY_OVER_PAYLOAD = "voice_play_over";

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage item, @NonNull List<?> payloads) {
        // Running the full convert after the base payload handling makes any payload update
        // refresh every view, including the animation.
        super.convert(helper, item, payloads);
        convert(helper, item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage data) {
        super.convert(helper, data);
        AudioAttachment attachment = (AudioAttachment) data.getAttachment();

        // Duration is in milliseconds and integer division floors it: 5800 ms shows as 5″.
        helper.setText(R.id.tv_content, attachment.getDuration() / 1000 + "″");
        final View animSpeaker = helper.findView(R.id.v_volume);
        updateVolumeAnimation(animSpeaker, attachment);
        final ImageView imgUnRead = (ImageView) helper.getViewOrNull(R.id.iv_unread);
        if (imgUnRead != null) {
            // The unread dot shows only when the attachment is transferred and the status is not
            // read.
            int visible = data.getAttachStatus() == AttachStatusEnum.transferred && data.getStatus() != MsgStatusEnum.read ? View.VISIBLE : View.GONE;
            imgUnRead.setVisibility(visible);
        }

        // Only when there is no local path does this override the failure icon, showing it for a
        // failed attachment or a failed message.
        if (TextUtils.isEmpty(attachment.getPath())) {
            final ImageView imageView = (ImageView) helper.getViewOrNull(R.id.iv_fail);
            int visible = (data.getAttachStatus() == AttachStatusEnum.fail || data.getStatus() == MsgStatusEnum.fail) ? View.VISIBLE : View.GONE;
            if (imageView != null) {
                imageView.setVisibility(visible);
            }
        }

        final ProgressBar progressBar = (ProgressBar) helper.getViewOrNull(R.id.pb_loading);

        if (progressBar != null) {
            // The spinner shows while the message is sending or the attachment is transferring,
            // replacing the base class's status-only choice.
            int visible = (data.getStatus() == MsgStatusEnum.sending || data.getAttachStatus() == AttachStatusEnum.transferring) ? View.VISIBLE : View.GONE;
            progressBar.setVisibility(visible);
        }
        updateVolumeAnimation(animSpeaker, attachment);
        helper.findView(R.id.ll_voice).setOnClickListener(v -> onVoiceClick(attachment, data, imgUnRead, helper, v));
    }

    protected abstract boolean isAutoMarkRead();

    private void onVoiceClick(AudioAttachment attachment, IMMessage message, ImageView selector, BaseViewHolder helper, View view) {
        // If the file at getPathForSave is absent, the tap only requests a download and returns,
        // so playback needs another tap.
        if (!new File(attachment.getPathForSave()).exists()) {
            if (message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
                NIMClient.getService(MsgService.class).downloadAttachment(message, false);
            }
            return;
        }
        // When NewsVoiceConfig.enabled is false, the tap does nothing once the file exists.
        if (!NewsVoiceConfig.enabled) {
            return;
        }

        if (isAutoMarkRead() && message.getStatus() != MsgStatusEnum.read && selector != null) {
            selector.setVisibility(View.GONE);
        }

        VoicePlayer.INSTANCE.togglePlay(attachment.getPath());

        VoicePlayer.INSTANCE.setListener(new VoicePlayer.ProgressListener() {
            @Override
            public void onProgress(long current, long duration) {
            }

            @Override
            public void onFinish(long time) {
                // Auto-read subclasses clear the current URL, so updateVolumeAnimation stops
                // treating this path as current, and set read before the status is saved.
                if (isAutoMarkRead()) {
                    VoicePlayer.INSTANCE.setCurrentUrl(null);
                    message.setStatus(MsgStatusEnum.read);
                }
                NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                // Rebinds only this row, through the payload convert.
                getAdapter().notifyItemChanged(helper.getLayoutPosition(), VOICE_PLAY_OVER_PAYLOAD);
            }
        });
        View view1 = helper.findView(R.id.v_volume);
        // Updates the animation right after toggling, so the row shows the new playing state
        // without a rebind.
        updateVolumeAnimation(view1, attachment);
    }

    /**
     * The background must be an AnimationDrawable. It animates only when this path is the current
     * URL and the player is playing; otherwise it rests on frame 0 and stops, so recycled rows do
     * not keep animating.
     */
    protected void updateVolumeAnimation(View v, AudioAttachment message) {
        if (VoicePlayer.INSTANCE.isCurrentUrl(message.getPath())) {
            if (VoicePlayer.INSTANCE.isPlaying()) {
                ((AnimationDrawable) v.getBackground()).start();
            } else {
                ((AnimationDrawable) v.getBackground()).selectDrawable(0);
                ((AnimationDrawable) v.getBackground()).stop();
            }
        } else {
            ((AnimationDrawable) v.getBackground()).selectDrawable(0);
            ((AnimationDrawable) v.getBackground()).stop();
        }
    }
}
