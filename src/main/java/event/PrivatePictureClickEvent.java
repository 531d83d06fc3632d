package event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/** The user tapped a locked private picture. */
public class PrivatePictureClickEvent {
    public final String userId;
    public final IMMessage message;
    public final int position;

    public PrivatePictureClickEvent(String userId, IMMessage message, int position) {
        this.userId = userId;
        this.message = message;
        this.position = position;
    }
}
