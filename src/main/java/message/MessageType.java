package message;

/**
 * The chat list's view types: one per kind of row, each with the distinct number the adapter keys
 * its providers by.
 */
public enum MessageType {
    UNKNOWN(0), TEXT_MY(1), TEXT_OTHER(2), VOICE_MY(3), VOICE_OTHER(4), CALL_MY(5), CALL_OTHER(6),
    PICTURE_MY(7), PICTURE_OTHER(8), SHORT_VIDEO_OTHER(9), QA_OTHER(10), ANSWER_MY(11), MAP_OTHER(12),
    ASK_FOR_GIFT_OTHER(13), FAKE_COVER_VIDEO_OTHER(14), FAKE_VIDEO_OTHER(15), PRIVATE_PICTURE_OTHER(16),
    UNLOCK_PRIVATE_PICTURE(17), GIFT_MY(18), GIFT_OTHER(19);

    private final int type;

    MessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
