/*
 * Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database).
 * Why: firebase-database is not served here, and the real client needs Google's servers.
 * Here: an immutable copy of one node of the in-memory tree, read back with Gson.
 */
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The value of a node at the time it was read. Children are listed in key order: keys that are
 * integers first, by number, then the others as strings.
 */
public class DataSnapshot {

    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private final String key;
    /** This node's value; null when the node does not exist. Never changed after construction. */
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    /** Returns the node's key, or null for the root. */
    public String getKey() {
        return key;
    }

    /** True when the node holds a value. */
    public boolean exists() {
        return value != null;
    }

    /** Returns a snapshot of {@code path} ('/'-separated) below this node; it may not exist. */
    public DataSnapshot child(String path) {
        List<String> segments = FirebaseDatabase.parsePath(Collections.<String>emptyList(), path);
        JsonElement node = value;
        for (String segment : segments) {
            node = node == null ? null : FirebaseDatabase.childOf(node, segment);
        }
        return new DataSnapshot(segments.isEmpty() ? key : segments.get(segments.size() - 1), node);
    }

    /** Returns the child snapshots in key order (empty for a leaf or a missing node). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<DataSnapshot>();
        if (value instanceof JsonObject) {
            JsonObject object = (JsonObject) value;
            List<String> keys = new ArrayList<String>(object.keySet());
            Collections.sort(keys, KEY_ORDER);
            for (String childKey : keys) {
                children.add(new DataSnapshot(childKey, object.get(childKey)));
            }
        } else if (value instanceof JsonArray) {
            JsonArray array = (JsonArray) value;
            for (int i = 0; i < array.size(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), array.get(i)));
            }
        }
        return Collections.unmodifiableList(children);
    }

    /**
     * Returns the value as plain Java objects: String, Boolean, Long (whole numbers) or Double,
     * Map&lt;String, Object&gt; for nodes with keys, List&lt;Object&gt; for stored lists; null when
     * the node does not exist.
     */
    public Object getValue() {
        return toJava(value);
    }

    /**
     * Returns the value converted to {@code valueType} with Gson, or null when it does not
     * exist.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        return FirebaseDatabase.GSON.fromJson(value, valueType);
    }

    private static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            List<String> keys = new ArrayList<String>(object.keySet());
            Collections.sort(keys, KEY_ORDER);
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            for (String childKey : keys) {
                map.put(childKey, toJava(object.get(childKey)));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<Object>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toJava(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            try {
                return number.longValueExact();
            } catch (ArithmeticException notWhole) {
                return number.doubleValue();
            }
        }
        return primitive.getAsString();
    }

    /** Returns {@code key} as an Integer when it is a plain decimal int, else null. */
    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) {
            return null;
        }
        try {
            Integer number = Integer.valueOf(key);
            return String.valueOf(number).equals(key) ? number : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
