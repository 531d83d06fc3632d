package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A message changed (for instance translated); its row is refreshed. */
public class MessageUpdateEvent {
    public final IMMessage message;

    public MessageUpdateEvent(IMMessage message) {
        this.message = message;
    }
}
