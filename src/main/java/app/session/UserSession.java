/*
 * Process-wide login session kept in the default MMKV store, so every getter reads the persisted
 * value and state survives restarts. saveLoginInfo writes all login fields after sign-in, logout
 * overwrites them and tears down IM and call state, and isLoggedIn derives login state from the
 * stored user id and token. Guide flags are keyed per account, so they depend on what getAccount
 * currently returns.
 */
package app.session;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.talvovo.baselib.BaseApp;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.call.CallLauncher;
import com.talvovo.live.im.MessageFormatter;
import com.talvovo.live.util.OnlineStateReporter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.tencent.mmkv.MMKV;

public class UserSession {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile UserSession instance;

    private UserSession() {
        kvStore = MMKV.defaultMMKV();
    }

    private MMKV kvStore;
    private void clearNotifications() {
        NotificationManager notificationManager =
                (NotificationManager) BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
         notificationManager.cancelAll();
    }
    public static UserSession getInstance() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }


    public String getToken(){
        String token = kvStore.decodeString("sp_string_user_token");
        // Maps an empty stored token to null, so a missing key and the "" written by logout look
        // the same to callers.
        if(TextUtils.isEmpty(token)){
            token = null;
        }

        return token;
    }

    /**
     * Overwrites most keys with 0, "" or false instead of removing them, so afterwards getUserId
     * reads 0, getToken returns null, and isLoggedIn reports false.
     */
    public void logout(){

        kvStore.encode("sp_long_user_id", 0L);
        kvStore.encode("sp_string_user_string_id", "");
        kvStore.encode("sp_string_user_token", "");
        kvStore.encode("sp_string_im_token", "");
        kvStore.encode("sp_boolean_data_complete", "");
        kvStore.encode("sp_boolean_has_pw", false);
        kvStore.encode("SP_BOOLEAN_DATA_COMPLETE", false);
        this.currentUser = null;
        this.kvStore.removeValueForKey("user");
        kvStore.encode("sp_string_im_id", "");
        kvStore.encode("sp_boolean_pw_modified", false);
        //登出云信
        NIMClient.getService(AuthService.class).logout();
        //清空记录
        MessageFormatter.INSTANCE.clear(false);
        //清除浮窗
        CallLauncher callLauncher = CallLauncher.INSTANCE;
        callLauncher.setFloatWindowShown(false);
        OnlineStateReporter.INSTANCE.stop();
    }

    public void saveLoginInfo(LoginResponse response, boolean isTest) {
        // A password is kept only if one exists and was never modified, and is not written for a
        // test login. Example: hasPw true, pwModified false, isTest false stores it; isTest true
        // leaves any old value; hasPw false stores "".
        if (response.hasPw && !response.pwModified) {
            if (!isTest) {
                kvStore.encode("sp_string_user_pwd", response.user.password);
            }
        } else {
            //若未设置过密码或者修改过密码(哪怕还未登出过)，都删除密码
            kvStore.encode("sp_string_user_pwd", "");
        }

        kvStore.encode("sp_string_user_account", response.user.token);
        kvStore.encode("sp_string_user_token", response.accessToken);

        kvStore.encode("sp_long_user_id", response.user.userId);
        kvStore.encode("sp_string_user_string_id", response.user.signature);
        kvStore.encode("sp_string_im_id", response.user.mood);
        kvStore.encode("sp_string_im_token", response.imAccessToken);
        kvStore.encode("sp_boolean_pw_modified", response.pwModified);
        kvStore.encode("sp_boolean_has_pw", response.hasPw);
        kvStore.encode("sp_boolean_data_complete", response.dataComplete);
        this.kvStore.encode("user", response.user);
        getUser();
        this.clearNotifications();
    }





    private UserBean currentUser;
    public void setUser(UserBean user) {
        if (user == null) return;
        this.currentUser = user;
        kvStore.encode("user", user);
    }


    public long getUserId() {
        // An absent key decodes as 0, the same value logout writes, so 0 means no signed-in user.
        long userId = kvStore.decodeLong("sp_long_user_id");
        return userId;
    }

    public String getImId() {
        String imId = kvStore.decodeString("sp_string_im_id");
        return imId;
    }

    public String getImToken() {
        String token = kvStore.decodeString("sp_string_im_token");
        return token;
    }

    public UserBean getUser() {
        UserBean user = kvStore.decodeParcelable("user", UserBean.class);
        return user;
    }

    public String getAccount() {
        String account = kvStore.decodeString("sp_string_user_account");
        return account;
    }

    public String getPassword() {
        String pwd = kvStore.decodeString("sp_string_user_pwd");
        return pwd;
    }

    /**
     * 是否已显示过主播使用教程
     */
    public boolean isAnchorGuideShown() {
        // The key is the prefix plus the account, e.g. account "abc" gives
        // "sp_boolean_anchor_guideabc"; with no stored account the suffix becomes the text "null".
        return kvStore.decodeBool("sp_boolean_anchor_guide" + getAccount(), false);
    }

    public boolean isLoggedIn() {
        // Both checks are required: a nonzero id with an empty or missing token still counts as
        // logged out.
        return getUserId() != 0 && !TextUtils.isEmpty(getToken());
    }

    /**
     * 是否设置了密码
     */
    public boolean hasPassword() {
        return kvStore.decodeBool("sp_boolean_has_pw", false);
    }


    /**
     * 是否已显示过浮窗上滑教程
     */
    public boolean isSwipeGuideShown() {
        return kvStore.decodeBool("sp_boolean_swipe_guide" + getAccount(), false);
    }

    /**
     * 标记主播使用教程
     */
    public void markAnchorGuideShown() {
        kvStore.encode("sp_boolean_anchor_guide" + getAccount(), true);
    }

    public void setLoginToken(String loginToken) {
        kvStore.encode("key_logintoken", loginToken);
    }

    /**
     * 标记浮窗上滑教程
     */
    public void markSwipeGuideShown() {
        kvStore.encode("sp_boolean_swipe_guide" + getAccount(), true);
    }


    public void setToken(String token) {
        // Writes the key that getToken and isLoggedIn read, so passing "" makes isLoggedIn false.
        kvStore.encode("sp_string_user_token", token);
    }



    public void setPassword(String password) {
        kvStore.encode("sp_string_user_pwd", password);
    }
}
