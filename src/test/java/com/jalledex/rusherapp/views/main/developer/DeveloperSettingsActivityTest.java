/*
 * Tests the developer settings screen, which opens after the splash hands over to sign-in and the
 * logo is clicked five times. Before each test a token is stored, so the screen has a session
 * value to show. One test reads the base URL and token shown. The other works through the server
 * list: an invalid entry is refused, a valid one is stored and then chosen as base URL, the server
 * in use can't be deleted, and another server is deleted after confirmation. Stored servers are
 * checked through ServerDao rather than on screen.
 */
package com.jalledex.rusherapp.views.main.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.ServerDao;
import com.jalledex.rusherapp.query.PageQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Developer settings, opened by five taps on the sign-in logo. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperSettingsActivityTest {
    /**
     * The settings screen opened afresh for each test.
     */
    private Activity settings;

    @Before
    public void openSettings() throws Exception {
        AppHost.newProcess();
        Activity splash = AppHost.launch();
        // Moves the clock three seconds so the splash has handed over to sign-in before it is
        // followed.
        AppHost.advance(3000);
        Activity signIn = AppHost.followNext(splash);
        // Stored before the settings open, so the token row shows this value.
        new UserPreferences().setToken("tok-shown");
        for (int i = 0; i < 5; i++) {
            AppHost.click(signIn, R.id.ctv_Rusherlogo);
        }
        settings = AppHost.followNext(signIn);
    }

    /**
     * Returns the query string of each stored server in ServerDao's order, so the assertions check
     * what was saved, not what the screen lists.
     */
    private List<String> servers() {
        List<String> names = new ArrayList<>();
        for (PageQuery server : ServerDao.getServers(settings)) {
            names.add(server.getQuery());
        }
        return names;
    }

    @Test
    public void showsTheSessionValues() {
        assertEquals("https://mobapi.courier.example/api/",
                ((TextView) settings.findViewById(R.id.tv_base_url_value)).getText().toString());
        assertEquals("tok-shown", ((TextView) settings.findViewById(R.id.tv_accesstoken_value)).getText().toString());
    }

    @Test
    public void addSelectAndDeleteServers() {
        // Opening the base URL row shows the server list, where Add is one of the rows.
        AppHost.click(settings, R.id.rlt_base_url);
        AppHost.clickServerRow(settings, "Add");
        ((TextView) settings.findViewById(R.id.edt_server)).setText("abc");
        AppHost.click(settings, R.id.btn_save_server);
        // A value that is not a URL is refused with a toast, and nothing is stored.
        assertEquals("Invalid baseurl!", ShadowToast.getTextOfLatestToast());

        ((TextView) settings.findViewById(R.id.edt_server)).setText("https://127.0.0.1/api/");
        AppHost.click(settings, R.id.btn_save_server);
        assertTrue(servers().contains("https://127.0.0.1/api/"));

        AppHost.clickServerRow(settings, "https://127.0.0.1/api/");
        // Choosing a row and then Save writes that server to the preferences as the base URL.
        AppHost.click(settings, R.id.btn_save);
        assertEquals("https://127.0.0.1/api/", new UserPreferences().getBaseUrl());

        // The server in use can't be deleted; another added one can.
        AppHost.click(settings, R.id.rlt_base_url);
        deleteButtonOf("https://127.0.0.1/api/").performClick();
        assertEquals("Unable to delete currently using server!", ShadowToast.getTextOfLatestToast());

        AppHost.clickServerRow(settings, "Add");
        ((TextView) settings.findViewById(R.id.edt_server)).setText("https://backup.courier.example/api/");
        AppHost.click(settings, R.id.btn_save_server);
        deleteButtonOf("https://backup.courier.example/api/").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted on the main looper so the deletion is done before the database is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!servers().contains("https://backup.courier.example/api/"));
        // The chosen server remains after the other one is deleted.
        assertTrue(servers().contains("https://127.0.0.1/api/"));
    }

    /**
     * Looks only at the direct children of the server list and matches the row's server text
     * exactly. If no row matches, it throws an AssertionError naming the server, so a missing row
     * fails the test with that name.
     */
    private View deleteButtonOf(String server) {
        ViewGroup rows = settings.findViewById(R.id.llt_server);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (server.equals(((TextView) row.findViewById(R.id.tv_server)).getText().toString())) {
                return row.findViewById(R.id.iv_delete);
            }
        }
        throw new AssertionError(server);
    }
}
