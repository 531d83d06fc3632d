/*
 * Base row binder for the chat detail list; every subclass's convert calls it first. It holds the
 * signed-in user, read from UserSession at construction, and the conversation partner passed in.
 * On each bind it restores the row height, may collapse hidden rows, loads avatars, sets the
 * send-status indicators, and shows a time header when a message comes more than five minutes
 * after the row above. Tapping the failure icon on an outgoing message moves it to the end of the
 * adapter list and sends it through ImMessageSender.
 */
package com.talvovo.live.ui.news_detail.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.im.ImMessageSender;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.other_info.OtherInfoActivity;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.session.UserSession;

public abstract class NewsMessageProvider extends BaseItemProvider<IMMessage> {
    protected UserBean selfUser;
    protected UserBean otherUser;

    public NewsMessageProvider(UserBean otherUser) {
        selfUser = UserSession.getInstance().getUser();
        this.otherUser = otherUser;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage data) {
        ImageView failImg = (ImageView) helper.getViewOrNull(R.id.iv_fail);
        if (failImg != null) {
            // The listener is rebound on every convert, so a recycled failure icon resends the
            // message it now shows.
            failImg.setOnClickListener(v -> onResendClick(data, v));
        }
        ViewGroup.LayoutParams rowParams = helper.itemView.getLayoutParams();
        // A row set to height 0 by an earlier bind is reset to WRAP_CONTENT first; recycled views
        // would otherwise keep that collapse for unrelated messages.
        if (rowParams != null && rowParams.height == 0) {
            rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.itemView.setLayoutParams(rowParams);
        }
        Map<String, Object> localExtension = data.getLocalExtension();
        // The row is collapsed only when the local extension holds isShow as false and rAccId
        // equals otherUser.mood. A missing or null isShow leaves the row as it is.
        if (localExtension != null && localExtension.containsKey("isShow") && localExtension.get("isShow") != null && !(boolean) localExtension.get("isShow")) {
            if (localExtension.containsKey("rAccId") && localExtension.get("rAccId").equals(otherUser.mood)) {
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                // Height 0 together with GONE keeps the row from taking any space; the reset at
                // the top of convert undoes the height when the view is reused.
                layoutParams.height = 0;
                helper.itemView.setLayoutParams(layoutParams);
                helper.itemView.setVisibility(View.GONE);
            }
        }
        ImageView avatarOtherImg = (ImageView) helper.getViewOrNull(R.id.iv_avatar_other);
        // The avatar is loaded and made clickable only when the layout has the view and
        // otherUser.sn is non-empty.
        if (avatarOtherImg != null && otherUser != null && !TextUtils.isEmpty(otherUser.sn)) {
            ImageLoader.INSTANCE.loadUrlWithPlaceholders(getContext(), otherUser.sn, avatarOtherImg, R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);
            avatarOtherImg.setOnClickListener(this::onOtherAvatarClick);
        }

        ImageView avatarMyImg = (ImageView) helper.getViewOrNull(R.id.iv_avatar_my);
        if (avatarMyImg != null && selfUser != null && !TextUtils.isEmpty(selfUser.sn)) {
            ImageLoader.INSTANCE.loadUrlWithPlaceholders(getContext(), selfUser.sn, avatarMyImg, R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);
        }
        MsgStatusEnum status = data.getStatus();
        // Draft messages are hidden, and every other status sets the row visible.
        helper.itemView.setVisibility(status.getValue() == MsgStatusEnum.draft.getValue() ? View.GONE : View.VISIBLE);
        // Indicators change only when the layout has both the spinner and the failure icon. A
        // failed message shows the icon, a sending message shows the spinner, and any other status
        // hides both.
        if (helper.getViewOrNull(R.id.pb_loading) != null && helper.getViewOrNull(R.id.iv_fail) != null) {
            switch (status) {
                case fail:
                    helper.setVisible(R.id.iv_fail, true);
                    helper.setVisible(R.id.pb_loading, false);
                    break;
                case sending:
                    helper.setVisible(R.id.iv_fail, false);
                    helper.setVisible(R.id.pb_loading, true);
                    break;
                default:
                    helper.setVisible(R.id.iv_fail, false);
                    helper.setVisible(R.id.pb_loading, false);
                    break;
            }
        }
        TextView timeLabel = (TextView) helper.getViewOrNull(R.id.tv_time);

        if (timeLabel != null) {
            /**
             * 五分钟内的消息 不显示时间
             */
            if (helper.getLayoutPosition() > 0) {
                // The row above is found by layout position, and the cast requires adapter items
                // to be NIMMessage instances.
                NIMMessage m = (NIMMessage) getAdapter().getItem(helper.getLayoutPosition() - 1);
                // Times are in milliseconds, and 1000*60*5 = 300000. A message 299 s after the
                // previous one hides its time; one 301 s after shows it.
                if (data.getTime() - m.getTime() > 1000 * 60 * 5) {
                    timeLabel.setText(formatMessageTime(data.getTime(), false));
                    timeLabel.setVisibility(View.VISIBLE);
                } else {
                    timeLabel.setVisibility(View.GONE);
                }
            } else {
                // The first row always gets a time label.
                timeLabel.setText(formatMessageTime(data.getTime(), false));
                timeLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onOtherAvatarClick(View v) {
        OtherInfoActivity.start(getContext(), otherUser.signature);
    }

    /**
     * Builds a day label and then appends the clock time. With showHour false, a message sent
     * today at 09:05 gives the news_today text plus " 09:05", one from earlier this week gives a
     * news_weekday name, and older ones give dd/MM/yy.
     */
    private String formatMessageTime(long time, boolean showHour) {
        String result;
        Date messageDate = new Date(time);

        /**
         * 今天零点
         */
        Calendar todayZero = Calendar.getInstance();
        // Truncates the current time to local midnight in the default time zone.
        todayZero.set(Calendar.HOUR_OF_DAY, 0);
        todayZero.set(Calendar.MINUTE, 0);
        todayZero.set(Calendar.SECOND, 0);
        todayZero.set(Calendar.MILLISECOND, 0);
        Date today = todayZero.getTime();

        /**
         * 昨天零点
         */
        Date yesterday = new Date(today.getTime() - 86400000);
        // The order matters: anything not before today's midnight is today, anything not before
        // yesterday's midnight is yesterday, and only older dates reach the week check.
        if (!messageDate.before(today)) {
            result = getContext().getString(R.string.news_today);
        } else if (!messageDate.before(yesterday)) {
            result = getContext().getString(R.string.news_yesterday);
        } else if (isSameWeek(messageDate, new Date())) {
            Calendar c = Calendar.getInstance();
            c.setTime(messageDate);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the index runs from 0 to 6 and
            // news_weekday must be ordered Sunday first.
            int index = c.get(Calendar.DAY_OF_WEEK) - 1;
            result = getContext().getResources().getStringArray(R.array.news_weekday)[index];
        } else {
            result = formatDate("dd/MM/yy", messageDate);
        }

        // With showHour true, a message from today is replaced by "HH:mm a" alone and older days
        // keep only the day label; with showHour false, HH:mm is always appended.
        if (showHour) {
            if (!messageDate.before(today)) {
                result = formatDate("HH:mm a", messageDate);
            }
        } else {
            result = result + " " + formatDate("HH:mm", messageDate);
        }
        return result;
    }

    /**
     * Within one year, the WEEK_OF_YEAR numbers are compared directly. Across adjacent years they
     * are compared only when the earlier-year date falls in December (MONTH 11), which covers a
     * week that spans New Year. Dates further apart return false.
     */
    private boolean isSameWeek(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);

        int diff = c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
        if (diff == 0) {
            return c1.get(Calendar.WEEK_OF_YEAR) == c2.get(Calendar.WEEK_OF_YEAR);
        } else if (diff == 1) {
            if (11 == c2.get(Calendar.MONTH)) {
                return c1.get(Calendar.WEEK_OF_YEAR) == c2.get(Calendar.WEEK_OF_YEAR);
            }
        } else if (diff == -1) {
            if (11 == c1.get(Calendar.MONTH)) {
                return c1.get(Calendar.WEEK_OF_YEAR) == c2.get(Calendar.WEEK_OF_YEAR);
            }
        }
        return false;
    }

    private String formatDate(String format, Date data) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(data);
    }

    private void onResendClick(IMMessage message, View view) {
        // Incoming messages ignore the tap. A failed outgoing message is always resent, a
        // non-failed one with a FileAttachment is left alone, and any other outgoing message is
        // resent.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            if (message.getStatus() == MsgStatusEnum.fail) {
                resendMessage(message);
            } else if (message.getAttachment() instanceof FileAttachment) {
            } else {
                resendMessage(message);
            }
        }
    }

    private void resendMessage(IMMessage message) {
        IMMessage oldIm = null;
        List<IMMessage> data = getAdapter().getData();
        // Matches by UUID, and the loop runs to the end, so if there are duplicates the last match
        // wins.
        for (IMMessage im : data) {
            if (TextUtils.equals(im.getUuid(), message.getUuid())) {
                oldIm = im;
            }
        }
        if (oldIm != null) {
            // The list entry is marked sending and removed, then the clicked message is appended
            // at the bottom. The cast requires the host context to be NewsDetailActivity.
            oldIm.setStatus(MsgStatusEnum.sending);
            getAdapter().remove(oldIm);
            getAdapter().addData(message);
            ((NewsDetailActivity) getContext()).scrollToBottom(true);
        }
        // Sends the entry found in the list, not the message object passed in.
        ImMessageSender.INSTANCE.sendWithVipCheck(oldIm, otherUser, true);
    }

}
