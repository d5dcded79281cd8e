package com.jalledex.rusherapp.views.main.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.utils.OkHttpUrlLoader;
import com.jalledex.rusherapp.views.main.pickuporderdetails.PickupOrderActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

import backend.State;
import okhttp3.OkHttpClient;

/**
 * Runs of the order jobs: a job offer saved as the polling service saves it, accepted from the
 * offer screen, and the screens the ongoing order leads to.
 */
public final class OrderFlow {
    private OrderFlow() {
    }

    /** The verified offer of the seed's order 5001 (request 9001) or 5003 (request 9003). */
    public static String offer(int orderId) {
        boolean first = orderId == 5001;
        return "{\"status_code\":\"1\",\"status_message\":\"Job order verified\",\"custom\":{\"type\":\"order_request\","
                + "\"title\":\"New job order\",\"request_id\":" + (orderId + 4000) + ",\"request_data\":{"
                + "\"request_id\":" + (orderId + 4000) + ",\"order_id\":" + orderId + ",\"min_time\":\"25\","
                + "\"restaurant\":\"" + (first ? "Lola's Kitchen" : "Kape Kanto") + "\",\"pickup_location\":\""
                + (first ? "45 Jupiter St, Makati" : "9 Polaris St, Makati") + "\",\"eater_name\":\""
                + (first ? "Miguel Santos" : "Paolo Lim") + "\",\"eater_address\":\""
                + (first ? "12 Acacia St, Makati" : "3 Sampaguita Rd, Makati") + "\",\"restaurant_type\":\""
                + (first ? "2" : "1") + "\",\"earning_adjustment\":\"\",\"jalledex_rusher_net\":\"59.00\","
                + "\"delivery_option\":\"Standard\",\"delivery_fee\":\"" + (first ? "49.00" : "39.00")
                + "\",\"free_delivery\":\"0\",\"small_order_fee\":\"0.00\",\"markup_total_amount\":\""
                + (first ? "385.00" : "229.00") + "\",\"rusher_earnings\":[{\"key\":\"Job Earning\",\"value\":\""
                + (first ? "59.00" : "45.00") + "\"}],\"order_items\":" + (first
                ? "[{\"quantity\":\"2\",\"markup_order_item_price\":\"135.00\"},"
                + "{\"quantity\":\"1\",\"markup_order_item_price\":\"46.00\"}]"
                : "[{\"quantity\":\"2\",\"markup_order_item_price\":\"95.00\"}]")
                + ",\"pickup_latitude\":\"14.5612\",\"pickup_longitude\":\"121.0301\"}}}";
    }

    /**
     * The app as the seed's driver left it after signing in and going online on the main screen
     * (which points requests at the chosen server and creates current_orders), with the backend
     * stand-in as server. The device here reaches only the stand-in: a picture from the web (the
     * offer's static map) fails as with no route to its host; the media player plays any sound
     * for a second; the public folders (DCIM) lie in the external storage, as on a device.
     */
    public static void signedIn(State backend) {
        UserPreferences prefs = new UserPreferences();
        prefs.setToken(backend.signIn(backend.drivers.get(0)));
        prefs.setPhoneNumber(backend.drivers.get(0).mobileNumber);
        prefs.setCurrencySymbol(backend.drivers.get(0).currencySymbol);
        prefs.setBaseUrl("https://127.0.0.1/api/");
        prefs.setDriverStatus(1);
        BaseUrlInterceptor.getInstance().setBaseUrl(prefs.getBaseUrl());
        DatabaseWrapper.getInstance(RuntimeEnvironment.getApplication()).createTable("current_orders");
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(new OkHttpClient.Builder().addInterceptor(chain -> {
                    throw new IOException("No route to " + chain.request().url().host());
                }).build()));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Path storage = RuntimeEnvironment.getTempDirectory().create("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    /** The backend offers the driver a second order, 5003 (its sheet is in the seed). */
    public static void offerSecondOrder(State backend) {
        State.Order order = new State.Order();
        order.id = 5003;
        order.requestId = 9003;
        order.driverId = backend.drivers.get(0).id;
        order.status = 1;
        order.restaurantName = "Kape Kanto";
        order.customerName = "Paolo Lim";
        order.customerAddress = "3 Sampaguita Rd, Makati";
        order.totalAmount = "229.00";
        synchronized (backend) {
            backend.orders.add(order);
        }
    }

    /** Saves the offer as the polling service does and opens it as the service does. */
    public static Activity showOffer(Class<? extends Activity> screen, int orderId) throws Exception {
        new UserPreferences().setJobOrderNotif(offer(orderId));
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), screen)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Accepts the offer of order 5001 and returns the ongoing order with its list loaded. */
    public static Activity acceptFirstOrder(State backend) throws Exception {
        signedIn(backend);
        Activity offer = showOffer(RequestReceiveActivity.class, 5001);
        // Drops the starts asked for before the tap, such as the sign-in's main screen; the accept
        // reply starts the ongoing order later.
        AppHost.tap(offer, R.id.btn_acceptRequest);
        AppHost.waitUntil("accepted", () -> shadowOf(offer).peekNextStartedActivity() != null);
        return ongoingOrder(AppHost.followNext(offer));
    }

