/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth).
 * Why: Google Sign-In needs Google Play services on the device and Google's servers.
 * Here: the account read by GoogleSignIn.getSignedInAccountFromIntent from the result Intent.
 */
package com.google.android.gms.auth.api.signin;

/**
 * A signed-in Google account. Fields the sign-in result did not carry are null.
 */
public class GoogleSignInAccount {

    private final String id;
    private final String idToken;
    private final String email;

    GoogleSignInAccount(String id, String idToken, String email) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
    }

    /** Returns the account id. */
    public String getId() {
        return id;
    }

    /** Returns the id token, or null when none was returned. */
    public String getIdToken() {
        return idToken;
    }

    /** Returns the e-mail address, or null. */
    public String getEmail() {
        return email;
    }
}
