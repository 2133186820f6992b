// Stand-in for the Firebase Realtime Database client and its server in one: a tree kept in this
// process's memory while the app runs, shared by every reference.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    /** A leaf, or a TreeMap of child keys to nodes; never changed in place. */
    Object root;
    long pushes;
    final Map<ChildEventListener, String> childListeners = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
