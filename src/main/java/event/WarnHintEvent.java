package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A server warning hint for a message: the stored message itself when it has the hint in its local
 * extension, otherwise the message's uuid and the hint.
 */
public class WarnHintEvent {
    public final IMMessage message;
    public final String uuid;
    public final String hint;

    public WarnHintEvent(IMMessage message) {
        this.message = message;
        this.uuid = null;
        this.hint = null;
    }

    public WarnHintEvent(String uuid, String hint) {
        this.message = null;
        this.uuid = uuid;
        this.hint = hint;
    }
}
