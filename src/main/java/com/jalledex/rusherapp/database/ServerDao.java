/*
 * Stores PageQuery objects in server_table, with query in serve_name, page in server_default and
 * size in is_added, and the same mapping when reading back. insertServers adds one row per item,
 * and getServers reads all rows. setServerDefault first writes 0 to every listed server's
 * server_default and then writes the given value to the named one. deleteServer removes rows by
 * name. Each method gets the shared DatabaseWrapper instance and closes the database before
 * returning.
 */
package com.jalledex.rusherapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalledex.rusherapp.query.PageQuery;

import java.util.ArrayList;

public class ServerDao {
    // Add a new row to the database inside the Servers Table
    private static void insertServer(Context context, PageQuery server) {
        DatabaseWrapper orm = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db
                = orm.getWritableDatabase();
        // The insert result is ignored. Because each call closes the database, insertServers opens
        // and closes it once per item.
        db.insert("server_table", null, toContentValues(server));
        db.close();
    }

    private static ContentValues toContentValues(PageQuery server) {
        ContentValues values = new ContentValues();
        values.put("serve_name", server.getQuery());
        values.put("server_default", server.getPage());
        values.put("is_added", server.getSize());
        return values;
    }

    // Add all the servers from the Array
    public static void insertServers(Context context, ArrayList<PageQuery> servers) {
        // A null or empty list inserts nothing.
        if ((servers != null) && (servers.size() > 0)) {
            for (PageQuery server : servers)
                insertServer(context, server);
        }
    }

    // Set the server by name as the default one
    public static void setServerDefault(int isDefault, String serverName, Context context) {
        // For example, with A at 1 and B at 0, setServerDefault(1, "B") writes 0 to both and then
        // 1 to B. A name not in the table leaves every server at 0.
        ArrayList<PageQuery> servers = ServerDao.getServers(context);
        DatabaseWrapper orm = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = orm.getWritableDatabase();
        if (servers != null && servers.size() > 0) {
            for (PageQuery server : servers) {
                ContentValues values = new ContentValues();
                values.put("server_default", 0);
                db.update("server_table", values,
                        "serve_name=?", new String[]{String.valueOf(server.getQuery())});
            }
        }
        ContentValues values = new ContentValues();
        values.put("server_default", isDefault);
        db.update("server_table", values, "serve_name=?", new String[]{String.valueOf(serverName)});
        db.close();
    }

    // Returns an  array with all servers
    public static ArrayList<PageQuery> getServers(Context context) {
        DatabaseWrapper orm = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = orm.getWritableDatabase();
        ArrayList<PageQuery> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            String selectQuery = "SELECT * FROM server_table";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    PageQuery select = cursorToServer(cursor);
                    items.add(select);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Any exception returns null rather than a partial list, so callers must check for
            // null, as setServerDefault does.
            items = null;
        } finally {
            if (cursor != null) cursor.close();
        }
        db.close();
        return items;
    }

    private static PageQuery cursorToServer(Cursor cursor) {
        PageQuery pageQuery = new PageQuery();
        pageQuery.setQuery(cursor.getString(cursor.getColumnIndex("serve_name")));
        pageQuery.setPage(cursor.getInt(cursor.getColumnIndex("server_default")));
        pageQuery.setSize(cursor.getInt(cursor.getColumnIndex("is_added")));
        return pageQuery;
    }

    public static void deleteServer(String serverName, Context context) {
        DatabaseWrapper orm = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = orm.getWritableDatabase();
        // Removes every row with that name, not just the first.
        db.delete("server_table", "serve_name=?", new String[]{String.valueOf(serverName)});
        db.close();
    }
}
