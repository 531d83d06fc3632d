package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A message was stored locally without being sent. */
public class MessageSavedEvent {
    public final IMMessage message;

    public MessageSavedEvent(IMMessage message) {
        this.message = message;
    }
}
