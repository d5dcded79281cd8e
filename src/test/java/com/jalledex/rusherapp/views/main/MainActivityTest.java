/*
 * Opens MainActivity through AppHost's sign-in flow against a local backend and checks what the
 * screen does with backend replies, device location, broadcasts and stored preferences. signIn
 * gives each test a fresh process, the backend's first driver and its MainData area, location
 * permission and a fixed ANDROID_ID. It then waits until the start-up requests have filled the pay
 * credit field and registered a device id. Tests drive the screen by clicks, broadcasts, simulated
 * positions or a reopen from the launcher. They read results from views, UserPreferences, backend
 * records and started intents; nextStarted consumes Robolectric's queue, so each intent can be
 * found once.
 */
package com.jalledex.rusherapp.views.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.service.GPS_Service;
import com.jalledex.rusherapp.views.main.account.WorkingCapitalActivity;
import com.jalledex.rusherapp.views.main.commondialog.ShowDialog;
import com.jalledex.rusherapp.views.main.fragments.AccountFragment;
import com.jalledex.rusherapp.views.main.fragments.EarningFragment;
import com.jalledex.rusherapp.views.main.fragments.HomeFragment;
import com.jalledex.rusherapp.views.main.fragments.WalletFragment;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivity;
import com.jalledex.rusherapp.views.signinsignup.SigninSignupHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import backend.CourierBackend;
import backend.MainData;
import backend.State;

