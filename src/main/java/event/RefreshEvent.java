package event;

/** The stores reload their balance and membership. */
public class RefreshEvent {
}
