/*
 * Stand-in for Google reCAPTCHA (a verification service not served here): the members the app
 * calls. Every check passes and yields a token for the action.
 */
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class RecaptchaTasksClient {
    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult("recaptcha." + action.action + "." + UUID.randomUUID());
    }
}