    /**
     * Opens the pick-up from the ongoing order, picks the order up without a receipt with a
     * thumbs up and starts the trip, and hands the pick-up's result back to the ongoing order,
     * which reloads.
     */
    public static void pickUp(Activity ongoing) throws Exception {
        PickupOrderActivity pickup = openPickup(ongoing);
        AppHost.click(pickup, R.id.chb_isReceiptAvail);
        payAndRate(pickup, R.id.ivThumbs_up);
        AppHost.click(pickup, R.id.btnNext);
        AppHost.waitUntil("trip started", pickup::isFinishing);
        returnResult(pickup, ongoing);
        AppHost.waitUntil("picked up", () -> "Picked Up".equals(
                ((RequestAcceptActivity) ongoing).tvTripstatus.getText().toString()));
    }

    /**
     * Taps Pick-up & pay and goes through its questions (no change to the Pabuy total, proceed
     * with the order); the backend then asks for the pick-up's rating, which the rider gives with
     * the thumb and sends with Next. Returns what the backend asked.
     */
    public static String payAndRate(PickupOrderActivity pickup, int thumb) throws Exception {
        tap(pickup, R.id.btn_pickupAndPay);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        String asked = confirm();
        AppHost.click(pickup, thumb);
        return asked;
    }

    /**
     * Hands a finished screen's result to the screen that started it. Robolectric finishes an
     * activity on Back without calling its own finish(), which a device calls and where the
     * pick-up sets its result, so the host calls it.
     */
    public static void returnResult(Activity finished, Activity caller) {
        finished.finish();
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Opens the pick-up from the ongoing order and waits until it shows the order's details. */
    public static PickupOrderActivity openPickup(Activity ongoing) throws Exception {
        tap(ongoing, R.id.btnTripstatus);
        PickupOrderActivity pickup = (PickupOrderActivity) AppHost.followNext(ongoing);
        AppHost.waitUntil("order details", () -> pickup.rlt_driverFees.getVisibility() == View.VISIBLE);
        return pickup;
    }

    /**
     * The rider's next tap, a second after the last: the app's buttons let one click a second
     * through (CommonUtils.isClickAllowed).
     */
    public static void tap(Activity activity, int id) {
        AppHost.advance(1000);
        AppHost.click(activity, id);
    }

    /** Clicks the row of a list that shows this text (the nearest clickable view around it). */
    public static void clickRow(View root, String text) {
        View row = find(root, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id in the row of a list that shows this text. */
    public static void clickInRow(ViewGroup list, String text, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                list.getChildAt(i).findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No row " + text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the app's next question (an alert dialog), answers OK and returns what it asked. */
    public static String confirm() throws Exception {
        AppHost.waitUntil("question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        String asked = dialogMessage();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        return asked;
    }

    /** The message of the dialog on screen. */
    public static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks a button of the dialog on screen. */
    public static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the ongoing order shows its orders' tabs. */
    public static Activity ongoingOrder(Activity screen) throws InterruptedException {
        RequestAcceptActivity ongoing = (RequestAcceptActivity) screen;
        AppHost.waitUntil("current orders", () -> ongoing.tbl_tabLayout.getTabCount() > 0);
        return ongoing;
    }
}
