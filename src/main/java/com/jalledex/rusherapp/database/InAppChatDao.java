/*
 * Stores in-app chat data in three tables of the shared DatabaseWrapper database: chat_table keeps
 * a customer per order, message_table the messages of each order, and quick_response_table
 * reusable reply texts. createTables must run before the other methods because the helper's
 * onCreate makes none of these tables. Reads use column positions that follow the column order in
 * createTables, so that order and these indexes have to change together. The existence checks
 * count matching rows and treat only exactly one as present, and every method leaves the database
 * open.
 */
package com.jalledex.rusherapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalledex.rusherapp.model.chat.ChatMessage;
import com.jalledex.rusherapp.model.chat.Customer;

import java.util.ArrayList;
import java.util.List;

public class InAppChatDao {
    /**
     * Inserts without checking for an existing row; chatExists is the available check, and once an
     * order has two rows it returns false.
     */
    public static void insertCustomer(Context context, Customer customer) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);

        SQLiteDatabase database = wrapper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("order_id", customer.getOrderId());
        values.put("customer_name", customer.getCustomerName());
        values.put("customer_mobile_number", customer.getMobileNumber());
        values.put("customer_token", customer.getToken());
        values.put("customer_device_type", customer.getDeviceType());
        database.insert("chat_table", null, values);

    }

    /**
     * Every call adds a row; messageExists on unique_id is the check against storing a message
     * twice.
     */
    public static void insertMessage(Context context, ChatMessage message) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);

        SQLiteDatabase database = wrapper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("order_id", message.getOrderId());
        values.put("unique_id", message.getUniqueId());
        values.put("order_id", message.getOrderId());
        values.put("type", message.getType());
        // datetime_created is stored as text, and getMessages sorts by it as text, so the order is
        // chronological only if the string format sorts that way.
        values.put("datetime_created", message.getDatetimeCreated());
        values.put("body", message.getBody());
        values.put("sender_type", message.getSenderType());
        // status goes into a VARCHAR column, so the int is stored as text, for example "1"; that
        // is what the status='1' filter in updateMessageStatusBySender matches.
        values.put("status", message.getStatus());
        database.insert("message_table", null, values);
    }

    public static void insertQuickResponse(Context context, String quickResponse) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = wrapper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The text is trimmed here, but updateQuickResponse, deleteQuickResponse and
        // quickResponseExists compare their argument as given, so an untrimmed argument there will
        // not match the stored value.
        quickResponse = quickResponse.trim();
        values.put("quick_response_message", quickResponse);
        database.insert("quick_response_table", null, values);
    }

    /**
     * Replaces the text of every row that equals changeQuickResponse with quickResponse: the new
     * text is the second argument and the old text the third.
     */
    public static void updateQuickResponse(Context context, String quickResponse, String changeQuickResponse) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = wrapper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("quick_response_message", quickResponse);
        database.update("quick_response_table", values, "quick_response_message=?",
                new String[]{String.valueOf(changeQuickResponse)});
    }

    /**
     * Removes every row whose text equals the argument exactly.
     */
    public static void deleteQuickResponse(Context context, String message) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = wrapper.getWritableDatabase();
        database.delete("quick_response_table", "quick_response_message=?", new String[]{String.valueOf(message)});
    }

    //check if quickResponse exists in table
    public static boolean quickResponseExists(Context context, String quickResponse) {
        DatabaseWrapper databaseWrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = databaseWrapper.getWritableDatabase();
        Cursor cursor;
        cursor = database.rawQuery("SELECT * FROM quick_response_table WHERE " +
                "quick_response_message=?", new String[]{String.valueOf(quickResponse)});

        // Only exactly one match counts: two identical rows return false.
        if (cursor.getCount() == 1) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * IF NOT EXISTS makes repeated calls harmless, but an existing table keeps its old columns; a
     * schema change takes effect only after the table is dropped.
     */
    public static void createTables(Context context) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = wrapper.getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS quick_response_table" + "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "quick_response_message varchar" +
                ")");
        database.execSQL("CREATE TABLE IF NOT EXISTS chat_table" + "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "order_id VARCHAR," +
                "customer_name VARCHAR," +
                "customer_mobile_number VARCHAR," +
                "customer_device_type VARCHAR," +
                "customer_token VARCHAR" +
                ")");
        database.execSQL("CREATE TABLE IF NOT EXISTS message_table" + "(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "unique_id VARCHAR," +
                "order_id VARCHAR," +
                "type VARCHAR," +
                "datetime_created VARCHAR," +
                "body VARCHAR," +
                "sender_type VARCHAR," +
                "status VARCHAR" +
                ")");
    }

    public static boolean chatExists(Context context, String order_id) {
        DatabaseWrapper databaseWrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = databaseWrapper.getWritableDatabase();
        Cursor cursor;
        cursor = database.rawQuery("SELECT * FROM chat_table WHERE order_id=?", new String[]{String.valueOf(order_id)});
        // As with the other checks, an order stored twice reads as absent.
        if (cursor.getCount() == 1) {
            cursor.close();
            return true;
        }
        cursor.close();

        return false;
    }

    //check if message exists in table
    public static boolean messageExists(Context context, String unique_id) {
        DatabaseWrapper databaseWrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = databaseWrapper.getWritableDatabase();
        Cursor cursor;
        cursor = database.rawQuery("SELECT * FROM message_table WHERE unique_id=?", new String[]{String.valueOf(unique_id)});

        if (cursor.getCount() == 1) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Sets the given status on the messages of one order from one sender whose stored status is
     * '1'; for example, setting 2 turns them into the double check that ChatAdapter shows.
     */
    public static void updateMessageStatusBySender(Context context, String order_id, String sender_type, int status) {
        // Uses the shared helper from getInstance, like the other methods.
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = wrapper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", status);
        database.update("message_table", values, "sender_type=? AND order_id=? AND status='1'",
                new String[]{String.valueOf(sender_type), String.valueOf(order_id)});
    }

    /**
     * Updates every row with this unique_id.
     */
    public static void updateMessageStatus(Context context,String unique_id, int status) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = wrapper.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put("status", status);
        database.update("message_table", values, "unique_id=?", new String[]{String.valueOf(unique_id)});
    }

    /**
     * Both deletes share one try block: if the first throws, the second is skipped and the
     * exception is only logged.
     */
    public static void deleteChat(Context context, String order_id) {

        try {
            DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
            SQLiteDatabase database = wrapper.getWritableDatabase();
            database.delete("chat_table", "order_id=?", new String[]{String.valueOf(order_id)});
            database.delete("message_table", "order_id=?", new String[]{String.valueOf(order_id)});
        }catch (Exception e){
            Log.d("inappchatOrm", e.toString());
        }

    }

    /**
     * Returns messages in ascending datetime_created text order, or an empty list when the order
     * has none.
     */
    public static List<ChatMessage> getMessages(Context context, String order_id) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = wrapper.getWritableDatabase();
        List<ChatMessage> messages = new ArrayList<>();
            Cursor cursor;
            cursor = database.rawQuery("SELECT * FROM message_table WHERE order_id=?" +
                    " ORDER BY datetime_created ASC", new String[]{String.valueOf(order_id)});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ChatMessage message = new ChatMessage();
                    // Index 0 is the autoincrement id, which is not copied into the message.
                    message.setUniqueId(cursor.getString(1));
                    // order_id and status come back as text and are parsed, so a non-numeric value
                    // throws NumberFormatException.
                    message.setOrderId(Integer.parseInt(cursor.getString(2)));
                    message.setType(cursor.getString(3));
                    message.setDatetimeCreated(cursor.getString(4));
                    message.setBody(cursor.getString(5));
                    message.setSenderType(cursor.getString(6));
                    message.setStatus(Integer.parseInt(cursor.getString(7)));
                    messages.add(message);
                }
                cursor.close();
            }

        return messages;
    }

    public static Customer getCustomer(Context context, String order_id) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);

        SQLiteDatabase database = wrapper.getWritableDatabase();
        Customer customer = new Customer();

        Cursor cursor;
        cursor = database.rawQuery("SELECT * FROM chat_table WHERE order_id=?", new String[]{String.valueOf(order_id)});
        // When several rows match, each pass overwrites the fields and the last row wins; with no
        // match an empty Customer is returned.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                customer.setOrderId(cursor.getString(1));
                customer.setCustomerName(cursor.getString(2));
                customer.setMobileNumber(cursor.getString(3));
                // column 4 is customer_device_type, column 5 is customer_token
                customer.setDeviceType(cursor.getInt(4));
                customer.setToken(cursor.getString(5));
            }
            cursor.close();
        }

        return customer;

    }

    /**
     * Column 1 is quick_response_message; with no ORDER BY, the order of the results is not fixed
     * by the query.
     */
    public static ArrayList<String> getQuickResponses(Context context) {
        DatabaseWrapper wrapper = DatabaseWrapper.getInstance(context);
        SQLiteDatabase database = wrapper.getWritableDatabase();
        ArrayList<String> quickResponses = new ArrayList<>();
        Cursor cursor;
        cursor = database.rawQuery("SELECT * FROM quick_response_table", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                quickResponses.add(cursor.getString(1));
            }
            cursor.close();
        }
        return quickResponses;
    }

}
