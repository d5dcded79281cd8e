/*
 * Covers cancelling an accepted order from its pick-up screen, using OrderFlow helpers to accept
 * and offer orders against the backend State. openCancel goes from the pick-up screen's cancel
 * button to the cancel screen, then waits until its reasons are loaded. In the first test the only
 * order is cancelled: the rider must land on MainActivity with no stored orders and the
 * preferences reset. In the second test a second order is accepted first: the rider must return to
 * RequestAcceptActivity with only the remaining order stored and selected.
 */
package com.jalledex.rusherapp.views.main.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.CurrentOrdersDao;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.home.OrderFlow;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivity;
import com.jalledex.rusherapp.views.main.home.RequestReceiveB2BActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.PickupOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.CourierBackend;
import backend.State;

/** Cancelling the order from the pick-up with a reason, and where the rider goes next. */
@RunWith(RobolectricTestRunner.class)
public class CancelActivityTest {
    private State backend;

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
        backend = CourierBackend.start();
    }

    /** Opens the cancel screen from the pick-up of the current order, with its reasons loaded. */
    private static CancelActivity openCancel(Activity ongoing) throws Exception {
        PickupOrderActivity pickup = OrderFlow.openPickup(ongoing);
        OrderFlow.tap(pickup, R.id.btn_cancelPickup);
        // followNext gives the activity the pick-up screen started. It is cast so the test can
        // read the cancel screen's spinner, button and orderId fields directly.
        CancelActivity cancel = (CancelActivity) AppHost.followNext(pickup);
        // Reasons load asynchronously. The four entries include the "Select a reason" placeholder
        // at index 0, as the assertions below show.
        AppHost.waitUntil("reasons", () -> cancel.spinner.getCount() == 4);
        return cancel;
    }

    @Test
    public void lastOrderIsCancelledAndTheRiderWaitsForJobsAgain() throws Exception {
        CancelActivity cancel = openCancel(OrderFlow.acceptFirstOrder(backend));
        assertEquals("Select a reason", cancel.spinner.getSelectedItem());
        assertFalse(cancel.btnCancelReason.isEnabled());
        // advance(0) runs pending main-looper work, so the selection listener updates the button
        // before each check. Going back to index 0, the placeholder, must disable the button
        // again.
        cancel.spinner.setSelection(2);
        AppHost.advance(0);
        assertTrue(cancel.btnCancelReason.isEnabled());
        cancel.spinner.setSelection(0);
        AppHost.advance(0);
        assertFalse(cancel.btnCancelReason.isEnabled());

        cancel.spinner.setSelection(2);
        ((EditText) cancel.findViewById(R.id.edtCancelReason)).setText("Kitchen says 40 more minutes");
        OrderFlow.tap(cancel, R.id.btnCancelReason);
        AppHost.waitUntil("cancelled", cancel::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        // The cancelled order's backend status must be 2. Locally no orders remain, the ongoing
        // flag is off, the driver status is 1, and the current order id is -1, meaning none is
        // selected.
        assertEquals(2, backend.orders.get(0).status);
        assertEquals(0, CurrentOrdersDao.countOrders(cancel));
        UserPreferences prefs = new UserPreferences();
        assertFalse(prefs.isAreThereOngoingOrders());
        assertEquals(1, (int) prefs.getDriverStatus());
        assertEquals(-1, prefs.getCurrentOrderId());
    }

    @Test
    public void withAnotherOrderLeftTheRiderReturnsToIt() throws Exception {
        RequestAcceptActivity ongoing = (RequestAcceptActivity) OrderFlow.acceptFirstOrder(backend);
        // The second order, 5003, is offered and accepted through its B2B offer screen. The
        // ongoing screen then shows one tab per order, which is why the test waits for two tabs.
        OrderFlow.offerSecondOrder(backend);
        Activity offer = OrderFlow.showOffer(RequestReceiveB2BActivity.class, 5003);
        OrderFlow.tap(offer, R.id.btn_info);
        OrderFlow.tap(offer, R.id.btn_info);
        AppHost.waitUntil("two orders", () -> ongoing.tbl_tabLayout.getTabCount() == 2);

        CancelActivity cancel = openCancel(ongoing);
        // With two orders, the cancel screen opened from the ongoing screen's pick-up targets
        // 5003, leaving 5001.
        assertEquals(5003, cancel.orderId);
        cancel.spinner.setSelection(3);
        OrderFlow.tap(cancel, R.id.btnCancelReason);
        AppHost.waitUntil("cancelled", cancel::isFinishing);

        Intent back = shadowOf(cancel).getNextStartedActivity();
        assertEquals(RequestAcceptActivity.class.getName(), back.getComponent().getClassName());
        // The summary lists each remaining order id followed by ", ", so a single order 5001 gives
        // "5001, ".
        assertEquals("5001, ", CurrentOrdersDao.getOrdersSummary(cancel));
        AppHost.waitUntil("one order left", () -> ongoing.tbl_tabLayout.getTabCount() == 1);
        assertEquals(5001, new UserPreferences().getCurrentOrderId());
    }
}
