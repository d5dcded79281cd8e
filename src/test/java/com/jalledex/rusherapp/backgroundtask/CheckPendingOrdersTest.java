/*
 * Runs the CheckPendingOrders service against CourierBackend after the seed driver has signed in
 * with the main screen left unstarted, and checks what its polls lead to. An offer opens the offer
 * screen and saves the credits; an offer while an order is held opens the back-to-back screen only
 * once; a closed held order ends its live tracking and resets the trip state. Screens are read
 * from the application's list of requested starts and actions from its list of sent broadcasts.
 * Both fill from network replies, so the checks wait on them with AppHost.waitUntil.
 */
package com.jalledex.rusherapp.backgroundtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.CurrentOrdersDao;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.model.order.Order;
import com.jalledex.rusherapp.views.main.home.RequestReceiveActivity;
import com.jalledex.rusherapp.views.main.home.RequestReceiveB2BActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import backend.CourierBackend;
import backend.State;

/** The background service polls the backend for offers, order status, credits and duty status. */
@RunWith(RobolectricTestRunner.class)
public class CheckPendingOrdersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private State state;
    private UserPreferences prefs;

    /**
     * Signs the seed driver in from the launcher, then plays what the main screen does before it
     * starts this service (creates current_orders), and puts the driver on duty at both ends.
     */
    @Before
    public void signInAndGoOnline() throws Exception {
        // The previous test's singletons and schedulers are cleared first, so this test's
        // database, base URL and Rx timers belong to the fresh application.
        AppHost.newProcess();
        state = CourierBackend.start();
        AppHost.signInWithoutMain();
        // holdOrder5002 saves into this table, so it is created before any test body runs.
        DatabaseWrapper.getInstance(app).createTable("current_orders");
        prefs = new UserPreferences();
        prefs.setDriverStatus(1);
        state.drivers.get(0).rusherStatus = 1;
    }

    private void startService() {
        Robolectric.buildService(CheckPendingOrders.class, new Intent(app, CheckPendingOrders.class))
                .create().startCommand(0, 1);
    }

    private Intent nextScreen() throws InterruptedException {
        // Peeking leaves the intent queued while waiting; the intent is taken off the list only
        // once it is there.
        AppHost.waitUntil("a screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        // Reading the application's broadcast list does not drain it, so the actions accumulate
        // over the whole test and counts grow with each poll.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    /** Puts the order's live tracking in the realtime database; the result tells if it is still there. */
    public static boolean[] tracked(String orderId) {
        // The value is written first and the listener added after, so exists stays true until a
        // snapshot reports the node gone; onCancelled leaves it unchanged, so an error makes a
        // waiting test time out.
        DatabaseReference tracking = FirebaseDatabase.getInstance().getReference("live_tracking").child(orderId);
        tracking.setValue("14.55,121.02");
        boolean[] exists = {true};
        tracking.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                exists[0] = snapshot.exists();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return exists;
    }

    @Test
    public void offeredOrderOpensOnTheOfferScreenWithCreditsAndStatus() throws Exception {
        startService();
        // A second of main-looper time lets the first poll fire; the looper's clock moves only
        // when advance is called.
        AppHost.advance(1000);

        Intent offer = nextScreen();
        assertEquals(RequestReceiveActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(9001, prefs.getReqIdNow());
        // The device plays the offer's ringing sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Activity screen = AppHost.start(offer);
        assertTrue(AppHost.visibleTexts(screen).contains("Lola's Kitchen"));
        assertTrue(AppHost.visibleTexts(screen).contains("45 Jupiter St, Bel-Air, Makati"));
        // The test waits for update_toggle to arrive and then expects the credit and indicator
        // broadcasts to be in the list already.
        AppHost.waitUntil("status broadcasts", () -> broadcasts().contains("update_toggle"));
        assertTrue(broadcasts().containsAll(List.of("set_credit_values", "update_indicator")));
        // Saved balances carry a thousands separator and two decimals, as 1,250.00 shows.
        assertEquals("300.00", prefs.getSavedService());
        assertEquals("1,250.00", prefs.getSavedPay());
    }

    /** The driver already holds order 5002, as after accepting it. */
    private void holdOrder5002() {
        Order held = new Order();
        held.setOrderId(5002);
        held.setStatus(2);
        CurrentOrdersDao.saveOrder(app, held);
    }

    @Test
    public void offerWhileHoldingAnOrderOpensTheBackToBackScreenOnce() throws Exception {
        holdOrder5002();
        startService();
        AppHost.advance(1000);
        assertEquals(RequestReceiveB2BActivity.class.getName(), nextScreen().getComponent().getClassName());

        // Five more seconds of looper time let the next poll run. A second set_credit_values marks
        // that poll done, and the absence of any new start after it shows the back-to-back screen
        // is asked for only once.
        AppHost.advance(5000);
        AppHost.waitUntil("next poll", () -> broadcasts().stream().filter("set_credit_values"::equals).count() == 2);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void closedOrderEndsItsLiveTracking() throws Exception {
        state.orders.get(0).driverId = 8; // the open offer went to another driver
        holdOrder5002();
        boolean[] exists = tracked("5002");
        // A preset request id and trip status make the resets to 0 and -1 visible once the service
        // sees the order closed.
        prefs.setReqIdNow(9001);
        prefs.setTripStatus(3);
        startService();
        AppHost.advance(1000);

        AppHost.waitUntil("tracking removed", () -> !exists[0]);
        assertEquals(0, prefs.getReqIdNow());
        assertEquals(-1, (int) prefs.getTripStatus());
        assertTrue(prefs.isCompleteOrder());
    }
}
