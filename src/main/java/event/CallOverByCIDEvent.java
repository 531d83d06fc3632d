package event;

/** The call screen of the given channel must close. */
public class CallOverByCIDEvent {
    public final String channelId;

    public CallOverByCIDEvent(String channelId) {
        this.channelId = channelId;
    }
}
