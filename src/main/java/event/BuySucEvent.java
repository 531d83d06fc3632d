package event;

/** A purchase was confirmed. */
public class BuySucEvent {
}
