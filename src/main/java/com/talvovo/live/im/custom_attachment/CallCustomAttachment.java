package com.talvovo.live.im.custom_attachment;

import app.chat.MessageType;

/** A video or voice call offered as a message; a draft one was not sent yet. */
public class CallCustomAttachment extends CustomAttachment {
    public int callType;
    public int channelType;
    public String videoUrl;
    public int videoDuration;
    public int fakeId;
    public int mediaType;
    public boolean draft;

    public boolean isDraft() {
        return draft;
    }

    public CallCustomAttachment() {
        super(MessageType.FakeVideo);
    }
}
