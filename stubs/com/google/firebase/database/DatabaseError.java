/*
 * Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database).
 * Why: firebase-database is not served here, and the real client needs Google's servers.
 * Here: a code and a message. The in-memory database has no permission rules, so it never cancels
 * a listener; a host that wants to drive onCancelled creates one with the public constructor.
 */
package com.google.firebase.database;

/**
 * Why a listener was cancelled.
 */
public class DatabaseError {

    private final int code;
    private final String message;

    /** Makes an error with the given code and message. */
    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Returns the error code. */
    public int getCode() {
        return code;
    }

    /** Returns the error message. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
