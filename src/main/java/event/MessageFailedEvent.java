package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A message could not be sent. */
public class MessageFailedEvent {
    public final IMMessage message;

    public MessageFailedEvent(IMMessage message) {
        this.message = message;
    }
}
