/*
 * Signs in to the main screen, opens the inbox from the Account tab and opens one message by its
 * title, then checks the message page, its read state and its deletion. Messages are checked on
 * two sides: the backend's AccountData area, which onServer reads, and the local InboxDao table,
 * which storedTitles reads. A message stored locally, the way a push would store it, shows its web
 * page and a button that opens a second link in a browser. With no network, deleting does nothing.
 */
package com.jalledex.rusherapp.views.main.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.database.InboxDao;
import com.jalledex.rusherapp.model.inbox.InboxItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.AccountData;
import backend.CourierBackend;
import backend.State;

/** Read or delete one inbox message, opened from the inbox list of the Account tab. */
@RunWith(RobolectricTestRunner.class)
public class InboxItemActivityTest {
    /**
     * Shared backend state; its monitor guards reads of the AccountData area.
     */
    private State state;
    private AccountData data;
    /**
     * Main screen after sign-in, from which every test opens the inbox.
     */
    private Activity main;

    @Before
    public void signIn() throws Exception {
        AppHost.newProcess();
        state = CourierBackend.start();
        data = state.area(AccountData.class);
        main = AppHost.signInToMain();
    }

    /** Opens the inbox and, once it lists the server's messages, the message with this title. */
    private Activity openMessage(String title) throws Exception {
        // The inbox fills its rows asynchronously, hence the wait for a first child.
        Activity inbox = AppHost.openAccountRow(main, R.id.inboxlayout);
        RecyclerView list = inbox.findViewById(R.id.rcViewInbox);
        AppHost.waitUntil("messages", () -> list.getChildCount() > 0);
        // Only rows laid out in the RecyclerView are searched. Every row whose title matches is
        // clicked, and the activity it started is then followed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_inboxTitle)).getText().toString().equals(title)) {
                row.performClick();
            }
        }
        return AppHost.followNext(inbox);
    }

    private List<String> storedTitles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (InboxItem item : InboxDao.getInboxItems(activity)) {
            // Read items get " (read)" appended, so a read item appears as, for example, "Holiday
            // surge rates (read)".
            titles.add(item.getTitle() + (item.getIsRead() == 1 ? " (read)" : ""));
        }
        return titles;
    }

    private AccountData.InboxMessage onServer(int id) {
        // Locks the same State object so the scan of inboxMessages sees a consistent list. A null
        // result means no message with that id exists, which the delete check relies on.
        synchronized (state) {
            for (AccountData.InboxMessage message : data.inboxMessages) {
                if (message.id == id) {
                    return message;
                }
            }
            return null;
        }
    }

    @Test
    public void openedMessageIsMarkedReadHereAndOnTheServerAndCanBeDeleted() throws Exception {
        Activity message = openMessage("Holiday surge rates");

        assertTrue(AppHost.visibleTexts(message).containsAll(List.of("Holiday surge rates",
                "Fares for deliveries in Metro Manila are 20% higher from December 24 to 26.")));
        // Opening marks the message read in the local table at once, while the server's readState
        // turns to 1 only later, hence the wait on message 801.
        assertTrue(storedTitles(message).contains("Holiday surge rates (read)"));
        AppHost.waitUntil("seen on the server", () -> onServer(801).readState == 1);

        AppHost.click(message, R.id.rlt_deleteInbox);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button, a ten-millisecond advance runs the delete. The local
        // list drops to the other message, and the page finishes with RESULT_OK.
        AppHost.advance(10);
        assertEquals(List.of("New cash-out schedule (read)"), storedTitles(message));
        assertTrue(message.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(message).getResultCode());
        AppHost.waitUntil("removed on the server", () -> onServer(801) == null);
    }

    @Test
    public void pushedMessageShowsItsPageAndItsButtonOpensTheLinkInTheBrowser() throws Exception {
        // A notice that a push stored, as the push service does.
        Context app = RuntimeEnvironment.getApplication();
        DatabaseWrapper.getInstance(app).createTable("inbox_items");
        // The item carries a page url, a button url and a button title, the three fields the
        // message page uses for its WebView and button.
        InboxItem pushed = new InboxItem();
        pushed.setTitle("Safety training");
        pushed.setContent("Join the rider safety training this Saturday.");
        pushed.setUrl("https://127.0.0.1/api/pages/safety-training.html");
        pushed.setUrlForButton("https://127.0.0.1/api/pages/safety-training-signup.html");
        pushed.setButtonTitle("SIGN UP");
        InboxDao.insertInboxItem(app, pushed);

        Activity message = openMessage("Safety training");
        // The WebView loads the page url, while the button starts an ACTION_VIEW intent for the
        // separate button url.
        assertEquals("https://127.0.0.1/api/pages/safety-training.html",
                shadowOf((WebView) message.findViewById(R.id.wbv_main)).getLastLoadedUrl());
        assertTrue(AppHost.visibleTexts(message).contains("SIGN UP"));
        AppHost.click(message, R.id.btn_inboxBtn);
        Intent browser = shadowOf(message).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://127.0.0.1/api/pages/safety-training-signup.html", browser.getDataString());
    }

    @Test
    public void offlineTheMessageCannotBeDeleted() throws Exception {
        Activity message = openMessage("Holiday surge rates");
        // With no active network, the delete tap opens nothing: the latest dialog is still the one
        // from before, and both stored messages remain.
        shadowOf((ConnectivityManager) message.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.click(message, R.id.rlt_deleteInbox);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(2, storedTitles(message).size());
    }
}
