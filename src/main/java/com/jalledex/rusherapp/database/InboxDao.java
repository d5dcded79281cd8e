/*
 * Static helpers keep inbox messages in the SQLite table inbox_items through DatabaseWrapper.
 * toContentValues maps an InboxItem to columns, stamping the current time as its date, and
 * cursorToInboxItem maps a row back. The insert, update and list methods create a new
 * DatabaseWrapper and close the database afterwards, while the delete and mark-read methods use
 * DatabaseWrapper.getInstance and leave it open. Deletions first check that the row exists and
 * report the result with a Toast, so they must be called on a thread that can show one.
 * updateInboxItem falls back to inserting when no row has the given msg_id.
 */
package com.jalledex.rusherapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jalledex.rusherapp.model.inbox.InboxItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class InboxDao {

    public static boolean insertInboxItem(Context context, InboxItem inboxItem) {
        DatabaseWrapper orm = new DatabaseWrapper(context);
        SQLiteDatabase db = orm.getWritableDatabase();
        long createdRowID = db.insert("inbox_items", null, toContentValues(inboxItem));
        db.close();
        // SQLiteDatabase.insert returns -1 on error, so true means a row was created.
        return createdRowID != -1;
    }

    public static InboxItem insertInboxItemWithReturn(Context context, InboxItem inboxItem) {
        DatabaseWrapper orm = new DatabaseWrapper(context);
        SQLiteDatabase db = orm.getWritableDatabase();
        InboxItem itemFound = null;
        long createdRowID = db.insert("inbox_items", null, toContentValues(inboxItem));
        if (createdRowID != 0) {
            try {
                // Reading the row back by its new id gives the caller the generated id and the
                // stored date. The result stays null when the row is not found or the query
                // throws.
                String selectQuery = "SELECT * FROM inbox_items WHERE id" +
                        " = " + createdRowID;
                Cursor cursor = db.rawQuery(selectQuery, null);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    itemFound = cursorToInboxItem(cursor);
                }
                cursor.close();
            } catch (Exception ex) {
                Log.e("TripDetailsORM", "insertInboxItemWithReturn: " + ex.getLocalizedMessage());
            }
        }
        db.close();
        return itemFound;
    }

    private static ContentValues toContentValues(InboxItem inboxItem) {
        // Get the current date for date created
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        // Uses a 12-hour clock with an AM/PM marker in the default locale, so 14:05 becomes
        // "02:05PM". The date is taken on every call, so updateInboxItem replaces the stored date
        // with the update time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mma");
        String dateCreated = simpleDateFormat.format(date);

        ContentValues itemValues = new ContentValues();
        itemValues.put("msg_id", inboxItem.getMsgId());
        itemValues.put("title", inboxItem.getTitle());
        itemValues.put("content", inboxItem.getContent());
        itemValues.put("url", getInboxItemUrl(inboxItem));
        itemValues.put("url_for_button", inboxItem.getUrlForButton());
        itemValues.put("content_type", inboxItem.getContentType());
        itemValues.put("date", dateCreated);
        // null and 0 store 0, and 1 stores 1. Any other value leaves is_read out, so an update
        // keeps the existing value.
        if (inboxItem.getIsRead() != null) {
            if (inboxItem.getIsRead() == 0)
                itemValues.put("is_read", 0);
            else if (inboxItem.getIsRead() == 1)
                itemValues.put("is_read", 1);
        } else {
            itemValues.put("is_read", 0);
        }
        itemValues.put("button_title", inboxItem.getButtonTitle());

        return itemValues;
    }

    public static ArrayList<InboxItem> getInboxItems(Context context) {
        DatabaseWrapper orm = new DatabaseWrapper(context);
        SQLiteDatabase db = orm.getReadableDatabase();
        // Reads without ORDER BY, so rows come in whatever order SQLite returns them. An empty
        // table gives an empty list.
        String selectQuery = "SELECT * FROM inbox_items";
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.i("TripDetailsORM", "Loaded " + cursor.getCount() + " Posts...");

        ArrayList<InboxItem> items = new ArrayList<>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                InboxItem itemFound = cursorToInboxItem(cursor);
                items.add(itemFound);
                cursor.moveToNext();
            }
            Log.i("TripDetailsORM", "Inbox loaded successfully.");
        }
        cursor.close();
        db.close();
        return items;
    }

    private static InboxItem cursorToInboxItem(Cursor cursor) {
        InboxItem item = new InboxItem();
        // Columns are looked up by name on each call; the table's id column fills the item's id.
        item.setMsgId(cursor.getString(cursor.getColumnIndex("msg_id")));
        item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        item.setContent(cursor.getString(cursor.getColumnIndex("content")));
        item.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        item.setUrlForButton(cursor.getString(cursor.getColumnIndex("url_for_button")));
        item.setContentType(cursor.getString(cursor.getColumnIndex("content_type")));
        item.setDate(cursor.getString(cursor.getColumnIndex("date")));
        item.setIsRead(cursor.getInt(cursor.getColumnIndex("is_read")));
        item.getIsRead().intValue();
        item.setButtonTitle(cursor.getString(cursor.getColumnIndex("button_title")));
        item.setId(cursor.getInt(cursor.getColumnIndex("id")));
        return item;
    }

    public static boolean deleteInboxItemByMsgId(String msgId, Context context) {
        DatabaseWrapper orm = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = orm.getReadableDatabase();
        // Delete the msg
        String DELETE = "DELETE FROM inbox_items WHERE msg_id = ?";
        String SELECT = "SELECT msg_id FROM inbox_items WHERE msg_id = ?";
        // Counting first lets the missing-row case show its own Toast and return false.
        Cursor found = db.rawQuery(SELECT, new String[]{String.valueOf(msgId)});
        int count = found.getCount();
        found.close();
        if (count != 0) {
            try {
                db.execSQL(DELETE, new Object[]{String.valueOf(msgId)});
                Toast.makeText(context, "Message is successfully deleted", Toast.LENGTH_SHORT).show();
                return true;
            } catch (Exception ex) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(context, "Message cannot be found!", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public static boolean deleteAllInboxItems(Context context) {
        DatabaseWrapper orm = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = orm.getReadableDatabase();
        // Delete all msg
        String DELETE = "DELETE FROM inbox_items";
        String SELECT = "SELECT COUNT(*) FROM inbox_items";

        // Returns true only when the delete ran. An empty table or an error both return false.
        Cursor cursor = db.rawQuery(SELECT, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            cursor.close();
            if (count != 0) {
                try {
                    db.execSQL(DELETE);
                    Toast.makeText(context, "Messages are successfully deleted", Toast.LENGTH_SHORT).show();
                    return true;
                } catch (Exception ex) {
                    Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                // empty
                Toast.makeText(context, "Messages are already deleted!", Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    // Mark an inbox item as read by its msg_id
    public static void markInboxItemReadByMsgId(String msgId, Context context) {
        DatabaseWrapper orm = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = orm.getReadableDatabase();
        String query = "UPDATE inbox_items SET is_read='1' WHERE msg_id= ?";
        db.execSQL(query, new Object[]{String.valueOf(msgId)});
    }

    private static String getInboxItemUrl(InboxItem inboxItem) {
        // Falls back to the alternative url. When both are empty an empty string is stored rather
        // than null.
        String url = "";
        if (!TextUtils.isEmpty(inboxItem.getUrl())) {
            url = inboxItem.getUrl();
        } else if (!TextUtils.isEmpty(inboxItem.getAltUrl())) {
            url = inboxItem.getAltUrl();
        }
        return url;
    }

    // TO UPDATE AN INBOX ITEM
    public static void updateInboxItem(Context context, InboxItem inboxItem) {
        DatabaseWrapper orm = new DatabaseWrapper(context);
        SQLiteDatabase db = orm.getWritableDatabase();
        ContentValues inboxContentValues = toContentValues(inboxItem);
        String msgId = inboxItem.getMsgId();
        try {
            // The update matches rows by msg_id. When it matches none the item is inserted, so the
            // method works as an upsert. If the update throws, the table is created and the item
            // inserted; insertInboxItem opens its own connection.
            int isAdded = db.update("inbox_items", inboxContentValues, "msg_id=?", new String[]{msgId});
            Log.d("TripDetailsORM", "updateInboxRow: isAdded = " + isAdded);
            if (isAdded == 0) {
                insertInboxItem(context, inboxItem);
            }
        } catch (Exception e) {
            orm.createTable("inbox_items");
            insertInboxItem(context, inboxItem);
        }
        db.close();
    }

    // Mark an inbox item as read by the id of its row in the db
    public static void markInboxItemReadById(int id, Context context) {
        DatabaseWrapper orm = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = orm.getReadableDatabase();
        String query = "UPDATE inbox_items SET is_read='1' WHERE id= '" + id + "'";
        db.execSQL(query);
    }

    /**
     * Works like deleteInboxItemByMsgId but addresses the row by the id column.
     */
    public static boolean deleteInboxItemById(int id, Context context) {
        DatabaseWrapper orm = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = orm.getReadableDatabase();

        // Delete the msg
        String DELETE = "DELETE FROM inbox_items WHERE id = '" + id + "'";
        String SELECT = "SELECT id FROM inbox_items WHERE id = '" + id + "'";
        Cursor found = db.rawQuery(SELECT, null);
        int count = found.getCount();
        found.close();
        if (count != 0) {
            try {
                db.execSQL(DELETE);
                Toast.makeText(context, "Message is successfully deleted", Toast.LENGTH_SHORT).show();
                return true;
            } catch (Exception ex) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(context, "Message cannot be found!", Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
