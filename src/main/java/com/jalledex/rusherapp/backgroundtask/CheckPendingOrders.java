/*
 * A started Android service that polls the server on two RxJava interval timers whose ticks are
 * delivered on the main thread. The 60-second timer requests the courier status, and the 5-second
 * timer requests job and order notifications. Each request is enqueued with a RequestCallback
 * built from a numeric code and this listener, and onSuccess and onFailure switch on
 * response.getCode(). When a notification carries a request id not seen before, a verification
 * call (code 153) follows; its handler may open a request screen and then falls through to the
 * status update. Outcomes reach the rest of the app only as broadcasts and as values written to
 * the injected UserPreferences. onCreate must inject before onStartCommand starts the timers, and
 * onDestroy disposes both timers.
 */
package com.jalledex.rusherapp.backgroundtask;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.CurrentOrdersDao;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.model.order.Order;
import com.jalledex.rusherapp.model.order.OrderNotification;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.main.home.RequestReceiveActivity;
import com.jalledex.rusherapp.views.main.home.RequestReceiveB2BActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPendingOrders extends Service implements ResponseListener {
    // Handler for the background fetching
    public Disposable timer60Sec;
    public Disposable timer5Sec;
    private boolean started;
    public Gson gson;
    public CommonUtils commonUtils;
    private ArrayList<Order> statusItems = new ArrayList<>();
    /**
     * Counts fetches that failed with the exact no-internet message; it is sent as the
     * "new_toggle" extra of "update_toggle" and reset to 0 once updateRusherStatus parses a
     * status.
     */
    private int failedFetchCount = 0;
    public ApiService apiService;
    public UserPreferences prefs;

    @Override
    public void onCreate() {
        started = true;
        super.onCreate();
        // gson, apiService, prefs and commonUtils are filled by this injection and stay null until
        // it runs.
        AppController.getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("CheckPendingOrders", "onStartCommand: ");
        // The null check keeps repeated onStartCommand calls from adding more subscriptions. The
        // first tick comes after 1 s and then every 60 s, at 1 s, 61 s and 121 s.
        if (timer60Sec == null) {
            timer60Sec = Observable
                    .interval(1000L, 60000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::run60SecBackgroundFetch, this::onFetchError);
        }

        // Ticks at 1 s, 6 s, 11 s and so on; because of observeOn, both timers run their callbacks
        // and prefs reads on the main thread.
        if (timer5Sec == null) {
            timer5Sec = Observable
                    .interval(1000L, 5000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::run5SecBackgroundFetch, this::onFetchError);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotificationChannel();
        } else {
            startForegroundNotificationLegacy();
        }

        // START_STICKY asks the system to recreate the service after it is killed; the intent,
        // which may then be null, is not used here.
        return Service.START_STICKY;
    }

    /**
     * This is to be used for anything less than android 8 (API level 26)
     */
    private void startForegroundNotificationLegacy() {
        // Below API 26, NotificationCompat ignores the channel id. Minimum priority and secret
        // visibility keep this notification off the lock screen and low in the shade.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "rusher_service").setOngoing(true).setPriority(Notification.PRIORITY_MIN).setVisibility(Notification.VISIBILITY_SECRET);
        Notification notification = builder.build();
        startForeground(1, notification);
    }

    /**
     * This is to be used for android 8 (API level 26) or greater
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void startForegroundNotificationChannel() {
        // The channel has to be registered before a notification is built on it; both paths use
        // foreground id 1.
        String notificationChannelId = createBackgroundFetchChannel();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, notificationChannelId);
        Notification notification = notificationBuilder.setContentTitle("Courier App is running")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(false)
                .build();
        startForeground(1, notification);
    }

    private void run5SecBackgroundFetch(Long millis) {
        int driverStatus = prefs.getDriverStatus();
        // Polling runs only for a positive status other than 3, so 0, 3 and negative values only
        // log.
        if (driverStatus > 0 && driverStatus != 3) {
            // The two requests differ only in the fifth argument: 1 when a current order id other
            // than "-1" is stored, and 0 otherwise.
            String strOrder = String.valueOf(prefs.getCurrentOrderId());
            if (!TextUtils.isEmpty(strOrder) && !strOrder.equalsIgnoreCase("-1")) {
                apiService
                        .backgroundFetchPer5Sec110420(prefs.getCurrentLat(),
                                prefs.getCurrentLng(),
                                prefs.getToken(),
                                prefs.getSavedCity(),
                                1,
                                CurrentOrdersDao.getOrdersSummary(getApplicationContext()),
                                prefs.getSavedUserId()
                        )
                        .enqueue(new RequestCallback(163, this));
            } else {
                apiService
                        .backgroundFetchPer5Sec110420(prefs.getCurrentLat(),
                                prefs.getCurrentLng(),
                                prefs.getToken(),
                                prefs.getSavedCity(),
                                0,
                                CurrentOrdersDao.getOrdersSummary(getApplicationContext()),
                                prefs.getSavedUserId()
                        )
                        .enqueue(new RequestCallback(163, this));
            }
        } else {
            Log.d("CheckPendingOrders", "background5Sec: not allowed because rusher's status is 0");
        }
    }

    private void run60SecBackgroundFetch(Long millis) {
        // Unlike the 5-second fetch, this one still runs while the status is 0. Only its response
        // (or a 153 response) can move the stored status from 0 back to 1.
        if (prefs.getDriverStatus() != 3) {
            apiService
                    .backgroundFetchPer60Sec(prefs.getToken(), prefs.getSavedUserId())
                    .enqueue(new RequestCallback(162, this));
        }
    }

    /**
     * In RxJava an error ends the interval subscription, so that timer stops after logging. Its
     * Disposable stays non-null, so onStartCommand will not recreate it.
     */
    private void onFetchError(Throwable throwable) {
        Log.d("CheckPendingOrders", "CHECK SERVICE Service is running - onError: Background is not fetching something");
    }

    @Override
    public void onDestroy() {
        Log.d("CheckPendingOrders", "CHECK SERVICE onDestroy: CheckPendingOrders is killed");
        super.onDestroy();
        // Disposing stops both intervals so no more requests are enqueued after the service is
        // destroyed.
        if (timer60Sec != null) {
            timer60Sec.dispose();
            timer60Sec = null;
        }
        if (timer5Sec != null) {
            timer5Sec.dispose();
            timer5Sec = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound; returning null refuses binding.
        return null;
    }

    @Override
    public void onSuccess(ApiResponse response, String message) {
        // Codes: 163 comes from the 5-second fetch, 162 from the 60-second fetch and 153 from
        // verifyJobOrder; a successful 155 is handed to showOrder.
        switch (response.getCode()) {
            case 155:
                Log.d("CheckPendingOrders", "CHECK SERVICE onSuccess: REQ_PENDING_ORDER");
                if (response.isSuccess()) {
                    showOrder(response);
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    Intent intent = new Intent();
                    intent.setAction("update_indicator");
                    intent.putExtra("change_indicator", 0);
                    sendBroadcast(intent);
                    if (!started) {
                        started = true;
                    }
                }
                break;
            case 163:
                if (response.isSuccess()) {
                    try {
                        // The notification's action picks the path, while the credit and wallet
                        // handling below runs for any action.
                        OrderNotification orderNotification =
                                gson.fromJson(response.getData(), OrderNotification.class);
                        if (orderNotification.getAction().equalsIgnoreCase("check job order")) {
                            int newReqId = orderNotification.getNewReqId();
                            int newOrderId = orderNotification.getNewOrderId();
                            // Storing the new id before verifying means the next 5-second tick
                            // with the same id is skipped. For example, with reqIdNow 40, a
                            // notification with 41 sets it to 41 and verifies, and the next tick
                            // with 41 only logs.
                            if (newReqId != prefs.getReqIdNow() && newReqId != 0) {
                                prefs.setReqIdNow(newReqId);
                                verifyJobOrder(newReqId, newOrderId);
                            } else {
                                Log.d("CheckPendingOrders",
                                        "ORDER FROM SERVICE - NOT PROCEEDING TO VERIFICATION: (" +
                                                newReqId + "!=" + prefs.getReqIdNow() + ")");
                            }
                        } else if (orderNotification.getAction().equalsIgnoreCase("check order status")) {
                            statusItems = orderNotification.getStatusItems();
                            // isCompleteOrder is cleared here and set true again at the end of
                            // handleStatusItems, so if that call throws, later status lists are
                            // skipped until something sets the flag back.
                            if (!statusItems.isEmpty() && prefs.isCompleteOrder()) {
                                prefs.setCompleteOrder(false);
                                handleStatusItems(statusItems);
                            }
                        }
                        // Both values must be non-empty; they are formatted with currency, stored,
                        // and then announced with "set_credit_values".
                        if (!TextUtils.isEmpty(orderNotification.getCreditValue())
                                && !TextUtils.isEmpty(orderNotification.getWalletValue())) {
                            prefs.setSavedService(commonUtils
                                    .formatAmountWithCurrency(orderNotification.getCreditValue(), false));
                            prefs.setSavedPay(commonUtils
                                    .formatAmountWithCurrency(orderNotification.getWalletValue(), false));
                            Intent intent = new Intent();
                            intent.setAction("set_credit_values");
                            intent.putExtra("set_credit_values", true);
                            sendBroadcast(intent);
                        }
                    } catch (Exception e) {
                        // Any exception, such as a null action, is only logged; prefs written
                        // before it stay written.
                        Log.d("CheckPendingOrders", "onSuccess: 5 sec not showing");
                    }
                } else {
                    // An unsuccessful 163 response sets the indicator to 0.
                    Intent intent = new Intent();
                    intent.setAction("update_indicator");
                    intent.putExtra("change_indicator", 0);
                    sendBroadcast(intent);
                    if (!started) {
                        started = true;
                    }
                }
                break;
            // For 153, onOrderVerified runs whether or not isSuccess is true, and control then
            // falls into the 162 branch.
            case 153:
                onOrderVerified(response);
                // the rusher status is updated as well
            case 162:
                if (response.isSuccess()) {
                    updateRusherStatus(response);
                } else {
                    Log.d("CheckPendingOrders", "onSuccess: not successful");
                }
                break;
        }
    }

    private void updateRusherStatus(ApiResponse response) {
        try {
            // Any failure here, such as a missing key, a failed cast or unboxing null, goes to the
            // empty catch and also skips the reset of failedFetchCount.
            Integer rusherStatus =
                    (Integer) commonUtils.getJsonValue(response.getData(),
                            "rusher_status", String.class);
            // Statuses below 2 are stored. When the stored status was 3 it is overwritten without
            // an indicator broadcast and isInitiallyOnline stays false.
            if (rusherStatus < 2) {
                boolean isInitiallyOnline = false;
                if (prefs.getDriverStatus() == 3) {
                    prefs.setDriverStatus(rusherStatus);
                } else {
                    // The old status is read before it is overwritten. For example, with stored 1
                    // and server 0, isInitiallyOnline is true, the indicator becomes 0 and the
                    // toggle receives failedFetchCount.
                    isInitiallyOnline = prefs.getDriverStatus() == 1;
                    prefs.setDriverStatus(rusherStatus);
                    Intent intent = new Intent();
                    intent.setAction("update_indicator");
                    if (rusherStatus == 1)
                        intent.putExtra("change_indicator", 1);
                    else if (rusherStatus == 0)
                        intent.putExtra("change_indicator", 0);
                    sendBroadcast(intent);
                }

                // Update the toggle button
                Intent toggleBtnIntent = new Intent();
                toggleBtnIntent.setAction("update_toggle");
                toggleBtnIntent.putExtra("new_toggle", failedFetchCount);
                toggleBtnIntent.putExtra("isInitiallyOnline", isInitiallyOnline);
                sendBroadcast(toggleBtnIntent);
            } else if (rusherStatus == 2) {
                Intent intent = new Intent();
                intent.setAction("update_indicator");
                intent.putExtra("change_indicator", 1);
                sendBroadcast(intent);
            }
            failedFetchCount = 0;
        } catch (Exception ignored) {
        }
    }

    private void onOrderVerified(ApiResponse response) {
        try {
            Log.d("CheckPendingOrders",
                    "ORDER FROM SERVICE onSuccessAccept: jsonResp.toString()" + response.toString());
            // Only data whose custom.type is "order_request" acts. A missing "custom" or "type"
            // throws a JSONException, which is printed and ignored.
            JSONObject jsonResp = new JSONObject(response.getData());
            if (jsonResp.getJSONObject("custom").getString("type")
                    .equalsIgnoreCase("order_request")) {
                String orderJsonString = jsonResp.toString();
                // The whole JSON is saved to prefs before the screen starts.
                prefs.setJobOrderNotif(orderJsonString);
                long outCount = CurrentOrdersDao.countOrders(getApplicationContext());
                Intent mIntent;
                // With no current orders the plain request screen opens; otherwise the B2B one
                // opens.
                if (outCount == 0)
                    mIntent = new Intent(getApplicationContext(), RequestReceiveActivity.class);
                else
                    mIntent = new Intent(getApplicationContext(), RequestReceiveB2BActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK is required to start an activity from a Service context, which is not
                // an Activity.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ApiResponse response, String message) {
        // A failed 155 sets the indicator to 0.
        switch (response.getCode()) {
            case 155:
                Intent intent = new Intent();
                intent.setAction("update_indicator");
                intent.putExtra("change_indicator", 0);
                sendBroadcast(intent);
                break;
            case 153:
                Log.d("CheckPendingOrders", "CHECK SERVICE onFailure: REQ_VERIFY_ORDER");
                // the failed fetch is counted as well
            case 162:
                // Only this exact message counts, so two such failures in a row leave
                // failedFetchCount at 2 until a status is parsed. A null message would throw here.
                if (response.getMessage().equals("No internet connection. Check your network settings and try again.")) {
                    failedFetchCount++;
                }
                break;
        }
    }

    /**
     * Handles a successful 155 response. Unlike the 163 path, it applies the registration status,
     * the credit values, the request-id check and the status items without looking at the action.
     */
    @SuppressWarnings("ConstantConditions")
    private void showOrder(ApiResponse response) {
        Log.d("CheckPendingOrders", "ORDER FROM SERVICE ORDER RECEIVED BY SERVICE now on showOrder: ");
        try {
            OrderNotification orderNotification =
                    gson.fromJson(response.getData(), OrderNotification.class);
            int newReqId = orderNotification.getNewReqId();
            int newOrderId = orderNotification.getNewOrderId();
            statusItems = orderNotification.getStatusItems();

            Log.d("CheckPendingOrders", "showOrder: ");

            if (!TextUtils.isEmpty(orderNotification.getStatus())) {
                // The status is stored uppercased and then announced with "update_status".
                prefs.setRegStatus(orderNotification.getStatus().toUpperCase());

                Log.d("CheckPendingOrders", "SERVICE WATCH: sending the intent to AccountFragment");
                Intent intent = new Intent();
                intent.setAction("update_status");
                intent.putExtra("new_status", true);
                sendBroadcast(intent);
            }

            if (!TextUtils.isEmpty(orderNotification.getCreditValue())
                    && !TextUtils.isEmpty(orderNotification.getWalletValue())) {
                prefs.setSavedService(commonUtils
                        .formatAmountWithCurrency(orderNotification.getCreditValue(), false));
                prefs.setSavedPay(commonUtils
                        .formatAmountWithCurrency(orderNotification.getWalletValue(), false));
                Intent intent = new Intent();
                intent.setAction("set_credit_values");
                intent.putExtra("set_credit_values", true);
                sendBroadcast(intent);
            }

            Log.d("CheckPendingOrders",
                    "ORDER FROM SERVICE - ORDER RECEIVED BY SERVICE showOrder: newReqId, newOrderId: " +
                            newReqId + ", " + newOrderId);

            // Same duplicate guard as in the 163 path: only a non-zero id that differs from
            // reqIdNow is verified.
            if (newReqId != prefs.getReqIdNow() && newReqId != 0) {
                Log.d("CheckPendingOrders",
                        "ORDER FROM SERVICE - RECEIVED BY SERVICE: (" + newReqId + "!=" + prefs.getReqIdNow() + ")");
                prefs.setReqIdNow(newReqId);
                verifyJobOrder(newReqId, newOrderId);
            } else {
                Log.d("CheckPendingOrders",
                        "ORDER FROM SERVICE - NOT PROCEEDING TO VERIFICATION: (" + newReqId + "!=" + prefs.getReqIdNow() + ")");
            }

            if (!statusItems.isEmpty() && prefs.isCompleteOrder()) {
                prefs.setCompleteOrder(false);
                handleStatusItems(statusItems);
            }
        } catch (Exception ignored) {
            Log.d("CheckPendingOrders", "ORDER FROM SERVICE - showOrder: notif is none");
        }
    }

    /**
     * Only items of type 6 clear live tracking. The completion flag is set back to true after the
     * loop.
     */
    private void handleStatusItems(ArrayList<Order> statusItems) {
        for (Order orderItem : statusItems) {
            if (orderItem.getType() == 6) {
                clearLiveTracking(orderItem.getOrderId());
            }
        }
        prefs.setCompleteOrder(true);
    }

    private void clearLiveTracking(int orderId) {
        // removeValue is not awaited, so the prefs below are reset before Firebase confirms.
        // Resetting reqIdNow to 0 lets a later notification carrying the old id, for example 41,
        // pass the duplicate check again.
        FirebaseDatabase.getInstance().getReference("live_tracking").child(String.valueOf(orderId)).removeValue();
        prefs.setTripStatus(-1);
        prefs.setTripId(0);
        prefs.setReqIdNow(0);
        prefs.setOrderShown(false);
    }

    private void verifyJobOrder(int newReqId, int newOrderId) {
        // Both ids must be positive. Callers have already stored reqIdNow, so a request with order
        // id 0 is marked as seen without being verified.
        if (newReqId > 0 && newOrderId > 0) {
            apiService.verifyJobOrder010421(prefs.getToken(), newReqId, newOrderId)
                    .enqueue(new RequestCallback(153, this));
        } else {
            Log.d("CheckPendingOrders", "verifyJobOrder: Can't be verified!");
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createBackgroundFetchChannel() {
        String channelId = "background_fetch";
        String channelName = "Courier App";
        // IMPORTANCE_NONE keeps the channel silent. Registering the same id on each start updates
        // the existing channel rather than adding one.
        NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        assert service != null;
        service.createNotificationChannel(chan);
        return channelId;
    }
}
