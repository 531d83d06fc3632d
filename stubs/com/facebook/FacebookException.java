/*
 * Stand-in for the Facebook Login SDK (its sign-in cannot complete here): the members the app
 * calls. Logging in signs in a local identity of this device and hands the app its access token.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
