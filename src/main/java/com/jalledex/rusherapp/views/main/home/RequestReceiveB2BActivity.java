/*
 * Shows an incoming back-to-back job-order offer in a full-width window that wakes the screen and
 * lifts the keyguard, and gives the rusher twenty seconds to answer. onCreate injects views and
 * dependencies and takes the wake and keyguard locks. loadRequestData then parses the stored
 * notification JSON and, only for type "order_request", fills the summary and details, starts the
 * sounding countdown and wires the buttons. The info button first expands the details and a second
 * press accepts; accept and reject replies come back through onSuccess keyed by request code.
 * Acceptance records the order in preferences, the current-orders table and the chat store, then
 * opens RequestAcceptActivity.
 */
package com.jalledex.rusherapp.views.main.home;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.TransitionManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.model.chat.Customer;
import com.jalledex.rusherapp.model.order.Order;
import com.jalledex.rusherapp.response.order.OrderDetails;
import com.jalledex.rusherapp.response.order.OrderDetailsResponse;
import com.jalledex.rusherapp.wallet.PromoEntry;
import com.jalledex.rusherapp.database.CurrentOrdersDao;
import com.jalledex.rusherapp.database.InAppChatDao;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.obs.CustomTextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the reject and info buttons and as the ResponseListener that
 * RequestCallback reports API replies to.
 */
