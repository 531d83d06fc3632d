package contact;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.talvovo.live.bean.UserBean;

/** A row of the conversation list: the conversation and the user on its other side. */
public class ContactItem {
    public RecentContact recent;
    public UserBean user;

    public ContactItem(RecentContact recent, UserBean user) {
        this.recent = recent;
        this.user = user;
    }
}
