package com.talvovo.live.im.custom_attachment;

import java.util.List;

import gift.GiftItem;

import app.chat.MessageType;

/** The gifts the other user asks for. */
public class AskForGiftAttachment extends CustomAttachment {
    public List<GiftItem> gifts;

    public AskForGiftAttachment() {
        super(MessageType.AskForGift);
    }
}
