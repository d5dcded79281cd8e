package com.jalledex.rusherapp.views.main.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.CourierBackend;

import static org.robolectric.Shadows.shadowOf;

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
        ((BottomNavigationView) main.findViewById(R.id.navMain)).setSelectedItemId(R.id.tab_profile);
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.click(main, R.id.inclayout);

        Activity incentives = AppHost.followNext(main);
        assertEquals(IncentiveLayout.class, incentives.getClass());
        assertEquals("[Incentives]", AppHost.visibleTexts(incentives).toString());
        AppHost.click(incentives, R.id.ivBack);
        assertTrue(incentives.isFinishing());
    }
}
