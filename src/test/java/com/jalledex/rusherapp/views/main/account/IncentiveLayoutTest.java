/*
 * Opens the Incentives row from the signed-in main screen and checks that it starts
 * IncentiveLayout, whose visible text is only its title, and that the back arrow finishes it.
 * setUp prepares only a fresh process and backend; signing in happens inside the test.
 */
package com.jalledex.rusherapp.views.main.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.CourierBackend;

/** The account tab's Incentives row opens the incentives screen, whose back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class IncentiveLayoutTest {

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
        CourierBackend.start();
    }

    @Test
    public void incentivesRowOpensTheScreen() throws Exception {
        Activity main = AppHost.signInToMain();
        Activity incentives = AppHost.openAccountRow(main, R.id.inclayout);
        assertEquals(IncentiveLayout.class, incentives.getClass());
        // Comparing the whole list's toString means any extra visible text on the screen fails the
        // test.
        assertEquals("[Incentives]", AppHost.visibleTexts(incentives).toString());
        AppHost.click(incentives, R.id.ivBack);
        assertTrue(incentives.isFinishing());
    }
}
