package com.talvovo.live.im.custom_attachment;

import app.chat.MessageType;

/** A shared location. */
public class LocationAttachment extends CustomAttachment {
    public String latitude;
    public String longitude;

    public LocationAttachment() {
        super(MessageType.MapLocation);
    }
}
