/*
 * Returns a cursor over all rows of past_trips, or null if the query throws; the caller owns the
 * cursor and must close it, and the database stays open for it.
 */
package com.jalledex.rusherapp.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PastTripsDao {

    public static Cursor getPastTripsCursor(Context context) {
        DatabaseWrapper orm = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = orm.getReadableDatabase();
        Cursor cursor;
        try {
            String selectQuery = "SELECT * FROM past_trips";
            cursor = db.rawQuery(selectQuery, null);
        } catch (Exception e) {
            cursor = null;
        }
        return cursor;
    }
}
