/*
 * Renders the call-record rows of a chat conversation and starts a new call when a row is tapped.
 * convert runs the shared message binding first. For SDK call attachments it then writes a status
 * line: canceled, rejected, no answer, or the call length. It also wires the call area so a tap
 * looks up the current item and launches a video or audio call to otherUser. Subclasses supply the
 * layout and add the audio or video icon through setCallIcon.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.call.CallLauncher;
import com.talvovo.live.im.custom_attachment.CallCancelAttachment;
import com.talvovo.live.im.custom_attachment.CallCustomAttachment;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.talvovo.live.im.CallStatus;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseCallItemProvider extends NewsMessageProvider {

    public BaseCallItemProvider(UserBean otherUser) {
        super(otherUser);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage itemData) {
        super.convert(helper, itemData);
        //设置通话状态
        if (itemData.getAttachment() instanceof NetCallAttachment) {
            // Only SDK call attachments carry a status and durations, so rows with the custom or
            // cancel attachments keep whatever the layout shows in tv_content.
            setCallStatusText(helper.getViewOrNull(R.id.tv_content), (NetCallAttachment) itemData.getAttachment());
        }
        //设置点击事件
        View callView = helper.getViewOrNull(R.id.ll_call);
        if (callView != null) {
            // The listener is set again on every bind because holders are recycled. The tap
            // handler reads the item from the adapter at the holder's current layout position, not
            // from itemData captured here.
            callView.setOnClickListener((v) -> onCallClick(helper, v));
        }
    }

    /**
     * Chooses the call kind from the attachment. SDK and custom call attachments compare their
     * channel type with the VIDEO and AUDIO values, and any other type starts nothing. A cancel
     * attachment always starts a video call.
     */
    private void onCallClick(BaseViewHolder helper, View v) {
        IMMessage item = (IMMessage) getAdapter().getItem(helper.getLayoutPosition());
        if (item.getAttachment() instanceof NetCallAttachment) {
            NetCallAttachment attachment = (NetCallAttachment) item.getAttachment();
            if (attachment.getType() == ChannelType.VIDEO.getValue()) {
                CallLauncher.INSTANCE.videoCall(v.getContext(), otherUser);
            } else if (attachment.getType() == ChannelType.AUDIO.getValue()) {
                CallLauncher.INSTANCE.audioCall(v.getContext(), otherUser);
            }
        } else if (item.getAttachment() instanceof CallCustomAttachment) {
            CallCustomAttachment customAttachment = (CallCustomAttachment) item.getAttachment();
            if (customAttachment.channelType == ChannelType.VIDEO.getValue()) {
                CallLauncher.INSTANCE.videoCall(v.getContext(), otherUser);
            } else if (customAttachment.channelType == ChannelType.AUDIO.getValue()) {
                CallLauncher.INSTANCE.audioCall(v.getContext(), otherUser);
            }
        } else if (item.getAttachment() instanceof CallCancelAttachment) {
            CallLauncher.INSTANCE.videoCall(v.getContext(), otherUser);
        }
    }


    /**
     * Casts the attachment to NetCallAttachment unchecked, so it is meant for rows holding that
     * attachment. The audio drawable is used when the type equals AUDIO, and the video drawable
     * for every other type.
     */
    protected void setCallIcon(BaseViewHolder helper, IMMessage item, @DrawableRes int audio, @DrawableRes int video) {
        NetCallAttachment netCallAttachment = (NetCallAttachment) item.getAttachment();
        helper.setImageResource(R.id.iv_call, netCallAttachment.getType() == ChannelType.AUDIO.getValue() ? audio : video);
    }

    /**
     * Maps the SDK status through CallStatus and sets a string resource for it. Statuses outside
     * the listed cases leave the current text as it is. Any exception thrown while mapping or
     * setting the text clears the view to an empty string.
     */
    protected void setCallStatusText(TextView tv_content, NetCallAttachment attachment) {
        if (tv_content == null) {
            return;
        }
        try {
            switch (CallStatus.fromNetStatus(attachment.getStatus())) {
                // CANCELED, REJECTED, COMPLETE, TIMEOUT and BUSY are the only statuses given text.
                // TIMEOUT and BUSY share the no-answer string.
                case CANCELED:
                    tv_content.setText(R.string.call_cancel);
                    break;
                case REJECTED:
                    tv_content.setText(R.string.call_reject);
                    break;
                case COMPLETE:
                    List<NetCallAttachment.Duration> durations = attachment.getDurations();
                    if (durations != null) {
                        // Only the entry whose accid equals selfUser.mood is shown; with no match
                        // the text is not set.
                        for (NetCallAttachment.Duration duration : durations) {
                            if (TextUtils.equals(duration.getAccid(), selfUser.mood)) {
                                tv_content.setText(formatDuration(duration.getDuration()));
                            }
                        }

                    }
                    break;
                case TIMEOUT:
                case BUSY:
                    tv_content.setText(R.string.call_no_answer);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            tv_content.setText("");
        }
    }


    /**
     * Formats seconds as mm:ss below one hour and hh:mm:ss up to 99 hours. For example, 125 gives
     * minute 2 and second 5, so "02:05". 3725 gives minute 62, then hour 1, minute 2 and second
     * 3725-3600-120=5, so "01:02:05". Zero or negative input gives "00:00". 100 hours or more is
     * capped at "99:59:59".
     */
    protected String formatDuration(int duration){
        if (duration > 0 ){
            int minute = duration / 60;
            if (minute < 60){
                int second = duration % 60;
                return twoDigits(minute) + ":" + twoDigits(second);
            } else {
                int hour = minute / 60;
                if (hour <= 99){
                    minute = minute % 60;
                    int second = duration - hour * 3600 - minute * 60;
                    return twoDigits(hour) + ":" + twoDigits(minute) + ":" + twoDigits(second);
                } else {
                    return "99:59:59";
                }
            }
        } else {
            return "00:00";
        }
    }
    /**
     * Pads 0 through 9 with a leading zero. Negative numbers and numbers of 10 or more are
     * returned unchanged.
     */
    protected String twoDigits(int n){
        return n >= 0 && n < 10 ? ("0" + n) : String.valueOf(n);
    }
}
