package com.talvovo.live.im.custom_attachment;

import app.chat.MessageType;

/** A system notice: action "chat" opens the chat with sessionId, "main" the hub. */
public class NotifyAttachment extends CustomAttachment {
    public String action;
    public String sessionId;
    public String avatarUrl;
    public String content;

    public NotifyAttachment() {
        super(MessageType.GlobalMsgCustom);
    }
}
