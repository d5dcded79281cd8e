/*
 * Adds one extra item on the pick-up screen of the first accepted order, then removes it through
 * its row in rcv_addedOrderList. Removal needs two confirmations: the app's question and the
 * backend's warning with the new total. After both, the added-items section hides and the total is
 * reloaded.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.views.main.home.OrderFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.CourierBackend;
import backend.State;

/** An item the rider added is removed again, after the backend's warning. */
@RunWith(RobolectricTestRunner.class)
public class AddedOrdersAdapterTest {
    private State backend;

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
        backend = CourierBackend.start();
    }

    @Test
    public void addedItemIsRemovedAfterTheWarning() throws Exception {
        PickupOrderActivity pickup = OrderFlow.openPickup(OrderFlow.acceptFirstOrder(backend));
        OrderFlow.tap(pickup, R.id.tv_addOrderNew);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_addOrderName)).setText("Leche Flan");
        ((EditText) add.findViewById(R.id.et_addOrderPrice)).setText("1250");
        ((EditText) add.findViewById(R.id.et_addOrderQuantity)).setText("2");
        // One simulated second passes before saving, and again before tapping the row.
        AppHost.advance(1000);
        add.findViewById(R.id.btn_saveModifiedOrder).performClick();
        AppHost.waitUntil("added item", () -> pickup.rcv_addedOrderList.getChildCount() == 1);

        AppHost.advance(1000);
        // Clicks the modify control inside the row whose text is the item's name.
        OrderFlow.clickInRow(pickup.rcv_addedOrderList, "Leche Flan", R.id.rlt_orderAddedModify);
        assertEquals("Are you sure you want to delete this order?", OrderFlow.confirm());
        // The warning totals the order without the item: 385.00, the order's total before anything
        // was added.
        assertEquals("Remove Leche Flan (x2)? The order total will be 385.00.", OrderFlow.confirm());
        // With its only item gone, the added-items section is hidden; the total then reloads
        // asynchronously to ₱385.00.
        AppHost.waitUntil("removed", () -> pickup.rlt_addedOrdersList.getVisibility() == View.GONE);
        assertEquals("Order item is deleted", ShadowToast.getTextOfLatestToast());
        AppHost.waitUntil("reloaded", () -> "₱385.00".equals(pickup.totalAmount.getText().toString()));
    }
}