public class RequestReceiveB2BActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    /**
     * Holds the player created on the latest countdown tick; each tick replaces it, so the stop
     * and release calls elsewhere reach only the most recent one.
     */
    private MediaPlayer mediaPlayer;
    private CountDownTimer countDownTimer;
    /**
     * Acquired in onCreate with no timeout and released in onDestroy.
     */
    private PowerManager.WakeLock mWakeLock;
    private KeyguardManager.KeyguardLock keyguardLock;

    /**
     * OK dialog built by utils in onCreate; onSuccess and onError show API messages in it.
     */
    private androidx.appcompat.app.AlertDialog dialog;
    /**
     * Passed to showLoadingDialog while an accept call is in flight.
     */
    public ConfirmDialogFragment customizeOptions;
    /**
     * Must be set by the app component's inject call in onCreate, since utils is used on the very
     * next step.
     */
    public CommonUtils utils;
    public ApiService apiService;
    public UserPreferences preferences;
    public Gson gson;

    /**
     * Public so the ViewInjector can assign it directly.
     */
    @InjectView(R.id.btn_reject)
    public MaterialButton btn_reject;
    @InjectView(R.id.btn_info)
    public MaterialButton btn_info;
    @InjectView(R.id.rlt_orderSummary)
    public RelativeLayout rlt_orderSummary;
    @InjectView(R.id.rlt_orderFullDetails)
    public RelativeLayout rlt_orderFullDetails;
    @InjectView(R.id.ctv_restaurantName)
    public CustomTextView ctv_restaurantName;
    @InjectView(R.id.ctv_reqAddress)
    public CustomTextView ctv_reqAddress;
    @InjectView(R.id.tv_customerName)
    public TextView tv_customerName;
    @InjectView(R.id.tv_customerPlace)
    public TextView tv_customerPlace;
    @InjectView(R.id.tv_jobOrderSummary)
    public TextView tv_jobOrderSummary;
    @InjectView(R.id.separatorline)
    public View separatorline;
    @InjectView(R.id.llt_additionalDetails)
    public LinearLayout llt_additionalDetails;
    @InjectView(R.id.tv_countDown)
    public TextView tv_countDown;
    @InjectView(R.id.rlt_fpTypeDisplay)
    public RelativeLayout rlt_fpTypeDisplay;
    @InjectView(R.id.rlt_arrowUpward)
    public RelativeLayout rlt_arrowUpward;
    /**
     * Same view that onCreate also stores in jobOrderContainer.
     */
    @InjectView(R.id.rlt_incomingJobOrderB2B)
    public RelativeLayout rlt_jobOrder;
    @InjectView(R.id.badge_text)
    public TextView badgeTextView;

    /**
     * false shows the order summary; true shows the full details and turns btn_info into the
     * accept button.
     */
    private boolean expanded = false;
    /**
     * Starts at zero and is only ever added to by getItemCountText, which runs once per
     * setupViews.
     */
    private int itemCount = 0;
    /**
     * Reset to zero at the start of each computeOrderTotal call.
     */
    private double orderTotal = 0;

    /**
     * The whole parsed notification; loadRequestData sets it before setupViews reads
     * custom.request_data from it.
     */
    private JSONObject requestJson;
    /**
     * Read from request_data and sent with both accept and refuse calls; stays 0 if that parsing
     * fails.
     */
    private int requestId;
    private int orderId;
    /**
     * Root given to TransitionManager so visibility changes inside it animate.
     */
    private ViewGroup jobOrderContainer = null;
    private FinishJobOrderReceiver finishReceiver;
    /**
     * One entry per rusher_earnings element of the request, in order.
     */
    private ArrayList<PromoEntry> rusherEarnings = new ArrayList<>();

    @Override
    @SuppressLint("ObsoleteSdkInt")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_receive_b2_b);
        // Must follow setContentView, since the views are looked up in the layout just set.
        ButterKnife.inject(this);
        AppController.getAppComponent().inject(this);
        dialog = utils.createOkDialog(this);
        // A tap outside the window does not close the offer; it ends only by reject, accept,
        // timeout or broadcast.
        setFinishOnTouchOutside(false);
        PowerManager mPowerManager = ((PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE));
        // FULL_WAKE_LOCK with ACQUIRE_CAUSES_WAKEUP turns the screen on when the offer arrives;
        // held until onDestroy.
        mWakeLock = mPowerManager.newWakeLock((
                PowerManager.FULL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP), "TAG");
        mWakeLock.acquire();
        KeyguardManager keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("TAG");
        // Lets the offer show over the lock screen; onDestroy re-enables the keyguard.
        keyguardLock.disableKeyguard();

        expanded = false;
        jobOrderContainer = findViewById(R.id.rlt_incomingJobOrderB2B);
        // May call finish(), but onCreate still runs to the end, so the receiver below is always
        // registered before onDestroy unregisters it.
        loadRequestData();

        // Collapses back to the summary, undoing the first branch of toggleDetails and restoring
        // the info label so the next press expands again rather than accepts.
        rlt_arrowUpward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlt_orderFullDetails.setVisibility(View.GONE);
                rlt_arrowUpward.setVisibility(View.GONE);
                btn_info.setText(getString(R.string.info));
                TransitionManager.beginDelayedTransition(jobOrderContainer);
                rlt_orderSummary.setVisibility(View.VISIBLE);
                expanded = false;
            }
        });

        /*Finishes this activity when a "finish_b2b_job_order" broadcast asks for it*/
        finishReceiver = new FinishJobOrderReceiver();
        // onDestroy unregisters this receiver unconditionally, so the registration must stay on
        // every path through onCreate.
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish_b2b_job_order");
        registerReceiver(finishReceiver, filter);
    }

    /**
     * Expects stored JSON shaped as {"custom": {"type": ..., "request_data": {...}}}. When the
     * stored string is empty or null nothing is set up: no timer, no listeners, and the activity
     * stays open.
     */
    private void loadRequestData() {
        String json = preferences.getJobOrderNotif();
        Log.d("BackToBackRequestAccept", "getRequestData: " + json);

        if (!TextUtils.isEmpty(json)) {

            try {
                JSONObject jsonObject = new JSONObject(json);
                requestJson = jsonObject;

                // Fails fast: a missing "custom" key throws here and the catch closes the
                // activity.
                jsonObject.getString("custom");
                Log.d("BackToBackRequestAccept", "getRequestData: jsonObject.getString(\"custom\"): " + jsonObject.getString("custom"));

                // A missing "type" leaves the empty string, which fails the check below and closes
                // the activity.
                String requestType = "";
                if (jsonObject.getJSONObject("custom").has("type"))
                    requestType = jsonObject.getJSONObject("custom").getString("type");

                // Compared without case, so "ORDER_REQUEST" also passes.
                if (requestType.equalsIgnoreCase("order_request")) {
                    setupViews();
                    startCountDown();
                    setClickListeners();
                } else {
                    Log.d("BackToBackRequestAccept","getRequestData: order data cannot be displayed!");
                    finish();
                }
            } catch (Exception e) {
                Log.d("BackToBackRequestAccept","getRequestData: order data cannot be displayed!");
                finish();
            }
        }
    }

    /**
     * The summary is filled before the details; the window is sized last.
     */
    private void setupViews() {
        setJobOrderSummary();
        bindRequestDetails();
        configureWindow();
    }

    /**
     * Makes the window background transparent and sizes it to full width and content height. The
     * outside-touch setting applies to the error dialog, not to this window.
     */
    private void configureWindow() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
    }

    /**
     * All request_data strings are read first and the labels set last, so any missing key leaves
     * all four labels unset. A badge chosen before the failure stays shown, and so do any earning
     * rows already added.
     */
    private void bindRequestDetails() {
        try {
            JSONObject jobOrderRequest = requestJson.getJSONObject("custom");
            JSONObject request_data = jobOrderRequest.getJSONObject("request_data");
            requestId = request_data.getInt("request_id");
            orderId = request_data.getInt("order_id");
            String pickup_location = request_data.getString("pickup_location");
            String restaurant = request_data.getString("restaurant");
            String restaurant_type = request_data.getString("restaurant_type");
            String eaterName = request_data.getString("eater_name");
            String eaterAddress = request_data.getString("eater_address");

            // Each key and value is read with toString(), so numeric JSON values arrive as
            // strings, e.g. 45.5 becomes "45.5".
            JSONArray earnings = request_data.getJSONArray("rusher_earnings");
            for (int x = 0; x < earnings.length(); x++) {
                PromoEntry promoEntry = new PromoEntry();
                JSONObject daEnarnings = earnings.getJSONObject(x);
                promoEntry.setKey(daEnarnings.get("key").toString());
                promoEntry.setValue(daEnarnings.get("value").toString());
                rusherEarnings.add(promoEntry);
            }

            // Rows for blank or non-positive values come back null and are skipped.
            if (rusherEarnings.size() > 0) {
                for (int x = 0; x < rusherEarnings.size(); x++) {
                    View showEarnings = createEarningRow(rusherEarnings.get(x));
                    if (showEarnings != null) llt_additionalDetails.addView(showEarnings);
                }
            }

            // Codes "0" to "3" pick a badge label. Any other non-empty code hides
            // rlt_fpTypeDisplay, and an empty code leaves everything as the layout has it. The
            // badge is shown only when a label was picked.
            String badgeTxt = "";
            if (!TextUtils.isEmpty(restaurant_type)) {
                switch (restaurant_type) {
                    case "0":
                        badgeTxt = getString(R.string.listed);
                        break;
                    case "1":
                        badgeTxt = getString(R.string.preferred);
                        break;
                    case "2":
                        badgeTxt = getString(R.string.pabuy);
                        break;
                    case "3":
                        badgeTxt = getString(R.string.premium);
                        break;
                    default:
                        rlt_fpTypeDisplay.setVisibility(View.GONE);
                        break;
                }
            }

            if (!TextUtils.isEmpty(badgeTxt)) {
                badgeTextView.setVisibility(View.VISIBLE);
                badgeTextView.setText(badgeTxt);
            }

            ctv_restaurantName.setText(restaurant);
            ctv_reqAddress.setText(pickup_location);
            tv_customerName.setText(eaterName);
            tv_customerPlace.setText(eaterAddress);

        } catch (Exception e) {
            Log.d("BackToBackRequestAccept", "displayJobOrderFullDetails: ");
        }
    }

    /**
     * Returns null for a blank or non-positive value, so "0" adds no row. A non-numeric value
     * throws NumberFormatException from parseDouble, which the caller's catch stops. "Job Earning"
     * is formatted with formatAmount; every other key with formatAmountWithCurrency(value, false).
     */
    private View createEarningRow(PromoEntry request) {

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.activity_rusher_earning_display, null);
        TextView title = rowView.findViewById(R.id.tv_earningTitle);
        TextView value = rowView.findViewById(R.id.tv_earningValue);

        if (!TextUtils.isEmpty(request.getValue()) && Double.parseDouble(request.getValue()) > 0) {
            if (request.getKey().equals("Job Earning")) {
                value.setText(utils.formatAmount(request.getValue()));
            } else {
                value.setText(utils.formatAmountWithCurrency(request.getValue(), false));
            }
            title.setText(request.getKey());
        } else return null;

        return rowView;
    }

    /**
     * Builds "restaurant - total - count". If the restaurant lookup fails, restoName stays null
     * and concatenation writes it as "null".
     */
    private void setJobOrderSummary() {
        String restoName = null;
        try {
            restoName = requestJson
                    .getJSONObject("custom")
                    .getJSONObject("request_data")
                    .getString("restaurant");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String orderTotal = computeOrderTotal();
        String itemCount = getItemCountText();
        String summary = restoName + " - " + orderTotal + " - " + itemCount;
        tv_jobOrderSummary.setText(summary);
    }

    /**
     * Sums markup price times quantity. Example: items (quantity "2", price "50.00") and ("1",
     * "30") give 100.0 + 30.0 = 130.0, then formatAmount("130.0"). A JSON error returns
     * "Unidentified"; a NumberFormatException is not caught here and propagates.
     */
    private String computeOrderTotal() {
        orderTotal = 0;
        try {
            JSONArray order_items = requestJson
                    .getJSONObject("custom")
                    .getJSONObject("request_data")
                    .getJSONArray("order_items");
            for (int i = 0; i < order_items.length(); i++) {
                String quantity = order_items.getJSONObject(i).getString("quantity");
                String markupItemPrice = order_items.getJSONObject(i).getString("markup_order_item_price");
                orderTotal += (Double.parseDouble(markupItemPrice) * Integer.parseInt(quantity));
            }
            return utils.formatAmount(String.valueOf(orderTotal));
        } catch (JSONException e) {
            e.printStackTrace();
            return "Unidentified";
        }
    }

    /**
     * Sums the quantities: "2" and "1" give "3 items", a total of 1 gives "1 item", and 0 gives "0
     * item". On a JSON error it returns "0 items", but itemCount keeps whatever was added before
     * the failure.
     */
    private String getItemCountText() {
        try {
            JSONArray order_items = requestJson
                    .getJSONObject("custom")
                    .getJSONObject("request_data")
                    .getJSONArray("order_items");

            for (int i = 0; i < order_items.length(); i++) {
                String quantity = order_items.getJSONObject(i).getString("quantity");
                itemCount += Integer.parseInt(quantity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "0 items";
        }
        return itemCount + (itemCount > 1 ? " items" : " item");
    }

    /**
     * Runs for 20 s with 1 s ticks. CountDownTimer calls onTick right after start, so the sound
     * begins at once. Each tick plays R.raw.gofer on a new player that releases itself on
     * completion, and shows whole seconds left, e.g. 19,500 ms displays "19". An offer left
     * unanswered closes itself in onFinish.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(20000, 1000) {
            public void onTick(long millisUntilFinished) {
                mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.gofer);
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                tv_countDown.setText(millisUntilFinished / 1000 + "");
            }

            // stop throws IllegalStateException if the completion listener has already released
            // the player; the catch then calls release instead.
            public void onFinish() {
                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                    mediaPlayer.release();
                }
                finish();
            }
        }.start();
    }

    /**
     * On a status-OK reply onSuccess closes the activity.
     */
    private void rejectOrder() {
        // 109 identifies the refuse-order request in onSuccess
        apiService
                .refuseOrder(
                        orderId,
                        requestId,
                        preferences.getToken(),
                        "Rusher rejects order")
                .enqueue(new RequestCallback(109, this));
    }

    /**
     * Runs only after a successful parse, so the buttons do nothing when the request could not be
     * shown.
     */
    private void setClickListeners() {
        btn_reject.setOnClickListener(this);
        btn_info.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_reject:
                rejectOrder();
                break;
            case R.id.btn_info:
                toggleDetails();
                break;
        }
    }

    /**
     * Only changes made after beginDelayedTransition animate, so the summary disappears at once
     * while the details animate in. The second press accepts, but only when utils.isClickAllowed()
     * lets it through.
     */
    private void toggleDetails() {
        if (!expanded) {
            rlt_orderSummary.setVisibility(View.GONE);
            btn_info.setText(getString(R.string.accept));
            TransitionManager.beginDelayedTransition(jobOrderContainer);
            rlt_orderFullDetails.setVisibility(View.VISIBLE);
            rlt_arrowUpward.setVisibility(View.VISIBLE);
            expanded = true;
        } else {
            if (utils.isClickAllowed()) {
                acceptRequest();
            }
        }
    }

    /**
     * The loading dialog shown here is dismissed in onSuccess or onError.
     */
    public void acceptRequest() {
        Log.d("BackToBackRequestAccept", "acceptRequest: ");
        utils.showLoadingDialog(this, customizeOptions);
        // 108 identifies the accept-order request in onSuccess
        apiService
                .acceptRequest010421(
                        orderId,
                        requestId,
                        preferences.getToken())
                .enqueue(new RequestCallback(108, this));
    }

    /**
     * Releases the locks, unregisters the receiver and stops the timer and sound. If no tick ever
     * created a player, mediaPlayer is null: stop throws and the catch skips release. If the
     * player was already released, stop throws and the catch calls release again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
        }
        unregisterReceiver(finishReceiver);
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            mediaPlayer.stop();
            mediaPlayer.release();
        } catch (Exception e) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
    }

    /**
     * Measures the view at its parent's exact width with unbounded height to get its natural
     * height. It then grows the height linearly from 1 and sets WRAP_CONTENT on the final frame.
     * The duration is one millisecond per dp of height: 300 px at density 2 gives 150 ms.
     */
    public static void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks from the current measured height and sets the view GONE on the final frame, with the
     * same one-millisecond-per-dp duration as expand.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Parses the reply data into OrderDetailsResponse. A null result goes back to MainActivity. A
     * non-null result without order details does nothing further, leaving this activity open with
     * its timer already cancelled.
     */
    public void handleAcceptSuccess(ApiResponse response) {
        Log.d("BackToBackRequestAccept","onSuccessAccept: ");
        OrderDetailsResponse acceptResults = gson.fromJson(response.getData(), OrderDetailsResponse.class);
        if (acceptResults != null) {
            Log.d("BackToBackRequestAccept","onSuccessAccept: " + "ACCEPT ORDER CHECK - AcceptResultsModel is not null");
            OrderDetails details = acceptResults.getOrderDetails();
            if (details != null) {
                Log.d("BackToBackRequestAccept","onSuccessAccept: " + "ACCEPT ORDER CHECK - acceptDetailsModel is not null");
                // Stores the customer under the order id so the chat entry is created at most once
                // per order.
                saveCustomer(details, String.valueOf(details.getOrderId()));
                preferences.setAcceptOrderFirstLoad(1);
                preferences.setTripStatus(Integer.valueOf(-1));
                preferences.setTripId(details.getOrderId());
                preferences.setOngoingOrder(String.valueOf(details.getOrderId()));
                // The accepted order joins current_orders and becomes the current order, where the
                // back-to-back offer, the pick-up and the cancel and completion pushes look for it.
                Order currentOrder = new Order();
                currentOrder.setOrderId(details.getOrderId());
                CurrentOrdersDao.saveOrder(this, currentOrder);
                preferences.setCurrentOrderId(details.getOrderId());
                preferences.setReceipt("");
                preferences.setAreThereOngoingOrders(true);
                preferences.setTabIndex(-1);
                // REORDER_TO_FRONT brings an existing RequestAcceptActivity forward instead of
                // stacking a new one.
                Intent acceptActivity = new Intent(getApplicationContext(), RequestAcceptActivity.class);
                acceptActivity.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(acceptActivity);
                // Tells receivers of "refresh_indicator" that refreshing orders is now allowed.
                Intent i = new Intent();
                i.setAction("refresh_indicator");
                i.putExtra("refresh_order_allowed", true);
                sendBroadcast(i);
                finish();
            }
        } else {
            Log.d("BackToBackRequestAccept","onSuccessAccept: ACCEPT ORDER CHECK - AcceptResultsModel is null");
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    /**
     * The loading dialog is dismissed before any branch. When isSuccess is false, the requestType
     * text, if non-empty, is shown as the message and the reply is not routed further.
     */
    @Override
    public void onSuccess(ApiResponse response, String requestType) {
        Log.d("BackToBackRequestAccept","onSuccess: ");
        utils .dismissLoadingDialog();
        if (!response.isSuccess()) {
            if (!TextUtils.isEmpty(requestType)) {
                utils.showDialogMessage(this, dialog, requestType);
            }
            return;
        }
        switch (response.getRequestCode()) {
            // A refused offer closes only on status OK; otherwise the server message, if any, is
            // shown and the offer stays open.
            case 109:
                if (response.isStatusOk()) {
                    finish();
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    utils.showDialogMessage(this, dialog, response.getMessage());
                }
                break;
            // The countdown can only be non-null here: accept is reachable only after
            // setClickListeners, which runs after startCountDown.
            case 108:
                /*Cancel countdown timer and stop media player*/
                countDownTimer.cancel();
                try {
                    mediaPlayer.stop();
                } catch (Exception e) {
                    mediaPlayer.release();
                }

                // On status OK the order is taken over. With an error message, the message is
                // stored in preferences and the app returns to MainActivity. With no message, the
                // activity stays open with the countdown already stopped.
                if (response.isStatusOk()) {
                    preferences.setOrderShown(false);
                    handleAcceptSuccess(response);
                } else if (!TextUtils.isEmpty(response.getMessage())){
                    Log.d("BackToBackRequestAccept", "onSuccess: REQ_ACCEPT_REQ (" + response.getMessage() + ")");
                    preferences.setOrderError(response.getMessage());
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
                break;
        }
    }

    /**
     * Only dismisses the loading dialog and shows any message; the offer and its countdown keep
     * running.
     */
    @Override
    public void onError(ApiResponse response, String requestType) {
        utils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(response.getMessage())) {
            utils.showDialogMessage(this, dialog, response.getMessage());
        }
    }

    /**
     * Creates the chat tables first so that the existence check and the insert have tables to work
     * on. The customer is inserted only when no chat exists for tripId, so repeated accepts of one
     * order add no duplicate.
     */
    public void saveCustomer(OrderDetails acceptDetails, String tripId) {
        Customer customer = new Customer();
        customer.setId(String.valueOf(acceptDetails.getOrderId()));
        customer.setName(acceptDetails.getEaterName());
        customer.setMobileNumber(acceptDetails.getEaterMobileNumber());
        customer.setDeviceId(acceptDetails.getEaterDeviceId());
        customer.setId(acceptDetails.getEaterDeviceType());
        InAppChatDao.createTables(this);
        if (!InAppChatDao.chatExists(this, tripId)) {
            InAppChatDao.insertCustomer(this, customer);
        }
    }

    /**
     * Closes the activity only when the intent carries finish_job_order set to true; a false value
     * is ignored and a missing extra is just logged.
     */
    private class FinishJobOrderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("finish_job_order")) {
                boolean result = intent.getBooleanExtra("finish_job_order", false);
                if (result) finish();
            } else {
                Log.d("BackToBackRequestAccept", "onReceive: no intent received");
            }
        }
    }
}
