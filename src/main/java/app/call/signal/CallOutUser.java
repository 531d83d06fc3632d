package app.call.signal;

import java.io.Serializable;

/**
 * The user a call goes out to, handed to the call screen as an intent extra. callOutId, when set,
 * is the account the call really goes to instead of imId.
 */
public class CallOutUser implements Serializable {
    public String callOutId;
    public String imId;
    public int userId;
    public String nickname;
    public String displayName;
    public String screenName;
    public String nationality;
}
