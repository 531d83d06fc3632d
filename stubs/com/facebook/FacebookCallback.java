/*
 * Stand-in for the Facebook Login SDK (its sign-in cannot complete here): the members the app
 * calls. Logging in signs in a local identity of this device and hands the app its access token.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
