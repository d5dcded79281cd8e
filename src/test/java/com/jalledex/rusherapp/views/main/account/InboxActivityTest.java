/*
 * Checks the inbox screen from the Account tab against both the backend State and the local store
 * read through InboxDao. signIn keeps the AccountData area in a field, so tests can add or clear
 * inboxMessages under the State's monitor before or while the screen is open. The tests cover the
 * first load showing and storing the seeded messages, pull-to-refresh fetching a newly added one,
 * and scrolling fetching a further page. They also cover the header delete, which after
 * confirmation empties both the local store and the backend list, or shows a toast when nothing is
 * there.
 */
package com.jalledex.rusherapp.views.main.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.database.InboxDao;
import com.jalledex.rusherapp.model.inbox.InboxItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.AccountData;
import backend.CourierBackend;
import backend.State;

/** The inbox list, from the Account tab. */
@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {
    private State state;
    private AccountData data;
    private Activity main;

    @Before
    public void signIn() throws Exception {
        AppHost.newProcess();
        state = CourierBackend.start();
        data = state.area(AccountData.class);
        main = AppHost.signInToMain();
    }

    /**
     * Builds a message for driver id 7 whose title and body derive from the id, so id 803 gives
     * "Notice 803". It then appends the message under the State lock.
     */
    private void addMessage(int id, String timestamp) {
        AccountData.InboxMessage message = new AccountData.InboxMessage();
        message.id = id;
        message.driverId = 7;
        message.title = "Notice " + id;
        message.timestamp = timestamp;
        message.body = "Details of notice " + id;
        synchronized (state) {
            data.inboxMessages.add(message);
        }
    }

    /**
     * Counts adapter items rather than child views, so rows scrolled off-screen still count. It
     * returns 0 until the adapter is set, which lets waitUntil poll from the moment the screen
     * opens.
     */
    private static int shown(Activity inbox) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) inbox.findViewById(R.id.rcViewInbox)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void inboxListsStoresRefreshesAndDeletesAllMessages() throws Exception {
        Activity inbox = AppHost.openAccountRow(main, R.id.inboxlayout);
        AppHost.waitUntil("messages", () -> shown(inbox) == 2);
        List<String> stored = new ArrayList<>();
        // Reads back what the screen saved locally and formats each row as "msgId title isRead",
        // so the order and read flags of both seeded messages are compared in one assertion.
        for (InboxItem item : InboxDao.getInboxItems(inbox)) {
            stored.add(item.getMsgId() + " " + item.getTitle() + " " + item.getIsRead());
        }
        assertEquals(List.of("801 Holiday surge rates 0", "802 New cash-out schedule 1"), stored);
        assertTrue(AppHost.visibleTexts(inbox).containsAll(List.of("Holiday surge rates", "New cash-out schedule")));

        // The third message is added to the backend only after the first load, so the count rising
        // from 2 to 3 shows the refresh fetched it.
        addMessage(803, "2026-12-21 08:00:00");
        AppHost.pullToRefresh(inbox, R.id.swr_inboxItems);
        AppHost.waitUntil("new message", () -> shown(inbox) == 3);

        AppHost.advance(1000);
        AppHost.click(inbox, R.id.iv_deleteInboxHeader);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitUntil("empty inbox", () -> inbox.findViewById(R.id.tv_inboxIsEmpty).isShown());
        assertEquals(0, InboxDao.getInboxItems(inbox).size());
        synchronized (state) {
            assertEquals(0, data.inboxMessages.size());
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Ten messages plus the two seeded make twelve. The hour comes from i % 10, so i = 3 gives
        // "03" and i = 10 gives "00".
        for (int i = 1; i <= 10; i++) {
            addMessage(900 + i, "2026-12-10 0" + (i % 10) + ":00:00");
        }
        Activity inbox = AppHost.openAccountRow(main, R.id.inboxlayout);
        // Only ten of the twelve messages appear at first. Scrolling 5000 pixels reaches the
        // list's end, and that must load the remaining two.
        AppHost.waitUntil("first page", () -> shown(inbox) == 10);
        ((RecyclerView) inbox.findViewById(R.id.rcViewInbox)).scrollBy(0, 5000);
        AppHost.waitUntil("next page", () -> shown(inbox) == 12);
    }

    @Test
    public void emptyInboxSaysSoOnDelete() throws Exception {
        // With the backend list cleared before the screen opens, the empty label shows, and delete
        // then answers with a toast instead of a confirmation dialog.
        synchronized (state) {
            data.inboxMessages.clear();
        }
        Activity inbox = AppHost.openAccountRow(main, R.id.inboxlayout);
        AppHost.waitUntil("empty inbox", () -> inbox.findViewById(R.id.tv_inboxIsEmpty).isShown());
        AppHost.advance(1000);
        AppHost.click(inbox, R.id.iv_deleteInboxHeader);
        assertEquals("Inbox is already empty!", ShadowToast.getTextOfLatestToast());
    }
}
