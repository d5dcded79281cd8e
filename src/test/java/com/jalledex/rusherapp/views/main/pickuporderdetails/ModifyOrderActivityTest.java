/*
 * Changes or removes an item of the first accepted order through ModifyOrderActivity, reached from
 * the pick-up screen's item row. A quantity change takes one confirmation and a removal takes two.
 * Both are read through OrderFlow.confirm, which returns each dialog's message, and the backend's
 * message carries the new order total. Removing the order's last item is refused and leaves the
 * screen open.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.views.main.home.OrderFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.CourierBackend;
import backend.State;

/** An ordered item's quantity changed or the item removed, each confirmed when asked. */
@RunWith(RobolectricTestRunner.class)
public class ModifyOrderActivityTest {
    private State backend;
    private Activity ongoing;

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
        backend = CourierBackend.start();
        // Each test starts from the first order already accepted, and modify reopens the pick-up
        // screen from it every time.
        ongoing = OrderFlow.acceptFirstOrder(backend);
    }

    private Activity modify(String item) throws Exception {
        PickupOrderActivity pickup = OrderFlow.openPickup(ongoing);
        AppHost.advance(1000);
        // A second of simulated time passes before the row tap; the item is found by its name in
        // rcv_orderList.
        OrderFlow.clickInRow(pickup.rcv_orderList, item, R.id.rlt_orderModifyQuantity);
        return AppHost.followNext(pickup);
    }

    @Test
    public void quantityIsChangedOnceConfirmed() throws Exception {
        Activity modify = modify("Garlic Rice");
        TextView quantity = modify.findViewById(R.id.tv_quantity);
        assertEquals("Garlic Rice", ((TextView) modify.findViewById(R.id.tv_orderTitle)).getText().toString());
        // Garlic Rice starts at x1, and decrease cannot take it below 1. Then +1, +1, −1 ends at
        // 2.
        AppHost.click(modify, R.id.iv_decrease);
        assertEquals("1", quantity.getText().toString());
        AppHost.click(modify, R.id.iv_increase);
        AppHost.click(modify, R.id.iv_increase);
        AppHost.click(modify, R.id.iv_decrease);
        assertEquals("2", quantity.getText().toString());

        OrderFlow.tap(modify, R.id.btn_saveModifiedOrder);
        // The new total adds one more Garlic Rice at 46.00: 385.00 + 46.00 = 431.00. The reloaded
        // pick-up screen then shows ₱92.00 for x2.
        assertEquals("Change Garlic Rice from x1 to x2? The order total will be 431.00.", OrderFlow.confirm());
        AppHost.waitUntil("changed", modify::isFinishing);

        PickupOrderActivity reloaded = OrderFlow.openPickup(ongoing);
        assertTrue(AppHost.visibleTexts(reloaded).containsAll(Arrays.asList("Garlic Rice", "₱92.00", "₱431.00")));
    }

    @Test
    public void itemIsRemovedButNotTheLastOne() throws Exception {
        Activity modify = modify("Garlic Rice");
        OrderFlow.tap(modify, R.id.rlt_deleteOrder);
        assertEquals("Are you sure you want to delete this order?", OrderFlow.confirm());
        // Removing the single Garlic Rice takes 46.00 off: 385.00 − 46.00 = 339.00.
        assertEquals("Remove Garlic Rice (x1)? The order total will be 339.00.", OrderFlow.confirm());
        AppHost.waitUntil("removed", modify::isFinishing);

        // Chicken Adobo is now the order's only item, so the backend answers its removal with "You
        // must cancel the order".
        Activity last = modify("Chicken Adobo");
        OrderFlow.tap(last, R.id.rlt_deleteOrder);
        OrderFlow.confirm();
        assertEquals("You must cancel the order", OrderFlow.confirm());
        // The refusal leaves the screen open, with both the delete and save controls enabled.
        assertTrue(!last.isFinishing() && last.findViewById(R.id.rlt_deleteOrder).isEnabled());
        assertTrue(last.findViewById(R.id.btn_saveModifiedOrder).isEnabled());
    }
}
