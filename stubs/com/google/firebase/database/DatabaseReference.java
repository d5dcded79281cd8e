/*
 * Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database).
 * Why: firebase-database is not served here, and the real client needs Google's servers.
 * Here: a path into the process-wide in-memory tree kept by FirebaseDatabase; writes change that
 * tree and complete their Task on the main looper.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.Random;

/**
 * A location in the database. References are cheap values; nothing is stored until a write.
 */
public class DatabaseReference {

    /** Push-key alphabet, in ascending ASCII order so that keys sort by creation time. */
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static final Random RANDOM = new Random();

    /** Time of the newest push key. Guarded by the class lock. */
    private static long lastPushTime = Long.MIN_VALUE;

    /** Random part of the newest push key, as PUSH_CHARS indexes. Guarded by the class lock. */
    private static final int[] LAST_RANDOM = new int[12];

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /** Returns the reference at {@code pathString} ('/'-separated) below this one. */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(FirebaseDatabase.parsePath(path, pathString));
    }

    /**
     * Returns a child with a new unique key. Keys made later sort after keys made earlier, so
     * children added with push() are listed in creation order.
     */
    public DatabaseReference push() {
        return new DatabaseReference(FirebaseDatabase.parsePath(path, nextPushKey()));
    }

    /** Returns the last path segment, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Stores {@code value} here, replacing what was there; null removes the node. Strings, numbers,
     * booleans, maps, lists and plain objects (converted with Gson) are accepted. Listeners see the
     * change and the returned Task completes on the main looper.
     */
    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<Void>();
        FirebaseDatabase.write(path, value, done);
        return done.getTask();
    }

    /** Removes this node and everything below it; same delivery as {@link #setValue}. */
    public Task<Void> removeValue() {
        return setValue(null);
    }

    /**
     * Starts listening here. The listener gets the current snapshot, then a new one after each
     * change at, above or below this path that alters this subtree. Returns {@code listener}.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        FirebaseDatabase.addListener(path, listener);
        return listener;
    }

    /** Stops {@code listener} on this path; calls not yet delivered are dropped. */
    public void removeEventListener(ValueEventListener listener) {
        FirebaseDatabase.removeListener(path, listener);
    }

    /**
     * Makes a 20-character key: 8 characters of the current time in milliseconds, then 12 random
     * characters. Within one millisecond (or if the clock goes back) the previous random part is
     * incremented instead, so keys stay unique and ordered.
     */
    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now > lastPushTime) {
            lastPushTime = now;
            for (int i = 0; i < LAST_RANDOM.length; i++) {
                LAST_RANDOM[i] = RANDOM.nextInt(PUSH_CHARS.length());
            }
        } else {
            int i = LAST_RANDOM.length - 1;
            while (i >= 0 && LAST_RANDOM[i] == PUSH_CHARS.length() - 1) {
                LAST_RANDOM[i] = 0;
                i--;
            }
            if (i >= 0) {
                LAST_RANDOM[i]++;
            } else {
                // Every random character overflowed: move on to the next millisecond.
                lastPushTime++;
            }
        }
        char[] key = new char[8 + LAST_RANDOM.length];
        long time = lastPushTime;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % PUSH_CHARS.length()));
            time /= PUSH_CHARS.length();
        }
        for (int i = 0; i < LAST_RANDOM.length; i++) {
            key[8 + i] = PUSH_CHARS.charAt(LAST_RANDOM[i]);
        }
        return new String(key);
    }
}
