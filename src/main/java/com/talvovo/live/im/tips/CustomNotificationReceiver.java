/*
 * Listens for custom notifications from the NetEase IM SDK and, for payloads whose id is 1003,
 * attaches a warning hint to a locally stored message. The hint is saved in the message's local
 * extension and announced on EventBus. The event carries the updated message, or the uuid and hint
 * text when the message is not found locally.
 */
package com.talvovo.live.im.tips;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import event.WarnHintEvent;

public enum CustomNotificationReceiver {
    INSTANCE;

    /**
     * Any parse failure or missing required key (id, data, hintStr or the chosen uuid field) is
     * swallowed, so the notification is silently dropped.
     */
    private static void handleCustomNotification(CustomNotification notification) {
        String content = notification.getContent();
        try {
            JSONObject obj = new JSONObject(content);
            int id = obj.getInt("id");
            JSONObject data = obj.getJSONObject("data");
            if (id == 1003) {
                String msgUuid = null;
                // optString yields an empty string for a missing key, so targetMsgId is used both
                // when realMsgUuid is absent and when it is empty.
                if (!TextUtils.isEmpty(data.optString("realMsgUuid"))) {
                    msgUuid = data.getString("realMsgUuid");
                } else {
                    msgUuid = data.getString("targetMsgId");
                }

                String hintStr = data.getString("hintStr");
                List<String> uuidList = new ArrayList<>();
                uuidList.add(msgUuid);
                List<IMMessage> list = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuidList);
                if (list.size() > 0) {
                    IMMessage message = list.get(0);
                    // Existing local extension entries are kept; only warnHintStr is added or
                    // overwritten before the message is persisted.
                    Map<String, Object> extension = message.getLocalExtension() == null ? new HashMap<>() : message.getLocalExtension();
                    extension.put("warnHintStr", hintStr);
                    message.setLocalExtension(extension);
                    NIMClient.getService(MsgService.class).updateIMMessage(message);
                    EventBus.getDefault().post(new WarnHintEvent(message));
                } else {
                    EventBus.getDefault().post(new WarnHintEvent(msgUuid, hintStr));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Kept as one field so observe(false) passes the same observer object that observe(true)
     * registered.
     */
    private final Observer<CustomNotification> notificationObserver = CustomNotificationReceiver::handleCustomNotification;

    public void observe(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, register);
    }
}
