/*
 * Shows a saved job offer in RequestReceiveActivity and checks its details, its countdown in
 * seconds, its acceptance, and when it closes by itself. OrderFlow signs in and opens the offer
 * for order 5001. Accepting hands over to RequestAcceptActivity and records the order locally. The
 * offer instead finishes at once and opens MainActivity when the saved payload is empty or an
 * empty JSON object.
 */
package com.jalledex.rusherapp.views.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.CurrentOrdersDao;
import com.jalledex.rusherapp.views.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.stream.Collectors;

import backend.CourierBackend;
import backend.State;

/** The job offer that the polling service saved, its countdown, and accepting it. */
@RunWith(RobolectricTestRunner.class)
public class RequestReceiveActivityTest {
    private State backend;

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
        backend = CourierBackend.start();
    }

    @Test
    public void acceptedOfferBecomesTheCurrentOrder() throws Exception {
        OrderFlow.signedIn(backend);
        Activity offer = OrderFlow.showOffer(RequestReceiveActivity.class, 5001);
        // Dashes are filtered out first, so the list holds only filled-in fields; the countdown
        // starts at "19".
        assertEquals(Arrays.asList("Lola's Kitchen", "45 Jupiter St, Makati", "Pabuy", "Miguel Santos",
                "12 Acacia St, Makati", "Standard", "3 Items", "₱316.00", "₱49.00", "Job Earning", "₱59.00", "19", "Accept"),
                AppHost.visibleTexts(offer).stream().filter(t -> !t.equals("-"))
                        .collect(Collectors.toList()));
        // Five simulated seconds take the countdown from 19 to 14, one step per second.
        AppHost.advance(5000);
        assertEquals("14", ((TextView) offer.findViewById(R.id.countDown)).getText().toString());

        AppHost.click(offer, R.id.btn_acceptRequest);
        // Acceptance completes asynchronously, so the test waits until a next activity has been
        // started before reading it.
        AppHost.waitUntil("accepted", () -> shadowOf(offer).peekNextStartedActivity() != null);

        Intent next = shadowOf(offer).getNextStartedActivity();
        assertEquals(RequestAcceptActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(offer.isFinishing());
        UserPreferences prefs = new UserPreferences();
        assertEquals(5001, prefs.getCurrentOrderId());
        // The summary lists each current order id followed by ", ", so one order gives "5001, ".
        // The backend's order status stays 0 after acceptance.
        assertEquals("5001, ", CurrentOrdersDao.getOrdersSummary(offer));
        assertEquals(0, backend.orders.get(0).status);
    }

    @Test
    public void offerClosesOnTimeoutAndWithoutAUsablePayload() throws Exception {
        OrderFlow.signedIn(backend);
        Activity offer = OrderFlow.showOffer(RequestReceiveActivity.class, 5001);
        // Back does not close the offer. It is still open at 19 seconds and closes only once the
        // 20th second has passed, without starting another screen.
        offer.onBackPressed();
        AppHost.advance(19000);
        assertFalse(offer.isFinishing());
        AppHost.advance(1000);
        assertTrue(offer.isFinishing());
        assertEquals(null, shadowOf(offer).getNextStartedActivity());

        // An empty payload and "{}" both make the activity finish at once and open MainActivity.
        new UserPreferences().setJobOrderNotif("");
        Activity empty = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), RequestReceiveActivity.class));
        assertTrue(empty.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        new UserPreferences().setJobOrderNotif("{}");
        Activity broken = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), RequestReceiveActivity.class));
        assertTrue(broken.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(broken).getNextStartedActivity().getComponent().getClassName());
    }
}
