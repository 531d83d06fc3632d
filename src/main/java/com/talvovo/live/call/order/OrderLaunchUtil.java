/*
 * Sends a one-to-one net-call record message through the IM message service to record a call's
 * outcome. The message carries the status code and channel type in its attachment, and the channel
 * name and second account in its remote extension. Nothing is sent unless uid is 0. When a second
 * account is given, a matching record addressed to that account is also saved locally, the
 * outgoing copy is hidden and marked read, and the send result is logged. Otherwise the message is
 * sent with no callback.
 */
package com.talvovo.live.call.order;

import android.text.TextUtils;

import com.talvovo.live.im.ImMessageSender;
import com.talvovo.live.util.Analytics;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public enum OrderLaunchUtil {
    INSTANCE;
    private static final String TAG = "OrderLaunchUtil";
    public  void sendCallOrder(String cid,
                                        ChannelType channelType,
                                        OrderStatus status,
                                        int uid,
                                        String accountToUser,
                                        String rAccountToUser
    ){
        // Any nonzero uid returns here, so only uid 0 produces a message.
        if(uid != 0) return;
        NetCallAttachment netCallAttachment = new NetCallAttachment.NetCallAttachmentBuilder()
                .withStatus(status.getCode())
                .withType(channelType.getValue())
                .build();

        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        final IMMessage message = MessageBuilder.createNrtcNetcallMessage(accountToUser, sessionType, netCallAttachment);
        Map<String,Object> map = new HashMap<>();
        // A null or empty second account is stored as an empty string, so the key is always
        // present.
        map.put("rAccId", TextUtils.isEmpty(rAccountToUser)?"":rAccountToUser);
        map.put("channelName",cid);
        map.put("isSWCall",true);
        message.setRemoteExtension(map);
        if(!TextUtils.isEmpty(rAccountToUser)){
            // 本地扩展标记 isShow=false，并将消息标记为已读
            Map<String,Object> localExtension = message.getLocalExtension() != null?message.getLocalExtension():new HashMap<>();
            localExtension.put("isShow",false);
            message.setLocalExtension(localExtension);
            message.setStatus(MsgStatusEnum.read);
            // Uses the same attachment but addresses the second account. It is only stored
            // locally, stamped with the current time, and never sent.
            IMMessage receive = MessageBuilder.createNrtcNetcallMessage(rAccountToUser, sessionType, netCallAttachment);
            receive.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocalEx(receive, true, System.currentTimeMillis());
            NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    Analytics.INSTANCE.reportLog(TAG,"orderListener","onSuccess");
                    // Cleanup through ImMessageSender runs only after a successful send; failures
                    // are just logged.
                    ImMessageSender.INSTANCE.cleanupSentMessage(message);
                }

                @Override
                public void onFailed(int code) {
                    Analytics.INSTANCE.reportLog(TAG,"orderListener","onFailed i:"+code);
                }

                @Override
                public void onException(Throwable exception) {
                    Analytics.INSTANCE.reportLog(TAG,"orderListener","onException:"+exception.toString());
                }
            });

        }else{
            // With no second account the outgoing copy stays visible locally, and failures go
            // unreported.
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }
    }
}
