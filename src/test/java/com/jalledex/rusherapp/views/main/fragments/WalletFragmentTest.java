/*
 * Tests the Wallet tab after a new sign-in. When the backend answers, the pay and service balances
 * show with their labels and the pay balance is saved to the preferences. The cash-in and top-up
 * buttons each open CreditActivity with the credit type pay or service. When the server can't be
 * reached, the wallet layout still shows and the progress view is hidden.
 */
package com.jalledex.rusherapp.views.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.views.main.transactions.CreditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import backend.CourierBackend;

/** The Wallet tab's balances, and its ways into the pay and service credit screens. */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {
    /**
     * The main screen signed in afresh for each test.
     */
    private Activity main;

    @Before
    public void signIn() throws Exception {
        AppHost.newProcess();
        CourierBackend.start();
        main = AppHost.signInToMain();
    }

    @Test
    public void walletTabShowsBalancesAndOpensEachCredit() throws Exception {
        AppHost.click(main, R.id.tab_wallet);
        TextView pay = main.findViewById(R.id.tv_payWalletValue);
        // A pay value with text means the wallet reply has been applied.
        AppHost.waitUntil("balances", () -> pay.getText().length() > 0);

        assertEquals("₱1,250.00", pay.getText().toString());
        assertEquals("₱300.00", ((TextView) main.findViewById(R.id.tv_srvWalletValue)).getText().toString());
        // indexOfSubList requires these four texts next to each other in this order, so each label
        // sits right before its amount.
        assertTrue(Collections.indexOfSubList(AppHost.visibleTexts(main),
                List.of("Pay Credit", "₱1,250.00", "Service Credit", "₱300.00")) >= 0);
        // The saved pay balance keeps the thousands separator but has no currency symbol.
        assertEquals("1,250.00", new UserPreferences().getSavedPay());
        assertEquals("pay", creditTypeOpenedBy(main, R.id.btn_cashIn));
        assertEquals("service", creditTypeOpenedBy(main, R.id.btn_topUp));
    }

    @Test
    public void walletThatCannotBeReachedStillShowsItsLayout() throws Exception {
        // Requests go to a server the test host can't reach, so the wallet request fails.
        BaseUrlInterceptor.getInstance().setBaseUrl("https://127.0.0.1:1/api/");
        AppHost.click(main, R.id.tab_wallet);
        View wallet = main.findViewById(R.id.rlt_walletMain);
        AppHost.waitUntil("wallet layout", () -> wallet.getVisibility() == View.VISIBLE);
        // After the failure the progress view is gone as well.
        assertEquals(View.GONE, main.findViewById(R.id.flt_progress).getVisibility());
    }

    /** Taps the button a second after the last tap (the app ignores quicker ones); the credit type it opens. */
    private static String creditTypeOpenedBy(Activity main, int button) {
        // The intent of the screen the tap started.
        Intent credit = AppHost.tap(main, button);
        assertEquals(CreditActivity.class.getName(), credit.getComponent().getClassName());
        return credit.getStringExtra("creditType");
    }
}
