/*
 * Drives one real request, dr_save_phone_id, through RequestCallback against a local backend and
 * checks how the callback handles the server's session answers and a lost network. signedIn gives
 * each test a fresh process and a signed-in driver. Each test then changes the backend or the
 * device before calling askPhoneId. The listener stores the last response and message in two
 * atomic references, which askPhoneId polls and the assertions read. The listener writes the
 * message before the response, so by the time waiting ends on a non-null response the message is
 * already there.
 */
package com.jalledex.rusherapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.views.signinsignup.SigninSignupHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.CourierBackend;
import backend.State;

/** The session and network plumbing that every call goes through. */
@RunWith(RobolectricTestRunner.class)
public class RequestCallbackTest {
    private State backend;
    private UserPreferences prefs;
    /**
     * Atomic so that a value set by the callback is seen by the polling test; null means no answer
     * yet, which is why a test clears it before asking a second time.
     */
    private final AtomicReference<ApiResponse> reply = new AtomicReference<>();
    private final AtomicReference<String> listenerMessage = new AtomicReference<>();
    /**
     * Both outcomes store their arguments the same way, so tests tell success from failure only
     * through ApiResponse.isSuccess, never through which method ran.
     */
    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onSuccess(ApiResponse response, String message) {
            listenerMessage.set(message);
            reply.set(response);
        }

        @Override
        public void onFailure(ApiResponse response, String message) {
            listenerMessage.set(message);
            reply.set(response);
        }
    };

    @Before
    public void signedIn() throws Exception {
        // The process and backend come first, then the token from signing in the backend's first
        // driver, and the base URL last, so requests go to the loopback address with a valid
        // session.
        AppHost.newProcess();
        backend = CourierBackend.start();
        prefs = new UserPreferences();
        prefs.setToken(backend.signIn(backend.drivers.get(0)));
        prefs.setPhoneNumber("9171234567");
        // offlineGivesTheConnectivityAnswer replaces this with port 1 on the same host.
        BaseUrlInterceptor.getInstance().setBaseUrl("https://127.0.0.1/api/");
    }

    /**
     * The argument-less RequestCallback only lends its apiService; the one built with 166 and the
     * listener handles the reply. Returns only after a response is stored, so a stale non-null
     * reply would end the wait at once.
     */
    private void askPhoneId() throws InterruptedException {
        new RequestCallback().apiService.dr_save_phone_id(prefs.getToken())
                .enqueue(new RequestCallback(166, listener));
        AppHost.waitUntil("reply", () -> reply.get() != null);
    }

    @Test
    public void expiredTokenIsRefreshedAndKept() throws Exception {
        String oldToken = prefs.getToken();
        // After expiry the first request still fails, but it leaves a new token behind; the test
        // then checks that a second request succeeds with it.
        backend.expireSessions();

        askPhoneId();

        assertFalse(reply.get().isSuccess());
        String refreshed = prefs.getToken();
        assertNotEquals(oldToken, refreshed);
        // The 401 status also asks refresh_token for a new access token, which replaces it.
        AppHost.waitUntil("new access token", () -> !prefs.getToken().equals(refreshed));
        // Without clearing, askPhoneId would return straight away on the first, failed reply.
        reply.set(null);
        askPhoneId();
        assertTrue(reply.get().isSuccess());
    }

    @Test
    public void notFoundEndsTheSessionAndReturnsToSignIn() throws Exception {
        // Unlike expiry, revocation gives no refreshed token: the stored token becomes empty and
        // the sign-in screen is started.
        backend.revokeSessions();

        askPhoneId();

        assertEquals("", prefs.getToken());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SigninSignupHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineGivesTheConnectivityAnswer() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the device reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline, no server can be reached either.
        BaseUrlInterceptor.getInstance().setBaseUrl("https://127.0.0.1:1/api/");

        askPhoneId();

        assertFalse(reply.get().isSuccess());
        // Read from the string resource, so the comparison follows whatever text the app's current
        // resources hold.
        String networkFailure = RuntimeEnvironment.getApplication().getString(R.string.network_failure);
        assertEquals(networkFailure, listenerMessage.get());
        // The offline answer, which screens tell apart from a failed request.
        assertEquals(networkFailure, reply.get().getErrorMessage());
    }
}
