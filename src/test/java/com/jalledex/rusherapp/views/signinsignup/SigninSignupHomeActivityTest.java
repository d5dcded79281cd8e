/*
 * Robolectric tests of the sign-in screen, reached by launching the splash screen and following
 * the activity it starts. Before each test the app host starts a fresh process,
 * CourierBackend.start() reloads the seed so every test sees the same account data, and the
 * sign-in activity is pointed at that local HTTPS server. signInWithGoogle plays the Google
 * sign-in round trip by answering the app's sign-in request with a chosen result Intent. Each test
 * then checks where that result leads: the main screen with the driver saved in UserPreferences, a
 * not-registered dialog, or an error dialog.
 */
package com.jalledex.rusherapp.views.signinsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.views.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.CourierBackend;

/** Sign in with Google against the backend stand-in, and sign up in a browser. */
@RunWith(RobolectricTestRunner.class)
public class SigninSignupHomeActivityTest {
    private Activity signIn;

    @Before
    public void openSignIn() throws Exception {
        AppHost.newProcess();
        CourierBackend.start();
        Activity splash = AppHost.launch();
        // Three seconds is the splash delay that SplashActivityTest checks, so afterwards the next
        // started activity is the sign-in screen.
        AppHost.advance(3000);
        signIn = AppHost.followNext(splash);
        // Without this the app would call its default base URL instead of the in-process backend
        // on 127.0.0.1.
        AppHost.useServer(signIn, "https://127.0.0.1/api/");
    }

    /** The host's sign-in screen answers the app's sign-in intent with this result. */
    private void signInWithGoogle(Intent result) {
        AppHost.click(signIn, R.id.sign_in_button);
        // Robolectric records a startActivityForResult both in the for-result queue and in the
        // plain started-activity queue.
        Intent request = shadowOf(signIn).getNextStartedActivityForResult().intent;
        // Dropping the same request from the plain queue leaves it empty, so the later peek and
        // getNextStartedActivity see only the activity that sign-in opens.
        shadowOf(signIn).getNextStartedActivity();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.getAction());
        shadowOf(signIn).receiveResult(request, Activity.RESULT_OK, result);
    }

    @Test
    public void registeredDriverSignsInAndOpensMain() throws Exception {
        signInWithGoogle(new Intent().putExtra(GoogleSignIn.EXTRA_ID, AppHost.DRIVER_GOOGLE_ID)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-id-token"));

        // The main screen is awaited by polling rather than asserted at once.
        AppHost.waitUntil("main screen", () -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        UserPreferences prefs = new UserPreferences();
        // Only the prefix is checked, so any token string starting with tok- passes.
        assertTrue(prefs.getToken().startsWith("tok-"));
        assertEquals("Dana Reyes", prefs.getRusherName());
        assertEquals("9171234567", prefs.getPhoneNumber());
        assertEquals("₱", prefs.getCurrencySymbol());
        assertEquals(0, (int) prefs.getDriverStatus());
        assertEquals(7, prefs.getSavedUserId());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void unknownAccountShowsNotRegisteredDialog() throws Exception {
        signInWithGoogle(new Intent().putExtra(GoogleSignIn.EXTRA_ID, "100000000000000000000")
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-id-token"));

        // This waits for the dialog, where signInFailureShowsItsMessage below expects its dialog
        // without waiting.
        AppHost.waitUntil("dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_prompt)).getText().toString().contains("not registered"));
        // An empty token shows that the failed sign-in saved no session.
        assertEquals("", new UserPreferences().getToken());
    }

    @Test
    public void signInFailureShowsItsMessage() {
        // The result carries a status code instead of an account id and token.
        signInWithGoogle(new Intent().putExtra(GoogleSignIn.EXTRA_STATUS_CODE, 7));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Network error. Please try turning on your internet connection before logging in.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void signUpLinkOpensTheSignUpPageInABrowser() {
        AppHost.click(signIn, R.id.tvWebView);
        Intent browser = shadowOf(signIn).getNextStartedActivity();
        // The data is only compared when a selector is set, so a plain view Intent without the
        // browser selector fails here rather than at the next line.
        assertEquals("https://ph.courierco.example/rusher/login",
                browser.getSelector() != null ? browser.getData().toString() : null);
        assertTrue(browser.getSelector().hasCategory(Intent.CATEGORY_APP_BROWSER));
    }
}
