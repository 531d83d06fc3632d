/*
 * Stand-in for Google Sign-In (its sign-in cannot complete here): the members the app calls.
 * Signing in signs in a local identity of this device and hands the app its id token.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** Starts the sign-in page; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent(context, SignInActivity.class);
    }

    public void signOut() {
    }
}
