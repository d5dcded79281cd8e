/*
 * Exercises the pick-up screen of the first accepted order against the backend. It covers the
 * order details and totals, and the receipt photo or no-receipt checkbox that unlocks pick-up and
 * pay. It then covers the rating that follows and the trip start that finishes the screen. Two
 * further tests add an extra item whose price is typed as cents, and change the items total after
 * a confirmation from the backend. Amounts are entered through type, one key at a time, so each
 * field sees every key as from a keyboard.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.views.main.home.OrderFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.Arrays;

import backend.CourierBackend;
import backend.State;

/** Picking the order up: its details, the receipt photo, pick-up & pay, rating, trip start. */
@RunWith(RobolectricTestRunner.class)
public class PickupOrderActivityTest {
    private State backend;

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
        backend = CourierBackend.start();
    }

    @Test
    public void orderIsPickedUpWithItsReceiptAndTheTripStarts() throws Exception {
        Activity ongoing = OrderFlow.acceptFirstOrder(backend);
        PickupOrderActivity pickup = OrderFlow.openPickup(ongoing);
        // The totals add up as items 316.00 + delivery fee 49.00 + service charge 20.00 = 385.00.
        assertTrue(AppHost.visibleTexts(pickup).containsAll(Arrays.asList("Order ID #LK-5001", "Lola's Kitchen",
                "Pabuy", "Miguel Santos", "12 Acacia St, Makati", "2.4 km", "Chicken Adobo", "₱270.00",
                "Garlic Rice", "₱46.00", "Delivery fee", "₱49.00", "Service charge", "₱20.00", "Total", "₱385.00", "Items total", "₱316.00")));
        // Pick-up and pay stays disabled until there is a receipt photo or the no-receipt box is
        // ticked.
        assertFalse(pickup.btn_pickupAndPay.isEnabled());

        // The camera app writes the photo where the app asked for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderFlow.tap(pickup, R.id.btn_proofOfPayment);
        // The tap starts an image-capture activity for a result, passing in EXTRA_OUTPUT the Uri
        // the photo must be written to.
        Intent camera = shadowOf(pickup).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = pickup.getContentResolver().openOutputStream(photo)) {
            // A 40 by 60 PNG is written to that Uri before the RESULT_OK reply, which enables
            // pick-up and pay.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(pickup).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertTrue(pickup.btn_pickupAndPay.isEnabled());

        // payAndRate returns the rating prompt's text; thumbs up is chosen, and Next then starts
        // the trip.
        assertEquals("Rate the pick-up first: thumbs up, or thumbs down and what went wrong",
                OrderFlow.payAndRate(pickup, R.id.ivThumbs_up));
        AppHost.click(pickup, R.id.btnNext);
        AppHost.waitUntil("trip started", pickup::isFinishing);
        UserPreferences prefs = new UserPreferences();
        // The saved receipts list empties to "[]" once the upload goes through. Trip status 3 is
        // then stored both locally and on the backend's order.
        AppHost.waitUntil("receipt uploaded", () -> prefs.getSavedReceipts().equals("[]"));
        assertEquals(3, (int) prefs.getTripStatus());
        assertEquals(3, backend.orders.get(0).status);
    }

    @Test
    public void withoutReceiptTheThumbsDownSendsTheIssuesPicked() throws Exception {
        PickupOrderActivity pickup = OrderFlow.openPickup(OrderFlow.acceptFirstOrder(backend));
        // Ticking no-receipt enables pick-up and pay and disables the photo button. Unticking
        // undoes the first, and a third click ticks it again.
        AppHost.click(pickup, R.id.chb_isReceiptAvail);
        assertTrue(pickup.btn_pickupAndPay.isEnabled());
        assertFalse(pickup.btn_proofOfPayment.isEnabled());
        AppHost.click(pickup, R.id.chb_isReceiptAvail);
        assertFalse(pickup.btn_pickupAndPay.isEnabled());
        AppHost.click(pickup, R.id.chb_isReceiptAvail);

        OrderFlow.payAndRate(pickup, R.id.ivThumbs_down);
        // Thumbs down loads the issue list asynchronously; advance(0) runs the pending posts so
        // its rows are laid out.
        AppHost.waitUntil("issues", () -> pickup.rvIssues.getAdapter() != null);
        AppHost.advance(0);
        assertTrue(AppHost.visibleTexts(pickup).containsAll(
                Arrays.asList("Order not ready", "Wrong or missing items", "Long queue")));
        OrderFlow.clickRow(pickup.rvIssues, "Order not ready");
        OrderFlow.clickRow(pickup.rvIssues, "Long queue");
        // The two picked issues are stored as their ids joined by a comma, "1,3".
        assertEquals("1,3", pickup.selectedIssues);
        AppHost.click(pickup, R.id.btnNext);
        AppHost.waitUntil("trip started", pickup::isFinishing);
        assertEquals(3, backend.orders.get(0).status);
    }

    @Test
    public void extraItemIsAddedWithItsPriceTypedAsCents() throws Exception {
        PickupOrderActivity pickup = OrderFlow.openPickup(OrderFlow.acceptFirstOrder(backend));
        OrderFlow.tap(pickup, R.id.tv_addOrderNew);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button save = dialog.findViewById(R.id.btn_saveModifiedOrder);
        type(dialog.findViewById(R.id.et_addOrderName), "Leche Flan");
        // Keys 1, 2, 5 and 0 end as "12.50": the last two digits become the cents.
        type(dialog.findViewById(R.id.et_addOrderPrice), "1250");
        assertEquals("12.50", ((EditText) dialog.findViewById(R.id.et_addOrderPrice)).getText().toString());
        // Save stays off without a quantity and with quantity 0, and turns on at 2.
        assertFalse(save.isEnabled());
        type(dialog.findViewById(R.id.et_addOrderQuantity), "0");
        assertFalse(save.isEnabled());
        ((EditText) dialog.findViewById(R.id.et_addOrderQuantity)).setText("2");
        assertTrue(save.isEnabled());

        AppHost.advance(1000);
        save.performClick();
        AppHost.waitUntil("added item", () -> pickup.rlt_addedOrdersList.getVisibility() == View.VISIBLE);
        assertEquals("Order item is successfully added", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // Two at 12.50 add 25.00, so the total goes from 385.00 to 410.00, and the added-items
        // section appears.
        assertTrue(AppHost.visibleTexts(pickup).containsAll(Arrays.asList("Leche Flan", "₱25.00", "₱410.00")));
    }

    @Test
    public void pabuyTotalIsChangedAfterTheBackendAsksToConfirm() throws Exception {
        PickupOrderActivity pickup = OrderFlow.openPickup(OrderFlow.acceptFirstOrder(backend));
        OrderFlow.tap(pickup, R.id.rlt_orderModifyTotal);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button save = dialog.findViewById(R.id.btn_proceedNewTotal);
        // A zero entered as "000" keeps save disabled. The field is cleared before the real amount
        // so those zeros don't lead it.
        type(dialog.findViewById(R.id.et_newTotalPrice), "000");
        assertFalse(save.isEnabled());
        ((EditText) dialog.findViewById(R.id.et_newTotalPrice)).setText("");
        type(dialog.findViewById(R.id.et_newTotalPrice), "29875");
        // "29875" typed key by key ends as "298.75".
        assertEquals("298.75", ((EditText) dialog.findViewById(R.id.et_newTotalPrice)).getText().toString());
        assertTrue(save.isEnabled());

        save.performClick();
        // The backend's confirmation is a new dialog, so the wait is for a showing dialog other
        // than the entry dialog.
        AppHost.waitUntil("confirmation", () -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The items' total will change from 316.00 to 298.75. Continue?", OrderFlow.dialogMessage());
        OrderFlow.clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // The new total is 298.75 + 49.00 + 20.00 = 367.75.
        AppHost.waitUntil("new total", () -> "₱367.75".equals(pickup.totalAmount.getText().toString()));
        assertEquals("Total amount is successfully modified", ShadowToast.getTextOfLatestToast());
    }

    /** Types the text key by key, as the keyboard does. */
    private static void type(EditText field, String text) {
        // Appending one character at a time delivers each key as its own edit, unlike a single
        // setText of the whole string.
        for (char key : text.toCharArray()) {
            field.append(String.valueOf(key));
        }
    }
}
