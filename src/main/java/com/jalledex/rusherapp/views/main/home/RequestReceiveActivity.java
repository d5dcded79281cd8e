/*
 * Shows an incoming delivery job offer on a woken and unlocked screen, lets the driver accept it
 * before a countdown ends, and then moves on to the accepted-order screen or back to the main
 * screen. `onCreate` fills the injected services and views, then wakes the device and loads the
 * offer. `loadRequestData` parses the offer JSON stored in preferences into the views and starts a
 * 20-second timer; that timer plays a sound each tick and closes the screen when it ends. Pressing
 * accept sends a request whose result comes back through `onSuccess` with code 108, and
 * `onSuccessAccept` then writes the accepted order into preferences and the local databases.
 * Between `onResume` and `onPause`, a local broadcast receiver closes the offer if a cancellation
 * push arrives.
 */
package com.jalledex.rusherapp.views.main.home;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.model.chat.Customer;
import com.jalledex.rusherapp.model.order.Order;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.response.order.OrderDetails;
import com.jalledex.rusherapp.response.order.OrderDetailsResponse;
import com.jalledex.rusherapp.wallet.PromoEntry;
import com.jalledex.rusherapp.database.CurrentOrdersDao;
import com.jalledex.rusherapp.database.InAppChatDao;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.pushnotification.NotificationUtils;
import com.jalledex.rusherapp.utils.CircularMusicProgressBar;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.commondialog.ShowDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.obs.CustomTextView;

import io.github.krtkush.lineartimer.LinearTimerView;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * `ResponseListener` is how API results reach this screen: `RequestCallback` calls back
 * `onSuccess` or `onFailure` with the request code given when the call was queued.
 */
public class RequestReceiveActivity extends AppCompatActivity implements ResponseListener {

    /**
     * The push receiver acts on cancellation pushes only while this equals 1, its starting value.
     */
    public int state = 1;
    /**
     * Filled from `request_data` in `loadRequestData` and sent with `acceptRequest`; both IDs stay
     * 0 when the payload is not an `order_request`.
     */
    public int requestId = 0;
    public int orderId = 0;
    @InjectView(R.id.cprogressbar)
    public CircularMusicProgressBar cprogressbar;
    @InjectView(R.id.linearTimer)
    public LinearTimerView linearTimerView;
    @InjectView(R.id.rrdlayout)
    public RelativeLayout request_receive_dialog_layout;
    @InjectView(R.id.map_snap)
    public ImageView map_snap;
    @InjectView(R.id.tvReqMin)
    public CustomTextView tvReqMin;
    @InjectView(R.id.tvReqAddress)
    public CustomTextView tvReqAddress;
    @InjectView(R.id.tvReqRestaurantName)
    public CustomTextView tvReqRestaurantName;
    @InjectView(R.id.btn_acceptRequest)
    public Button btn_accept;
    @InjectView(R.id.countDown)
    public TextView countDown;
    @InjectView(R.id.rlt_countDownTimer)
    public RelativeLayout countdownTimer;
    @InjectView(R.id.rlt_buttons)
    public RelativeLayout buttonLayout;
    @InjectView(R.id.tv_feeDelivValue)
    public TextView delivFeeValue;
    @InjectView(R.id.tv_totalAmountValue)
    public TextView totalValue;
    @InjectView(R.id.tv_customerName)
    public TextView eaterName;
    @InjectView(R.id.tv_customerPlace)
    public TextView eaterAddress;
    @InjectView(R.id.tv_deliveryType)
    public TextView deliveryType;
    @InjectView(R.id.separatorline)
    public View separatorLine;
    @InjectView(R.id.tv_itemAmount)
    public TextView totalQty;
    @InjectView(R.id.llt_additionalDetails)
    public LinearLayout llt_additionalDetails;
    @InjectView(R.id.tv_itemAmountValue)
    public TextView tv_itemAmountValue;
    @InjectView(R.id.rlt_smallOrderFee)
    public RelativeLayout rlt_smallOrderFee;
    @InjectView(R.id.tv_smallOrderFeeValue)
    public TextView tv_smallOrderFeeValue;
    @InjectView(R.id.tv_jobOrderDist)
    public TextView tv_jobOrderDist;
    @InjectView(R.id.badge_text)
    public TextView badgeTextView;
    @InjectView(R.id.rlt_iconsDisplay)
    public RelativeLayout rlt_iconsDisplay;
    /**
     * Stays null until `startOrderCountdown` runs. The `JSONException` handler in
     * `loadRequestData` checks for null to decide whether to leave the screen.
     */
    CountDownTimer orderTimer;
    /**
     * Running sum of the `quantity` values of all order items. It is built up in `loadRequestData`
     * and drives the "Item"/"Items" label.
     */
    public int totalItems = 0;
    /**
     * Used only for the number shown before the first tick: 10000 / 1000 displays "10".
     */
    private long countdownMillis = 10000;
    private JSONObject requestJson;
    /**
     * Filled with one key/value entry per element of `rusher_earnings`; each entry becomes a row
     * in `llt_additionalDetails`.
     */
    private ArrayList<PromoEntry> rusherEarnings = new ArrayList<>();
    public AlertDialog messageDialog;
    public ApiService apiService;
    public UserPreferences preferences;
    public CommonUtils uiHelper;
    public ConfirmDialogFragment loadingDialog;
    public MediaPlayer mediaPlayer;
    public ImageLoader mapImageLoader;
    public Gson gson;

