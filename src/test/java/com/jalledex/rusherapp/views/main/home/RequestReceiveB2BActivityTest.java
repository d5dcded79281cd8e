/*
 * Checks the back-to-back offer, RequestReceiveB2BActivity, which is shown while another order is
 * already accepted. Accepting it adds order 5003 after 5001 in the current orders and switches the
 * ongoing screen to the new order's tab. Refusing, a finish broadcast, or the 20-second timeout
 * each close it. After it is destroyed, the offer must hold no wake lock and no receiver for
 * "finish_b2b_job_order".
 */
package com.jalledex.rusherapp.views.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.CurrentOrdersDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import backend.CourierBackend;
import backend.State;

/** The back-to-back offer beside an ongoing order, accepted or refused. */
@RunWith(RobolectricTestRunner.class)
public class RequestReceiveB2BActivityTest {
    private State backend;

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
        backend = CourierBackend.start();
    }

    @Test
    public void acceptedSecondOrderJoinsTheOngoingOne() throws Exception {
        RequestAcceptActivity ongoing = (RequestAcceptActivity) OrderFlow.acceptFirstOrder(backend);
        OrderFlow.offerSecondOrder(backend);
        Activity offer = OrderFlow.showOffer(RequestReceiveB2BActivity.class, 5003);
        // The one-line summary joins the pick-up place, the items total and the item count with "
        // - ".
        assertEquals("Kape Kanto - ₱190.00 - 2 items",
                ((TextView) offer.findViewById(R.id.tv_jobOrderSummary)).getText().toString());

        // Accepting takes two taps on btn_info: the first turns its label into "Accept", and the
        // second sends the acceptance.
        OrderFlow.tap(offer, R.id.btn_info);
        assertEquals("Accept", ((TextView) offer.findViewById(R.id.btn_info)).getText().toString());
        OrderFlow.tap(offer, R.id.btn_info);
        AppHost.waitUntil("accepted", offer::isFinishing);

        Intent next = shadowOf(offer).getNextStartedActivity();
        assertEquals(RequestAcceptActivity.class.getName(), next.getComponent().getClassName());
        // The new id is appended after the ongoing one in the summary, giving "5001, 5003, ".
        assertEquals("5001, 5003, ", CurrentOrdersDao.getOrdersSummary(offer));
        AppHost.waitUntil("two orders", () -> ongoing.tbl_tabLayout.getTabCount() == 2);
        // The ongoing screen gains a second tab and selects it (index 1). The pick-up shown is
        // then the new order's, and the current order id becomes 5003.
        assertEquals(1, ongoing.tbl_tabLayout.getSelectedTabPosition());
        assertEquals("Kape Kanto", ongoing.tvpickup.getText().toString());
        assertEquals(5003, new UserPreferences().getCurrentOrderId());
    }

    @Test
    public void refusedOrClosedOfferGoesAway() throws Exception {
        OrderFlow.signedIn(backend);
        OrderFlow.offerSecondOrder(backend);
        Activity offer = OrderFlow.showOffer(RequestReceiveB2BActivity.class, 5003);
        OrderFlow.tap(offer, R.id.btn_reject);
        AppHost.waitUntil("refused", offer::isFinishing);
        // After the refusal, the third backend order still has driverId 0.
        assertEquals(0, backend.orders.get(2).driverId);
        // Gone, the offer keeps neither the screen awake nor its finish receiver.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(offer);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(shadowOf(offer.getApplication()).hasReceiverForIntent(new Intent("finish_b2b_job_order")));

        Activity again = OrderFlow.showOffer(RequestReceiveB2BActivity.class, 5003);
        // A broadcast with finish_job_order false leaves the offer open, even 19 seconds in. Only
        // true closes it, on the next looper turn.
        again.sendBroadcast(new Intent("finish_b2b_job_order").putExtra("finish_job_order", false));
        AppHost.advance(19000);
        assertFalse(again.isFinishing());
        again.sendBroadcast(new Intent("finish_b2b_job_order").putExtra("finish_job_order", true));
        AppHost.advance(0);
        assertTrue(again.isFinishing());

        Activity late = OrderFlow.showOffer(RequestReceiveB2BActivity.class, 5003);
        // Left untouched, the offer finishes within 20 seconds.
        AppHost.advance(20000);
        assertTrue(late.isFinishing());
    }
}
