/*
 * Stand-in for the Facebook Login SDK (its sign-in cannot complete here): the members the app
 * calls. Logging in signs in a local identity of this device and hands the app its access token.
 */
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK, NATIVE_ONLY, WEB_ONLY
}
