package com.talvovo.live.im.custom_attachment;

import app.chat.MessageType;

/** A call with a cover video: the video at url, saved as fileName, rings for timeoutSeconds. */
public class CallCancelAttachment extends CustomAttachment {
    public String url;
    public String fileName;
    public int timeoutSeconds;

    public CallCancelAttachment() {
        super(MessageType.FakeVideoCoverPlay);
    }
}
