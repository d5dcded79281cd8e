/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database).
 * Why: firebase-database is not served here, and the real client needs a FirebaseApp configured
 * with the google-services project and Google's servers.
 * Here: one in-memory JSON tree per process. References read and write it; value listeners get
 * the current snapshot when added and after every change to their subtree, posted to the main
 * looper as the real client delivers on the main thread.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Entry point to the database. All instances share one process-wide tree.
 * <p>The tree holds Gson {@link JsonElement}s: objects for nodes with children, primitives for
 * leaves, arrays for stored lists. Empty objects and nulls are never stored, so removing the last
 * child of a node removes the node. All access goes through {@link #LOCK}, so references may be
 * used from any thread; listener calls and task completions always run on the main looper.
 */
public final class FirebaseDatabase {

    /** Converts values written by the app to JSON and snapshots back to the app's classes. */
    static final Gson GSON = new Gson();

    private static final Object LOCK = new Object();

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The whole tree; null while the database is empty. Guarded by LOCK. */
    private static JsonElement root;

    /** Active value listeners in the order they were added. Guarded by LOCK. */
    private static final List<Registration> REGISTRATIONS = new ArrayList<Registration>();

    private FirebaseDatabase() {
    }

    /** Returns the process-wide database. */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Returns a reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    /** Returns a reference to {@code path}, whose segments are separated by '/'. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(parsePath(Collections.<String>emptyList(), path));
    }

    /** Appends the '/'-separated segments of {@code path} to {@code base}; empty segments drop. */
    static List<String> parsePath(List<String> base, String path) {
        if (path == null) {
            throw new NullPointerException("path must not be null");
        }
        List<String> segments = new ArrayList<String>(base);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return Collections.unmodifiableList(segments);
    }

    /**
     * Replaces the value at {@code path} with {@code value} (null removes it), tells every listener
     * whose subtree changed, then completes {@code done}. Both happen on the main looper.
     */
    static void write(List<String> path, Object value, final TaskCompletionSource<Void> done) {
        JsonElement tree = value == null ? null : normalize(GSON.toJsonTree(value));
        synchronized (LOCK) {
            List<Registration> affected = new ArrayList<Registration>();
            List<JsonElement> before = new ArrayList<JsonElement>();
            for (Registration registration : REGISTRATIONS) {
                if (isPrefix(registration.path, path) || isPrefix(path, registration.path)) {
                    affected.add(registration);
                    before.add(copyAt(registration.path));
                }
            }
            root = put(root, path, 0, tree);
            for (int i = 0; i < affected.size(); i++) {
                Registration registration = affected.get(i);
                JsonElement after = copyAt(registration.path);
                boolean same = after == null ? before.get(i) == null : after.equals(before.get(i));
                if (!same) {
                    deliver(registration, after);
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                done.setResult(null);
            }
        });
    }

    /** Registers {@code listener} on {@code path} and posts the current snapshot to it. */
    static void addListener(List<String> path, ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        synchronized (LOCK) {
            Registration registration = new Registration(path, listener);
            REGISTRATIONS.add(registration);
            deliver(registration, copyAt(path));
        }
    }

    /**
     * Removes every registration of {@code listener} on {@code path}; pending calls are
     * dropped.
     */
    static void removeListener(List<String> path, ValueEventListener listener) {
        synchronized (LOCK) {
            Iterator<Registration> it = REGISTRATIONS.iterator();
            while (it.hasNext()) {
                Registration registration = it.next();
                if (registration.listener == listener && registration.path.equals(path)) {
                    registration.active = false;
                    it.remove();
                }
            }
        }
    }

    /** Posts a snapshot of {@code value} (a private copy) to the registration's listener. */
    private static void deliver(final Registration registration, JsonElement value) {
        List<String> path = registration.path;
        final DataSnapshot snapshot =
                new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value);
        post(new Runnable() {
            @Override
            public void run() {
                if (registration.active) {
                    registration.listener.onDataChange(snapshot);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** True when {@code prefix} is {@code path} or one of its ancestors. */
    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** Returns a deep copy of the node at {@code path}, or null when there is none. LOCK held. */
    private static JsonElement copyAt(List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            node = childOf(node, key);
            if (node == null) {
                return null;
            }
        }
        return node == null ? null : node.deepCopy();
    }

    /** Returns the child {@code key} of {@code node} (an object key or an array index), or null. */
    static JsonElement childOf(JsonElement node, String key) {
        if (node instanceof JsonObject) {
            return ((JsonObject) node).get(key);
        }
        if (node instanceof JsonArray) {
            int index = indexOf(key);
            JsonArray array = (JsonArray) node;
            return index >= 0 && index < array.size() ? array.get(index) : null;
        }
        return null;
    }

    /** Returns {@code key} as a non-negative array index, or -1 when it is not one. */
    private static int indexOf(String key) {
        if (key.isEmpty() || key.length() > 9) {
            return -1;
        }
        for (int i = 0; i < key.length(); i++) {
            if (key.charAt(i) < '0' || key.charAt(i) > '9') {
                return -1;
            }
        }
        if (key.charAt(0) == '0' && key.length() > 1) {
            return -1;
        }
        return Integer.parseInt(key);
    }

    /**
     * Stores {@code value} at {@code path[from..]} below {@code node} and returns the node's new
     * value (null when it became empty). Leaves in the way are replaced by objects; an array is
     * turned into an object keyed by index unless an existing element is simply replaced.
     */
    private static JsonElement put(JsonElement node, List<String> path, int from,
            JsonElement value) {
        if (from == path.size()) {
            return value;
        }
        String key = path.get(from);
        if (node instanceof JsonArray) {
            JsonArray array = (JsonArray) node;
            int index = indexOf(key);
            if (index >= 0 && index < array.size()) {
                JsonElement child = put(array.get(index), path, from + 1, value);
                if (child != null) {
                    array.set(index, child);
                    return array;
                }
            }
            JsonObject object = new JsonObject();
            for (int i = 0; i < array.size(); i++) {
                if (i != index) {
                    object.add(String.valueOf(i), array.get(i));
                }
            }
            if (index >= 0 && index < array.size()) {
                // The element at index was removed above; the rest keep their indexes as keys.
                return object.size() == 0 ? null : object;
            }
            node = object;
        }
        JsonObject object = node instanceof JsonObject ? (JsonObject) node : new JsonObject();
        JsonElement child = put(object.get(key), path, from + 1, value);
        if (child == null) {
            object.remove(key);
        } else {
            object.add(key, child);
        }
        return object.size() == 0 ? null : object;
    }

    /**
     * Returns {@code element} without nulls and empty containers (null if nothing is left). An
     * array with missing elements becomes an object keyed by the remaining indexes.
     */
    private static JsonElement normalize(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            JsonObject result = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement child = normalize(entry.getValue());
                if (child != null) {
                    result.add(entry.getKey(), child);
                }
            }
            return result.size() == 0 ? null : result;
        }
        if (element.isJsonArray()) {
            JsonArray source = element.getAsJsonArray();
            JsonArray array = new JsonArray();
            JsonObject object = new JsonObject();
            boolean gaps = false;
            for (int i = 0; i < source.size(); i++) {
                JsonElement child = normalize(source.get(i));
                if (child == null) {
                    gaps = true;
                } else {
                    array.add(child);
                    object.add(String.valueOf(i), child);
                }
            }
            if (array.size() == 0) {
                return null;
            }
            return gaps ? object : array;
        }
        return element;
    }

    /** One value listener on one path. */
    private static final class Registration {

        final List<String> path;
        final ValueEventListener listener;
        /** Cleared on removal, so calls already posted are skipped. */
        volatile boolean active = true;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
