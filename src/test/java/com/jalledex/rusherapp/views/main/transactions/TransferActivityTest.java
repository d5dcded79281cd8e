package com.jalledex.rusherapp.views.main.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.CourierBackend;
import backend.State;

/**
 * Cash in through GCash or PayMaya, cash out or transfer to service credit, from the Wallet
 * tab's pay credit screen; and the amount entry that they share.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {
    private State state;
    private Activity main;
    private Activity credit;

    @Before
    public void openPayCredit() throws Exception {
        AppHost.newProcess();
        state = CourierBackend.start();
        main = AppHost.signInToMain();
        AppHost.click(main, R.id.tab_wallet);
        AppHost.waitUntil("balances", () -> text(main, R.id.tv_payWalletValue).length() > 0);
        credit = tap(main, R.id.btn_cashIn);
    }

    @Test
    public void gcashCashInIsPaidAtCheckoutAndCreditsServiceCredit() throws Exception {
        IntentForResult toTransfer = cashInWith(R.id.rlt_gcash);
        Activity transfer = AppHost.start(toTransfer.intent);
        IntentForResult toGcash = checkout(transfer, "10000");
        Activity gcash = AppHost.start(toGcash.intent);
        followLink(gcash.findViewById(R.id.webview), "pay");
        returnResult(gcash, transfer, toGcash);

        assertTrue(transfer.isFinishing());
        assertEquals("success", shadowOf(transfer).getResultIntent().getStringExtra("status"));
        returnResult(transfer, credit, toTransfer);
        assertEquals("400.00", state.drivers.get(0).serviceWallet);
    }

    @Test
    public void paymayaCashInLeftUnpaidStaysOpenThenIsPaid() throws Exception {
        Activity transfer = AppHost.start(cashInWith(R.id.rlt_paymaya).intent);
        IntentForResult toPaymaya = checkout(transfer, "25050");
        Activity paymaya = AppHost.start(toPaymaya.intent);
        followLink(paymaya.findViewById(R.id.webview), "cancel");
        returnResult(paymaya, transfer, toPaymaya);
        assertFalse(transfer.isFinishing());
        assertEquals("300.00", state.drivers.get(0).serviceWallet);

        toPaymaya = checkout(transfer, "");
        paymaya = AppHost.start(toPaymaya.intent);
        followLink(paymaya.findViewById(R.id.webview), "pay");
        returnResult(paymaya, transfer, toPaymaya);
        assertTrue(transfer.isFinishing());
        assertEquals("550.50", state.drivers.get(0).serviceWallet);
    }

    @Test
    public void cashOutSendsARequestAndTheWalletShowsLessPayCredit() throws Exception {
        Activity transfer = tap(credit, R.id.btn_cashout);
        AppHost.waitUntil("balance", () -> text(transfer, R.id.tv_payCreditAmount).length() > 0);
        type(transfer, "50000");
        Activity sent = transferOnReview(tap(transfer, R.id.btn_accept));

        assertTrue(AppHost.visibleTexts(sent).containsAll(List.of("Cashout successful!", "₱500.00")));
        assertWalletShows(tap(sent, R.id.transferComplete), "₱750.00", "₱300.00");
    }

    @Test
    public void transferMovesPayCreditToServiceCreditForTheSignedInRusher() throws Exception {
        Activity transfer = tap(credit, R.id.btn_toService);
        AppHost.waitUntil("balances", () -> text(transfer, R.id.serviceCreditAmount).length() > 0);
        type(transfer, "20000");
        Activity sent = transferOnReview(tap(transfer, R.id.btn_accept));

        assertEquals("7", new UserPreferences().getRusherId());
        assertTrue(AppHost.visibleTexts(sent).containsAll(List.of("Top up successful!", "₱200.00")));
        assertWalletShows(tap(sent, R.id.transferComplete), "₱1,050.00", "₱500.00");
    }

    @Test
    public void amountTypedWhereTheDecimalSignIsACommaIsSentAsTyped() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity transfer = tap(credit, R.id.btn_toService);
            AppHost.waitUntil("balances", () -> text(transfer, R.id.serviceCreditAmount).length() > 0);
            type(transfer, "20000");
            transferOnReview(tap(transfer, R.id.btn_accept));
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("500.00", state.drivers.get(0).serviceWallet);
    }

    @Test
    public void amountIsTypedAsCentsAndNextWaitsForMoreThanZero() throws Exception {
        Activity transfer = tap(credit, R.id.btn_cashout);
        TextView next = transfer.findViewById(R.id.btn_accept);
        assertFalse(next.isEnabled());
        type(transfer, "0");
        assertFalse(next.isEnabled());

        type(transfer, "1234");
        assertEquals("12.34", text(transfer, R.id.edt_transfer));
        assertTrue(next.isEnabled());
        type(transfer, "5");
        assertEquals("123.45", text(transfer, R.id.edt_transfer));
        ((EditText) transfer.findViewById(R.id.edt_transfer)).setText("");
        assertFalse(next.isEnabled());
    }

    /** Opens the cash-in options on the pay credit screen and picks one; the request it makes. */
    private IntentForResult cashInWith(int option) {
        forgetStarts(credit);
        AppHost.advance(1000);
        AppHost.click(credit, R.id.btn_cashin);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        return nextRequest(credit);
    }

    /** Types the amount once the wallet has loaded and taps Next; the checkout page request. */
    private static IntentForResult checkout(Activity transfer, String digits) throws Exception {
        AppHost.waitUntil("wallet", () -> text(transfer, R.id.serviceCreditAmount).length() > 0);
        type(transfer, digits);
        forgetStarts(transfer);
        AppHost.advance(1000);
        AppHost.click(transfer, R.id.btn_accept);
        AppHost.waitUntil("checkout", () -> shadowOf(transfer).peekNextStartedActivityForResult() != null);
        return nextRequest(transfer);
    }

    /** Taps Transfer on the review screen and starts the receipt that the reply opens. */
    private static Activity transferOnReview(Activity review) throws Exception {
        forgetStarts(review);
        AppHost.advance(1000);
        AppHost.click(review, R.id.btn_transferCash);
        AppHost.waitUntil("receipt", () -> shadowOf(review).peekNextStartedActivity() != null);
        return AppHost.start(nextRequest(review).intent);
    }

    private static void assertWalletShows(Activity main, String pay, String service) throws Exception {
        AppHost.click(main, R.id.tab_wallet);
        AppHost.waitUntil("balances", () -> text(main, R.id.tv_payWalletValue).length() > 0);
        assertEquals(pay, text(main, R.id.tv_payWalletValue));
        assertEquals(service, text(main, R.id.tv_srvWalletValue));
    }

    /** Backs out of the finished screen and hands its result to the screen that asked for it. */
    private static void returnResult(Activity finished, Activity caller, IntentForResult request) {
        if (!finished.isFinishing()) {
            finished.onBackPressed();
        }
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Taps the view a second after the last tap (the app ignores quicker ones) and starts the screen it asks for. */
    private static Activity tap(Activity activity, int id) throws Exception {
        AppHost.advance(1000);
        forgetStarts(activity);
        AppHost.click(activity, id);
        return AppHost.start(nextRequest(activity).intent);
    }

    /** Empties the host's queues of the starts that the activity asked for, so the next is the coming one's. */
    private static void forgetStarts(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null || shadowOf(activity).getNextStartedActivityForResult() != null) {
            // skipped
        }
    }

    /** The start for a result that the activity asked for, taken off both of the host's queues. */
    private static IntentForResult nextRequest(Activity activity) {
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Types digits at the end of the amount, one key at a time. */
    private static void type(Activity transfer, String digits) {
        EditText amount = transfer.findViewById(R.id.edt_transfer);
        for (char digit : digits.toCharArray()) {
            amount.append(String.valueOf(digit));
        }
    }

    /**
     * Loads the page that the web view shows, follows its link with this id as the web view
     * would (through its client), and loads where the link leads.
     */
    private static void followLink(WebView web, String id) throws Exception {
        Matcher link = Pattern.compile("id=\"" + id + "\" href=\"([^\"]+)\"").matcher(load(shadowOf(web).getLastLoadedUrl()));
        assertTrue(link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        load(shadowOf(web).getLastLoadedUrl());
    }

    private static String load(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
