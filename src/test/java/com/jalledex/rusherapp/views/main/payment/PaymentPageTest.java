/*
 * Opens PaymentPage on its own, checks its two texts, follows its row to AddPayment, and checks
 * that Save finishes that screen. Only AppHost.newProcess runs first; no backend is started.
 */
package com.jalledex.rusherapp.views.main.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The payment page's row opens Add Payment, whose Save closes it. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPageTest {

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
    }

    @Test
    public void addPaymentOpensAndSaveCloses() throws Exception {
        Activity page = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), PaymentPage.class));
        // The page's visible texts are exactly these two, compared as the list's string form.
        assertEquals("[Payment, Add Payment]", AppHost.visibleTexts(page).toString());
        AppHost.click(page, R.id.payment);

        Activity add = AppHost.followNext(page);
        assertEquals(AddPayment.class, add.getClass());
        assertEquals("Add Payment", AppHost.visibleTexts(add).get(0));
        AppHost.click(add, R.id.save);
        assertTrue(add.isFinishing());
    }
}
