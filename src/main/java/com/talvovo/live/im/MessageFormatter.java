package com.talvovo.live.im;

import android.app.Application;
import android.text.TextUtils;
import android.util.LruCache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.talvovo.live.R;
import com.talvovo.live.im.custom_attachment.CustomAttachment;
import com.talvovo.live.im.custom_attachment.NotifyAttachment;
import com.talvovo.live.im.custom_attachment.QaAnswerAttachment;
import com.talvovo.live.im.custom_attachment.QaQuestionAttachment;

import app.chat.MessageType;

/**
 * One line of preview text for a message: the in-app tip, the notification's push content and
 * the recent-contact row. Text shows as written; pictures, voice, calls and custom attachments
 * become labels. Results are cached until clear().
 */
public enum MessageFormatter {
    INSTANCE;

    private final LruCache<String, String> cache = new LruCache<>(200);
    private Application app;

    /** Keeps the application for the labels and lets the IM service read the app's custom messages. */
    public void init(Application application) {
        app = application;
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(CustomAttachment.PARSER);
    }

    public String format(String content, MsgTypeEnum type, MsgAttachment attachment) {
        String key = type + "|" + content + "|" + (attachment == null ? "" : attachment.toJson(false));
        String text = cache.get(key);
        if (text == null) {
            text = describe(content, type, attachment);
            cache.put(key, text);
        }
        return text;
    }

    private String describe(String content, MsgTypeEnum type, MsgAttachment attachment) {
        if (type == null) {
            return content == null ? "" : content;
        }
        switch (type) {
            case text:
                return content == null ? "" : content;
            case image:
                return label(R.string.msg_label_picture);
            case audio:
                return label(R.string.msg_label_voice);
            case video:
                return label(R.string.msg_label_video);
            case nrtc_netcall:
                return label(R.string.msg_label_call);
            case custom:
                return describeCustom(content, attachment);
            default:
                return TextUtils.isEmpty(content) ? label(R.string.msg_label_message) : content;
        }
    }

    private String describeCustom(String content, MsgAttachment attachment) {
        if (!(attachment instanceof CustomAttachment)) {
            return TextUtils.isEmpty(content) ? label(R.string.msg_label_message) : content;
        }
        MessageType kind = MessageType.fromType(((CustomAttachment) attachment).getType());
        switch (kind == null ? MessageType.Unknown : kind) {
            case QA:
                String question = ((QaQuestionAttachment) attachment).question;
                return TextUtils.isEmpty(question) ? label(R.string.msg_label_question) : question;
            case Answer:
                String answer = ((QaAnswerAttachment) attachment).answerText;
                return answer == null ? label(R.string.msg_label_message) : answer;
            case Gift:
                return label(R.string.msg_label_gift);
            case FakeVideo:
            case FakeVideoCoverPlay:
                return label(R.string.msg_label_video_call);
            case PrivatePicture:
                return label(R.string.msg_label_private_picture);
            case AskForGift:
                return label(R.string.msg_label_ask_for_gift);
            case MapLocation:
                return label(R.string.msg_label_location);
            case UnlockPrivatePicture:
                return label(R.string.msg_label_unlocked);
            case GlobalMsgCustom:
            case PaySuccess:
                String notice = ((NotifyAttachment) attachment).content;
                return TextUtils.isEmpty(notice) ? label(R.string.msg_label_message) : notice;
            default:
                return label(R.string.msg_label_message);
        }
    }

    private String label(int resId) {
        return app.getString(resId);
    }

    /** Forgets the cached lines (on logout); with all, also the application, until init runs again. */
    public void clear(boolean all) {
        cache.evictAll();
        if (all) {
            app = null;
        }
    }
}
