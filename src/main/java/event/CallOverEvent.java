package event;

/** A call screen must close. */
public class CallOverEvent {
}