    /**
     * Created in `initBroadcastReceiver` during `onCreate`, so it already exists when `onResume`
     * registers it.
     */
    private BroadcastReceiver notificationReceiver;
    /**
     * The wake lock and keyguard lock are acquired in `onCreate` and handed back in `onDestroy`.
     */
    private PowerManager.WakeLock wl;
    private KeyguardManager.KeyguardLock kl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("RequestReceiveActivity", "ORDER FROM is displayed ");
        super.onCreate(savedInstanceState);

        //keep screen on
        final Window win = getWindow();
        // The flag keeps the display on only while this window is showing, separate from the wake
        // lock taken below.
        win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_request_receive);
        // `uiHelper`, `preferences`, `apiService`, `mapImageLoader` and `gson` are not assigned
        // anywhere in this class. This call must therefore come before their first use, starting
        // with `uiHelper` two lines down.
        AppController.getAppComponent().inject(this);
        // Runs the generated view injector. It must follow `setContentView`, because the views are
        // looked up in the layout set there.
        ButterKnife.inject(this);

        messageDialog = uiHelper.createOkDialog(this);

        //wake the screen
        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // A full wake lock with `ACQUIRE_CAUSES_WAKEUP` turns the screen on when the offer
        // arrives. It is held until `onDestroy` releases it.
        wl = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "TAG");
        wl.acquire();
        //this activity will dismiss the keyguard
        KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        kl = km.newKeyguardLock("TAG");
        // Lets the offer show over the lock screen; `onDestroy` re-enables the keyguard.
        kl.disableKeyguard();

        // Data loading comes before the receiver is built. On an empty or broken payload it can
        // already call `finish()` at this point.
        loadRequestData();
        initBroadcastReceiver();
    }

    @Override
    protected void onResume() {
        Log.d("RequestReceiveActivity","onResume: ");
        super.onResume();

        // register GCM registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("pushNotification"));

        //clear notifications if this opens
        Log.d("RequestReceiveActivity", "NOTIF DEBUG = clearNotifications: ");
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        Log.d("RequestReceiveActivity","onPause: ");
        super.onPause();
        // One `unregisterReceiver` call removes the receiver for both the "registrationComplete"
        // and "pushNotification" filters registered in `onResume`.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    }

    public void loadRequestData() {
        Log.d("RequestReceiveActivity", "getRequestData: ");
        String rawJson = preferences.getJobOrderNotif();
        Log.d("RequestReceiveActivity", "getRequestData: " + rawJson.toString());
        // With no stored offer, the screen opens `MainActivity` and closes itself without starting
        // a countdown.
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject jsonObject = new JSONObject(rawJson.toString());
                requestJson = jsonObject;
                // The value is not kept. If the payload lacks `custom`, `getString` throws and
                // control jumps to the catch below.
                jsonObject.getString("custom");

                Log.d("RequestReceiveActivity", "getRequestData: jsonObject.getString(\"custom\"): " + jsonObject.getString("custom"));

                String requestType = "";
                // `type` is optional and defaults to "". Any other type skips all of the view
                // filling below, yet still reaches the countdown and the map part.
                if (jsonObject.getJSONObject("custom").has("type")) {
                    requestType = jsonObject.getJSONObject("custom").getString("type");
                }

                if (requestType.equalsIgnoreCase("order_request")) {

                    Log.d("RequestReceiveActivity", "getRequestData: order_request");

                    Log.d("RequestReceiveActivity", jsonObject.getJSONObject("custom").getJSONObject("request_data").toString(2));

                    JSONObject dataObj = jsonObject.getJSONObject("custom").getJSONObject("request_data");

                    // The value is discarded, but a missing `min_time` key still throws
                    // `JSONException`, just like every other required key read here.
                    dataObj.getString("min_time");
                    requestId = dataObj.getInt("request_id");
                    orderId = dataObj.getInt("order_id");
                    String pickupLocation = dataObj.getString("pickup_location");
                    String restaurant = dataObj.getString("restaurant");
                    String earningAdjustment = dataObj.getString("earning_adjustment");
                    String rusherNet = dataObj.getString("jalledex_rusher_net");
                    String customerName = dataObj.getString("eater_name");
                    String customerAddress = dataObj.getString("eater_address");
                    String deliveryOption = dataObj.getString("delivery_option");
                    String deliveryFee = dataObj.getString("delivery_fee");
                    String freeDelivery = dataObj.getString("free_delivery");
                    String restaurantType = dataObj.getString("restaurant_type");

                    JSONArray rusherEarningsArray = dataObj.getJSONArray("rusher_earnings");

                    if (rusherEarningsArray != null){
                        // Each element's `key` and `value` go through `toString()`, so numeric
                        // JSON values are stored as their string form.
                        for(int i = 0; i < rusherEarningsArray.length(); i++){
                                PromoEntry promoEntry = new PromoEntry();
                                JSONObject promoObject = rusherEarningsArray.getJSONObject(i);
                                promoEntry.setKey(promoObject.get("key").toString());
                                promoEntry.setValue(promoObject.get("value").toString());
                                rusherEarnings.add(promoEntry);
                        }
                    }

                    // `buildEarningView` returns null for an empty or non-positive value, so only
                    // positive earnings get a row.
                    if (rusherEarnings.size() > 0){
                        for (int i = 0; i < rusherEarnings.size(); i++){
                            View charView = buildEarningView(rusherEarnings.get(i));
                            if (charView != null){
                                llt_additionalDetails.addView(charView);
                            }
                        }
                    }

                    String badgeText = "";

                    // Codes "0" to "3" each choose a badge string. Any other non-empty code, such
                    // as "5", leaves `type` at -1 and hides `rlt_iconsDisplay`. An empty code
                    // changes neither the badge nor the icons.
                    if (!TextUtils.isEmpty(restaurantType)){
                        int type = -1;

                        switch (restaurantType) {
                            case "2":
                                type = 2;
                                break;
                            case "1":
                                type = 1;
                                break;
                            case "3":
                                type = 3;
                                break;
                            case "0":
                                type = 0;
                                break;

                        }

                        if (type == 0){
                            badgeText = getString(R.string.listed);
                        }else if (type == 1){
                            badgeText = getString(R.string.preferred);
                        }else if (type == 2){
                            badgeText = getString(R.string.pabuy);
                        }else if (type == 3){
                            badgeText = getString(R.string.premium);
                        }else{
                            rlt_iconsDisplay.setVisibility(View.GONE);
                        }
                    }

                    // The badge text view is made visible only when one of the four codes set a
                    // text.
                    if (!TextUtils.isEmpty(badgeText)){
                        badgeTextView.setVisibility(View.VISIBLE);
                        badgeTextView.setText(badgeText);
                    }

                    JSONArray orderItems = jsonObject.getJSONObject("custom").getJSONObject("request_data").getJSONArray("order_items");
                    double itemPriceSubTotal = 0.00;
                    BigDecimal itemPriceSubTotalExact = BigDecimal.ZERO;
                    // Two subtotals are built in parallel: the double for display and the
                    // `BigDecimal` for the exact zero test below. For example, items priced "2.50"
                    // with quantity 2 and "6.00" with quantity 1 give a `totalItems` of 3 and a
                    // subtotal of 11.00.
                    for (int i = 0; i < orderItems.length(); i++){
                        int qtyCount = Integer.valueOf(orderItems.getJSONObject(i).getString("quantity"));
                        totalItems = totalItems + qtyCount;
                        itemPriceSubTotal += (Double.parseDouble(orderItems.getJSONObject(i).getString("markup_order_item_price")) * qtyCount);
                        itemPriceSubTotalExact = itemPriceSubTotalExact.add(new BigDecimal(orderItems.getJSONObject(i).getString("markup_order_item_price").trim()).multiply(BigDecimal.valueOf(qtyCount)));
                    }

                    // Only a total above 1 gets the plural, so both 0 and 1 show "Item".
                    if (totalItems > 1) {
                        totalQty.setText(totalItems + " Items");
                    } else {
                        totalQty.setText(totalItems + " Item");
                    }

                    String markupTotal = "0.00";

                    // Prefers `markup_total_amount`; if that key is absent, it falls back to
                    // `markup_total`. If neither key exists, the read throws and lands in the
                    // catch.
                    if(jsonObject.getJSONObject("custom").getJSONObject("request_data").has("markup_total_amount")){
                        markupTotal = jsonObject.getJSONObject("custom").getJSONObject("request_data").getString("markup_total_amount");
                    }else{
                        markupTotal = jsonObject.getJSONObject("custom").getJSONObject("request_data").getString("markup_total");
                    }

                    String small_order_fee = "0.00";

                    if(jsonObject.getJSONObject("custom").getJSONObject("request_data").has("small_order_fee")){
                        small_order_fee = jsonObject.getJSONObject("custom").getJSONObject("request_data").getString("small_order_fee");
                    }else{

                        // without an explicit fee, it is what the total leaves after delivery fee and items
                        if(new BigDecimal(markupTotal.trim()).subtract(new BigDecimal(deliveryFee.trim())).subtract(itemPriceSubTotalExact).signum() == 0){
                            small_order_fee = "0.00";

                        }else{
                            // Example: markup total "20.00", delivery fee "5.00" and item subtotal
                            // 11.00 give "4.0". A difference that is exactly zero in decimal
                            // terms becomes "0.00".
                            small_order_fee = String.valueOf(Double.parseDouble(markupTotal) - Double.parseDouble(deliveryFee) - itemPriceSubTotal);
                        }

                    }

                    deliveryType.setText(deliveryOption);
                    tv_itemAmountValue.setText(uiHelper.formatAmount(String.valueOf(itemPriceSubTotal)));
                    tvReqRestaurantName.setText(restaurant);
                    tvReqAddress.setText(pickupLocation);
                    // Shows the starting value until the timer's first tick overwrites it with the
                    // seconds left.
                    countDown.setText(String.valueOf((int) countdownMillis / 1000));

                    // `free_delivery` of "1", compared case-insensitively, replaces the fee amount
                    // with the free-delivery text.
                    if(freeDelivery.equalsIgnoreCase("1")) {
                        delivFeeValue.setText(R.string.free_delivery_text);
                    } else {
                        delivFeeValue.setText(uiHelper.formatAmount(deliveryFee));
                    }

                    eaterName.setText(customerName);
                    eaterAddress.setText(customerAddress);

                    // compute job earning section

                    boolean isSmallOrderFeeEmpty = false;

                    // Only the exact strings "", "null" and "0.00" count as no fee; a computed
                    // value such as "4.0" counts as a fee.
                    if (small_order_fee.equals("")
                            || small_order_fee.equals("null")
                            || small_order_fee.equals("0.00")) {
                        isSmallOrderFeeEmpty = true;

                    } else {
                        isSmallOrderFeeEmpty = false;

                    }

                    // The separator and the earnings block become visible when any of the earning
                    // adjustment, the net value or the small order fee is present. When all three
                    // are absent, they keep their layout defaults.
                    if ((earningAdjustment.equals("") || earningAdjustment.equals("null"))
                                && (rusherNet.equals("") || rusherNet.equals("null")) && isSmallOrderFeeEmpty) {

                    }else{
                        separatorLine.setVisibility(View.VISIBLE);
                        llt_additionalDetails.setVisibility(View.VISIBLE);
                    }
                }

                // Runs for every payload that parses up to here, including non-`order_request`
                // payloads.
                startOrderCountdown();

                btn_accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `acceptRequest` runs only when `uiHelper.isClickAllowed()` returns true,
                        // so repeated taps are gated before a second request can be queued.
                        if (uiHelper.isClickAllowed()) {
                            acceptRequest();
                        }
                    }
                });

                // The pickup coordinates are read from `request_data` even for non-`order_request`
                // payloads. If they are missing, the catch runs, and because the timer has already
                // started, the screen stays open.
                String pickupLat = jsonObject.getJSONObject("custom").getJSONObject("request_data").getString("pickup_latitude");
                String pickupLong = jsonObject.getJSONObject("custom").getJSONObject("request_data").getString("pickup_longitude");

                String LOCATION = pickupLat + "," + pickupLong;
                // The marker places the `shopping_bag.png` icon from the `imageurl` base at the
                // pickup `latitude,longitude`.
                String MARKER = "&markers=size:mid|icon:" + getResources().getString(R.string.imageurl) + "shopping_bag.png|" + LOCATION;

                String MAP_URL_string = "https://maps.googleapis.com/maps/api/staticmap?size=250x250&" + pickupLat + "," + pickupLong + MARKER + "&zoom=16.5&key=" + getResources().getString(R.string.google_maps_key);

                // The static map image for the pickup point is loaded into `cprogressbar`, without
                // a placeholder.
                mapImageLoader.loadImageNoPlaceholder(this, cprogressbar, MAP_URL_string);
                // The stored push notification string is cleared only when parsing reached this
                // point without an exception.
                preferences.setPushNotification("");
            } catch (JSONException e) {
                Log.d("RequestReceiveActivity", "getRequestData: got caught");
                e.printStackTrace();
                // A parse error leaves for `MainActivity` only if the countdown has not started
                // yet; otherwise the offer stays up until the timer ends.
                if (orderTimer == null) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            }
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    /**
     * Builds one earnings row from an entry, or returns null when the value is empty or not above
     * zero, so the caller skips it. The key "Job Earning" is formatted with `formatAmount`, and
     * every other key with `formatAmountWithCurrency(value, false)`. A value that is not a number
     * throws `NumberFormatException` here.
     */
    private View buildEarningView(PromoEntry promoEntry){
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the caller attaches the row with `addView`.
        View charView = li.inflate(R.layout.activity_rusher_earning_display, null);
        TextView earningDisplayTitle = charView.findViewById(R.id.tv_earningTitle);
        TextView earningValue  = charView.findViewById(R.id.tv_earningValue);

        if (!TextUtils.isEmpty(promoEntry.getValue())){
            if (Double.parseDouble(promoEntry.getValue()) > 0){
                if (promoEntry.getKey().equals("Job Earning")){
                    earningValue.setText(uiHelper.formatAmount(promoEntry.getValue()));
                }else{
                    earningValue.setText(uiHelper.formatAmountWithCurrency(promoEntry.getValue(), false));
                }
                earningDisplayTitle.setText(promoEntry.getKey());
            }else{
                return null;
            }
        }else{
            return null;
        }

        return charView;

    }


    public void acceptRequest() {
        Log.d("RequestReceiveActivity", "acceptRequest: ");
        uiHelper.showLoadingDialog(this, loadingDialog);
        // Request code 108 travels with the callback, so `onSuccess` can route the result. The
        // loading dialog shown above is dismissed in `onSuccess` or `onFailure`.
        apiService.acceptRequest010421(orderId, requestId, preferences.getToken()).enqueue(new RequestCallback(108, this));
    }

    public void startOrderCountdown() {
        Log.d("RequestReceiveActivity", "orderCountdown: ");

        // The offer runs for 20 seconds with one tick per second. Each tick creates and starts a
        // new `MediaPlayer` in the field, and each player releases itself on completion. The
        // displayed seconds then drop by one per tick.
        orderTimer = new CountDownTimer(20000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.gofer);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                countDown.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // When the timer ends, the latest sound is stopped and the screen closes without
                // any server call, so the offer simply lapses. If `stop` throws, the player is
                // released instead.
                try {
                    mediaPlayer.stop();

                } catch (Exception e) {
                    mediaPlayer.release();
                }
                finish();
            }
        };
        orderTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The wake lock is released only if it is still held; releasing a lock that is not held
        // throws.
        if (wl != null && wl.isHeld()) {
            wl.release();
        }
        if (kl != null) {
            kl.reenableKeyguard();
        }
        preferences.setOrderShown(false);

        try {
            // Cancelling the timer keeps `onFinish` and further ticks from running after
            // destruction. The current player is then stopped and released, and if `stop` fails,
            // the catch releases it.
            if(orderTimer != null){
                orderTimer.cancel();
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }

        } catch (Exception e) {
            mediaPlayer.release();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Left empty, so the back button cannot dismiss the offer; only accept, cancellation or
     * timeout close it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onSuccess(ApiResponse response, String jsonResponse) {
        Log.d("RequestReceiveActivity", "onSuccess: ");
        uiHelper.dismissLoadingDialog();

        // A response that is not a success shows the raw JSON text in the OK dialog, when there is
        // any, and nothing else changes.
        if (!response.isSuccess()) {
            if (!TextUtils.isEmpty(jsonResponse)) {
                uiHelper.showDialogMessage(this, messageDialog, jsonResponse);
            }
            return;
        }

        // In this class, `acceptRequest` is the only place a request is queued, and it uses 108;
        // code 109 is handled if it arrives with the same object.
        switch (response.getRequestCode()) {
            case 108:
                // The countdown and sound are stopped before the outcome is decided, so the
                // timeout cannot close the screen while the result is being handled.
                orderTimer.cancel();
                try {
                    mediaPlayer.stop();

                } catch (Exception e) {
                    mediaPlayer.release();
                }
                // If the status is ok, the accepted order is taken over. If it is not ok but comes
                // with a message, that message is stored as the order error and the main screen
                // opens. If it is not ok and the message is empty, the screen stays with its
                // countdown stopped.
                if (response.isStatusOk()) {
                    preferences.setOrderShown(false);
                    onSuccessAccept(response);
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    Log.d("RequestReceiveActivity", "onSuccess: REQ_ACCEPT_REQ (" + response.getMessage() + ")");

                    preferences.setOrderError(response.getMessage());
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();

                }
                break;
            case 109:
                if (response.isStatusOk()) {
                    finish();
                } else if (!TextUtils.isEmpty(response.getMessage())) {


                    preferences.setOrderError(response.getMessage());
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();

                }
                break;
        }

    }

    @Override
    public void onFailure(ApiResponse response, String jsonResponse) {
        // The loading dialog is always dismissed; a dialog is shown only when the failure carries
        // a message.
        uiHelper.dismissLoadingDialog();
        if (!TextUtils.isEmpty(response.getMessage())) {
            uiHelper.showDialogMessage(this, messageDialog, response.getMessage());
        }
    }

    public void onSuccessAccept(ApiResponse response) {
        Log.d("RequestReceiveActivity", "onSuccessAccept: ");


        // The response data is parsed with Gson. A null result sends the user back to
        // `MainActivity`, while a null `OrderDetails` inside a parsed result leaves the screen as
        // it is.
        OrderDetailsResponse acceptResponse = gson.fromJson(response.getData(), OrderDetailsResponse.class);
        if (acceptResponse != null) {
            Log.d("RequestReceiveActivity", "onSuccessAccept: ACCEPT ORDER CHECK - AcceptResultsModel is not null");
            OrderDetails orderDetail = acceptResponse.getOrderDetails();
            if (orderDetail != null) {
                // The chat room for the customer is keyed by the order ID as a string.
                saveCustomer(orderDetail, String.valueOf(orderDetail.getOrderId()));
                preferences.setAcceptOrderFirstLoad(1);
                // These preference writes record the driver, trip and ongoing-order state that
                // other screens read. They finish before `RequestAcceptActivity` starts.
                preferences.setDriverStatus(2);
                Log.d("RequestReceiveActivity", "RequestReceiveActivity set driver status to 2");
                preferences.setTripStatus(-1);
                preferences.setTripId(orderDetail.getOrderId());
                preferences.setOngoingOrder(String.valueOf(orderDetail.getOrderId()));
                // The accepted order joins current_orders and becomes the current order, where the
                // back-to-back offer, the pick-up and the cancel and completion pushes look for it.
                Order currentOrder = new Order();
                currentOrder.setOrderId(orderDetail.getOrderId());
                CurrentOrdersDao.saveOrder(this, currentOrder);
                preferences.setCurrentOrderId(orderDetail.getOrderId());
                preferences.setReceipt("");
                preferences.setTabIndex(0);
                preferences.setAreThereOngoingOrders(true);

                Intent intent = new Intent(getApplicationContext(), RequestAcceptActivity.class);
                // `CLEAR_TOP` removes activities above an existing `RequestAcceptActivity`, and
                // `NEW_TASK` allows starting it from the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        }else{
            Log.d("RequestReceiveActivity","onSuccessAccept: ACCEPT ORDER CHECK - AcceptResultsModel is null");
            //close this activity right away and bring back to app
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    public void initBroadcastReceiver(){
        Log.d("RequestReceiveActivity", "Job Order broadcast receiver ");
        // The receiver handles two actions: "registrationComplete" subscribes to the "global"
        // topic, and "pushNotification" reads the latest push from preferences rather than from
        // the intent.
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                if (intent.getAction().equals("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    final String rawData = preferences.getPushNotification();
                    // Only a stored, non-null push is examined, and only while `state` is 1.
                    if (rawData != null) {
                        if (state == 1) {
                            try {

                                Log.d("RequestReceiveActivity", "JSON_DATA is " + rawData);
                                JSONObject jsonObject = new JSONObject(rawData);

                                String message = jsonObject.getJSONObject("custom").getString("title");
                                // `title` and `order_id` are read before the type check. A push
                                // lacking either one throws, is caught below and is ignored,
                                // whatever its type.
                                int orderIdCancelled = Integer.parseInt(jsonObject.getJSONObject("custom").getString("order_id"));

                                // The partner cancellation and the eater cancellation are handled
                                // the same way. Both reset the driver, trip and request
                                // preferences, open `MainActivity`, show `ShowDialog` with type 3
                                // and the cancelled order ID, then stop the timer and sound and
                                // close this screen. Any other push type is ignored.
                                if (jsonObject.getJSONObject("custom").getString("type").equalsIgnoreCase("order_cancelled_by_foodpartner")) {
                                    Log.d("RequestReceiveActivity", "onReceive: order cancelled here! ");

                                    preferences.setDriverStatus(1);
                                    preferences.setTripStatus(-1);
                                    preferences.setTripId(0);
                                    preferences.setReqIdNow(0);
                                    preferences.setOrderShown(false);

                                    Intent intent2 = new Intent(getApplicationContext(), MainActivity.class);

                                    startActivity(intent2);
                                    Intent intent1 = new Intent(getApplicationContext(), ShowDialog.class);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent1.putExtra("message", message);
                                    intent1.putExtra("type", 3);
                                    intent1.putExtra("tripid", orderIdCancelled);
                                    startActivity(intent1);

                                    // The countdown is cancelled so its `onFinish` does not run
                                    // again on a screen that is already finishing.
                                    orderTimer.cancel();
                                    try {
                                        mediaPlayer.stop();

                                    } catch (Exception e) {
                                        mediaPlayer.release();
                                    }
                                    finish();

                                } else if (jsonObject.getJSONObject("custom").getString("type").equalsIgnoreCase("order_cancelled_by_eater")) {

                                    Log.d("RequestReceiveActivity", "onReceive: order cancelled here! ");

                                    preferences.setDriverStatus(1);
                                    preferences.setTripStatus(-1);
                                    preferences.setTripId(0);
                                    preferences.setReqIdNow(0);
                                    preferences.setOrderShown(false);

                                    Intent intent2 = new Intent(getApplicationContext(), MainActivity.class);

                                    startActivity(intent2);
                                    Intent intent1 = new Intent(getApplicationContext(), ShowDialog.class);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent1.putExtra("message", message);
                                    intent1.putExtra("type", 3);
                                    intent1.putExtra("tripid",orderIdCancelled);
                                    startActivity(intent1);

                                    orderTimer.cancel();
                                    try {
                                        mediaPlayer.stop();

                                    } catch (Exception e) {
                                        mediaPlayer.release();
                                    }
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * The chat room ID is taken from `orderDetail`, while the `room` argument is used only for the
     * existence check. With the current caller, both are the same order ID. The tables are created
     * first so that `chatExists` can query them, and an existing room keeps its customer row
     * instead of getting a duplicate.
     */
    public void saveCustomer(OrderDetails orderDetail, String room) {

        Customer customer = new Customer();
        customer.setRoomId(String.valueOf(orderDetail.getOrderId()));
        customer.setName(orderDetail.getEaterName());
        customer.setImage(orderDetail.getEaterThumbImage());
        customer.setPhone(orderDetail.getEaterMobileNumber());
        customer.setUserId(orderDetail.getEaterId());
        customer.setDeviceId(orderDetail.getEaterDeviceId());
        // The `id` field is filled with the eater's device type value.
        customer.setId(orderDetail.getEaterDeviceType());

        InAppChatDao.createTables(this);

        if (!InAppChatDao.chatExists(this, room)) {
            InAppChatDao.insertCustomer(this, customer);
        }
    }
}
