/*
 * Launches ShowDialog with Robolectric, using an intent that carries a title, a message, a type
 * and a trip id, and checks what it shows and which screen its OK button starts. Type 2 (a
 * cancelled order) leads to TripDetails for the same trip. Type 4 (a completed order) asks for
 * MainActivity and a Great Job dialog that closes without starting anything.
 */
package com.jalledex.rusherapp.views.main.commondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivity;
import com.jalledex.rusherapp.views.main.tripdetails.TripDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The info pop-up that the pushes open, and where each type leads. */
@RunWith(RobolectricTestRunner.class)
public class ShowDialogTest {

    @Before
    public void newProcess() throws Exception {
        // Gives each test AppHost's new-process setup before anything is launched.
        AppHost.newProcess();
    }

    /**
     * Every launch carries the same message and trip 5001; only the type and the title vary
     * between tests. NEW_TASK is needed because the intent is started from the application context
     * rather than from an activity.
     */
    private static Activity show(int type, String title) throws ClassNotFoundException {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShowDialog.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("title", title)
                .putExtra("message", "Order 5001 was cancelled by the customer.").putExtra("type", type)
                .putExtra("tripid", 5001));
    }

    @Test
    public void cancelledOrderLeadsToItsTripDetails() throws Exception {
        Activity dialog = show(2, "Order cancelled");
        // The visible texts come in screen order: title, message, then the button's label.
        assertEquals(Arrays.asList("Order cancelled", "Order 5001 was cancelled by the customer.", "OK"),
                AppHost.visibleTexts(dialog));
        // Dark text on the dialog's white background.
        for (int text : new int[]{R.id.title, R.id.tvMessage}) {
            assertTrue(Color.luminance(((TextView) dialog.findViewById(text)).getCurrentTextColor()) < 0.5f);
        }
        // Back is ignored and the dialog stays open, so OK is its only way out.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());

        AppHost.click(dialog, R.id.btn_okay_exit);
        Intent details = shadowOf(dialog).getNextStartedActivity();
        assertEquals(TripDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(5001, details.getIntExtra("tripid", 0));
        // TripDetails gets type 1, not the dialog's own type 2.
        assertEquals(1, details.getIntExtra("type", 0));
        assertTrue(RequestAcceptActivity.tripDetailsOpened);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void completedOrderLeadsToTheMainScreenAndAGreatJob() throws Exception {
        // With an empty title the title view shows nothing, so only the message and OK are listed.
        Activity dialog = show(4, "");
        assertEquals(Arrays.asList("Order 5001 was cancelled by the customer.", "OK"), AppHost.visibleTexts(dialog));
        AppHost.click(dialog, R.id.btn_okay_exit);
        Activity greatJob = AppHost.followNext(dialog);
        // Besides the Great Job screen that was just followed, the completed order's OK also asks
        // for MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
        // The Great Job texts are fixed; none of the launch extras appear in them.
        assertEquals(Arrays.asList("Great Job!", "Get ready for your next order!", "OK"), AppHost.visibleTexts(greatJob));
        AppHost.click(greatJob, R.id.btn_okay_exit);
        assertTrue(greatJob.isFinishing());
        // Its OK only finishes the dialog and starts no further screen.
        assertEquals(null, shadowOf(greatJob).getNextStartedActivity());
    }
}
