/*
 * Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database).
 * Why: firebase-database is not served here, and the real client needs Google's servers.
 * Here: the callback type of DatabaseReference.addValueEventListener; called on the main looper.
 */
package com.google.firebase.database;

/**
 * Receives the value of a database location whenever it changes.
 */
public interface ValueEventListener {

    /** Called with the current value when added and after each change. */
    void onDataChange(DataSnapshot snapshot);

    /** Called when the listener is cancelled. */
    void onCancelled(DatabaseError error);
}
