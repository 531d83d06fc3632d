package event;

import gift.GiftItem;

/** The user tapped a gift the other user asked for. */
public class AskForGiftClickEvent {
    public final String userId;
    public final GiftItem gift;

    public AskForGiftClickEvent(String userId, GiftItem gift) {
        this.userId = userId;
        this.gift = gift;
    }
}
