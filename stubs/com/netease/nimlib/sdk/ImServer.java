/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageImpl;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM service in memory: the logged-in account, each conversation's messages, the recent list
 * and the observers. What a peer or the IM server sends arrives through receiveMessage and
 * receiveCustomNotification (the tests and the launcher call them); nothing arrives on its own.
 */
public class ImServer implements AuthService, MsgService, MsgServiceObserve, MixPushService {
    private static final ImServer INSTANCE = new ImServer();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final Map<Class<?>, Object> otherServices = new HashMap<>();
    private MsgAttachmentParser customParser;
    private LoginInfo loginInfo;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;

    public static ImServer get() {
        return INSTANCE;
    }

    /** Registers a further service (signalling) that NIMClient.getService hands out. */
    public void putService(Class<?> type, Object service) {
        otherServices.put(type, service);
    }

    Object otherService(Class<?> type) {
        return otherServices.get(type);
    }

    StatusCode getStatus() {
        return loginInfo == null ? StatusCode.UNLOGIN : StatusCode.LOGINED;
    }

    /** The account logged in, or null. */
    public String getAccount() {
        return loginInfo == null ? null : loginInfo.getAccount();
    }

    // ---- AuthService

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return Result.failure(302);
        }
        loginInfo = info;
        return Result.success(info);
    }

    @Override
    public void logout() {
        loginInfo = null;
    }

    // ---- MsgService

    private List<IMMessage> session(String sessionId) {
        List<IMMessage> list = sessions.get(sessionId);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(sessionId, list);
        }
        return list;
    }

    private void store(IMMessage message) {
        List<IMMessage> list = session(message.getSessionId());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(message.getUuid())) {
                list.set(i, message);
                return;
            }
        }
        list.add(message);
        Collections.sort(list, (a, b) -> Long.compare(a.getTime(), b.getTime()));
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (loginInfo == null) {
            message.setStatus(MsgStatusEnum.fail);
            store(message);
            notifyStatus(message);
            return Result.failure(ResponseCode.RES_UNLOGIN);
        }
        if (message instanceof MessageImpl) {
            ((MessageImpl) message).setFromAccount(loginInfo.getAccount());
            if (!resend) {
                ((MessageImpl) message).setTime(System.currentTimeMillis());
            }
        }
        message.setDirect(MsgDirectionEnum.Out);
        // Files go up with the message: the peer reads them from the url.
        if (message.getAttachment() instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) message.getAttachment();
            if (file.getUrl() == null && file.getPath() != null) {
                file.setUrl(Uri.fromFile(new File(file.getPath())).toString());
            }
            message.setAttachStatus(AttachStatusEnum.transferred);
        }
        message.setStatus(MsgStatusEnum.success);
        store(message);
        notifyStatus(message);
        notifyRecent(message.getSessionId());
        return Result.success(null);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        if (message instanceof MessageImpl) {
            ((MessageImpl) message).setTime(time);
            if (((MessageImpl) message).getFromAccount() == null) {
                ((MessageImpl) message).setFromAccount(getAccount());
            }
        }
        store(message);
        if (notify) {
            notifyReceived(Collections.singletonList(message));
        }
        notifyRecent(message.getSessionId());
        return Result.success(null);
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        store(message);
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        store(message);
        notifyStatus(message);
    }

    @Override
    public synchronized AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        if (!(message.getAttachment() instanceof FileAttachment)) {
            return Result.failure(ResponseCode.RES_ENONEXIST);
        }
        FileAttachment file = (FileAttachment) message.getAttachment();
        if (file.getPath() != null && new File(file.getPath()).exists()) {
            message.setAttachStatus(AttachStatusEnum.transferred);
            return Result.success(null);
        }
        if (file.getUrl() == null) {
            return Result.failure(ResponseCode.RES_ENONEXIST);
        }
        message.setAttachStatus(AttachStatusEnum.transferring);
        try {
            File target = file.getPathForSave() != null ? new File(file.getPathForSave())
                    : File.createTempFile("nim", "." + message.getMsgType().name());
            try (InputStream in = new URL(file.getUrl()).openStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            file.setPath(target.getAbsolutePath());
            message.setAttachStatus(AttachStatusEnum.transferred);
            notifyStatus(message);
            return Result.success(null);
        } catch (Exception e) {
            message.setAttachStatus(AttachStatusEnum.fail);
            notifyStatus(message);
            return Result.failure(ResponseCode.RES_EUNKNOWN);
        }
    }

    @Override
    public void deleteChattingHistory(IMMessage message, boolean ignore) {
        List<IMMessage> list = sessions.get(message.getSessionId());
        if (list != null) {
            for (Iterator<IMMessage> it = list.iterator(); it.hasNext(); ) {
                if (it.next().getUuid().equals(message.getUuid())) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account == null ? MSG_CHATTING_ACCOUNT_NONE : account;
        if (unread.remove(chattingAccount) != null) {
            notifyRecent(chattingAccount);
        }
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        sessions.remove(account);
        unread.remove(account);
    }

    @Override
    public RecentContact queryRecentContact(String account, SessionTypeEnum sessionType) {
        List<IMMessage> list = sessions.get(account);
        return list == null || list.isEmpty() ? null : new Contact(account, list.get(list.size() - 1));
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return Result.success(recentContacts());
    }

    private List<RecentContact> recentContacts() {
        List<RecentContact> contacts = new ArrayList<>();
        for (String account : sessions.keySet()) {
            RecentContact contact = queryRecentContact(account, SessionTypeEnum.P2P);
            if (contact != null) {
                contacts.add(contact);
            }
        }
        Collections.sort(contacts, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return contacts;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                               int limit, boolean asc) {
        List<IMMessage> list = sessions.get(anchor.getSessionId());
        List<IMMessage> result = new ArrayList<>();
        if (list != null) {
            // QUERY_OLD: messages before the anchor (all, for an empty anchor), newest first.
            for (int i = list.size() - 1; i >= 0 && result.size() < limit; i--) {
                IMMessage message = list.get(i);
                boolean before = anchor.getTime() == 0 || message.getTime() < anchor.getTime();
                boolean after = message.getTime() > anchor.getTime();
                if (direction == QueryDirectionEnum.QUERY_OLD ? before : after) {
                    result.add(message);
                }
            }
        }
        if (asc) {
            Collections.reverse(result);
        }
        return Result.success(result);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        return Result.success(queryMessageListByUuidBlock(uuids));
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        for (List<IMMessage> list : sessions.values()) {
            for (IMMessage message : list) {
                if (uuids.contains(message.getUuid())) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        customParser = parser;
    }

    // ---- MsgServiceObserve

    private static <T> void observe(List<T> observers, T observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    private void notifyStatus(IMMessage message) {
        for (Observer<IMMessage> observer : new ArrayList<>(statusObservers)) {
            main.post(() -> observer.onEvent(message));
        }
    }

    private void notifyReceived(List<IMMessage> messages) {
        for (Observer<List<IMMessage>> observer : new ArrayList<>(receiveObservers)) {
            main.post(() -> observer.onEvent(messages));
        }
    }

    private void notifyRecent(String account) {
        RecentContact contact = queryRecentContact(account, SessionTypeEnum.P2P);
        if (contact == null) {
            return;
        }
        for (Observer<List<RecentContact>> observer : new ArrayList<>(recentObservers)) {
            main.post(() -> observer.onEvent(Collections.singletonList(contact)));
        }
    }

    // ---- the receive side: what a peer or the server sends

    /** A message from a peer arrives: it is stored, its file fetched, counted unread unless its chat is open, and observed. */
    public void receiveMessage(IMMessage message) {
        message.setDirect(MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.unread);
        // a received file gets the place it is saved to, and is fetched there
        if (message.getAttachment() instanceof FileAttachment && ((FileAttachment) message.getAttachment()).getPath() == null
                && ((FileAttachment) message.getAttachment()).getUrl() != null) {
            ((FileAttachment) message.getAttachment()).setPathForSave(new File(System.getProperty("java.io.tmpdir"),
                    "nim-" + message.getUuid() + "." + message.getMsgType().name()).getAbsolutePath());
            new Thread(() -> downloadAttachment(message, false)).start();
        }
        store(message);
        if (!message.getSessionId().equals(chattingAccount)) {
            Integer count = unread.get(message.getSessionId());
            unread.put(message.getSessionId(), count == null ? 1 : count + 1);
        }
        notifyReceived(Collections.singletonList(message));
        notifyRecent(message.getSessionId());
    }

    /** A custom notification from a peer or the server arrives at the observers. */
    public void receiveCustomNotification(CustomNotification notification) {
        for (Observer<CustomNotification> observer : new ArrayList<>(notificationObservers)) {
            main.post(() -> observer.onEvent(notification));
        }
    }

    // ---- MixPushService

    @Override
    public boolean isFCMIntent(Intent intent) {
        return intent != null && intent.hasExtra(PAYLOAD_EXTRA);
    }

    @Override
    public String parseFCMPayload(Intent intent) {
        return intent == null ? null : intent.getStringExtra(PAYLOAD_EXTRA);
    }

    // ---- messages as text

    public String toJson(IMMessage message) {
        try {
            JSONObject json = new JSONObject();
            json.put("1", message.getSessionId());
            json.put("uuid", message.getUuid());
            json.put("sessionType", message.getSessionType().getValue());
            json.put("type", message.getMsgType().getValue());
            json.put("from", message.getFromAccount());
            json.put("content", message.getContent());
            json.put("time", message.getTime());
            json.put("direct", message.getDirect().getValue());
            json.put("status", message.getStatus().getValue());
            if (message.getAttachment() != null) {
                json.put("attach", message.getAttachment().toJson(false));
            }
            if (message.getRemoteExtension() != null) {
                json.put("remoteExt", new JSONObject(message.getRemoteExtension()));
            }
            if (message.getPushContent() != null) {
                json.put("pushContent", message.getPushContent());
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public IMMessage fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            MsgTypeEnum type = MsgTypeEnum.typeOfValue(json.optInt("type"));
            MessageImpl message = new MessageImpl(json.getString("1"),
                    SessionTypeEnum.typeOfValue(json.optInt("sessionType")), type);
            message.setUuid(json.optString("uuid", message.getUuid()));
            message.setFromAccount(json.optString("from", null));
            message.setContent(json.optString("content", null));
            message.setTime(json.optLong("time", message.getTime()));
            message.setDirect(MsgDirectionEnum.typeOfValue(json.optInt("direct")));
            message.setStatus(MsgStatusEnum.typeOfValue(json.optInt("status")));
            message.setPushContent(json.optString("pushContent", null));
            String attach = json.optString("attach", null);
            if (attach != null) {
                message.setAttachment(parseAttachment(type, attach));
            }
            JSONObject remote = json.optJSONObject("remoteExt");
            if (remote != null) {
                Map<String, Object> map = new HashMap<>();
                for (Iterator<String> keys = remote.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, remote.get(key));
                }
                message.setRemoteExtension(map);
            }
            return message;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Reads an attachment back from its text: the SDK's own kinds here, custom ones through the app's parser. */
    public MsgAttachment parseAttachment(MsgTypeEnum type, String attach) {
        FileAttachment file;
        switch (type) {
            case image:
                file = new ImageAttachment();
                break;
            case audio:
                file = new AudioAttachment();
                break;
            case video:
                file = new VideoAttachment();
                break;
            case file:
                file = new FileAttachment();
                break;
            case nrtc_netcall:
                return NetCallAttachment.fromJson(attach);
            case custom:
                return customParser == null ? null : customParser.parse(attach);
            default:
                return null;
        }
        file.fromJson(attach);
        return file;
    }

    /** A conversation of the recent list, read off its last message. */
    private class Contact implements RecentContact {
        private final String account;
        private final IMMessage last;

        Contact(String account, IMMessage last) {
            this.account = account;
            this.last = last;
        }

        @Override public String getContactId() { return account; }
        @Override public String getFromAccount() { return last.getFromAccount(); }
        @Override public SessionTypeEnum getSessionType() { return last.getSessionType(); }
        @Override public String getRecentMessageId() { return last.getUuid(); }
        @Override public MsgTypeEnum getMsgType() { return last.getMsgType(); }
        @Override public MsgStatusEnum getMsgStatus() { return last.getStatus(); }

        @Override
        public int getUnreadCount() {
            Integer count = unread.get(account);
            return count == null ? 0 : count;
        }

        @Override public String getContent() { return last.getContent(); }
        @Override public long getTime() { return last.getTime(); }
        @Override public MsgAttachment getAttachment() { return last.getAttachment(); }
    }
}
