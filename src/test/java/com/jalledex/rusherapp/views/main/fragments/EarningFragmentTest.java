/*
 * Signs in against a new backend, opens the Earnings tab and waits for its list to hold the two
 * trips the backend has for today. It then checks the time and amount of the first row and that
 * clicking the row starts TripDetails for trip 5003.
 */
package com.jalledex.rusherapp.views.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.views.main.tripdetails.TripDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.CourierBackend;

/** The Earnings tab: today's trip earnings, each row opening its trip details. */
@RunWith(RobolectricTestRunner.class)
public class EarningFragmentTest {

    @Test
    public void earningsTabListsTodaysTripsAndOpensTheirDetails() throws Exception {
        AppHost.newProcess();
        CourierBackend.start();
        Activity main = AppHost.signInToMain();

        AppHost.click(main, R.id.tab_earning);
        RecyclerView list = main.findViewById(R.id.rcv_earnings);
        // The adapter appears only after the reply, so the wait checks for it before counting its
        // rows, which must be exactly two.
        AppHost.waitUntil("earnings", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        AppHost.advance(1000);

        // The holder exists only for a row that has been laid out; position 0 is the 11:05 AM trip
        // worth ₱120.00.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("11:05 AM", ((TextView) row.findViewById(R.id.dailytrip)).getText().toString());
        assertEquals("₱120.00", ((TextView) row.findViewById(R.id.dailyamount)).getText().toString());
        row.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(TripDetails.class.getName(), details.getComponent().getClassName());
        // The first row belongs to trip 5003.
        assertEquals(5003, details.getIntExtra("tripid", 0));
    }
}
