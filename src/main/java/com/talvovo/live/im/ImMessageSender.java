package com.talvovo.live.im;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.talvovo.baselib.BaseApp;
import com.talvovo.baselib.CallConstants;
import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.BindUserBean;
import com.talvovo.live.bean.BindUserRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.im.custom_attachment.CustomAttachment;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.util.MembershipManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.chat.MessageType;
import event.MessageFailedEvent;
import event.MessageSavedEvent;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import app.session.UserSession;

/**
 * 消息发送器 - 负责包装、转换、发送消息
 */
public enum ImMessageSender {
    INSTANCE;

    private File imageFile;
    private File audioFile;
    private long audioDuration;

    // ===================================================================
    // 打招呼文本消息
    // ===================================================================

    /**
     * 构建文本消息并作为打招呼消息发送
     */
    public void sendTextMessage(final UserBean anchor, String content, final String isRecharged) {
        IMMessage msg = MessageBuilder.createTextMessage(anchor.mood, SessionTypeEnum.P2P, content);
        Map<String, Object> remoteExtension = msg.getRemoteExtension();
        if (remoteExtension == null) {
            remoteExtension = new HashMap<>();
        }
        remoteExtension.put("ignoreVip", "1");
        remoteExtension.put("isRecharged", isRecharged);
        msg.setRemoteExtension(remoteExtension);
        sendGreeting(msg, anchor.mood);
    }

    /**
     * 发送打招呼消息
     */
    private void sendGreeting(IMMessage msg, final String toAccount) {
        Map<String, Object> remoteExtension = msg.getRemoteExtension() != null
                ? msg.getRemoteExtension()
                : new HashMap<String, Object>();
        remoteExtension.put("sayHi", "1");
        msg.setRemoteExtension(remoteExtension);

        NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
        antiSpamOption.enable = false;
        msg.setNIMAntiSpamOption(antiSpamOption);
        decorateMessage(msg);
        sendAfterBindCheck(toAccount, msg, false);
    }

    // ===================================================================
    // 消息过滤
    // ===================================================================

