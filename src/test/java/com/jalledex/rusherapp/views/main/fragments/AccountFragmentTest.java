/*
 * Tests the Account tab of the main screen against the CourierBackend state. Each test starts a
 * new process and backend, signs in, and keeps the backend state and profile 7 to change them
 * under the state's lock before the app reads them again. The tests check the profile and its
 * formatted values, the screens behind the rows, the Unlimited working capital, suspension on
 * opening and on the 30-second status poll with its broadcasts, a vehicle row with incomplete
 * data, and sign-out. Sign-out is checked both when it clears the session but not the language and
 * when it is refused. Choosing a language saves it, sends it to the backend and restarts the main
 * screen.
 */
package com.jalledex.rusherapp.views.main.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.backgroundtask.CheckPendingOrders;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.service.GPS_Service;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.signinsignup.SigninSignupHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.AccountData;
import backend.CourierBackend;
import backend.State;

/** Profile and status, sign out and language, from the Account tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    /**
     * The backend state these tests change; every write to it here is made while holding its lock.
     */
    private State state;
    /**
     * Profile 7, the record whose values the assertions expect.
     */
    private AccountData.Profile profile;
    private Activity main;

    @Before
    public void signIn() throws Exception {
        AppHost.newProcess();
        state = CourierBackend.start();
        profile = state.area(AccountData.class).profile(7);
        main = AppHost.signInToMain();
    }

    private void openAccountTab() throws InterruptedException {
        AppHost.click(main, R.id.tab_profile);
        // The tab fills in later; a driver name with text means the profile reply has been
        // applied.
        AppHost.waitUntil("profile", () -> text(R.id.tvDrivername).length() > 0);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void accountTabShowsTheProfileAndItsRowsOpenTheirScreens() throws Exception {
        openAccountTab();

        assertEquals("Dana Reyes", text(R.id.tvDrivername));
        assertEquals("ACTIVE", text(R.id.tv_driverStatusActive));
        assertEquals("Metro Manila", text(R.id.tv_zoneValue));
        assertEquals("Honda Click 125i", text(R.id.tvCarname));
        assertEquals("NBC 1234", text(R.id.tvCarnumber));
        // Rates show two decimals followed by a space and a percent sign; the working capital
        // shows the peso sign and a thousands separator.
        assertEquals("92.50 %", text(R.id.tv_acceptanceValue));
        assertEquals("3.10 %", text(R.id.tv_cancellationValue));
        assertEquals("120", text(R.id.tv_iPointsValue));
        assertEquals("₱1,500.00", text(R.id.wcValueLive));

        // openAccountRow returns the screen behind the row. containsAll ignores order and extra
        // texts, and the message prints the full list if it fails.
        List<String> shown = AppHost.visibleTexts(AppHost.openAccountRow(main, R.id.drlayout));
        assertTrue(shown.toString(), shown.containsAll(List.of("Dana Reyes", "dana.reyes@example.com",
                "+63 9171234567", "21 Kalayaan Ave, Diliman, Quezon City, Metro Manila, 1101, Philippines")));
        shown = AppHost.visibleTexts(AppHost.openAccountRow(main, R.id.vhlayout));
        assertTrue(shown.toString(), shown.containsAll(List.of("Honda Click 125i", "NBC 1234", "Motorcycle")));
    }

    @Test
    public void pullShowsUnlimitedWorkingCapital() throws Exception {
        openAccountTab();
        synchronized (state) {
            // A working capital of 999999.00 shows as Unlimited once a pull-to-refresh has fetched
            // it again.
            profile.workingCapital = "999999.00";
        }
        AppHost.pullToRefresh(main, R.id.swr_account);
        AppHost.waitUntil("unlimited", () -> text(R.id.wcValueLive).equals("Unlimited"));
    }

    @Test
    public void suspensionShowsOnOpeningAndOnTheStatusPollEveryThirtySeconds() throws Exception {
        // Set before the tab opens, so the first load already sees the suspension.
        setStatus("suspended");
        openAccountTab();
        assertEquals("SUSPENDED", text(R.id.tv_driverStatusNotActive));
        // The zone's value starts at or below the bottom of the suspended label, so the two do not
        // overlap.
        assertTrue(main.findViewById(R.id.tv_zoneValue).getTop() >= main.findViewById(R.id.tv_driverStatusNotActive).getBottom());
        // The count so far; the poll later on must raise it.
        int sent = suspensionBroadcasts();
        assertTrue(sent > 0);
        // A suspended driver's status is saved as 3.
        assertEquals(3, (int) new UserPreferences().getDriverStatus());

        setStatus("active");
        // Thirty seconds of clock reach the next status poll, which shows the active label. The
        // next thirty seconds bring the suspended label back along with another broadcast.
        AppHost.advance(30000);
        AppHost.waitUntil("active", () -> main.findViewById(R.id.tv_driverStatusActive).isShown());
        setStatus("suspended");
        AppHost.advance(30000);
        AppHost.waitUntil("suspended", () -> main.findViewById(R.id.tv_driverStatusNotActive).isShown());
        assertTrue(suspensionBroadcasts() > sent);
    }

    private void setStatus(String status) {
        synchronized (state) {
            // The backend's first driver; statusText is what the test switches between active and
            // suspended.
            state.drivers.get(0).statusText = status;
        }
    }

    /**
     * Counts every broadcast sent to the application with the driver_suspension action and a true
     * suspended extra. An intent without the extra counts as not suspended because the default is
     * false.
     */
    private int suspensionBroadcasts() {
        int count = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("driver_suspension".equals(intent.getAction()) && intent.getBooleanExtra("suspended", false)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void incompleteVehicleDataShowsAToast() throws Exception {
        synchronized (state) {
            // With an empty vehicle image the vehicle data is incomplete, so the row opens no
            // screen and shows a toast instead.
            profile.vehicleImage = "";
        }
        assertNull(AppHost.openAccountRow(main, R.id.vhlayout));
        assertEquals("Vehicle information provided are not yet complete!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signOutClearsTheSessionButTheLanguageAndReturnsToSignIn() throws Exception {
        UserPreferences prefs = new UserPreferences();
        // The language is set before sign-out to show that it outlives the session.
        prefs.setLanguage("Filipino");
        prefs.setLanguageCode("fil");
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (Class<?> service : new Class<?>[]{GPS_Service.class, CheckPendingOrders.class}) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, service);
            running.add(info);
        }
        // The activity manager now lists both services as running, so sign-out finds them and
        // stops them.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
        AppHost.openAccountRow(main, R.id.rltSignout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The sign-out reply comes later, so the test waits for the sign-in screen to be asked
        // for.
        AppHost.waitUntil("sign-in screen", () -> shadowOf(main).peekNextStartedActivity() != null);

        assertEquals(SigninSignupHomeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", prefs.getToken());
        // A signed-out user id reads as -1.
        assertEquals(-1, prefs.getSavedUserId());
        assertEquals("Filipino", prefs.getLanguage());
        assertEquals("fil", prefs.getLanguageCode());
        List<String> stopped = new ArrayList<>();
        // Drains every stopped-service intent so that the order of the stops doesn't matter.
        for (Intent stop; (stop = shadowOf(app).getNextStoppedService()) != null; ) {
            stopped.add(stop.getComponent().getClassName());
        }
        assertTrue(stopped.toString(), stopped.containsAll(List.of(GPS_Service.class.getName(),
                CheckPendingOrders.class.getName())));
        // No rows in sqlite_master for these names means all four tables are gone. The try block
        // closes the cursor.
        try (Cursor tables = DatabaseWrapper.getInstance(app).getReadableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE name IN "
                        + "('past_trips', 'inbox_items', 'current_orders', 'server_table')", null)) {
            assertEquals(0, tables.getCount());
        }
    }

    @Test
    public void refusedSignOutClosesTheLoadingDialog() throws Exception {
        AppHost.openAccountRow(main, R.id.rltSignout);
        // Sessions expire after the question is shown but before it is confirmed, so the backend
        // refuses the sign-out.
        state.expireSessions();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The loading dialog's static field going back to null shows it was closed, and the main
        // screen stays.
        AppHost.waitUntil("loading dialog closed", () -> CommonUtils.loadingDialog == null);
        assertFalse(main.isFinishing());
    }

    @Test
    public void pickedLanguageIsSavedSentAndRestartsMain() throws Exception {
        AppHost.openAccountRow(main, R.id.languagelayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first RecyclerView found depth-first in the dialog's window.
        RecyclerView languages = (RecyclerView) findInstance(dialog.getWindow().getDecorView(), RecyclerView.class);
        // Only rows that are laid out are children, and every one reading Filipino is clicked.
        for (int i = 0; i < languages.getChildCount(); i++) {
            View row = languages.getChildAt(i);
            if (((TextView) row.findViewById(R.id.currencyname_txt)).getText().toString().equals("Filipino")) {
                row.performClick();
            }
        }
        // A one-element array lets the lambda keep the intent it found.
        Intent[] restart = new Intent[1];
        // Each poll drains the queue and keeps the last start of MainActivity.
        AppHost.waitUntil("main restarted", () -> (restart[0] = startedMain()) != null);
        assertTrue((restart[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        UserPreferences prefs = new UserPreferences();
        assertEquals("Filipino", prefs.getLanguage());
        assertEquals("fil", prefs.getLanguageCode());
        // The main screen's resources now use the chosen locale.
        assertEquals("fil", main.getResources().getConfiguration().locale.getLanguage());
        assertFalse(dialog.isShowing());
        synchronized (state) {
            // The backend profile got the code, so the choice was sent.
            assertEquals("fil", profile.language);
        }
    }

    /** The last start of MainActivity that the main screen asked for, or null. */
    private Intent startedMain() {
        Intent found = null;
        // Consumes every queued start, so later matches replace earlier ones and a later call sees
        // only newer starts; intents with no component are skipped.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null
                    && started.getComponent().getClassName().equals(MainActivity.class.getName())) {
                found = started;
            }
        }
        return found;
    }

    /**
     * Depth-first search that checks the view itself, then its children in index order, returning
     * the first match or null.
     */
    private static View findInstance(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findInstance(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
