/*
 * Drives the Help Center screen opened from the signed-in main screen's Account row, and checks it
 * against the backend State returned by CourierBackend.start. Each test begins in signIn with a
 * fresh app process and backend, so the topic list and the driver's email come from that start.
 * The first test picks a topic, types a comment, submits it, and then reads the stored ticket
 * while holding the State's monitor. The second test blanks the driver's email before the screen
 * opens, so the screen shows a dialog and finishes.
 */
package com.jalledex.rusherapp.views.main.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.AccountData;
import backend.CourierBackend;
import backend.State;

/** A Help Center ticket, from the Account tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {
    private State state;
    private Activity main;

    @Before
    public void signIn() throws Exception {
        AppHost.newProcess();
        state = CourierBackend.start();
        main = AppHost.signInToMain();
    }

    /**
     * Returns the text of the most recent dialog, or an empty string when there is none or it is
     * hidden, so waitUntil predicates can poll it before any dialog exists without a null check.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? ""
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void ticketAboutAChosenTopicGetsAReferenceId() throws Exception {
        Activity help = AppHost.openAccountRow(main, R.id.helpcenterlayout);
        RecyclerView topics = help.findViewById(R.id.rc_viewOptions);
        // Topics load asynchronously, so the test polls until three rows exist; clicking earlier
        // would find no child at index 1.
        AppHost.waitUntil("topics", () -> topics.getChildCount() == 3);
        assertTrue(AppHost.visibleTexts(help).contains("Hi, Dana!"));

        // Index 1 is the second row, which is why the stored ticket's topicId is expected to be 2
        // below.
        topics.getChildAt(1).performClick();
        View submit = help.findViewById(R.id.btn_submit);
        EditText comment = help.findViewById(R.id.commentHelpCenter);
        assertTrue(comment.isShown());
        // Whitespace-only text must leave submit disabled, so enablement depends on the trimmed
        // comment rather than its raw length.
        comment.setText("   ");
        assertFalse(submit.isEnabled());
        comment.setText("Order 5002 was cancelled after I picked it up.");
        assertTrue(submit.isEnabled());
        AppHost.advance(1000);
        AppHost.click(help, R.id.btn_submit);

        AppHost.waitUntil("reference", () -> dialogMessage().contains("Here is your reference ID: HC-001041"));
        // The stored ticket is read under the State's monitor, the same lock the tests take when
        // they change State.
        synchronized (state) {
            AccountData.Ticket ticket = state.area(AccountData.class).helpTickets.get(0);
            // The expected string joins topicId, email and comment with single spaces, so a wrong
            // topic, a missing email or an altered comment each fails this one check.
            assertEquals("2 dana.reyes@example.com Order 5002 was cancelled after I picked it up.",
                    ticket.topicId + " " + ticket.emailAddress + " " + ticket.comment);
        }
    }

    @Test
    public void withoutAnEmailTheHelpCenterSaysSoAndCloses() throws Exception {
        synchronized (state) {
            // An empty email on the first seeded driver, set before the screen opens, makes it
            // show the no-email dialog instead of the topic list.
            state.drivers.get(0).email = "";
        }
        Activity help = AppHost.openAccountRow(main, R.id.helpcenterlayout);
        AppHost.waitUntil("no email dialog", () -> dialogMessage().startsWith("Your account has not set any email address."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The short advance lets the positive button's handler run before the test checks that the
        // activity is finishing.
        AppHost.advance(10);
        assertTrue(help.isFinishing());
    }
}
