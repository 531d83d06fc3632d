/*
 * Stand-in for Google Sign-In (its sign-in cannot complete here): the members the app calls.
 * Signing in signs in a local identity of this device and hands the app its id token.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

/**
 * The sign-in page: signs in this device's local Google identity (made once, then kept) and
 * returns it with an id token.
 */
public class SignInActivity extends Activity {
    static final String EXTRA_ID = "id";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_TOKEN = "id_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("google.local", Context.MODE_PRIVATE);
        String id = prefs.getString(EXTRA_ID, null);
        if (id == null) {
            id = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
            prefs.edit().putString(EXTRA_ID, id).apply();
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_EMAIL, id + "@local.example")
                .putExtra(EXTRA_TOKEN, "google." + id + "." + UUID.randomUUID()));
        finish();
    }
}
