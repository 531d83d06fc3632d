package com.talvovo.live.im.custom_attachment;

import app.chat.MessageType;

/** A picture that stays locked until it is bought. */
public class PrivatePictureAttachment extends CustomAttachment {
    public String url;
    public boolean isPrivate;
    public String imageId;

    public PrivatePictureAttachment() {
        super(MessageType.PrivatePicture);
    }
}