/**
 * The main screen as sign-in opens it, against the backend stand-in: duty switch, broadcast
 * receivers, device registration, update check, balances and suspension, resume, tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.MakatiGeocoder.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The backend's record of the signed-in driver: tests read what the app wrote there, such as
     * rusherStatus and deviceId, and change it, as with uniquePhoneId.
     */
    private State.Driver driver;
    private MainData data;
    private UserPreferences prefs;
    private MainActivity main;

    /** The device's geocoder: every position lies in Makati. */
    @Implements(Geocoder.class)
    public static class MakatiGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality("Makati");
            return Collections.singletonList(address);
        }
    }

    @Before
    public void signIn() throws Exception {
        AppHost.newProcess();
        State state = CourierBackend.start();
        driver = state.drivers.get(0);
        data = state.area(MainData.class);
        // Granted before the main screen opens, so location is available from its first start-up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The same value is later expected as the stored phone id in
        // deviceIsRegisteredAndAnotherDevicesSignInLogsOut.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        main = (MainActivity) AppHost.signInToMain();
        prefs = new UserPreferences();
        // Both start-up answers must have landed first; otherwise a test's own checks could
        // interleave with them.
        AppHost.waitUntil("start-up replies", () -> main.payCreditValue.length() > 0
                && !driver.deviceId.isEmpty());
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Waits for both the stored status and the switch: expectedStatus 1 needs the switch checked,
     * any other value needs it unchecked.
     */
    private void tapSwitch(int expectedStatus) throws InterruptedException {
        AppHost.click(main, R.id.swDriverStatus);
        AppHost.waitUntil("driver status " + expectedStatus, () -> prefs.getDriverStatus() == expectedStatus
                && !main.swDriverStatus.isChecked() == (expectedStatus != 1));
    }

    /** The device lists the service as running, as getRunningServices does for the app's own. */
    private void deviceRuns(Class<?> service) {
        // Replaces the shadow's running list with just this service; the duty test calls it before
        // going offline and then expects that service to be stopped.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, service);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(info));
    }

    /**
     * Searches every started service, not only the latest, and returns null when the app never
     * asked for the class.
     */
    private Intent startedService(Class<?> service) {
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The next activity that the app asked the host for and that the condition picks. */
    private Intent nextStarted(Predicate<Intent> which) {
        // Each getNextStartedActivity call removes the intent it returns, so skipped intents are
        // gone for later searches and a search with no match empties the queue.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (which.test(intent)) {
                return intent;
            }
        }
        return null;
    }

    private static Predicate<Intent> to(Class<?> activity) {
        // Intents without a component, such as the settings and market intents, never match.
        return intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName());
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // advance(0) follows, so the screen is read only after the broadcast's handling has had
        // its turn.
        AppHost.advance(0);
    }

    private Fragment tab() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameMain);
    }

    private static String message(Dialog dialog) {
        TextView view = dialog.findViewById(android.R.id.message);
        // Platform dialogs hold their text in android.R.id.message; the app's own dialogs use
        // R.id.tv_message, read when the first is absent.
        return view == null ? ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString()
                : view.getText().toString();
    }

    /** Starts the app again from the launcher; the splash opens the main screen for a driver. */
    private MainActivity reopen() throws Exception {
        Activity splash = AppHost.launch();
        // The clock moves 3000 ms so the splash has started its next activity before followNext
        // looks for it.
        AppHost.advance(3000);
        return (MainActivity) AppHost.followNext(splash);
    }

    /** The device reports a new position fix. */
    private void moveTo(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // Delivered to the app's location listeners, followed by advance(0) so they have acted
        // before the caller asserts.
        shadowOf(locationManager()).simulateLocation(fix);
        AppHost.advance(0);
    }

    @Test
    public void dutySwitchGoesOnlineWithLocationAndCityThenOffline() throws Exception {
        // A position exists before the switch, so the duty change can carry coordinates, and the
        // geocoder turns them into Makati.
        moveTo(14.5547, 121.0244);

        tapSwitch(1);
        assertEquals(1, driver.rusherStatus);
        assertEquals("14.5547", data.duty.get(7).latitude);
        assertEquals("121.0244", data.duty.get(7).longitude);
        assertEquals("Makati", data.duty.get(7).city);
        assertEquals("Online", main.tvDriverStatus.getText().toString());
        assertEquals("Waiting for job orders", main.tvDriverStatusDetails.getText().toString());
        // The host starts the service that the app asked for; it follows the device's location.
        GPS_Service service = Robolectric.buildService(GPS_Service.class, startedService(GPS_Service.class))
                .create().startCommand(0, 1).get();
        moveTo(14.5560, 121.0230);
        // The new position becomes the service's first route point and the stored latitude; kept
        // as a string, 14.5560 reads back as 14.556.
        assertEquals(14.5560, service.routePoints.get(0).latitude, 1e-9);
        assertEquals("14.556", prefs.getCurrentLat());

        // Listed as running so that going offline stops it; it then appears as the next stopped
        // service.
        deviceRuns(GPS_Service.class);
        tapSwitch(0);
        assertEquals(0, driver.rusherStatus);
        assertEquals("Offline", main.tvDriverStatus.getText().toString());
        assertEquals(GPS_Service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void goingOnlineWhileSuspendedShowsWhyAndTheSwitchGoesBack() throws Exception {
        moveTo(14.5547, 121.0244);
        // Suspended for one hour from now, so the server refuses the online request.
        data.suspend(7, System.currentTimeMillis() + 3_600_000L);

        AppHost.click(main, R.id.swDriverStatus);
        AppHost.waitUntil("refusal", () -> !main.swDriverStatus.isChecked());

        // The refusal leaves status 0 both locally and on the server, and no GPS_Service is ever
        // started.
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("Your account is suspended until"));
        assertEquals(0, (int) prefs.getDriverStatus());
        assertEquals(0, driver.rusherStatus);
        assertNull(startedService(GPS_Service.class));
    }

    @Test
    public void locationOffShowsEnableLocationAndTheSwitchGoesBack() throws Exception {
        // With the GPS provider off, the assertions follow the click with no wait: the dialog and
        // the unchecked switch are already there.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        AppHost.click(main, R.id.swDriverStatus);

        assertEquals(main.getString(R.string.please_enable_location), message(ShadowDialog.getLatestDialog()));
        assertFalse(main.swDriverStatus.isChecked());
        assertEquals(0, (int) prefs.getDriverStatus());
        assertEquals(0, driver.rusherStatus);
        // tv_allow opens the location settings screen, found by its action because that intent has
        // no component.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_allow).performClick();
        assertTrue(nextStarted(intent -> Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(intent.getAction())) != null);
    }

    @Test
    public void receiversKeepSwitchIndicatorAndCreditsInStep() throws Exception {
        // CheckPendingOrders found the driver online on the server, then lost the connection.
        prefs.setDriverStatus(1);
        broadcast(new Intent("update_indicator").putExtra("change_indicator", 1));
        // Despite new_toggle 0, the switch stays checked while the stored status is 1, and the
        // detail text still reads as waiting for orders.
        broadcast(new Intent("update_toggle").putExtra("new_toggle", 0));
        assertTrue(main.swDriverStatus.isChecked());
        assertEquals("Waiting for job orders", main.tvDriverStatusDetails.getText().toString());
        // Indicator 0 only changes the detail text to the network wait.
        broadcast(new Intent("update_indicator").putExtra("change_indicator", 0));
        assertEquals("Waiting for network connection", main.tvDriverStatusDetails.getText().toString());

        // The server set the driver offline while the connection was down; it is back now.
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        prefs.setDriverStatus(0);
        // With stored status 0, new_toggle 2 and isInitiallyOnline uncheck the switch and start
        // ShowDialog with the connectivity prompt passed as its message extra.
        broadcast(new Intent("update_toggle").putExtra("new_toggle", 2).putExtra("isInitiallyOnline", true));
        assertFalse(main.swDriverStatus.isChecked());
        Intent prompt = nextStarted(to(ShowDialog.class));
        assertEquals(main.getString(R.string.connectivity_prompt_message), prompt.getStringExtra("message"));

        prefs.setSavedService("320.00");
        prefs.setSavedPay("1,190.50");
        // After this broadcast the screen must show the stored strings exactly as saved, which
        // visibleTexts checks.
        broadcast(new Intent("set_credit_values").putExtra("set_credit_values", true));
        assertTrue(AppHost.visibleTexts(main).containsAll(Arrays.asList("320.00", "1,190.50")));
    }

    @Test
    public void deviceIsRegisteredAndAnotherDevicesSignInLogsOut() throws Exception {
        // The instance token is what the app registered as the device id, together with its
        // version and the ANDROID_ID stored as the phone id.
        String instanceToken = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(instanceToken, driver.deviceId);
        assertEquals("1.0.1", data.appVersions.get(7));
        assertEquals("a1b2c3d4e5f60718", prefs.getPhoneId());
        // Language settings stored before the logout are expected to survive it while the token is
        // cleared.
        prefs.setLanguage("Filipino");
        prefs.setLanguageCode("fil");

        // The backend now holds another phone id; the connectivity broadcast makes the app check
        // again, log out and finish.
        driver.uniquePhoneId = "99aa88bb77cc66dd";
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.waitUntil("sign-in", () -> main.isFinishing());

        assertTrue(nextStarted(to(SigninSignupHomeActivity.class)) != null);
        assertEquals("", prefs.getToken());
        assertEquals("Filipino", prefs.getLanguage());
        assertEquals("fil", prefs.getLanguageCode());
        assertEquals(main.getString(R.string.auto_logout), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndTheSameVersionNone() throws Exception {
        // A real half-second plus advance(0) gives the start-up version check time to answer; with
        // an equal version no dialog is showing.
        Thread.sleep(500);
        AppHost.advance(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());

        // Newer than the 1.0.1 the app reported, so the next connectivity broadcast brings up the
        // update dialog.
        data.rusherAndroid = "1.0.2";
        broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message(update).contains("updated version"));
        // The positive button opens the store page by a market URI rather than by component.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.advance(0);
        assertTrue(nextStarted(intent -> "market://details?id=com.jalledex.rusherapp"
                .equals(intent.getDataString())) != null);
    }

    @Test
    public void headerShowsBalancesAndASuspensionCountsDownToOffline() throws Exception {
        // Balances carry the peso sign and a thousands separator, and indexOfSubList requires each
        // label to sit directly before its value in that order.
        assertEquals("\u20b11,250.00", main.payCreditValue.getText().toString());
        assertEquals("\u20b1300.00", main.serviceCreditValue.getText().toString());
        assertTrue(Collections.indexOfSubList(AppHost.visibleTexts(main),
                List.of("Service Credit", "\u20b1300.00", "Pay Credit", "\u20b11,250.00")) >= 0);

        // The account is suspended for an hour, and a push tells the main screen.
        data.suspend(7, System.currentTimeMillis() + 3_600_000L);
        broadcast(new Intent("driver_suspension").putExtra("suspended", true));
        AppHost.waitUntil("countdown", () -> main.tvDriverStatusDetails.getText().toString().endsWith("remaining)"));
        assertEquals("Account Suspended", main.tvDriverStatus.getText().toString());
        // The pattern allows 01:00:00 or 00:59:5x, since a few seconds may pass between suspending
        // and the first tick.
        assertTrue(main.tvDriverStatusDetails.getText().toString().matches("\\((01:00:00|00:59:5\\d) remaining\\)"));
        // Status 3 is what the suspension stores; it returns to 0 when the countdown ends.
        assertEquals(3, (int) prefs.getDriverStatus());

        // Moving the clock a full hour runs the countdown out, and the screen falls back to
        // Offline.
        AppHost.advance(3_600_000L);
        assertEquals("Offline", main.tvDriverStatus.getText().toString());
        assertEquals(0, (int) prefs.getDriverStatus());

        // The server's times are on the 24-hour clock: 12:10 to 13:10 is one hour.
        prefs.setSuspensionStart("2026-12-16 12:10:00");
        prefs.setSuspensionEnd("2026-12-16 13:10:00");
        // Restarting the timer reads the stored strings: 13:10:00 minus 12:10:00 is 3600 seconds,
        // shown as 01:00:00.
        main.startSuspensionTimer();
        AppHost.advance(0);
        assertEquals("(01:00:00 remaining)", main.tvDriverStatusDetails.getText().toString());
    }

    @Test
    public void resumeWithAnOngoingOrderReopensIt() throws Exception {
        // On reopen the main screen forwards to the order screen and finishes itself.
        prefs.setAreThereOngoingOrders(true);
        MainActivity again = reopen();
        assertTrue(nextStarted(to(RequestAcceptActivity.class)) != null);
        assertTrue(again.isFinishing());
    }

    @Test
    public void storedOrderErrorShowsOnce() throws Exception {
        prefs.setOrderError("The order was cancelled by the customer.");
        reopen();
        assertEquals("The order was cancelled by the customer.", message(ShadowDialog.getLatestDialog()));
        ShadowDialog.getLatestDialog().dismiss();
        // The second reopen shows no dialog, so the stored error is shown at most once.
        reopen();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void workingCapitalPromptOpensWorkingCapital() throws Exception {
        // Confirming the prompt must open WorkingCapitalActivity and clear this flag.
        prefs.setShouldUpdateWorkCapital(true);
        MainActivity again = reopen();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.prompt_message_work_capital), message(prompt));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.advance(0);
        // Robolectric only records started intents, so AppHost.start is needed to actually build
        // the activity and read its title.
        WorkingCapitalActivity opened = (WorkingCapitalActivity) AppHost.start(nextStarted(to(WorkingCapitalActivity.class)));
        assertEquals(main.getString(R.string.working_capital), opened.tvTitle.getText().toString());
        assertFalse(prefs.shouldUpdateWorkCapital());
    }

    @Test
    public void backTwiceExits() {
        // The first back only shows the toast; the second, within the same window, finishes the
        // screen.
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsOpenTheirFragmentsInFrameMain() throws Exception {
        assertTrue(tab() instanceof HomeFragment);
        // Each bottom tab replaces the fragment in frameMain, and the home tab brings HomeFragment
        // back.
        AppHost.click(main, R.id.tab_earning);
        assertTrue(tab() instanceof EarningFragment);
        AppHost.click(main, R.id.tab_wallet);
        assertTrue(tab() instanceof WalletFragment);
        AppHost.click(main, R.id.tab_profile);
        assertTrue(tab() instanceof AccountFragment);
        AppHost.click(main, R.id.tab_home);
        assertTrue(tab() instanceof HomeFragment);

        // The type extra account opens straight into AccountFragment and selects the profile item
        // in the bottom navigation.
        main = (MainActivity) AppHost.start(new Intent(app, MainActivity.class).putExtra("type", "account"));
        assertTrue(tab() instanceof AccountFragment);
        assertEquals(R.id.tab_profile, main.navMain.getSelectedItemId());
    }
}
