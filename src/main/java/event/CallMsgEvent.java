package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** A chat message arrived during a call. */
public class CallMsgEvent {
    public final IMMessage message;

    public CallMsgEvent(IMMessage message) {
        this.message = message;
    }
}