    /**
     * 根据绑定结果发送过滤后的消息
     */
    public void sendFilteredMessage(final IMMessage msg, final String toAccount, final boolean resend) {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false;
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enableSelfSync = false;
        config.enableUnreadCount = false;
        config.enablePersist = false;
        config.enablePushNick = false;
        msg.setConfig(config);

        Map<String, Object> remoteExtension = msg.getRemoteExtension() != null
                ? msg.getRemoteExtension()
                : new HashMap<String, Object>();
        remoteExtension.put("isFilter", "1");
        remoteExtension.put("matchMsg", "1");
        msg.setRemoteExtension(remoteExtension);
        decorateMessage(msg);

        RetrofitClient.getInstance()
                .createService(ApiService.class)
                .bindUser(new BindUserRequest(toAccount))
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<BindUserBean>>() {
                    @Override
                    protected void onFinish() {}

                    @Override
                    protected void onSuccess(BaseResponse<BindUserBean> t) {
                        BindUserBean bindUserBean = t.data;
                        if (bindUserBean != null
                                && bindUserBean.isAnchorBindWY87h3
                                && !TextUtils.equals(toAccount, bindUserBean.anchorAccidWY283jd)) {
                            sendDeletedCopy(msg, resend, toAccount, bindUserBean.anchorAccidWY283jd);
                        } else {
                            sendAndHideMessage(msg, resend);
                        }
                    }

                    @Override
                    protected void onFailure(ApiException2 e) {}
                });
    }

    /**
     * 发送后立即删除的消息
     */
    private void sendAndHideMessage(final IMMessage msg, final boolean resend) {
        final boolean[] isEmptyRecent = {false};

        // 检查最近联系人是否为空
        RecentContact recentContact = NIMClient.getService(MsgService.class)
                .queryRecentContact(msg.getSessionId(), SessionTypeEnum.P2P);
        if (recentContact == null || TextUtils.isEmpty(recentContact.getRecentMessageId())) {
            isEmptyRecent[0] = true;
        }

        Map<String, Object> localExtension = msg.getLocalExtension() != null
                ? msg.getLocalExtension()
                : new HashMap<String, Object>();
        localExtension.put("isDeletedMsg", true);
        msg.setLocalExtension(localExtension);

        NIMClient.getService(MsgService.class)
                .sendMessage(msg, resend)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        NIMClient.getService(MsgService.class).deleteChattingHistory(msg, false);
                        if (isEmptyRecent[0]) {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> removeRecentContact(msg), 2001L);
                        }
                    }

                    private static void removeRecentContact(IMMessage message) {
                        NIMClient.getService(MsgService.class).deleteRecentContact2(message.getSessionId(), SessionTypeEnum.P2P);
                    }
                });
    }

    /**
     * 克隆消息并发送到绑定的主播账号（并删除本地副本）
     */
    private void sendDeletedCopy(IMMessage msg, boolean resend, String anchorAccount, String realAccount) {
        try {
            String msgJson = MessageBuilder.convertMessageToJson(msg);
            JSONObject jsonObject = new JSONObject(msgJson);
            jsonObject.put("1", realAccount);

            if (jsonObject.has("11")) {
                String errMsg = jsonObject.getString("11");
                String errCode = String.valueOf(new Random().nextInt(90000) + 10000);
                jsonObject.put("11", errMsg.substring(0, errMsg.length() - errCode.length()) + errCode);
            }

            IMMessage realMsg = MessageBuilder.createFromJson(jsonObject.toString());
            Map<String, Object> localExtension = realMsg.getLocalExtension() != null
                    ? realMsg.getLocalExtension()
                    : new HashMap<String, Object>();
            localExtension.put("isDeletedMsg", true);
            realMsg.setLocalExtension(localExtension);

            Map<String, Object> remoteExtension = realMsg.getRemoteExtension() != null
                    ? realMsg.getRemoteExtension()
                    : new HashMap<String, Object>();
            remoteExtension.put("realMsgUuid", msg.getUuid());
            realMsg.setRemoteExtension(remoteExtension);

            final boolean[] isEmptyRecent = {false};

            RecentContact recentContact = NIMClient.getService(MsgService.class)
                    .queryRecentContact(realMsg.getSessionId(), SessionTypeEnum.P2P);
            if (recentContact == null || TextUtils.isEmpty(recentContact.getRecentMessageId())) {
                isEmptyRecent[0] = true;
            }

            NIMClient.getService(MsgService.class)
                    .sendMessage(realMsg, resend)
                    .setCallback(new RequestCallbackWrapper<Void>() {
                        @Override
                        public void onResult(int code, Void result, Throwable exception) {
                            NIMClient.getService(MsgService.class).deleteChattingHistory(realMsg, false);
                            if (isEmptyRecent[0]) {
                                new Handler(Looper.getMainLooper()).postDelayed(() -> removeRecentContact(realMsg), 2001L);
                            }
                        }

                        private static void removeRecentContact(IMMessage message) {
                            NIMClient.getService(MsgService.class).deleteRecentContact2(message.getSessionId(), SessionTypeEnum.P2P);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void cleanupSentMessage(IMMessage msg) {
        NIMClient.getService(MsgService.class).deleteChattingHistory(msg, false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> removeEmptyRecentContact(msg), 2001L);
    }

    private static void removeEmptyRecentContact(IMMessage message) {
        MsgService msgService = NIMClient.getService(MsgService.class);
        RecentContact recentContact = msgService.queryRecentContact(message.getSessionId(), SessionTypeEnum.P2P);
        if (recentContact != null && TextUtils.isEmpty(recentContact.getRecentMessageId())) {
            NIMClient.getService(MsgService.class)
                    .deleteRecentContact2(recentContact.getContactId(), SessionTypeEnum.P2P);
        }
    }

    // ===================================================================
    // VIP 检查 & 消息转换发送
    // ===================================================================

    /**
     * VIP 检查后发送消息（如不是 VIP 则跳转购买页）
     */
    public void sendWithVipCheck(final IMMessage msg, final UserBean anchor, final boolean resend) {
        decorateMessage(msg);

        int customTipType = 0;
        if (msg.getMsgType().getValue() == MsgTypeEnum.custom.getValue()) {
            if (msg.getAttachment() instanceof CustomAttachment) {
                customTipType = ((CustomAttachment) msg.getAttachment()).getType();
            }
        }

        if (customTipType == MessageType.Answer.getType()) {
            NIMClient.getService(MsgService.class).sendMessage(msg, resend);
            return;
        }

        MembershipManager.INSTANCE.refreshMembership(null, new MembershipManager.MembershipCallback() {
            @Override
            public void onMembershipResult(boolean isVip) {
                if (isVip) {
                    sendAfterBindCheck(anchor.mood, msg, resend);
                } else {
                    markSendFailed(msg);
                    BuyMemberShipActivity.start(BaseApp.getInstance());
                }
            }

            @Override
            public void onError() {
                markSendFailed(msg);
            }
        });
    }

    /**
     * 转换内容后发送消息
     */
    public void sendWithTransform(final IMMessage msg, final UserBean anchor, String transformType, final boolean resend) {
        MessageTransformer.INSTANCE.transform(new MessageTransformer.TransformCallback() {
            @Override
            public void onTransformed(final String transformContent) {
                new Handler(Looper.getMainLooper()).post(() ->
                        applyTransformContent(msg, transformContent, anchor, resend));
            }

            @Override
            public void onTransformFailed(String errorMsg) {
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        sendWithoutTransform(msg, anchor, resend), 199L);
            }
        }, anchor.language, transformType);
    }

    private void applyTransformContent(IMMessage msg, String transformContent, UserBean anchor, boolean resend) {
        Map<String, Object> remoteExtension = msg.getRemoteExtension();
        if (remoteExtension == null) {
            remoteExtension = new HashMap<>();
        }
        remoteExtension.put("transformContent", transformContent);
        msg.setRemoteExtension(remoteExtension);
        sendWithVipCheck(msg, anchor, resend);
    }

    private void sendWithoutTransform(IMMessage msg, UserBean anchor, boolean resend) {
        sendWithVipCheck(msg, anchor, resend);
    }

    // ===================================================================
    // 图片 & 语音消息
    // ===================================================================

    public void sendImageMessage(IMMessage msg, UserBean anchor, boolean resend, File imageFile) {
        this.imageFile = imageFile;
        sendWithVipCheck(msg, anchor, resend);
    }

    public void sendAudioMessage(IMMessage msg, UserBean anchor, boolean resend, File audioFile, long duration) {
        this.audioFile = audioFile;
        this.audioDuration = duration;
        sendWithVipCheck(msg, anchor, resend);
    }

    // ===================================================================
    // 消息装饰（添加扩展字段）
    // ===================================================================

    public void decorateMessage(IMMessage msg) {
        Map<String, Object> remoteExtension = msg.getRemoteExtension() != null
                ? msg.getRemoteExtension()
                : new HashMap<String, Object>();

        remoteExtension.put("vip", MembershipManager.INSTANCE.isMember() ? "1" : "2");
        remoteExtension.put("gender", UserSession.getInstance().getUser() != null
                ? UserSession.getInstance().getUser().region : "1");
        remoteExtension.put("userType", "1");

        msg.setRemoteExtension(remoteExtension);

        String pushContent = MessageFormatter.INSTANCE.format(msg.getContent(),
                msg.getMsgType(), msg.getAttachment());
        if (!TextUtils.isEmpty(pushContent)) {
            msg.setPushContent(pushContent);
        }

        HashMap<String, Object> payload = new HashMap<>();
        payload.put(CallConstants.SESSION_TYPE_KEY, msg.getSessionType().getValue());
        payload.put(CallConstants.JUMP_ACTION, CallConstants.CHAT_ACTION);
        String fromAccount = msg.getFromAccount();
        if (!TextUtils.isEmpty(fromAccount)) {
            payload.put(CallConstants.SESSION_ID_KEY, fromAccount);
        }
        msg.setPushPayload(payload);
    }

    // ===================================================================
    // 内部方法：绑定检查后的实际发送
    // ===================================================================

    private void sendAfterBindCheck(String toAccount, final IMMessage msg, final boolean resend) {
        RetrofitClient.getInstance()
                .createService(ApiService.class)
                .bindUser(new BindUserRequest(toAccount))
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new MySubscriber<BaseResponse<BindUserBean>>() {
                    @Override
                    protected void onFinish() {}

                    @Override
                    protected void onSuccess(BaseResponse<BindUserBean> t) {
                        BindUserBean bindUserBean = t.data;
                        if (bindUserBean == null || !bindUserBean.isAnchorBindWY87h3) {
                            NIMClient.getService(MsgService.class).sendMessage(msg, resend);
                        } else {
                            saveLocalMessage(msg);
                            sendForwardedCopy(msg, resend, toAccount, bindUserBean.anchorAccidWY283jd);
                        }
                    }

                    @Override
                    protected void onFailure(ApiException2 e) {}
                });
    }

    private void saveLocalMessage(IMMessage msg) {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        msg.setConfig(config);
        msg.setStatus(MsgStatusEnum.read);
        NIMClient.getService(MsgService.class)
                .saveMessageToLocalEx(msg, false, System.currentTimeMillis())
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        EventBus.getDefault().post(new MessageSavedEvent(msg));
                    }

                    @Override
                    public void onFailed(int code) {}

                    @Override
                    public void onException(Throwable exception) {}
                });
    }

    private void sendForwardedCopy(final IMMessage msg, final boolean resend, final String anchorAccount, final String realAccount) {
        try {
            IMMessage dupMsg;
            if (msg.getMsgType() == MsgTypeEnum.audio) {
                dupMsg = MessageBuilder.createAudioMessage(realAccount, SessionTypeEnum.P2P, audioFile, audioDuration);
            } else if (msg.getMsgType() == MsgTypeEnum.image) {
                dupMsg = MessageBuilder.createImageMessage(realAccount, SessionTypeEnum.P2P, imageFile);
            } else {
                String msgJson = MessageBuilder.convertMessageToJson(msg);
                JSONObject jsonObject = new JSONObject(msgJson);
                jsonObject.put("1", realAccount);

                if (jsonObject.has("11")) {
                    String errMsg = jsonObject.getString("11");
                    String errCode = String.valueOf(new Random().nextInt(90000) + 10000);
                    jsonObject.put("11", errMsg.substring(0, errMsg.length() - errCode.length()) + errCode);
                }

                dupMsg = MessageBuilder.createFromJson(jsonObject.toString());
                dupMsg.setStatus(MsgStatusEnum.unread);

                CustomMessageConfig config = new CustomMessageConfig();
                config.enableUnreadCount = true;
                dupMsg.setConfig(config);
            }

            Map<String, Object> localExtension = dupMsg.getLocalExtension() != null
                    ? dupMsg.getLocalExtension()
                    : new HashMap<String, Object>();
            localExtension.put("isShow", false);
            localExtension.put("rAccId", anchorAccount);
            dupMsg.setLocalExtension(localExtension);

            Map<String, Object> remoteExtension = dupMsg.getRemoteExtension() != null
                    ? dupMsg.getRemoteExtension()
                    : new HashMap<String, Object>();
            remoteExtension.put("isShow", false);
            remoteExtension.put("rAccId", anchorAccount);
            remoteExtension.put("realMsgUuid", msg.getUuid());
            dupMsg.setRemoteExtension(remoteExtension);
            final IMMessage sentMsg = dupMsg;
            NIMClient.getService(MsgService.class)
                    .sendMessage(dupMsg, resend)
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            cleanupSentMessage(sentMsg);
                        }

                        @Override
                        public void onFailed(int code) {
                            cleanupSentMessage(sentMsg);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            cleanupSentMessage(sentMsg);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void markSendFailed(final IMMessage msg) {
        NIMClient.getService(MsgService.class)
                .queryMessageListByUuid(Arrays.asList(msg.getUuid()))
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (code != 200 && CollectionUtils.isEmpty(result)) {
                            NIMClient.getService(MsgService.class)
                                    .saveMessageToLocalEx(msg, false, System.currentTimeMillis());
                        }
                        msg.setStatus(MsgStatusEnum.fail);
                        EventBus.getDefault().post(new MessageFailedEvent(msg));
                    }
                });
    }
}
