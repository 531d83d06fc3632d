/*
 * Stand-in for Google Sign-In (its sign-in cannot complete here): the members the app calls.
 * Signing in signs in a local identity of this device and hands the app its id token.
 */
package com.google.android.gms.auth.api.signin;

/** A signed-in Google identity. */
public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String idToken;

    public GoogleSignInAccount(String id, String email, String idToken) {
        this.id = id;
        this.email = email;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}
