package com.talvovo.live.im.custom_attachment;

import app.chat.MessageType;

/** Tells the other side a private picture (the message msgUuid) was bought. */
public class UnlockPrivatePictureAttachment extends CustomAttachment {
    public String msgUuid;
    public int increasedScore;
    public int consumedDiamonds;

    public UnlockPrivatePictureAttachment() {
        super(MessageType.UnlockPrivatePicture);
    }

    public UnlockPrivatePictureAttachment(String msgUuid, int increasedScore, int consumedDiamonds) {
        this();
        this.msgUuid = msgUuid;
        this.increasedScore = increasedScore;
        this.consumedDiamonds = consumedDiamonds;
    }
}
