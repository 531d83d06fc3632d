/*
 * Stand-in for the Facebook Login SDK (its sign-in cannot complete here): the members the app
 * calls. Logging in signs in a local identity of this device and hands the app its access token.
 */
package com.facebook;

public class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
