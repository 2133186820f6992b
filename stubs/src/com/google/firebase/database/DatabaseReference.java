// Stand-in for the Firebase Realtime Database client: a path in FirebaseDatabase's tree. Writes
// copy the nodes on their path; listeners are called later on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(db, path.isEmpty() ? key : path + "/" + key);
    }

    /** A child with a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        // Keys here are a zero-padded counter, unlike Firebase, whose push keys are built from a
        // timestamp and random characters.
        return child(String.format("-%019d", ++db.pushes));
    }

    /**
     * Returns nothing, unlike Firebase, which returns a Task for the write.
     */
    public void setValue(Object value) {
        Object before = db.root;
        db.root = put(before, keys(path), 0, toNode(value));
        for (Map.Entry<ChildEventListener, String> entry : db.childListeners.entrySet()) {
            String at = entry.getValue(), prefix = at.isEmpty() ? "" : at + "/";
            if (path.length() <= at.length() || !path.startsWith(prefix)) continue;
            String key = path.substring(prefix.length()).split("/")[0];
            Object node = get(db.root, prefix + key);
            // A removed child calls no listener here, unlike Firebase, which calls onChildRemoved.
            if (node == null) continue;
            boolean added = get(before, prefix + key) == null;
            DataSnapshot child = new DataSnapshot(key, node);
            String previous = ((TreeMap<String, ?>) get(db.root, at)).lowerKey(key);
            ChildEventListener listener = entry.getKey();
            post(() -> {
                if (added) listener.onChildAdded(child, previous);
                else listener.onChildChanged(child, previous);
            });
        }
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        post(() -> {
            db.childListeners.put(listener, path);
            String previous = null;
            for (DataSnapshot child : snapshot().getChildren()) {
                listener.onChildAdded(child, previous);
                previous = child.getKey();
            }
        });
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        post(() -> listener.onDataChange(snapshot()));
    }

    private DataSnapshot snapshot() {
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), get(db.root, path));
    }

    private static void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    private static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static Object get(Object node, String path) {
        for (String key : keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) return value;
        TreeMap<String, Object> map = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = put(map.get(keys[i]), keys, i + 1, value);
        if (child == null) map.remove(keys[i]);
        else map.put(keys[i], child);
        return map.isEmpty() ? null : map;
    }

    /** A bean becomes a map of its getters' values. */
    private static Object toNode(Object value) {
        // A Map or List is read through its getters here and stored as nothing, unlike Firebase,
        // which stores both.
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        TreeMap<String, Object> map = new TreeMap<>();
        try {
            for (Method method : value.getClass().getMethods()) {
                String property = DataSnapshot.property(method, "get", 0);
                Object child = property == null ? null : toNode(method.invoke(value));
                if (child != null) map.put(property, child);
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException(e.toString());
        }
        return map.isEmpty() ? null : map;
    }
}
