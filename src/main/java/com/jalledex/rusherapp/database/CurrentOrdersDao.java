/*
 * Stores and reads current orders in the current_orders table of the database held by the
 * DatabaseWrapper singleton; each row keeps an order_id and a status. saveOrder inserts or updates
 * depending on orderExists, while updateOrder tries an update first and falls back to saveOrder,
 * creating the table when the update throws. Reads turn rows back into Order objects through
 * cursorToOrder. Several methods close the database after use, and the next getWritableDatabase or
 * getReadableDatabase call on the helper reopens it.
 */
package com.jalledex.rusherapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalledex.rusherapp.model.order.Order;

import java.util.ArrayList;

public class CurrentOrdersDao {
    /**
     * Returns true when the insert produced a row (insert returns -1 on failure) or when the
     * update changed at least one row. Only the insert path closes the database.
     */
    public static boolean saveOrder(Context context, Order order) {
        DatabaseWrapper databaseWrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = databaseWrapper.getWritableDatabase();
        ContentValues car = toContentValues(order);
        // orderExists runs its own query on the same helper before the write is chosen.
        if (!orderExists(context, order.getOrderId())) {
            long isAdded = db.insert("current_orders", null, car);
            Log.d("CurrentOrdersORM", "Inserted new current order with ID: " + isAdded);
            db.close();
            return isAdded != -1;
        } else {
            // Updates every row with this order_id, so existing duplicates all receive the new
            // status.
            int isAdded = db.update("current_orders", car, "order_id=?", new String[]{String.valueOf(order.getOrderId())});
            Log.d("CurrentOrdersORM", "updateInboxRow: isAdded = " + isAdded);
            return isAdded != 0;
        }
    }

    /**
     * Only order_id and status are written; id is an INTEGER PRIMARY KEY, so SQLite assigns it
     * when an insert leaves it out.
     */
    private static ContentValues toContentValues(Order order){
        ContentValues car = new ContentValues();
        car.put("order_id", order.getOrderId());
        car.put("status", order.getStatus());
        return car;
    }

    /**
     * Looks the row up first and runs the DELETE only when at least one row matches. It returns
     * true whenever the statement runs without an exception.
     */
    public static boolean deleteOrder(int pickupId, Context context) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = wrapper.getReadableDatabase();

        // order_id is compared with a quoted value; the INTEGER affinity of the column turns '42'
        // into 42 before the comparison, so the row still matches.
        String query = "DELETE FROM current_orders WHERE order_id = '" + pickupId + "'";
        String selectQuery = "SELECT order_id FROM current_orders WHERE order_id = '" + pickupId + "'";

        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();

        if (count != 0) {
            try {
                db.execSQL(query);
                return true;
            } catch (Exception e) {
                Log.d("CurrentOrdersORM", "deleteCurrentOrder: order not yet removed in table");
                return false;
            }
        } else
            Log.d("CurrentOrdersORM", "deleteCurrentOrder: order cannot be found");
            return false;
    }

    /**
     * When the update matches no row, saveOrder checks existence again and then inserts. When the
     * update throws, the table is created and the order is saved.
     */
    public static void updateOrder(Context context, Order order) {
        DatabaseWrapper databaseWrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = databaseWrapper.getWritableDatabase();
        ContentValues car = toContentValues(order);
        // Concatenating with an empty string turns the int id into the selection argument, so 42
        // becomes "42".
        String whereClause = "" + order.getOrderId();

        try {
            int isAdded = db.update("current_orders", car, "order_id=?", new String[]{whereClause});
            Log.d("CurrentOrdersORM", "updateInboxRow: isAdded = " + isAdded);
            if (isAdded == 0)
                saveOrder(context, order);
        } catch (Exception e) {
            // The table may be missing; create it and insert the order instead
            databaseWrapper.createTable("current_orders");
            saveOrder(context, order);
        }
    }

    /**
     * Any count above zero means the order exists, so duplicate rows also return true.
     */
    public static boolean orderExists(Context context, int order_id) {
        DatabaseWrapper databaseWrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase db = databaseWrapper.getWritableDatabase();
        String selectQuery = "SELECT * FROM current_orders WHERE order_id = " + String.valueOf(order_id);

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public static long countOrders(Context context) {
        DatabaseWrapper databaseWrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase sqLiteDatabase = databaseWrapper.getReadableDatabase();
        // queryNumEntries counts every row in the table.
        long count = DatabaseUtils.queryNumEntries(sqLiteDatabase, "current_orders");
        sqLiteDatabase.close();
        return count;
    }

    /**
     * Returns an empty list when the table has no rows; the database is closed before returning.
     */
    public static ArrayList<Order> getAllOrders(Context context) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = wrapper.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM current_orders", null);
        Log.i("CurrentOrdersORM", "Loaded " + cursor.getCount() + " order items...");
        ArrayList<Order> order_list = new ArrayList<>();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                order_list.add(cursorToOrder(cursor));
                cursor.moveToNext();
            }
            Log.i("CurrentOrdersORM", "Current order item loaded successfully.");
        }
        cursor.close();
        database.close();
        return order_list;
    }

    /**
     * Joins the order ids with ", " after each one, including the last: ids 5 and 9 give "5, 9, ",
     * and an empty table gives "0".
     */
    public static String getOrdersSummary(Context context) {
        StringBuilder summary = new StringBuilder();
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = wrapper.getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM current_orders", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                summary.append(cursorToOrder(cursor).getOrderId()).append(", ");
                cursor.moveToNext();
            }
        } else
            summary.append("0");

        cursor.close();
        database.close();
        return summary.toString();
    }

    /**
     * Columns are found by name, so the column order in the table does not affect this mapping.
     */
    private static Order cursorToOrder(Cursor cursor) {
        Order order = new Order();
        order.setId(cursor.getInt(cursor.getColumnIndex("id")));
        order.setOrderId(cursor.getInt(cursor.getColumnIndex("order_id")));
        order.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        return order;
    }

    /**
     * Removes every row but keeps the table. The logged value is the row count of the cursor that
     * rawQuery returns, not a count of deleted rows.
     */
    public static void deleteAllOrders(Context context) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = wrapper.getReadableDatabase();
        Cursor cursor;
        String q = "DELETE FROM current_orders";
        cursor = database.rawQuery(q, null);
        Log.d("CurrentOrdersORM", "deleteAllOrders: cursor.getCount() = " + cursor.getCount());
        cursor.close();
        database.close();
    }
}
