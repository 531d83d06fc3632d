/*
 * Supplies the app-wide User-Agent string through a lazily created singleton. The string is built
 * on first use from the app's version name, the version code and the Android release, then kept in
 * the instance for later calls.
 */
package com.talvovo.baselib.user;

import android.os.Build;
import android.text.TextUtils;

import com.talvovo.baselib.BaseApp;
import com.talvovo.baselib.utils.CommonUtils;

/**
 * ua管理
 */
public class UserAgent {
    private String userAgent;
    private static UserAgent instance = null;

    //通过静态工厂方法来获取实例对象
    public static UserAgent getInstance() {
        if (null == instance) {
            synchronized (UserAgent.class) {
                if (null == instance) {
                    instance = new UserAgent();
                }
            }
        }
        return instance;
    }

    private UserAgent() {

    }

    public String getUserAgent() {
        // The string is built once per process. For example, version name 1.2.0, version code 12
        // and Android 13 give the fixed prefix followed by /1.2.0/12 (Android 13).
        if (TextUtils.isEmpty(userAgent)) {
            String builder = "grace/" + CommonUtils.AppUtils.getVersionName(BaseApp.getApp()) +
                    '/' + CommonUtils.AppUtils.getVersionCode(BaseApp.getApp()) +
                    " (Android " + Build.VERSION.RELEASE + ")";
            userAgent = builder;
        }
        return userAgent;
    }

}
