/*
 * Owns the one SQLiteOpenHelper for RusherDetails.db at schema version 4, shared through
 * getInstance. onCreate makes no tables: the definitions live in createTable here and in
 * InAppChatDao.createTables, so a table has to be created before its first use. A version change
 * drops the listed tables without migrating their data, and they must be created again afterwards.
 */
package com.jalledex.rusherapp.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseWrapper extends SQLiteOpenHelper {
    /**
     * Built on the first getInstance call and kept in a static field for the whole process.
     */
    private static DatabaseWrapper instance;

    /**
     * synchronized, so concurrent first calls build only one helper.
     */
    public synchronized static DatabaseWrapper getInstance(Context context) {
        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (instance == null) {
            Log.d("DatabaseWrapper", "getInstance: This is the first instance of DB");
            instance = new DatabaseWrapper(context.getApplicationContext());
        }
        return instance;
    }

    public DatabaseWrapper(Context context) {
        // Android compares this version with the one stored in the file to decide whether
        // onUpgrade runs.
        super(context, "RusherDetails.db", null, 4);
        Log.d("DatabaseWrapper", "Database is created!");
    }

    // Tables are created on demand by createTable and the DAOs
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("DatabaseWrapper", "Creating database [RusherDetails.db v.4]...");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("DatabaseWrapper", "Upgrading database [RusherDetails.db v." + oldVersion + "]" + " to [RusherDetails.db v." + newVersion + "]...");
        // quick_response_table and server_table are not in this list, so their rows survive an
        // upgrade.
        db.execSQL("DROP TABLE IF EXISTS past_trips");
        db.execSQL("DROP TABLE IF EXISTS inbox_items");
        db.execSQL("DROP TABLE IF EXISTS current_orders");
        db.execSQL("DROP TABLE IF EXISTS chat_table");
        db.execSQL("DROP TABLE IF EXISTS message_table");
        // onCreate only logs, so after an upgrade every dropped table stays absent until a
        // createTable or createTables call.
        onCreate(db);
    }

    /**
     * Works on the static instance rather than on this; errors are logged and not rethrown.
     */
    public void dropTable(String table_name) {
        SQLiteDatabase database = instance.getWritableDatabase();
        try {
            database.execSQL("DROP TABLE IF EXISTS " + table_name);
        } catch (Exception e) {
            Log.e("DatabaseWrapper", "dropTable: ", e);
        }
    }

    /**
     * A name with no matching case creates nothing; quick_response_table, chat_table and
     * message_table are defined in InAppChatDao.createTables instead.
     */
    public void createTable(String table_name) {
        SQLiteDatabase database = instance.getWritableDatabase();

        switch (table_name) {
            case "past_trips":
                // past_trips has no primary key, so the table accepts rows with the same id.
                database.execSQL("CREATE TABLE IF NOT EXISTS past_trips(id INTEGER, status INTEGER, " +
                        "map_image VARCHAR, total_fare VARCHAR, eater_address VARCHAR, eater_name VARCHAR, " +
                        "date VARCHAR, time VARCHAR, " +
                        "foodpartner_name VARCHAR)");
                break;
            case "inbox_items":
                database.execSQL("CREATE TABLE IF NOT EXISTS inbox_items(id INTEGER PRIMARY KEY, msg_id VARCHAR, " +
                        "title VARCHAR, content TEXT, url VARCHAR, url_for_button VARCHAR, content_type VARCHAR, date VARCHAR, is_read INTEGER, button_title VARCHAR)");
                break;
            case "server_table":
                database.execSQL("CREATE TABLE IF NOT EXISTS server_table(id INTEGER PRIMARY KEY AUTOINCREMENT, serve_name VARCHAR, server_default INTEGER, is_added INTEGER)");
                break;
            case "current_orders":
                // id is an alias of the rowid, so SQLite fills it when an insert leaves it out, as
                // CurrentOrdersDao does.
                database.execSQL("CREATE TABLE IF NOT EXISTS current_orders(id INTEGER PRIMARY KEY," +
                        "order_id INTEGER," +
                        "status INTEGER)");
        }
    }

}
