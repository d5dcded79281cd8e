/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth).
 * Why: Google Sign-In needs Google Play services on the device and Google's servers.
 * Here: builds the Intent that starts the sign-in activity (run by the host) and signs out
 * locally.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A sign-in client bound to one set of {@link GoogleSignInOptions}.
 */
public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * Returns the Intent to start for a result: action {@link GoogleSignIn#ACTION_SIGN_IN}, with
     * the requested options as extras ({@link GoogleSignIn#EXTRA_SERVER_CLIENT_ID},
     * {@link GoogleSignIn#EXTRA_REQUEST_EMAIL}). The result goes to
     * {@link GoogleSignIn#getSignedInAccountFromIntent}.
     */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        if (options.getServerClientId() != null) {
            intent.putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        }
        intent.putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.isEmailRequested());
        return intent;
    }

    /** Signs out. No account is held on this side, so the returned Task is already successful. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
