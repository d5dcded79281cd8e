/*
 * Opens the trip history from the Earnings tab after signing in against a freshly started backend,
 * optionally changing that backend's state first. The tests check rows in the today and past tabs,
 * including ten-a-page loading. The helpers openTrips, rows and text are package-visible so
 * TripDetailsTest reuses them. The rows helper waits for the item count and then lets time pass
 * for layout, because text finds a row through findViewHolderForAdapterPosition, which returns
 * null for rows not laid out.
 */
package com.jalledex.rusherapp.views.main.tripdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import backend.CourierBackend;
import backend.State;
import backend.TripData;

/** Trip history: today's and past trips from the backend stand-in, ten a page. */
@RunWith(RobolectricTestRunner.class)
public class YourTripsTest {

    /** Signs in against a fresh stand-in and opens the trip history from the Earnings tab. */
    static YourTrips openTrips() throws Exception {
        // Makes no change to the backend's state.
        return openTrips(state -> { });
    }

    /** As openTrips, with the stand-in's state changed first. */
    static YourTrips openTrips(Consumer<State> change) throws Exception {
        AppHost.newProcess();
        // The change is applied before sign-in, so the app's first requests already see it.
        change.accept(CourierBackend.start());
        Activity main = AppHost.signInToMain();
        AppHost.click(main, R.id.tab_earning);
        return (YourTrips) AppHost.tapToOpen(main, R.id.btn_tripHistory);
    }

    /** Waits until the page's list shows this many rows, laid out. */
    static RecyclerView rows(RecyclerView list, int count) throws InterruptedException {
        // The adapter can still be null until the first reply sets it, hence the null check.
        AppHost.waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // A short advance lets the list lay out its rows so that their view holders exist.
        AppHost.advance(100);
        return list;
    }

    static TextView text(RecyclerView list, int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void todaysUnfinishedTripReturnsToTheOngoingOrder() throws Exception {
        YourTrips trips = openTrips();
        RecyclerView today = rows(trips.findViewById(R.id.rcView), 3);
        assertEquals("TRX-5001", text(today, 0, R.id.datetime).getText().toString());
        assertEquals("Confirmed", text(today, 0, R.id.status).getText().toString());
        assertEquals("12:30 PM", text(today, 0, R.id.time).getText().toString());
        assertEquals("Completed", text(today, 1, R.id.status).getText().toString());

        AppHost.advance(1000);
        // Row 0 is the unfinished trip TRX-5001, which is still Confirmed.
        today.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(RequestAcceptActivity.class.getName(),
                shadowOf(trips).getNextStartedActivity().getComponent().getClassName());
        UserPreferences prefs = new UserPreferences();
        // Tapping it stores driver status 2, trip status 1 and trip id 5001, starts
        // RequestAcceptActivity and finishes the history.
        assertEquals(2, (int) prefs.getDriverStatus());
        assertEquals(1, (int) prefs.getTripStatus());
        assertEquals(5001, (int) prefs.getTripId());
        assertTrue(trips.isFinishing());
    }

    @Test
    public void tripTimeWithoutSecondsIsShownAsSent() throws Exception {
        // Replaces the first trip's time with one that has no seconds; the row then shows "12:30"
        // as sent, where the usual data is shown as "12:30 PM".
        YourTrips trips = openTrips(state -> state.area(TripData.class).trips.get(0).time = "12:30");
        assertEquals("12:30", text(rows(trips.findViewById(R.id.rcView), 3), 0, R.id.time).getText().toString());
    }

    @Test
    public void pastTripsLoadTheNextTenOnScroll() throws Exception {
        YourTrips trips = openTrips();
        trips.tabLayout.getTabAt(1).select();
        AppHost.advance(1000);
        Past past = null;
        // Keeps the last Past fragment that the manager lists, so a test uses whichever one was
        // added most recently.
        for (Fragment fragment : trips.getSupportFragmentManager().getFragments()) {
            past = fragment instanceof Past ? (Past) fragment : past;
        }
        // The first page of past trips holds 10 rows, and the first of them is Canceled.
        RecyclerView list = rows(past.rcView, 10);
        assertEquals("Canceled", text(list, 0, R.id.status).getText().toString());

        // Scrolling to the end loads the next page, which adds one row for 11 in all.
        list.scrollBy(0, 100_000);
        rows(list, 11);
        // A second scroll to the end adds nothing, so the count stays at 11.
        list.scrollBy(0, 100_000);
        AppHost.advance(1000);

        assertEquals(11, list.getAdapter().getItemCount());
        // Row 10 must be scrolled into view before its holder exists to be read.
        list.scrollToPosition(10);
        AppHost.advance(100);
        assertEquals("TRX-4990", text(list, 10, R.id.datetime).getText().toString());
    }
}
