package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** An unanswered question card was shown; the answer panel opens. */
public class QaMessageEvent {
    public final String userId;
    public final IMMessage message;

    public QaMessageEvent(String userId, IMMessage message) {
        this.userId = userId;
        this.message = message;
    }
}
