/*
 * Drives one screen through the rusher's current orders. Every server call goes through
 * RequestCallback to onSuccess or onFailure, and onSuccess routes by request code: the order list
 * rebuilds the tabs, a drop-off reloads the list, and a completion marks the shown order done.
 * Selecting a tab runs showOrder, which writes the chosen order into the session and fills the
 * views; the status button then calls nextStep, whose branches follow the same status thresholds
 * as showOrder. The list is reloaded on creation, on the refresh broadcast, on onNewIntent, and
 * when the pick-up screen returns with its refresh extra. An empty list resets the session and
 * returns to MainActivity.
 */
package com.jalledex.rusherapp.views.main.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.adapters.main.ReasonListAdapter;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.issue.DropoffOption;
import com.jalledex.rusherapp.response.order.DriverOrdersResponse;
import com.jalledex.rusherapp.response.order.OrderDetails;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.chat.InAppChatActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.PickupOrderActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ongoing-order screen, opened once an order is accepted (and from the trips list, the push
 * handler, MainActivity and CancelActivity while orders are left). It shows one tab per current
 * order (rusher_current_orders), and for the chosen one the customer, the food partner, the
 * earning and the trip status, whose button leads through the steps: pick-up (PickupOrderActivity,
 * which also starts the trip), drop-off (who received the order, from the drop-off list that the
 * trip start saved) and completion. The chosen order becomes the current order (currentOrderId,
 * tripId, tripStatus, tabIndex). The completion and cancel pushes then end the order.
 */
public class RequestAcceptActivity extends AppCompatActivity implements ResponseListener {

    /**
     * REQ_PICKUP is the startActivityForResult code checked in onActivityResult. The other three
     * tag RequestCallback replies so that onSuccess can tell them apart.
     */
    private static final int REQ_PICKUP = 1, REQ_CURRENT_ORDERS = 172, REQ_DROP_OFF = 173,
            REQ_COMPLETE_DELIVERY = 174;

    /** Order statuses, as the trip list names them (TripsAdapter). */
    private static final int PICKED = 3, DELIVERED = 4;

    /**
     * Set by ShowDialog just before it opens TripDetails (dialog type 2).
     */
    public static boolean tripDetailsOpened;

    /**
     * Bound by RequestAcceptActivity$$ViewInjector. The map area is a plain container.
     */
    @InjectView(R.id.mapview)
    public FrameLayout mMapView;
    @InjectView(R.id.tvAddress)
    public TextView tvAddress;
    @InjectView(R.id.tvName)
    public TextView tvName;
    @InjectView(R.id.tvpickordrop)
    public TextView tvpickordrop;
    @InjectView(R.id.tvpickup)
    public TextView tvpickup;
    @InjectView(R.id.tvTripstatus)
    public TextView tvTripstatus;
    @InjectView(R.id.tv_fpName)
    public TextView tvFoodPartnerName;
    @InjectView(R.id.ivPen)
    public ImageView ivPen;
    @InjectView(R.id.ivNext)
    public ImageView ivNext;
    @InjectView(R.id.btnTripstatus)
    public Button btnTripstatus;
    @InjectView(R.id.rltUserdetails)
    public RelativeLayout rltUserdetails;
    @InjectView(R.id.rltFPdetails)
    public RelativeLayout rltFoodPartnerdetails;
    @InjectView(R.id.rltstatus)
    public RelativeLayout rltstatus;
    @InjectView(R.id.lltnavigation)
    public LinearLayout lltnavigation;
    @InjectView(R.id.rltOrderDetail)
    public RelativeLayout rltOrderDetail;
    @InjectView(R.id.iv_User)
    public CircleImageView iv_circleImage;
    @InjectView(R.id.iv_FPartner)
    public CircleImageView iv_circleImageRestaurant;
    @InjectView(R.id.rlt_reqAcceptUpper)
    public RelativeLayout rlt_reqAcceptUpper;
    @InjectView(R.id.llt_reqAcceptLower)
    public LinearLayout llt_reqAcceptLower;
    @InjectView(R.id.shimmerReqAcceptUpper)
    public ShimmerFrameLayout shl_upper;
    @InjectView(R.id.shimmerReqAcceptLower)
    public ShimmerFrameLayout shl_lower;
    @InjectView(R.id.tv_jobEarningValue)
    public TextView tv_jobEarningValue;
    @InjectView(R.id.rlt_addressContents)
    public RelativeLayout rlt_addressContents;
    @InjectView(R.id.llt_jobEarnings)
    public LinearLayout llt_jobEarnings;
    @InjectView(R.id.bottom_sheet)
    public LinearLayout bottom_sheet;
    @InjectView(R.id.tbl_tabLayout)
    public TabLayout tbl_tabLayout;
    @InjectView(R.id.sup_main)
    public CoordinatorLayout sup_main;
    @InjectView(R.id.rlt_slidingTop)
    public RelativeLayout rlt_slidingTop;

