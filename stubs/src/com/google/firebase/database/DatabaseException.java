// Stand-in for the Firebase Realtime Database client's exception for a value it can't convert.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
