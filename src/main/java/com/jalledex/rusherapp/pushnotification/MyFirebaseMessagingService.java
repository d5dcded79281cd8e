/*
 * Receives Firebase Cloud Messaging pushes, turns the data payload into a JSONObject and
 * dispatches on the type inside its custom object. Each type updates some mix of the local order,
 * chat and inbox databases, the session preferences, Firebase live-tracking nodes, broadcasts,
 * dialogs and system notifications. There is one chain for a foregrounded app and a parallel
 * chain, under a wake lock, for a backgrounded one. The fields notificationType,
 * notificationTitle, notificationMessage and orderId carry values from handleDataMessage into the
 * notification helpers. Job-order and wallet requests run asynchronously and come back through
 * onSuccess and onFailure, routed by request codes 153 and 171.
 */
package com.jalledex.rusherapp.pushnotification;

import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.CurrentOrdersDao;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.database.InAppChatDao;
import com.jalledex.rusherapp.database.InboxDao;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.model.chat.ChatMessage;
import com.jalledex.rusherapp.model.inbox.InboxItem;
import com.jalledex.rusherapp.model.inbox.MassPushPayload;
import com.jalledex.rusherapp.model.inbox.SuspensionPayload;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.commondialog.ShowDialog;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivity;
import com.jalledex.rusherapp.views.main.home.RequestReceiveActivity;
import com.jalledex.rusherapp.views.main.home.RequestReceiveB2BActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements ResponseListener {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();


    /**
     * Title passed to generatePushNotification in handleDataMessage. It is first set from the
     * notification body in onMessageReceived and then replaced by custom.title when that key
     * exists. It is never reset between messages, so a payload without either keeps the previous
     * message's value.
     */
    public String notificationTitle = "";
    /**
     * Dispatch key read from custom.type. It is only assigned when the key exists, so a payload
     * without a type is dispatched as whatever type the previous message handled by this instance
     * had.
     */
    public String notificationType = "";


    @Inject
    public UserPreferences sessionManager;
    @Inject
    public CommonUtils appUtils;
    @Inject
    public ApiService apiService;
    /**
     * OK dialog built in onCreate and reused by onSuccess and onFailure to show API error text.
     */
    public AlertDialog messageDialog;
    @Inject
    public ConfirmDialogFragment progressDialog;
    /**
     * Copy of custom.title, used as the dialog message and as the title in showNotification and
     * showInboxNotification. It starts empty and is not cleared between messages.
     */
    public String notificationMessage = "";
    @Inject
    public Gson gson;

    /**
     * Order id from custom.order_id, used to delete the local order, clear its live_tracking node
     * and match the open chat. It is 0 before the first payload that carries one, and it keeps its
     * last value when a payload has none.
     */
    public int orderId = 0;

    public MyFirebaseMessagingService() {
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run before the dialog below is created, because appUtils is one of the
        // injected fields and stays null until this call.
        AppController.getAppComponent().inject(this);

        messageDialog = appUtils.createOkDialog(MyFirebaseMessagingService.this);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "S " + remoteMessage.toString());
        if (remoteMessage.getNotification() != null) {
            // Only the notification body is kept, as a fallback title; handleDataMessage
            // overwrites it when custom.title exists.
            notificationTitle = remoteMessage.getNotification().getBody();
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        } else {
            Log.d(TAG, "onMessageReceived: No notif body");
        }
        // Check if message contains a data payload.
        if (remoteMessage == null)
            return;

        // Messages without a data payload stop here, so a notification-only message triggers no
        // app logic beyond the title update above.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try {
                // Parses the data map's toString form, which is key=value pairs in braces rather
                // than strict JSON. This works because Android's lenient org.json parser accepts
                // '=' as a separator. A value that is itself JSON text, such as custom, becomes a
                // nested object that handleDataMessage reads with getJSONObject.
                JSONObject json = new JSONObject(remoteMessage.getData().toString());
                handleDataMessage(json);
                if (remoteMessage.getNotification() != null) {
                    Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());

                }
            } catch (Exception e) {
                // Any exception from parsing or handling is only logged, so a malformed message is
                // dropped with no retry.
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Routes one parsed payload by custom.type. It checks foreground state once, reads type, title
     * and order_id into fields, then walks an if-else chain of type names. Some comparisons ignore
     * case and some are exact, so a type such as ORDER_DELAYED matches but DR_CHAT in the
     * foreground does not. Every value comes from the custom object.
     */
    private void handleDataMessage(JSONObject pushNotification) {
        Log.e(TAG, "push json: " + pushNotification.toString());
        Log.d(TAG, "NOTIF DEBUG handleDataMessage: " + pushNotification.toString());

        try {


            // Saved before custom is parsed, so the raw payload is kept even when a later step
            // throws.
            sessionManager.setPushNotification(pushNotification.toString());

            Log.d(TAG, "ORDER RECEIVED BY NOTIF handleDataMessage: pushNotification is " + pushNotification.toString(2));
            // app is in foreground
            if (!NotificationUtils.isAppInBackground(getApplicationContext())) {


                Log.e(TAG, "IF: " + pushNotification.toString());
                // getJSONObject throws if custom is absent or not an object. That ends handling in
                // the JSONException catch before any type-specific work runs.
                if (pushNotification.getJSONObject("custom").has("type")) {
                    Log.d(TAG, "handleDataMessage: 'type' is " + pushNotification.getJSONObject("custom").getString("type"));
                    notificationType = pushNotification.getJSONObject("custom").getString("type");
                }
                if (pushNotification.getJSONObject("custom").has("title")) {
                    notificationMessage = pushNotification.getJSONObject("custom").getString("title");
                    notificationTitle = pushNotification.getJSONObject("custom").getString("title");
                }
                if (pushNotification.getJSONObject("custom").has("order_id")) {
                    // getInt also accepts a numeric string such as "57", but it throws for
                    // non-numeric text.
                    orderId = pushNotification.getJSONObject("custom").getInt("order_id");
                }

                // Cancellation and delivery completion share one shape. The order is deleted
                // locally, and only if that succeeds is its tracking node removed and the dialog
                // and notification shown. The session is then either refreshed for the remaining
                // orders or reset to idle.
                if ("order_cancelled".equalsIgnoreCase(notificationType)) {
                    // When deleteOrder reports false, none of the steps below run and only the
                    // toast is shown.
                    if (CurrentOrdersDao.deleteOrder(orderId, getApplicationContext())) {

                        // Removes live_tracking/<orderId> from Firebase Realtime Database;
                        // removeValue runs asynchronously and its result is not awaited.
                        FirebaseDatabase.getInstance().getReference("live_tracking")
                                .child(String.valueOf(orderId))
                                .removeValue();
                        Intent intent = new Intent(getApplicationContext(), ShowDialog.class);
                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("message", notificationMessage);
                        // ShowDialog types used in this class: 2 for cancellation (with tripid), 3
                        // for delayed, reachability and credit messages, 4 for completed delivery.
                        intent.putExtra("type", 2);
                        intent.putExtra("tripid", orderId);
                        startActivity(intent);
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                        notificationUtils.playNotificationSound();
                        notificationUtils.generatePushNotification(getApplicationContext(), notificationTitle, notificationType, pushNotification.toString());

                        // The count is taken after the delete, so a value of 1 here means another
                        // order is still active. In that case the indicator is refreshed and the
                        // accept screen is brought forward. At 0 the else branch resets the
                        // session to idle.
                        if (CurrentOrdersDao.countOrders(getApplicationContext()) > 0) {
                            sessionManager.setTripId(-1);
                            Intent intt = new Intent();
                            intt.setAction("refresh_indicator");
                            intt.putExtra("refresh_order_allowed", true);
                            sendBroadcast(intt);
                            //go to order request screen
                            Intent i = new Intent(getApplicationContext(), RequestAcceptActivity.class);
                            // REORDER_TO_FRONT reuses an existing RequestAcceptActivity instance
                            // in its task instead of stacking a new one.
                            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        } else {
                            // Idle values are no trip (-1), driver status 1, no active request
                            // (-1), current status 0 and reqIdNow 0. Clearing reqIdNow means no
                            // earlier request id can block a later order_request in the duplicate
                            // check.
                            sessionManager.setAreThereOngoingOrders(false);
                            Log.d(TAG, "NOTIF DEBUG: order_cancelled in foreground");
                            sessionManager.setTripId(-1);
                            sessionManager.setDriverStatus((Integer) 1);
                            sessionManager.setActiveRequestId((Integer) (-1));
                            sessionManager.setCurrentStatus((Integer) 0);
                            sessionManager.setReqIdNow(0);
                            sessionManager.setJobCancelled(false);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Order not deleted!", Toast.LENGTH_SHORT).show();
                    }

                } else if ("order_request".equalsIgnoreCase(notificationType)) {

                    // request_id and request_data.order_id are both required; a missing key throws
                    // and the request is dropped.
                    int requestIdToCheck = pushNotification.getJSONObject("custom").getInt("request_id");
                    int orderIdToCheck = pushNotification
                            .getJSONObject("custom").getJSONObject("request_data").getInt("order_id");

                    // Duplicate guard: reqIdNow is stored before the verify call, so a repeated
                    // push for the same request is ignored. For example, with 41 stored, a push
                    // with 42 stores 42 and verifies it, and a second push with 42 only logs.
                    if (requestIdToCheck != sessionManager.getReqIdNow() && requestIdToCheck != 0) {

                        Log.d(TAG, "CHECK NOTIF ORDER RECEIVED BY NOTIF: (" + requestIdToCheck + "!=" + sessionManager.getReqIdNow() + ")");


                        sessionManager.setReqIdNow(requestIdToCheck);
                        // Verification is asynchronous; the request screen opens only from
                        // onSuccessAccept, once the server response arrives.
                        verifyJobOrder(requestIdToCheck, orderIdToCheck);

                    } else {
                        Log.d(TAG, "CHECK NOTIF NOT ORDER RECEIVED BY NOTIF: (" + requestIdToCheck + "!=" + sessionManager.getReqIdNow() + ")");
                    }

                    Log.d(TAG, "CHECK NOTIF handleDataMessage: " + requestIdToCheck + ", sessionManager.getOrderID = " + sessionManager.getReqIdNow());
                } else if ("order_delayed".equalsIgnoreCase(notificationType)) {

                    // In the foreground a delayed order is shown only as a dialog (type 3), with
                    // no system notification.
                    Intent intent = new Intent(getApplicationContext(), ShowDialog.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("message", notificationMessage);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                } else if ("fp_cannot_reached".equals(notificationType) || "rusher_service_credit_add".equals(notificationType)
                        || "rusher_pay_credit_add".equals(notificationType)) {

                    // Credit messages also refresh the wallet balances; the dialog and
                    // notification below do not wait for that response.
                    if ("rusher_service_credit_add".equals(notificationType) || "rusher_pay_credit_add".equals(notificationType)) {
                        fetchWalletBalance();
                    }

                    Intent intent = new Intent(getApplicationContext(), ShowDialog.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("message", notificationMessage);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    showNotification(pushNotification);

                } else if ("order_delivery_completed".equals(notificationType)) {
                    // Same steps as order_cancelled, but with dialog type 4 and no jump to the
                    // accept screen when other orders remain.
                    if (CurrentOrdersDao.deleteOrder(orderId, getApplicationContext())) {
                        FirebaseDatabase.getInstance().getReference("live_tracking")
                                .child(String.valueOf(orderId))
                                .removeValue();
                        Intent intent = new Intent(getApplicationContext(), ShowDialog.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("message", notificationMessage);
                        intent.putExtra("type", 4);
                        startActivity(intent);
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                        notificationUtils.playNotificationSound();
                        notificationUtils.generatePushNotification(getApplicationContext(), notificationTitle, notificationType, pushNotification.toString());

                        if (CurrentOrdersDao.countOrders(getApplicationContext()) > 0) {
                            sessionManager.setTripId(-1);
                            Intent intt = new Intent();
                            intt.setAction("refresh_indicator");
                            intt.putExtra("refresh_order_allowed", true);
                            sendBroadcast(intt);
                        } else {
                            sessionManager.setAreThereOngoingOrders(false);
                            Log.d(TAG, "NOTIF DEBUG: order_cancelled in foreground");
                            sessionManager.setTripId(-1);
                            sessionManager.setDriverStatus((Integer) 1);
                            sessionManager.setActiveRequestId((Integer) (-1));
                            sessionManager.setCurrentStatus((Integer) 0);
                            sessionManager.setReqIdNow(0);
                            sessionManager.setJobCancelled(false);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Order not deleted!", Toast.LENGTH_SHORT).show();
                    }
                } else if ("reimbursement".equals(notificationType)) {

                    showNotification(pushNotification);
                } else if ("dr_chat".equals(notificationType)) {
                    Log.d("chatOderId", String.valueOf(orderId) + " " + sessionManager.getChatOrderId());
                    // Compared as strings, so an order id of 57 matches a stored chat order id of
                    // "57". Only the system notification is skipped on a match; the message is
                    // still stored below.
                    if (!String.valueOf(orderId).equalsIgnoreCase(sessionManager.getChatOrderId())) {
                        showNotification(pushNotification);
                    }
                    ChatMessage chatMessage = new ChatMessage();
                    // order_id is read again through getString and parsed, so a non-numeric value
                    // throws NumberFormatException, which the generic catch logs.
                    chatMessage.setOrderId(Integer.valueOf(pushNotification.getJSONObject("custom").getString("order_id")));
                    chatMessage.setMessage(pushNotification.getJSONObject("custom").getString("message"));
                    chatMessage.setUniqueId(pushNotification.getJSONObject("custom").getString("unique_id"));
                    // A mesage_type of "0" is stored as text, and any other value as image.
                    if (pushNotification.getJSONObject("custom").getString("mesage_type").equalsIgnoreCase("0")) {
                        chatMessage.setMessageType("text");
                    } else {
                        chatMessage.setMessageType("image");
                    }
                    chatMessage.setTimeStamp(pushNotification.getJSONObject("custom").getString("time_stamp"));
                    chatMessage.setSenderType(pushNotification.getJSONObject("custom").getString("sender_type"));

                    // Makes sure the chat tables exist before the lookup and insert.
                    InAppChatDao.createTables(this);

                    // Deduplicated by unique_id, so a redelivered push does not store the same
                    // message twice.
                    if (!InAppChatDao.messageExists(this, String.valueOf(chatMessage.getUniqueId()))) {
                        InAppChatDao.insertMessage(this, chatMessage);
                    }

                } else if ("driver_suspended".equals(notificationType)) {
                    // Suspension refreshes the wallet, whose response also stores
                    // suspension_expiration. It then sets driver status 3 and tells receivers
                    // through the driver_suspension broadcast.
                    fetchWalletBalance();
                    sessionManager.setDriverStatus((Integer) 3);
                    Intent intent = new Intent();
                    intent.setAction("driver_suspension");
                    intent.putExtra("suspended", true);
                    sendBroadcast(intent);
                    // Gson maps the whole payload, not just custom. Its data part becomes the
                    // inbox row, and the returned InboxItem is handed to the notification.
                    SuspensionPayload suspensionPayload = gson.fromJson(pushNotification.toString(),
                            SuspensionPayload.class);
                    // The inbox table is created before each insert, so the insert works even on
                    // first use.
                    DatabaseWrapper.getInstance(this).createTable("inbox_items");
                    InboxItem inboxItem = InboxDao
                            .insertInboxItemWithReturn(getApplicationContext(), suspensionPayload.getData());

                    showInboxNotification(pushNotification, inboxItem);
                } else if ("ignored_job_order".equals(notificationType)
                        || "warning_high_cancellation_rating".equals(notificationType)) {
                    // Same inbox flow as driver_suspended, but without the status change or the
                    // wallet refresh.
                    SuspensionPayload suspensionPayload = gson.fromJson(pushNotification.toString(), SuspensionPayload.class);
                    DatabaseWrapper.getInstance(this).createTable("inbox_items");
                    InboxItem inboxItem = InboxDao
                            .insertInboxItemWithReturn(getApplicationContext(), suspensionPayload.getData());

                    showInboxNotification(pushNotification, inboxItem);
                } else {
                    // The final else also covers every unlisted type. A mass_push is stored in the
                    // inbox first, then any type gets a sound and a plain notification. A failed
                    // insert is only logged, and the notification still shows.
                    if ("mass_push".equalsIgnoreCase(notificationType)) {
                        MassPushPayload massPushPayload = gson.fromJson(pushNotification.toString(),
                                MassPushPayload.class);
                        DatabaseWrapper.getInstance(this).createTable("inbox_items");
                        boolean insertedSuccessfully = InboxDao.insertInboxItem(getApplicationContext(),
                                massPushPayload.getData());

                        if (insertedSuccessfully) {
                            Log.d(TAG, "handleDataMessage: data is inserted successfully");
                        } else {
                            Log.d(TAG, "handleDataMessage: data is not inserted successfully");
                        }
                    }

                    NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                    notificationUtils.playNotificationSound();
                    notificationUtils.generatePushNotification(getApplicationContext(), notificationTitle, notificationType, pushNotification.toString());
                }
            } else {

                // In the background the screen is woken with a full wake lock that lasts until its
                // 10-minute timeout releases it.
                PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(getApplicationContext().POWER_SERVICE);

                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                        (PowerManager.FULL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP), "TAG");
                wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);


                // app is in background
                Log.e(TAG, "ELSE: " + pushNotification.toString());

                // The background chain reads the same three keys as the foreground one. It
                // dispatches in a different order and, for several types, posts a system
                // notification where the foreground chain shows a dialog.
                if (pushNotification.getJSONObject("custom").has("type")) {

                    Log.d(TAG, "NOTIF DEBUG: App in background, status =" + notificationType + ")");
                    notificationType = pushNotification.getJSONObject("custom").getString("type");
                }

                if (pushNotification.getJSONObject("custom").has("title")) {
                    notificationMessage = pushNotification.getJSONObject("custom").getString("title");
                    notificationTitle = pushNotification.getJSONObject("custom").getString("title");
                    Log.d(TAG, "NOTIF DEBUG: App in background, message =" + notificationTitle + ")");
                }

                if (pushNotification.getJSONObject("custom").has("order_id")) {
                    orderId = pushNotification.getJSONObject("custom").getInt("order_id");
                }

                // Identical to the foreground cancellation, including the dialog and the jump to
                // the accept screen.
                if ("order_cancelled".equalsIgnoreCase(notificationType)) {
                    if (CurrentOrdersDao.deleteOrder(orderId, getApplicationContext())) {
                        FirebaseDatabase.getInstance().getReference("live_tracking")
                                .child(String.valueOf(orderId))
                                .removeValue();
                        Intent intent = new Intent(getApplicationContext(), ShowDialog.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("message", notificationMessage);
                        intent.putExtra("type", 2);
                        intent.putExtra("tripid", orderId);
                        startActivity(intent);
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                        notificationUtils.playNotificationSound();
                        notificationUtils.generatePushNotification(getApplicationContext(), notificationTitle, notificationType, pushNotification.toString());

                        if (CurrentOrdersDao.countOrders(getApplicationContext()) > 0) {
                            sessionManager.setTripId(-1);
                            Intent intt = new Intent();
                            intt.setAction("refresh_indicator");
                            intt.putExtra("refresh_order_allowed", true);
                            sendBroadcast(intt);
                            //go to order request screen
                            Intent i = new Intent(getApplicationContext(), RequestAcceptActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        } else {
                            sessionManager.setAreThereOngoingOrders(false);
                            Log.d(TAG, "NOTIF DEBUG: order_cancelled in foreground");
                            sessionManager.setTripId(-1);
                            sessionManager.setDriverStatus((Integer) 1);
                            sessionManager.setActiveRequestId((Integer) (-1));
                            sessionManager.setCurrentStatus((Integer) 0);
                            sessionManager.setReqIdNow(0);
                            sessionManager.setJobCancelled(false);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Order not deleted!", Toast.LENGTH_SHORT).show();
                    }


                } else if ("dr_chat".equalsIgnoreCase(notificationType)) {
                    // In the background every chat message raises a notification, with no check
                    // against the chat order id in the session.
                    showNotification(pushNotification);
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setOrderId(Integer.valueOf(pushNotification.getJSONObject("custom").getString("order_id")));
                    chatMessage.setMessage(pushNotification.getJSONObject("custom").getString("message"));
                    chatMessage.setUniqueId(pushNotification.getJSONObject("custom").getString("unique_id"));
                    if (pushNotification.getJSONObject("custom").getString("mesage_type").equalsIgnoreCase("0")) {
                        chatMessage.setMessageType("text");
                    } else {
                        chatMessage.setMessageType("image");
                    }
                    chatMessage.setTimeStamp(pushNotification.getJSONObject("custom").getString("time_stamp"));
                    chatMessage.setSenderType(pushNotification.getJSONObject("custom").getString("sender_type"));

                    InAppChatDao.createTables(getApplicationContext());

                    if (!InAppChatDao.messageExists(getApplicationContext(), String.valueOf(chatMessage.getMessageId()))) {
                        InAppChatDao.insertMessage(getApplicationContext(), chatMessage);
                    }
                } else if ("order_request".equalsIgnoreCase(notificationType)) {

                    int requestIdToCheck = pushNotification.getJSONObject("custom").getInt("request_id");

                    int orderIdToCheck = pushNotification
                            .getJSONObject("custom").getJSONObject("request_data").getInt("order_id");

                    // Unlike the foreground check there is no != 0 test, so a request id of 0 is
                    // stored in reqIdNow and then rejected by verifyJobOrder without a network
                    // call.
                    if (requestIdToCheck != sessionManager.getReqIdNow()) {

                        Log.d(TAG, "CHECK NOTIF ORDER RECEIVED BY NOTIF: (" + requestIdToCheck + "!=" + sessionManager.getReqIdNow() + ")");

                        sessionManager.setReqIdNow(requestIdToCheck);
                        verifyJobOrder(requestIdToCheck, orderIdToCheck);

                    } else {
                        Log.d(TAG, "CHECK NOTIF NOT ORDER RECEIVED BY NOTIF: (" + requestIdToCheck + "!=" + sessionManager.getReqIdNow() + ")");
                    }

                    Log.d(TAG, "CHECK NOTIF handleDataMessage: " + requestIdToCheck + ", sessionManager.getOrderID = " + sessionManager.getReqIdNow());
                } else if ("order_delayed".equalsIgnoreCase(notificationType)) {

                    // In the background a delay raises a notification instead of the foreground
                    // dialog.
                    NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                    notificationUtils.playNotificationSound();
                    notificationUtils.generatePushNotification(getApplicationContext(), notificationTitle, notificationType, pushNotification.toString());
                } else if ("fp_cannot_reached".equals(notificationType) || "rusher_service_credit_add".equals(notificationType)
                        || "rusher_pay_credit_add".equals(notificationType)) {

                    if ("rusher_service_credit_add".equals(notificationType) || "rusher_pay_credit_add".equals(notificationType)) {
                        fetchWalletBalance();
                    }

                    // The dialog is launched even in the background, in addition to the
                    // notification.
                    Intent intent = new Intent(getApplicationContext(), ShowDialog.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("message", notificationMessage);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    showNotification(pushNotification);

                } else if ("order_delivery_completed".equals(notificationType)) {
                    if (CurrentOrdersDao.deleteOrder(orderId, getApplicationContext())) {
                        FirebaseDatabase.getInstance().getReference("live_tracking")
                                .child(String.valueOf(orderId))
                                .removeValue();
                        Intent intent = new Intent(getApplicationContext(), ShowDialog.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("message", notificationMessage);
                        intent.putExtra("type", 4);
                        startActivity(intent);
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                        notificationUtils.playNotificationSound();
                        notificationUtils.generatePushNotification(getApplicationContext(), notificationTitle, notificationType, pushNotification.toString());

                        if (CurrentOrdersDao.countOrders(getApplicationContext()) > 0) {
                            sessionManager.setTripId(-1);
                            Intent intt = new Intent();
                            intt.setAction("refresh_indicator");
                            intt.putExtra("refresh_order_allowed", true);
                            sendBroadcast(intt);
                        } else {
                            sessionManager.setAreThereOngoingOrders(false);
                            Log.d(TAG, "NOTIF DEBUG: order_cancelled in foreground");
                            sessionManager.setTripId(-1);
                            sessionManager.setDriverStatus((Integer) 1);
                            sessionManager.setActiveRequestId((Integer) (-1));
                            sessionManager.setCurrentStatus((Integer) 0);
                            sessionManager.setReqIdNow(0);
                            sessionManager.setJobCancelled(false);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Order not deleted!", Toast.LENGTH_SHORT).show();
                    }
                } else if ("reimbursement".equals(notificationType)) {

                    showNotification(pushNotification);
                } else if ("driver_suspended".equals(notificationType)) {
                    fetchWalletBalance();
                    sessionManager.setDriverStatus((Integer) 3);
                    Intent intent = new Intent();
                    intent.setAction("driver_suspension");
                    intent.putExtra("suspended", true);
                    sendBroadcast(intent);

                    SuspensionPayload suspensionPayload = gson.fromJson(pushNotification.toString(),
                            SuspensionPayload.class);
                    DatabaseWrapper.getInstance(this).createTable("inbox_items");
                    InboxItem inboxItem = InboxDao
                            .insertInboxItemWithReturn(getApplicationContext(), suspensionPayload.getData());

                    showInboxNotification(pushNotification, inboxItem);
                } else if ("ignored_job_order".equals(notificationType)
                        || "warning_high_cancellation_rating".equals(notificationType)) {
                    SuspensionPayload suspensionPayload = gson.fromJson(pushNotification.toString(), SuspensionPayload.class);
                    DatabaseWrapper.getInstance(this).createTable("inbox_items");
                    InboxItem inboxItem = InboxDao
                            .insertInboxItemWithReturn(getApplicationContext(), suspensionPayload.getData());

                    showInboxNotification(pushNotification, inboxItem);
                } else {
                    if ("mass_push".equalsIgnoreCase(notificationType)) {
                        MassPushPayload massPushPayload = gson.fromJson(pushNotification.toString(),
                                MassPushPayload.class);
                        DatabaseWrapper.getInstance(this).createTable("inbox_items");
                        boolean insertedSuccessfully = InboxDao.insertInboxItem(getApplicationContext(),
                                massPushPayload.getData());

                        if (insertedSuccessfully) {
                            Log.d(TAG, "handleDataMessage: data is inserted successfully");
                        } else {
                            Log.d(TAG, "handleDataMessage: data is not inserted successfully");
                        }
                    }

                    NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                    notificationUtils.playNotificationSound();
                    notificationUtils.generatePushNotification(getApplicationContext(), notificationTitle, notificationType, pushNotification.toString());
                }
            }
        } catch (JSONException e) {
            // Both catches only log, so side effects already done in a branch stay in place, such
            // as a deleted order or a stored reqIdNow.
            Log.e(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }


    /**
     * Plays the sound and posts a notification titled with notificationMessage. That is
     * custom.title from the current or an earlier message, not the notification body that may sit
     * in notificationTitle.
     */
    private void showNotification(JSONObject pushNotification) {
        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
        notificationUtils.playNotificationSound();
        notificationUtils.generatePushNotification(getApplicationContext(), notificationMessage, notificationType, pushNotification.toString());
    }

    /**
     * Like showNotification, but hands the InboxItem returned by the insert to
     * generateInboxNotification.
     */
    private void showInboxNotification(JSONObject pushNotification, InboxItem inboxItem) {
        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
        notificationUtils.playNotificationSound();
        notificationUtils.generateInboxNotification(getApplicationContext(), notificationMessage, notificationType,
                pushNotification.toString(), inboxItem);
    }

    /**
     * Asks the server to confirm a pushed job request before any screen opens. Non-positive ids
     * are rejected locally without a call. RequestCallback with code 153 routes the response back
     * to onSuccess or onFailure of this service.
     */
    private void verifyJobOrder(int requestIdToCheck, int orderIdToCheck) {

        if (requestIdToCheck <= 0 || orderIdToCheck <= 0) {
            Log.d(TAG, "verifyJobOrder: Can't be verified!");
            return;
        }

        apiService.verifyJobOrder010421(sessionManager.getToken(), requestIdToCheck,
                orderIdToCheck).enqueue(new RequestCallback(153, this));
    }

    /**
     * Handles both async calls. A response with isSuccess false shows the tag as error text when
     * the tag is non-empty. Otherwise the request code picks the handler: 153 for job verification
     * and 171 for the wallet.
     */
    @Override
    public void onSuccess(ApiResponse jsonResp, String tag) {
        Log.d(TAG, "onSuccess: ");
        if (!jsonResp.isSuccess()) {
            if (!TextUtils.isEmpty(tag))
                appUtils.showErrorMessage(MyFirebaseMessagingService.this, messageDialog, tag);

        } else if (jsonResp.getRequestCode() == 153) {
            onSuccessAccept(jsonResp);
        } else if (jsonResp.getRequestCode() == 171) {
            // Both balances must be non-empty before either is saved, so a response with only one
            // leaves both stored values unchanged.
            if (jsonResp.isStatus()) {

                String service_wallet_balance = (String) appUtils
                        .getJsonValue(jsonResp.getJson(), "service_wallet_balance", String.class);
                String pay_wallet_balance = (String) appUtils
                        .getJsonValue(jsonResp.getJson(), "pay_wallet_balance", String.class);

                if (!TextUtils.isEmpty(service_wallet_balance) && !TextUtils.isEmpty(pay_wallet_balance)) {
                    try {
                        // Saved as currency-formatted text, and the set_credit_values broadcast
                        // then tells receivers. An exception while formatting stops the remaining
                        // saves and the broadcast.
                        sessionManager.setSavedService(appUtils.formatAmountWithCurrency(service_wallet_balance, false));
                        sessionManager.setSavedPay(appUtils.formatAmountWithCurrency(pay_wallet_balance, false));
                        Intent intt = new Intent();
                        intt.setAction("set_credit_values");
                        intt.putExtra("set_credit_values", true);
                        getBaseContext().sendBroadcast(intt);

                    } catch (Exception ex) {
                        Log.d(TAG, "onSuccess: ");
                    }

                }

                try {
                    // If the lookup yields null, isEmpty throws and the catch swallows it. An
                    // empty string is skipped by the check. Either way the stored suspension end
                    // keeps its old value.
                    String suspensionExpiration = (String) appUtils.getJsonValue(jsonResp.getJson(),
                            "suspension_expiration", String.class);

                    if (!suspensionExpiration.isEmpty()) {
                        sessionManager.setSuspensionEnd(suspensionExpiration);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                TextUtils.isEmpty(jsonResp.getStatusMsg());
            }
        }
    }

    /**
     * Reads the verification response like a push payload. custom.type must be order_request, and
     * the whole JSON is saved with setJobOrderNotif before the screen opens.
     */
    private void onSuccessAccept(ApiResponse jsonResp) {

        Log.d(TAG, "CHECK NOTIF onSuccessAccept: jsonResp.toString()" + jsonResp.toString());

        try {
            Log.d(TAG, "CHECK NOTIF onSuccessAccept: jsonResp.toString()" + jsonResp.toString());

            JSONObject pushNotification = new JSONObject(jsonResp.getJson());
            if (pushNotification.getJSONObject("custom").getString("type").equalsIgnoreCase("order_request")) {
                String jsonData = pushNotification.toString();
                sessionManager.setJobOrderNotif(jsonData);

                Intent i;
                // With no current orders RequestReceiveActivity opens; with at least one,
                // RequestReceiveB2BActivity opens instead.
                if (CurrentOrdersDao.countOrders(getApplicationContext()) == 0) {
                    i = new Intent(getApplicationContext(), RequestReceiveActivity.class);
                } else {
                    i = new Intent(getApplicationContext(), RequestReceiveB2BActivity.class);
                }
                // CLEAR_TOP drops activities above an existing instance in the task, and NEW_TASK
                // is needed to start from a service.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);

            }
        } catch (JSONException e) {
            // A response without custom.type, or one that is not valid JSON, lands here and no
            // screen opens.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ApiResponse jsonResp, String tag) {
        Log.d(TAG, "onFailure: ");
        if (!TextUtils.isEmpty(jsonResp.getStatusMsg())) {
            appUtils.showErrorMessage(MyFirebaseMessagingService.this, messageDialog, jsonResp.getStatusMsg());
        }
    }

    private void fetchWalletBalance() {

        // Requests wallet balances with the session token. The response arrives in onSuccess as
        // code 171, which stores both balances and any suspension end.
        apiService.walletLayout091920(sessionManager.getToken()).enqueue(new RequestCallback(171, this));
    }
}
