/*
 * Robolectric tests of the launcher splash: it must start nothing before 3 s, then open sign-in
 * with the server list seeded and the base URL set, or open the main screen when a token is
 * already saved.
 */
package com.jalledex.rusherapp.views.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.ServerDao;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.signinsignup.SigninSignupHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's splash seeds the server list and routes after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void newProcess() throws Exception {
        AppHost.newProcess();
    }

    @Test
    public void newDriverGoesToSignInAfterThreeSeconds() throws Exception {
        Activity splash = AppHost.launch();
        // At 2900 ms nothing may have started; the next 100 ms reach exactly 3000 ms.
        AppHost.advance(2900);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        AppHost.advance(100);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SigninSignupHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ServerDao.getServers(splash).size());
        assertEquals("https://mobapi.courier.example/api/", new UserPreferences().getBaseUrl());
    }

    @Test
    public void signedInDriverGoesToMain() throws Exception {
        // The token is saved after newProcess and before launch, so the splash sees a signed-in
        // driver at start-up.
        new UserPreferences().setToken("tok-saved");
        Activity splash = AppHost.launch();
        AppHost.advance(3000);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
