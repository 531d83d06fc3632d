package com.talvovo.live.im.custom_attachment;

import app.chat.MessageType;

/** A gift sent: its name, icon and description as the sender sees them, and its effect animation. */
public class GiftAttachment extends CustomAttachment {
    public long giftId;
    public String giftName;
    public int diamond;
    public String giftIcon;
    public String giftDesc;
    public long integral;
    public String anchorGiftName;
    public String anchorGiftDesc;
    public String effectUrl;

    public GiftAttachment() {
        super(MessageType.Gift);
    }

    public GiftAttachment(long giftId, String giftName, int diamond, String giftIcon, String giftDesc, long integral,
                          String anchorGiftName, String anchorGiftDesc) {
        this(giftId, giftName, diamond, giftIcon, giftDesc, integral, anchorGiftName, anchorGiftDesc, null);
    }

    public GiftAttachment(long giftId, String giftName, int diamond, String giftIcon, String giftDesc, long integral,
                          String anchorGiftName, String anchorGiftDesc, String effectUrl) {
        this();
        this.giftId = giftId;
        this.giftName = giftName;
        this.diamond = diamond;
        this.giftIcon = giftIcon;
        this.giftDesc = giftDesc;
        this.integral = integral;
        this.anchorGiftName = anchorGiftName;
        this.anchorGiftDesc = anchorGiftDesc;
        this.effectUrl = effectUrl;
    }
}
