/*
 * Starts TopUpOptions on its own in a fresh app process and checks where each of its two buttons
 * leads. A voucher code typed into the dialog leads to RequestSentActivity, which shows the amount
 * and the service icon. Pay credit asks for TransferActivity with transferType set to topUp.
 */
package com.jalledex.rusherapp.views.main.transactions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Top-up options: pay credit goes to the transfer screen, a voucher code to the request-sent screen. */
@RunWith(RobolectricTestRunner.class)
public class TopUpOptionsTest {
    private Activity options;

    @Before
    public void open() throws Exception {
        AppHost.newProcess();
        options = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TopUpOptions.class));
    }

    @Test
    public void voucherCodeShowsTheTopUpSent() throws Exception {
        // The voucher button opens a dialog, which ShadowDialog returns as the most recent dialog.
        AppHost.click(options, R.id.btn_voucher);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_voucherCode)).setText("VOUCHER-1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper's queued work lets the app handle the voucher reply and ask for
        // the next screen before followNext reads it.
        shadowOf(Looper.getMainLooper()).idle();

        Activity sent = AppHost.followNext(options);
        assertEquals(RequestSentActivity.class, sent.getClass());
        // The request-sent screen shows the amount without a currency sign.
        assertEquals("700.00", ((TextView) sent.findViewById(R.id.transferAmount)).getText().toString());
        assertEquals(View.VISIBLE, sent.findViewById(R.id.rlt_requestIconService).getVisibility());
    }

    @Test
    public void payCreditOpensTheTopUpTransfer() {
        AppHost.click(options, R.id.btn_payCredit);
        // Only the start request is checked; the transfer screen itself is never created.
        Intent next = shadowOf(options).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("topUp", next.getStringExtra("transferType"));
    }
}
