/*
 * Starts TransactionDirections with a "type" extra and checks that "pay" shows only the pay panel
 * and "service" shows only the service panel, each hiding the other with GONE. It then checks that
 * OK finishes the screen.
 */
package com.jalledex.rusherapp.views.main.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The directions screen shows the panel of the wallet that its "type" extra names. */
@RunWith(RobolectricTestRunner.class)
public class TransactionDirectionsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.newProcess();
    }

    /**
     * Each call starts a separate screen in the same process.
     */
    private Activity open(String type) throws Exception {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), TransactionDirections.class)
                .putExtra("type", type));
    }

    @Test
    public void showsThePanelOfTheTypeAndClosesOnOk() throws Exception {
        Activity pay = open("pay");
        assertEquals(View.VISIBLE, pay.findViewById(R.id.llt_directionsPay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.llt_directionsService).getVisibility());

        Activity service = open("service");
        assertEquals(View.VISIBLE, service.findViewById(R.id.llt_directionsService).getVisibility());
        assertEquals(View.GONE, service.findViewById(R.id.llt_directionsPay).getVisibility());

        // Lets a second pass before the tap, as the other tests do before each tap.
        AppHost.advance(1000);
        AppHost.click(service, R.id.btn_okay);
        assertTrue(service.isFinishing());
    }
}
