/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth).
 * Why: Google Sign-In needs Google Play services on the device and Google's servers; the auth
 * library is not rebuilt here.
 * Here: makes sign-in clients and reads the sign-in result from the Intent the sign-in activity
 * returns. Running that activity is the host's part: it answers the Intent from
 * GoogleSignInClient.getSignInIntent() with a result Intent carrying the EXTRA_* values below.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Entry point to Google Sign-In.
 * <p>Host side: the result Intent carries either the account ({@link #EXTRA_ID}, optionally
 * {@link #EXTRA_ID_TOKEN}, {@link #EXTRA_EMAIL}) or a failure
 * ({@link #EXTRA_STATUS_CODE}, a CommonStatusCodes value such as NETWORK_ERROR = 7).
 */
public final class GoogleSignIn {

    /** Action of the Intent returned by {@link GoogleSignInClient#getSignInIntent()}. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    /** Sign-in Intent extra: the server client id passed to requestIdToken, if any. */
    public static final String EXTRA_SERVER_CLIENT_ID =
            "com.google.android.gms.auth.SERVER_CLIENT_ID";

    /** Sign-in Intent extra: true when the options asked for the e-mail address. */
    public static final String EXTRA_REQUEST_EMAIL = "com.google.android.gms.auth.REQUEST_EMAIL";

    /** Result extra: the account's id; its presence marks a successful sign-in. */
    public static final String EXTRA_ID = "com.google.android.gms.auth.ID";

    /** Result extra: the account's id token. */
    public static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.ID_TOKEN";

    /** Result extra: the account's e-mail address. */
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.EMAIL";

    /** Result extra: an int status code; any value other than SUCCESS (0) means failure. */
    public static final String EXTRA_STATUS_CODE = "com.google.android.gms.auth.STATUS_CODE";

    private GoogleSignIn() {
    }

    /** Returns a client that signs in with {@code options}. */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        if (context == null || options == null) {
            throw new NullPointerException("context and options must not be null");
        }
        return new GoogleSignInClient(options);
    }

    /**
     * Reads the result Intent of the sign-in activity. Returns a completed Task: successful with
     * the account when the Intent carries {@link #EXTRA_ID} and no failing status code; otherwise
     * failed with an ApiException holding {@link #EXTRA_STATUS_CODE}, or INTERNAL_ERROR when the
     * Intent is null or carries neither.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return failure(CommonStatusCodes.INTERNAL_ERROR, "No sign-in result");
        }
        int statusCode = data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.SUCCESS);
        if (statusCode != CommonStatusCodes.SUCCESS) {
            return failure(statusCode, CommonStatusCodes.getStatusCodeString(statusCode));
        }
        String id = data.getStringExtra(EXTRA_ID);
        if (id == null) {
            return failure(CommonStatusCodes.INTERNAL_ERROR, "Sign-in result has no account");
        }
        return Tasks.forResult(new GoogleSignInAccount(id,
                data.getStringExtra(EXTRA_ID_TOKEN),
                data.getStringExtra(EXTRA_EMAIL)));
    }

    private static Task<GoogleSignInAccount> failure(int statusCode, String message) {
        return Tasks.forException(new ApiException(new Status(statusCode, message)));
    }
}
