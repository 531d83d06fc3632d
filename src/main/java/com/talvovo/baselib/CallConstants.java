package com.talvovo.baselib;

/**
 * Keys of the chat push payload, the Google sign-in client id and the agreement links.
 */
public class CallConstants {
    public static final String SESSION_ID_KEY = "sessionId";
    public static final String SESSION_TYPE_KEY = "sessionType";
    public static final String JUMP_ACTION = "jumpAction";
    public static final String CHAT_ACTION = "chat";
    public static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID";
    public static final String TERMS_URL = "https://www.service.example/terms";
    public static final String PRIVACY_URL = "https://www.service.example/privacy";
}
