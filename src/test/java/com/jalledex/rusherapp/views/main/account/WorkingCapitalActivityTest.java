/*
 * Tests the working capital screen that the @Before opens from the Account tab. It covers choosing
 * an amount, confirming it, and the effect of the save on UserPreferences and on the driver's
 * profile in the backend State. The spinner's amounts arrive asynchronously, so each test first
 * waits for the adapter. The second test empties the backend's allowed amounts after they have
 * loaded, so the save is refused; the loading dialog must then close while the screen stays open.
 */
package com.jalledex.rusherapp.views.main.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.AccountData;
import backend.CourierBackend;
import backend.State;

/** Set the working capital, from the Account tab. */
@RunWith(RobolectricTestRunner.class)
public class WorkingCapitalActivityTest {
    private State state;
    private Activity screen;

    @Before
    public void openWorkingCapital() throws Exception {
        AppHost.newProcess();
        state = CourierBackend.start();
        screen = AppHost.openAccountRow(AppHost.signInToMain(), R.id.wclayout);
    }

    @Test
    public void chosenAmountIsSavedAndTheScreenReturnsOk() throws Exception {
        Spinner spinner = screen.findViewById(R.id.spinnerWC);
        // The adapter appears only once the amounts arrive; reading the selection before that
        // would see nothing.
        AppHost.waitUntil("amounts", () -> spinner.getAdapter() != null);
        // The preselected entry and the count of five both come from the data that
        // CourierBackend.start seeds.
        assertEquals("1500", spinner.getSelectedItem());
        assertEquals(5, spinner.getCount());

        // Index 4 is the last of the five entries. The advance lets the selection settle before it
        // is read back.
        spinner.setSelection(4);
        AppHost.advance(100);
        assertEquals("Unlimited", spinner.getSelectedItem());
        AppHost.click(screen, R.id.btn_buttonSave);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitUntil("saved", screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Unlimited", new UserPreferences().getSavedWC());
        synchronized (state) {
            // Locally the choice is stored as the label "Unlimited", while the backend profile for
            // driver 7 receives the amount string "999999.00".
            assertEquals("999999.00", state.area(AccountData.class).profile(7).workingCapital);
        }
    }

    @Test
    public void refusedAmountClosesTheLoadingDialog() throws Exception {
        Spinner spinner = screen.findViewById(R.id.spinnerWC);
        AppHost.waitUntil("amounts", () -> spinner.getAdapter() != null);
        synchronized (state) {
            // Clearing the allowed amounts after the spinner has loaded leaves the screen offering
            // a value the backend no longer accepts.
            state.area(AccountData.class).workingCapitalAmounts.clear();
        }
        AppHost.click(screen, R.id.btn_buttonSave);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The test treats a null CommonUtils.loadingDialog as the dialog being closed. That field
        // is static, so it is visible from here without a reference to the screen.
        AppHost.waitUntil("loading dialog closed", () -> CommonUtils.loadingDialog == null);
        assertFalse(screen.isFinishing());
    }
}
