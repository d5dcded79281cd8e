/*
 * Drives the Wallet tab's pay and service credit screens against the backend that
 * CourierBackend.start runs, after a fresh sign-in and a tap on the Wallet tab. The setup attaches
 * a java.util.logging handler to OkHttp's logger, so every successful check_payment_pending reply
 * the app receives is added to a list; the tests count that list to see how often the app polled.
 * Helpers open a credit screen, tap a history row and start the details screen its intent names,
 * and read view text. The handler is removed after each test, so the shared logger does not keep
 * feeding an earlier test's list.
 */
package com.jalledex.rusherapp.views.main.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import backend.CourierBackend;
import backend.State;
import backend.WalletData;

/** The pay and service credit screens with their history, and one transaction's details. */
@RunWith(RobolectricTestRunner.class)
public class CreditActivityTest {
    /** The app's HTTP log (held, as the log manager keeps loggers only weakly). */
    private final Logger httpLog = Logger.getLogger(OkHttpClient.class.getName());
    /** The check_payment_pending replies that reached the app, read from its HTTP log. */
    private final List<String> checks = new CopyOnWriteArrayList<>();
    /**
     * Keeps a log line only when it records a 200 reply and the URL holds /check_payment_pending?;
     * other statuses and other requests are not counted.
     */
    private final Handler checkLog = new Handler() {
        @Override
        public void publish(LogRecord record) {
            if (record.getMessage().startsWith("<-- 200") && record.getMessage().contains("/check_payment_pending?")) {
                checks.add(record.getMessage());
            }
        }

        // Nothing is buffered, so flush and close have no work.
        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    /**
     * The backend's data, which a test may change before opening a screen, as the paging test does
     * with extra history entries.
     */
    private State state;
    private Activity main;

    @Before
    public void openWallet() throws Exception {
        // The handler goes on before the app process starts, so the very first poll is already
        // captured.
        httpLog.addHandler(checkLog);
        AppHost.newProcess();
        state = CourierBackend.start();
        main = AppHost.signInToMain();
        AppHost.click(main, R.id.tab_wallet);
        // Waiting for the pay balance text ensures the Wallet tab has loaded before any of its
        // buttons are tapped.
        AppHost.waitUntil("balances", () -> text(main, R.id.tv_payWalletValue).length() > 0);
    }

    @After
    public void removeLog() {
        httpLog.removeHandler(checkLog);
    }

    @Test
    public void serviceCreditShowsHistoryAndChecksThePendingPaymentEvery30Seconds() throws Exception {
        Activity credit = openCredit(R.id.btn_topUp);
        assertEquals("₱300.00", text(credit, R.id.tv_serviceCreditBalanceAmount));
        assertTrue(AppHost.visibleTexts(credit).containsAll(List.of("ORD-5002", "Noodle Bar", "Ana Cruz", "+₱200.00")));
        UserPreferences prefs = new UserPreferences();
        assertEquals("PM-10010", prefs.getPaymentId());

        // One second after opening, the first poll has run and the payment PM-10010 is still
        // pending.
        AppHost.advance(1000);
        AppHost.waitUntil("first check", () -> checks.size() == 1);
        assertEquals("PM-10010", prefs.getPaymentId());
        // Marks PM-10010 paid on the backend by loading its success URL directly; the app only
        // learns of it through its next poll.
        load("https://127.0.0.1/api/checkout/PM-10010/paymayasuccess");
        // At 29 more seconds the count is still 1, which shows the polls are spaced 30 seconds
        // apart rather than repeating sooner.
        AppHost.advance(29000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, checks.size());
        // The second poll, 30 seconds after the first, sees the payment is no longer pending, and
        // the app clears the stored payment id to an empty string.
        AppHost.advance(1000);
        AppHost.waitUntil("payment no longer pending", () -> prefs.getPaymentId().isEmpty());
        assertEquals(2, checks.size());
    }

    @Test
    public void payHistoryLoadsTenAPageAsTheListScrolls() throws Exception {
        // Adds nine pay entries for driver 7, so the history holds 12 rows: a first page of 10,
        // then 2 more once the list scrolls.
        WalletData wallet = state.area(WalletData.class);
        for (int i = 0; i < 9; i++) {
            WalletData.Entry bonus = new WalletData.Entry();
            bonus.trnxId = "TRX-2000" + i;
            bonus.driverId = 7;
            bonus.wallet = "pay";
            bonus.remarks = "ADDTOPAY";
            bonus.payCreditType = 4;
            bonus.amount = "20.00";
            bonus.date = "2026-12-01 10:00:00";
            wallet.walletHistory.add(bonus);
        }
        Activity credit = openCredit(R.id.btn_cashIn);
        RecyclerView rows = credit.findViewById(R.id.rcViewTransHist);
        assertEquals(10, rows.getAdapter().getItemCount());

        // Scrolling far past the last row reaches the end of the list, which makes the screen
        // fetch the next page.
        rows.scrollBy(0, 100_000);
        AppHost.waitUntil("second page", () -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void payRowsOpenTheirCashoutOrOrderDetails() throws Exception {
        Activity credit = openCredit(R.id.btn_cashIn);

        // Row 0 of the pay history is an order, so its details screen shows order 5002.
        Activity order = openRow(credit, 0);
        AppHost.waitUntil("order details", () -> text(order, R.id.tv_orderId).length() > 0);
        assertEquals("Order ID #5002", text(order, R.id.tv_orderId));
        assertEquals("Noodle Bar", text(order, R.id.tv_orderFoodPartnerName));
        assertEquals("₱45.00", text(order, R.id.tv_orderEarnAdjValue));
        // A luminance below 0.5 means the order id is drawn in a dark colour.
        assertTrue(Color.luminance(((TextView) order.findViewById(R.id.tv_orderId)).getCurrentTextColor()) < 0.5f);

        // Row 1 is a cash out, which opens the cash out details screen instead.
        Activity cashout = openRow(credit, 1);
        AppHost.waitUntil("cash out details", () -> text(cashout, R.id.tv_cashoutIdValue).length() > 0);
        assertEquals("CO-10004", text(cashout, R.id.tv_cashoutIdValue));
        assertEquals("None", text(cashout, R.id.tv_releaseRefValue));
    }

    @Test
    public void serviceRowsShowTheOrderBreakdownOrTheRemarksTheyCarry() throws Exception {
        Activity credit = openCredit(R.id.btn_topUp);

        Activity commission = openRow(credit, 0);
        AppHost.waitUntil("breakdown", () -> text(commission, R.id.tv_transCodeMain).length() > 0);
        assertTrue(AppHost.visibleTexts(commission).containsAll(List.of("ORD-5002", "Noodle Bar", "ORDER DETAILS",
                "JALLEDEX COMMISSION", "RUSHER EARNINGS", "RUSHER INCENTIVES", "45.00", "SERVICE CREDITS")));

        // Row 2 is a cash-in, whose details show its id, its remarks and its amount.
        Activity cashin = openRow(credit, 2);
        assertTrue(AppHost.visibleTexts(cashin).containsAll(List.of("TRX-10005", "Paymaya Service Fee", "₱10.00")));
    }

    /** Taps the Wallet tab's button a second after the last tap and waits for the credit screen's history. */
    private Activity openCredit(int button) throws Exception {
        Activity credit = AppHost.tapToOpen(main, button);
        // The screen is ready once the history list view exists.
        AppHost.waitUntil("history", () -> credit.findViewById(R.id.rcViewTransHist) != null);
        return credit;
    }

    /** Taps the history row at this position and starts the details screen it asks for. */
    private static Activity openRow(Activity credit, int position) throws Exception {
        RecyclerView rows = credit.findViewById(R.id.rcViewTransHist);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The click only records the start request on the activity's shadow; AppHost.start creates
        // the screen from it.
        Intent details = shadowOf(credit).getNextStartedActivity();
        return AppHost.start(details);
    }

    /**
     * Fetches the URL and reads the whole body, so the server has handled the request before the
     * method returns; the body is discarded.
     */
    private static void load(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            in.readAllBytes();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
