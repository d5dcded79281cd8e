/*
 * Checks TripDetails opened in two ways. The first is a tap on today's second trip in the history
 * that YourTripsTest.openTrips sets up, where the screen shows the trip's fare breakdown in a
 * fixed order. The second is the intent NotificationUtils builds for an order_cancelled push,
 * where the cancellation panel is shown and Back starts MainActivity. The open helper waits for
 * the trip id text, since the details arrive after the screen starts. Tests read the activity's
 * view fields directly.
 */
package com.jalledex.rusherapp.views.main.tripdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.pushnotification.NotificationUtils;
import com.jalledex.rusherapp.views.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.CourierBackend;

/** Trip details from particular_order, opened from a finished trip or an order_cancelled notice. */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsTest {

    /**
     * The trip id is filled only after particular_order replies, so its text marks the screen as
     * loaded.
     */
    private static TripDetails open(Intent intent) throws Exception {
        TripDetails details = (TripDetails) AppHost.start(intent);
        AppHost.waitUntil("trip details", () -> details.tvTripID.getText().length() > 0);
        return details;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void finishedTripShowsItsFareBreakdown() throws Exception {
        YourTrips trips = YourTripsTest.openTrips();
        // Today's tab holds three rows; row 1 is the finished trip TRX-5003.
        RecyclerView today = YourTripsTest.rows(trips.findViewById(R.id.rcView), 3);
        AppHost.advance(1000);
        // The one-second advance before the click keeps the tap from being ignored as too quick.
        today.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(trips).getNextStartedActivity();
        assertEquals(TripDetails.class.getName(), intent.getComponent().getClassName());

        TripDetails details = open(intent);

        assertEquals("Trip ID #TRX-5003", text(details.tvTripID));
        assertEquals("₱120.00", text(details.netEarningsTextView));
        assertEquals("₱10.00", text(details.earnAdjustment));
        assertEquals(View.VISIBLE, details.serviceBonusRelLayout.getVisibility());
        assertEquals("₱20.00", text(details.serviceBonusTextView));
        assertEquals("₱90.00", text(details.deliveryFee));
        assertEquals("₱9.00", text(details.tvServCommission));
        // The expected date is built from today's date with a US day name, so the check passes on
        // any day.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE dd/MM/yyyy", Locale.US)) + " 11:05 AM",
                text(details.tvTripDate));
        assertEquals("4.2 km", text(details.tvTripkm));
        assertEquals("25 mins", text(details.tvTripduration));
        // A finished trip keeps the cancellation panel hidden.
        assertEquals(View.GONE, details.rlt_cancelled.getVisibility());
        // indexOfSubList returns -1 unless these labels and values appear on screen one after
        // another in exactly this order, so the check also fixes the order of the breakdown.
        assertTrue(Collections.indexOfSubList(AppHost.visibleTexts(details), List.of("Delivery fee", "₱90.00",
                "Earnings adjustment", "₱10.00", "Service bonus", "₱20.00", "Service fee", "₱9.00",
                "Net earnings", "₱120.00", "Total", "₱120.00")) >= 0);
    }

    @Test
    public void cancelledOrderNoticeShowsTheCancellationAndBackReturnsToMain() throws Exception {
        AppHost.newProcess();
        CourierBackend.start();
        AppHost.signInToMain();
        // Builds the intent the app makes for an order_cancelled push whose custom JSON names
        // order 5002.
        Intent notice = new NotificationUtils(RuntimeEnvironment.getApplication()).newPushIntent(
                RuntimeEnvironment.getApplication(),
                "{\"custom\":{\"title\":\"Order cancelled\",\"order_id\":\"5002\"}}", "order_cancelled");

        TripDetails details = open(notice);

        assertEquals(View.VISIBLE, details.rlt_cancelled.getVisibility());
        assertEquals("₱30.00", text(details.tvCancelDriverPayoutPrice));
        assertEquals("Customer cancelled after pickup", text(details.tv_addtlNoteContent));

        // A screen opened from a notice has no screen behind it, so Back starts MainActivity and
        // finishes.
        details.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());
    }
}
