// Stand-in for the Firebase Realtime Database client's error; the in-memory tree never cancels a listener.
package com.google.firebase.database;

/**
 * Empty here; Firebase's error carries a code and message.
 */
public class DatabaseError {
}
