package com.talvovo.live.im.custom_attachment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import app.chat.MessageType;

/**
 * A custom message's payload. It travels as {"type": kind, "data": the subclass's fields}, and
 * PARSER turns that text back into the subclass the kind names.
 */
public abstract class CustomAttachment implements MsgAttachment {
    private static final Gson GSON = new Gson();

    /** Registered with the IM service so received custom messages come back as these classes. */
    public static final MsgAttachmentParser PARSER = CustomAttachment::parse;

    private final transient int type;

    protected CustomAttachment(MessageType type) {
        this.type = type.getType();
    }

    /** The kind, an app.chat.MessageType code. */
    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("data", GSON.toJsonTree(this));
        return json.toString();
    }

    /** The attachment the text describes, or null for a kind this app does not know. */
    public static MsgAttachment parse(String text) {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        MessageType kind = MessageType.fromType(json.get("type").getAsInt());
        Class<? extends CustomAttachment> type = kind == null ? null : typeOf(kind);
        return type == null ? null : GSON.fromJson(json.get("data"), type);
    }

    private static Class<? extends CustomAttachment> typeOf(MessageType kind) {
        switch (kind) {
            case QA:
                return QaQuestionAttachment.class;
            case Answer:
                return QaAnswerAttachment.class;
            case Gift:
                return GiftAttachment.class;
            case FakeVideo:
                return CallCustomAttachment.class;
            case PrivatePicture:
                return PrivatePictureAttachment.class;
            case GlobalMsgCustom:
            case PaySuccess:
                return NotifyAttachment.class;
            case AskForGift:
                return AskForGiftAttachment.class;
            case MapLocation:
                return LocationAttachment.class;
            case UnlockPrivatePicture:
                return UnlockPrivatePictureAttachment.class;
            case FakeVideoCoverPlay:
                return CallCancelAttachment.class;
            default:
                return null;
        }
    }
}
