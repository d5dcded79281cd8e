/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID).
 * Why: firebase-iid cannot start here; it needs the google-services project configuration and
 * Google's servers to issue ids and tokens.
 * Here: generates a random id and token once per process and hands them out in a completed Task.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.UUID;

/**
 * Identifies this app instance. The id and token are made from random UUIDs the first time they
 * are asked for and stay the same for the rest of the process.
 */
public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private InstanceIdResult result;

    private FirebaseInstanceId() {
    }

    /** Returns the process-wide instance. */
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Returns a completed Task whose result carries this instance's id and token. */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(result());
    }

    private synchronized InstanceIdResult result() {
        if (result == null) {
            // The id is 11 URL-safe characters; the token is the id, a colon and 44 more
            // characters from two further UUIDs.
            String id = encode(UUID.randomUUID()).substring(0, 11);
            String token = id + ":" + encode(UUID.randomUUID()) + encode(UUID.randomUUID());
            result = new Result(id, token);
        }
        return result;
    }

    /** Encodes the 16 bytes of {@code uuid} as 22 URL-safe base64 characters. */
    private static String encode(UUID uuid) {
        ByteBuffer bytes = ByteBuffer.allocate(16);
        bytes.putLong(uuid.getMostSignificantBits());
        bytes.putLong(uuid.getLeastSignificantBits());
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes.array());
    }

    /** The generated id and token. */
    private static final class Result implements InstanceIdResult {

        private final String id;
        private final String token;

        Result(String id, String token) {
            this.id = id;
            this.token = token;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getToken() {
            return token;
        }
    }
}
