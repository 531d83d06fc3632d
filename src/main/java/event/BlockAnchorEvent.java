package event;

/** The given user was blocked. */
public class BlockAnchorEvent {
    public final String userId;

    public BlockAnchorEvent(String userId) {
        this.userId = userId;
    }
}