    /** Set by RequestAcceptActivityMembersInjector. */
    public ApiService apiService;
    public CommonUtils dialogHelper;
    public ConfirmDialogFragment customizeHelper;
    public UserPreferences userSession;
    public Gson gson;
    public PermissionManager appConfig;

    private AlertDialog alertDialog;
    private BroadcastReceiver refreshReceiver;
    private ArrayList<OrderDetails> currentOrders = new ArrayList<>();
    private OrderDetails shownOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("RequestAcceptActivity", "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_accept);
        // Injection comes before anything below, because createOkDialog and every listener rely on
        // dialogHelper, apiService and userSession.
        AppController.getAppComponent().inject(this);
        // Binds the InjectView fields; the views are null before this, so no listener can be set
        // any earlier.
        ButterKnife.inject(this);

        alertDialog = dialogHelper.createOkDialog(this);
        btnTripstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shownOrder is null until the first tab is shown, so taps while the list loads do
                // nothing; isClickAllowed must also agree.
                if (shownOrder != null && dialogHelper.isClickAllowed()) {
                    nextStep();
                }
            }
        });
        rltUserdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shownOrder != null) {
                    openChat();
                }
            }
        });
        // The only path to showOrder: tabs are added unselected, and selecting one fires this
        // listener.
        tbl_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showOrder(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Accepting a back-to-back order, a cancel or a completion with orders left asks for a
        // fresh list.
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadCurrentOrders();
            }
        };
        // Registered for the whole life of the activity and removed in onDestroy, so the receiver
        // does not outlive it.
        registerReceiver(refreshReceiver, new IntentFilter("refresh_indicator"));
        loadCurrentOrders();
    }

    /**
     * Brought to the front again (a cancel or a back-to-back accept with orders left): the list
     * may have changed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadCurrentOrders();
    }

    /** The pick-up screen asks for a refresh once it has started the trip. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a result with no data, or a result without refresh set to true
        // leave the list as it is.
        if (requestCode == REQ_PICKUP && data != null && data.getBooleanExtra("refresh", false)) {
            loadCurrentOrders();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    private void loadCurrentOrders() {
        // The shimmers run until showOrder hides them once an order is drawn.
        shl_upper.startShimmer();
        shl_lower.startShimmer();
        apiService.rusherCurrentOrders(userSession.getToken())
                .enqueue(new RequestCallback(REQ_CURRENT_ORDERS, this));
    }

    /**
     * One tab per order. The tab shown is the order of tripId (the one just accepted or opened
     * from the trips list), else the current order, else the last tab index.
     */
    private void showCurrentOrders(DriverOrdersResponse response) {
        // A missing list is treated like an empty one.
        currentOrders = response.getDriverOrderDetails() != null
                ? response.getDriverOrderDetails() : new ArrayList<OrderDetails>();
        if (currentOrders.isEmpty()) {
            noOrdersLeft();
            return;
        }
        // -1 marks no match for the trip id or for the current order id.
        int trip = -1, current = -1;
        tbl_tabLayout.removeAllTabs();
        for (int i = 0; i < currentOrders.size(); i++) {
            int orderId = currentOrders.get(i).getOrderId();
            // Passing false adds the tab without selecting it, so the listener does not fire once
            // per tab.
            tbl_tabLayout.addTab(tbl_tabLayout.newTab()
                    .setText(getString(R.string.order_id) + " #" + currentOrders.get(i).getNewOrderId()), false);
            // Later matches overwrite earlier ones, so if two orders share an id the last index
            // wins.
            trip = orderId == userSession.getTripId() ? i : trip;
            current = orderId == userSession.getCurrentOrderId() ? i : current;
        }
        // Priority is the trip match, then the current-order match, then the saved index clamped
        // into range. For example, with three orders and no match, a saved index of 5 gives min(5,
        // 2) = 2, and -1 gives max(0, -1) = 0.
        int selected = trip >= 0 ? trip : current >= 0 ? current
                : Math.max(0, Math.min(userSession.getTabIndex(), currentOrders.size() - 1));
        // Selecting fires onTabSelected, which shows the order and saves its position as the new
        // tab index.
        tbl_tabLayout.getTabAt(selected).select();
    }

    /**
     * Shows the order of the tab and makes it the current order: before pick-up the food
     * partner's place, from pick-up on the customer's.
     */
    private void showOrder(int position) {
        shownOrder = currentOrders.get(position);
        int status = shownOrder.getOrderStatus();
        // tripId and currentOrderId now both hold this order's id, so the next reload in
        // showCurrentOrders selects this same tab again.
        userSession.setTabIndex(position);
        userSession.setCurrentOrderId(shownOrder.getOrderId());
        userSession.setTripId(shownOrder.getOrderId());
        userSession.setTripStatus(status);

        shl_upper.hideShimmer();
        shl_lower.hideShimmer();
        tvName.setText(shownOrder.getEaterName());
        dialogHelper.loadCircleImage(this, shownOrder.getEaterThumbImage(), iv_circleImage);
        tvFoodPartnerName.setText(shownOrder.getRestaurantName());
        dialogHelper.loadCircleImage(this, shownOrder.getRestaurantThumbImage(), iv_circleImageRestaurant);
        tv_jobEarningValue.setText(dialogHelper.formatAmount(shownOrder.getRusherNet()));

        // Made visible again here because a completion hides it; a reload of the list brings it
        // back.
        btnTripstatus.setVisibility(View.VISIBLE);
        // Statuses below 3 come before pick-up: 1 reads as confirmed, and any other value below 3,
        // such as 2, reads as accepted.
        if (status < PICKED) {
            tvTripstatus.setText(status == 1 ? R.string.confirmed : R.string.accepted);
            tvpickordrop.setText(R.string.pick_up);
            tvpickup.setText(shownOrder.getRestaurantName());
            tvAddress.setText(shownOrder.getPickupLocation());
            btnTripstatus.setText(R.string.pick_up_order);
        } else {
            // Status 3 reads as picked and gets the drop-off button; 4 and anything above it read
            // as delivered and get the completion button.
            tvTripstatus.setText(status == PICKED ? R.string.picked : R.string.delivered);
            tvpickordrop.setText(R.string.drop_off);
            tvpickup.setText(shownOrder.getEaterName());
            tvAddress.setText(shownOrder.getDropLocation());
            btnTripstatus.setText(status == PICKED ? R.string.drop_off_order : R.string.complete_delivery);
        }
    }

    /**
     * Uses the same split as showOrder: below 3 opens the pick-up screen, exactly 3 asks who
     * received the order, and any higher status sends the completion.
     */
    private void nextStep() {
        int status = shownOrder.getOrderStatus();
        if (status < PICKED) {
            startActivityForResult(new Intent(this, PickupOrderActivity.class), REQ_PICKUP);
        } else if (status == PICKED) {
            showDropOffOptions();
        } else {
            // The loading dialog is closed in onSuccess or onFailure when the reply comes back.
            dialogHelper.showLoadingDialog(this, customizeHelper);
            apiService.completeDelivery010421(new FormBody.Builder()
                            .add("order_id", String.valueOf(shownOrder.getOrderId())).build(), userSession.getToken())
                    .enqueue(new RequestCallback(REQ_COMPLETE_DELIVERY, this));
        }
    }

    /**
     * Asks who received the order, from the drop-off list that starting the trip saved, and drops
     * the order off with that answer.
     */
    private void showDropOffOptions() {
        ArrayList<DropoffOption> options = new ArrayList<>();
        try {
            // If the saved text is not a JSON object holding an issues array, the JSONException
            // leaves options empty and the dialog offers only its cancel button.
            String issues = new JSONObject(userSession.getDropOffList()).getJSONArray("issues").toString();
            options = gson.fromJson(issues, new TypeToken<ArrayList<DropoffOption>>() {
            }.getType());
        } catch (JSONException e) {
            Log.d("RequestAcceptActivity", "showDropOffOptions: no drop-off list");
        }
        RecyclerView optionList = new RecyclerView(this);
        optionList.setLayoutManager(new LinearLayoutManager(this));
        // Built before the adapter so that the selection listener can close it; it is final so
        // that listener can reach it.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.JalleDexAlertDialog)
                .setTitle(R.string.who_received_order)
                .setView(optionList)
                .setNegativeButton(R.string.cancel, null)
                .create();
        ReasonListAdapter adapter = new ReasonListAdapter(options);
        adapter.setListener(new ReasonListAdapter.OnReasonSelectedListener() {
            @Override
            public void onReasonSelected(int reasonId, int position) {
                // The choice dialog closes before the loading dialog opens. The reply comes back
                // as REQ_DROP_OFF, which reloads the list.
                dialog.dismiss();
                dialogHelper.showLoadingDialog(RequestAcceptActivity.this, customizeHelper);
                apiService.dropOff(userSession.getToken(), shownOrder.getOrderId(), reasonId, 1, "")
                        .enqueue(new RequestCallback(REQ_DROP_OFF, RequestAcceptActivity.this));
            }
        });
        optionList.setAdapter(adapter);
        dialog.show();
    }

    /** Opens the chat with the order's customer, with the extras that InAppChatActivity reads. */
    private void openChat() {
        Intent chat = new Intent(this, InAppChatActivity.class);
        // Stored as an int extra, so the reader must fetch it as an int to get the value.
        chat.putExtra("order_id", (int) shownOrder.getOrderId());
        chat.putExtra("customer_name", shownOrder.getEaterName());
        chat.putExtra("customer_mobile_number", shownOrder.getEaterMobileNumber());
        chat.putExtra("customer_token", shownOrder.getEaterDeviceId());
        chat.putExtra("customer_device_type", shownOrder.getEaterDeviceType());
        chat.putExtra("type", "default");
        startActivity(chat);
    }

    /** No order is left: the rusher is back to waiting for job orders. */
    private void noOrdersLeft() {
        // Clears every piece of current-order state that showOrder writes and sets driver status
        // 1, for which MainActivity starts the location service.
        userSession.setAreThereOngoingOrders(false);
        userSession.setCurrentOrderId(-1);
        userSession.setDriverStatus(1);
        userSession.setTripStatus(-1);
        userSession.setTripId(0);
        userSession.setReqIdNow(0);
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        // Finishing keeps this screen out of the back stack once MainActivity is open.
        finish();
    }

    @Override
    public void onSuccess(ApiResponse response, String message) {
        // Called on every reply, including the list load, which opened no loading dialog.
        dialogHelper.dismissLoadingDialog();
        if (!response.isSuccess()) {
            // The callback's message is preferred and the response's own message is the fallback;
            // if both are empty, nothing is shown.
            String text = !TextUtils.isEmpty(message) ? message : response.getMessage();
            if (!TextUtils.isEmpty(text)) {
                dialogHelper.showDialogMessage(this, alertDialog, text);
            }
            return;
        }
        // Request codes other than these three fall through and do nothing.
        switch (response.getRequestCode()) {
            case REQ_CURRENT_ORDERS:
                showCurrentOrders(gson.fromJson(response.getData(), DriverOrdersResponse.class));
                break;
            case REQ_DROP_OFF:
                loadCurrentOrders();
                break;
            case REQ_COMPLETE_DELIVERY:
                // The order stays in current_orders: the completion push ends it.
                userSession.setTripStatus(5);
                tvTripstatus.setText(R.string.completed);
                // Hiding the button stops nextStep from sending a second completion until a reload
                // shows the order again.
                btnTripstatus.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onFailure(ApiResponse response, String message) {
        dialogHelper.dismissLoadingDialog();
        // Unlike onSuccess, only the response's message is used here, and nothing is shown when it
        // is empty.
        if (!TextUtils.isEmpty(response.getMessage())) {
            dialogHelper.showDialogMessage(this, alertDialog, response.getMessage());
        }
    }
}
