/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth).
 * Why: Google Sign-In needs Google Play services on the device and Google's servers.
 * Here: an immutable record of what the app asks for (id token for a server client id, e-mail),
 * passed on as extras of the sign-in Intent.
 */
package com.google.android.gms.auth.api.signin;

/**
 * What a sign-in should request. Start from {@link #DEFAULT_SIGN_IN} with a {@link Builder}.
 */
public class GoogleSignInOptions {

    /** The basic options: the account id only. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean emailRequested;

    private GoogleSignInOptions(String serverClientId, boolean emailRequested) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
    }

    String getServerClientId() {
        return serverClientId;
    }

    boolean isEmailRequested() {
        return emailRequested;
    }

    /**
     * Builds options starting from an existing set.
     */
    public static final class Builder {

        private String serverClientId;
        private boolean emailRequested;

        /** Starts from a copy of {@code options}. */
        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            emailRequested = options.emailRequested;
        }

        /** Asks for an id token issued to {@code serverClientId}. */
        public Builder requestIdToken(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("serverClientId must not be empty");
            }
            this.serverClientId = serverClientId;
            return this;
        }

        /** Asks for the account's e-mail address. */
        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        /** Returns the options. */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, emailRequested);
        }
    }
}
