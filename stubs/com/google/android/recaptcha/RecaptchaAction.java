/*
 * Stand-in for Google reCAPTCHA (a verification service not served here): the members the app
 * calls. Every check passes and yields a token for the action.
 */
package com.google.android.recaptcha;

public class RecaptchaAction {
    final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }
}
