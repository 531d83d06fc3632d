package event;

/** A hello was sent to the given user. */
public class HelloEvent {
    public final String userId;

    public HelloEvent(String userId) {
        this.userId = userId;
    }
}
