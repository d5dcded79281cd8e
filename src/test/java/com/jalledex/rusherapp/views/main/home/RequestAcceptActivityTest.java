/*
 * Drives an accepted order through the ongoing-order screen against a started CourierBackend.
 * OrderFlow accepts the first offered order and returns the RequestAcceptActivity, and the tests
 * then check its visible texts, its chat link and its trip-status button. The second test carries
 * the same order through pick-up, drop-off and completion, and ends with a completion push handled
 * by MyFirebaseMessagingService. Both tests read the backend's State to confirm the change on the
 * server side, so each relies on the fresh process and backend that the @Before method sets up.
 */
package com.jalledex.rusherapp.views.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.google.firebase.messaging.RemoteMessage;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.CurrentOrdersDao;
import com.jalledex.rusherapp.pushnotification.MyFirebaseMessagingService;
import com.jalledex.rusherapp.views.main.chat.InAppChatActivity;
import com.jalledex.rusherapp.views.main.commondialog.ShowDialog;
import com.jalledex.rusherapp.views.main.pickuporderdetails.PickupOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.CourierBackend;
import backend.State;

/** The ongoing order, its chat entry and its steps from pick-up to completion. */
@RunWith(RobolectricTestRunner.class)
public class RequestAcceptActivityTest {
    /**
     * State of the backend started for this test; its orders list is read to check the status the
     * app reported.
     */
    private State backend;

    @Before
    public void newProcess() throws Exception {
        // AppHost.newProcess runs before the backend starts, so each test begins with its own
        // process and backend.
        AppHost.newProcess();
        backend = CourierBackend.start();
    }

    @Test
    public void acceptedOrderLeadsToChatAndPickUp() throws Exception {
        RequestAcceptActivity ongoing = (RequestAcceptActivity) OrderFlow.acceptFirstOrder(backend);
        // The full list is compared in on-screen order, so any added or reordered view changes it.
        // "Accepted", "Pick up" and "Pick Up Order" mark the stage before pick-up.
        assertEquals(Arrays.asList("Order ID #LK-5001", "Accepted", "Pick up", "Lola's Kitchen",
                "45 Jupiter St, Makati", "Miguel Santos", "Lola's Kitchen", "₱59.00", "Pick Up Order"),
                AppHost.visibleTexts(ongoing));
        // Both shimmer placeholders must be off, which shows that the order details finished
        // loading.
        assertFalse(ongoing.shl_upper.isShimmerVisible() || ongoing.shl_lower.isShimmerVisible());

        AppHost.click(ongoing, R.id.rltUserdetails);
        // Tapping the customer row opens the chat and passes order 5001 as extras, along with the
        // customer's name, number, device token and device type.
        Intent chat = shadowOf(ongoing).getNextStartedActivity();
        assertEquals(InAppChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(5001, chat.getIntExtra("order_id", 0));
        assertEquals("Miguel Santos", chat.getStringExtra("customer_name"));
        assertEquals("9181112233", chat.getStringExtra("customer_mobile_number"));
        assertEquals("eater-device-301", chat.getStringExtra("customer_token"));
        assertEquals(1, chat.getIntExtra("customer_device_type", 0));

        // At this stage the trip-status button opens PickupOrderActivity instead of changing the
        // status in place.
        OrderFlow.tap(ongoing, R.id.btnTripstatus);
        assertEquals(PickupOrderActivity.class.getName(),
                shadowOf(ongoing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedUpOrderIsDroppedOffAndCompleted() throws Exception {
        RequestAcceptActivity ongoing = (RequestAcceptActivity) OrderFlow.acceptFirstOrder(backend);
        OrderFlow.pickUp(ongoing);
        // After pick-up the same views show the drop-off stage: status "Picked Up", the customer's
        // address as the destination, and a "Drop Off Order" button.
        assertEquals(Arrays.asList("Order ID #LK-5001", "Picked Up", "Drop off", "Miguel Santos",
                "12 Acacia St, Makati", "Miguel Santos", "Lola's Kitchen", "₱59.00", "Drop Off Order"),
                AppHost.visibleTexts(ongoing));

        OrderFlow.tap(ongoing, R.id.btnTripstatus);
        // Dropping off asks in a dialog who received the order; choosing a row sends the drop-off,
        // after which the status reads "Delivered".
        OrderFlow.clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Guard or receptionist");
        AppHost.waitUntil("dropped off", () -> "Delivered".equals(ongoing.tvTripstatus.getText().toString()));
        assertEquals("Complete Delivery", ongoing.btnTripstatus.getText().toString());

        OrderFlow.tap(ongoing, R.id.btnTripstatus);
        AppHost.waitUntil("completed", () -> "Completed".equals(ongoing.tvTripstatus.getText().toString()));
        // Once the order is completed, the status button is hidden and the backend's first order
        // holds status 5.
        assertEquals(View.GONE, ongoing.btnTripstatus.getVisibility());
        assertEquals(5, backend.orders.get(0).status);

        // The completion push finds the order among the current ones and ends it.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage.Builder("driver").addData("custom", "{\"type\":\"order_delivery_completed\","
                        + "\"order_id\":5001,\"title\":\"Order 5001 is delivered.\"}").build());
        // The push opens ShowDialog from the application with type 4, removes the order from
        // CurrentOrdersDao and clears the ongoing-orders flag.
        Intent done = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowDialog.class.getName(), done.getComponent().getClassName());
        assertEquals(4, done.getIntExtra("type", 0));
        assertEquals(0, CurrentOrdersDao.countOrders(ongoing));
        assertFalse(new UserPreferences().isAreThereOngoingOrders());
    }
}
