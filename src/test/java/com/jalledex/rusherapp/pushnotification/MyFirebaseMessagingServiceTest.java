/*
 * Delivers push messages straight to MyFirebaseMessagingService, each a RemoteMessage whose custom
 * data entry is a JSON object with a type. Each test checks what that type leads to: requested
 * screens, notifications and what tapping them opens, broadcasts, stored orders, chat messages,
 * inbox items, and saved preferences. Every test first starts a fresh process, starts
 * CourierBackend, signs the seed driver in without the main screen, creates current_orders and
 * sets driver status 1. Effects that need a backend reply are waited for with AppHost.waitUntil;
 * the rest are checked right after the push returns.
 */
package com.jalledex.rusherapp.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.backgroundtask.CheckPendingOrdersTest;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.CurrentOrdersDao;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.database.InAppChatDao;
import com.jalledex.rusherapp.database.InboxDao;
import com.jalledex.rusherapp.model.chat.ChatMessage;
import com.jalledex.rusherapp.model.inbox.InboxItem;
import com.jalledex.rusherapp.model.order.Order;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.account.InboxActivity;
import com.jalledex.rusherapp.views.main.chat.InAppChatActivity;
import com.jalledex.rusherapp.views.main.commondialog.ShowDialog;
import com.jalledex.rusherapp.views.main.home.RequestReceiveActivity;
import com.jalledex.rusherapp.views.main.inbox.InboxItemActivity;
import com.jalledex.rusherapp.views.main.tripdetails.TripDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.CourierBackend;
import backend.MainData;
import backend.State;

/** Push messages as the push host delivers them to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private State state;
    private UserPreferences prefs;

    @Before
    public void signIn() throws Exception {
        // Clears the earlier test's singletons, file roots and schedulers before this test's
        // backend and sign-in use them.
        AppHost.newProcess();
        state = CourierBackend.start();
        AppHost.signInWithoutMain();
        DatabaseWrapper.getInstance(app).createTable("current_orders");
        prefs = new UserPreferences();
        prefs.setDriverStatus(1);
    }

    /** Delivers a push whose data carries this custom object, as the push host does. */
    private void push(String custom) {
        // A new service instance is set up for each push, so nothing held in one service object
        // carries over to the next message.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("driver").addData("custom", custom).build());
    }

    private Intent nextScreen() throws InterruptedException {
        AppHost.waitUntil("a screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The screens that the app asked for since the last look, in the order asked. */
    private List<String> screens() {
        List<String> screens = new ArrayList<>();
        // The host hands out the latest start first, so each start is put at the front to restore
        // the order asked, and draining the list means the next call sees only later starts. A
        // start with a type extra reads as, for example, ".views.main.commondialog.ShowDialog 2",
        // the short class name being relative to the app's package.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            screens.add(0, next.getComponent().getShortClassName() + (next.hasExtra("type") ? " " + next.getIntExtra("type", 0) : ""));
        }
        return screens;
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The text of the notification on show. */
    private String notificationText() {
        return notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** The screen that tapping the notification on show opens, or null. */
    private Intent notificationTap() {
        PendingIntent tap = notifications().get(0).contentIntent;
        // A notification without a content intent, as the reimbursement push gives, yields null
        // here.
        return tap == null ? null : shadowOf(tap).getSavedIntent();
    }

    /** The driver holds these orders, as after accepting them. */
    private void hold(int... orderIds) {
        for (int orderId : orderIds) {
            Order order = new Order();
            order.setOrderId(orderId);
            CurrentOrdersDao.saveOrder(app, order);
        }
    }

    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void orderRequestOpensTheVerifiedOffer() throws Exception {
        // The push carries only ids; the name checked on the offer screen is not in it, so the
        // screen's content comes from the backend.
        push("{\"type\":\"order_request\",\"title\":\"New delivery request\",\"request_id\":9001,"
                + "\"request_data\":{\"order_id\":5001}}");

        Intent offer = nextScreen();
        assertEquals(RequestReceiveActivity.class.getName(), offer.getComponent().getClassName());
        // Robolectric's media player needs media info for each source it is given; this hands
        // every source an empty one so the offer screen can play its sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Activity screen = AppHost.start(offer);
        assertTrue(AppHost.visibleTexts(screen).contains("Lola's Kitchen"));
        assertEquals(9001, prefs.getReqIdNow());
    }

    @Test
    public void cancelledLastOrderIsRemovedWithPopUpAndNotification() throws Exception {
        // The driver holds only 5002, is in status 2 with request 9002 open, and has live tracking
        // for that order; cancelling this last order must clear all of these.
        hold(5002);
        boolean[] exists = CheckPendingOrdersTest.tracked("5002");
        prefs.setDriverStatus(2);
        prefs.setReqIdNow(9002);
        push("{\"type\":\"order_cancelled\",\"title\":\"Order 5002 was cancelled by the customer\",\"order_id\":5002}");

        Intent popUp = nextScreen();
        assertEquals(ShowDialog.class.getName(), popUp.getComponent().getClassName());
        // The pop-up is ShowDialog with type 2, carrying the order id as tripid and the push title
        // as its message.
        assertEquals(2, popUp.getIntExtra("type", 0));
        assertEquals(5002, popUp.getIntExtra("tripid", 0));
        assertEquals("Order 5002 was cancelled by the customer", popUp.getStringExtra("message"));
        assertEquals("Order 5002 was cancelled by the customer", notificationText());
        assertEquals(TripDetails.class.getName(), notificationTap().getComponent().getClassName());
        assertEquals(0, CurrentOrdersDao.countOrders(app));
        // The removal of the tracking node reaches the Firebase listener later, so the test waits
        // for it.
        AppHost.waitUntil("tracking removed", () -> !exists[0]);
        assertEquals(1, (int) prefs.getDriverStatus());
        assertEquals(0, prefs.getReqIdNow());
    }

    /**
     * The status and request resets are checked directly after the push, so they happen inside
     * onMessageReceived even when the push has no title.
     */
    @Test
    public void cancelledLastOrderWithoutATitleStillEndsTheOrder() {
        hold(5002);
        prefs.setDriverStatus(2);
        prefs.setReqIdNow(9002);
        push("{\"type\":\"order_cancelled\",\"order_id\":5002}");

        assertEquals(1, (int) prefs.getDriverStatus());
        assertEquals(0, prefs.getReqIdNow());
    }

    @Test
    public void orderEndingWithOthersLeftRefreshesThemAndAnUnknownOrderIsToasted() throws Exception {
        hold(5001, 5002, 5003);
        // Cancelling 5002 out of three held orders leaves two. The type 2 pop-up is then followed
        // by a start of RequestAcceptActivity, and both are asked for before the push returns.
        push("{\"type\":\"order_cancelled\",\"title\":\"Order 5002 was cancelled\",\"order_id\":5002}");
        assertEquals(List.of(".views.main.commondialog.ShowDialog 2", ".views.main.home.RequestAcceptActivity"), screens());

        // Completing 5003 gives a type 4 pop-up but no RequestAcceptActivity start while 5001
        // remains. Each push so far sent one refresh_indicator, and the table now holds one order.
        push("{\"type\":\"order_delivery_completed\",\"title\":\"Order 5003 delivered\",\"order_id\":5003}");
        assertEquals(List.of(".views.main.commondialog.ShowDialog 4"), screens());
        assertEquals(List.of("refresh_indicator", "refresh_indicator"), broadcasts());
        assertEquals(1, CurrentOrdersDao.countOrders(app));

        // A second completion of 5003 finds no such order, so only the toast shows and no screen
        // is asked for.
        push("{\"type\":\"order_delivery_completed\",\"title\":\"Order 5003 delivered\",\"order_id\":5003}");
        assertEquals("Order not deleted!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), screens());
    }

    @Test
    public void creditAddedShowsPopUpAndTheNewBalances() throws Exception {
        // The backend's pay wallet is changed before the push, so the stored balance comes from
        // refreshed backend data and not from the push's title.
        state.drivers.get(0).payWallet = "1400.00";
        push("{\"type\":\"rusher_pay_credit_add\",\"title\":\"150.00 was added to your pay wallet\"}");

        Intent popUp = nextScreen();
        assertEquals(3, popUp.getIntExtra("type", 0));
        assertEquals("150.00 was added to your pay wallet", popUp.getStringExtra("message"));
        assertEquals("150.00 was added to your pay wallet", notificationText());
        AppHost.waitUntil("credit broadcast", () -> broadcasts().contains("set_credit_values"));
        assertEquals("1,400.00", prefs.getSavedPay());
        assertEquals("300.00", prefs.getSavedService());
    }

    @Test
    public void delayShowsPopUpInForegroundAndNotificationInBackground() throws Exception {
        // By default the app counts as in the foreground, so the delay opens a type 3 pop-up and
        // posts no notification.
        push("{\"type\":\"order_delayed\",\"title\":\"The kitchen needs 10 more minutes\",\"order_id\":5001}");
        assertEquals(List.of(".views.main.commondialog.ShowDialog 3"), screens());
        assertTrue(notifications().isEmpty());

        // Listing the app's only process with cached importance makes it count as in the
        // background. The same push then posts a notification, whose tap carries type 3, instead
        // of opening a pop-up.
        RunningAppProcessInfo process = new RunningAppProcessInfo(app.getPackageName(), 1,
                new String[]{app.getPackageName()});
        process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        push("{\"type\":\"order_delayed\",\"title\":\"The kitchen needs 10 more minutes\",\"order_id\":5001}");
        assertEquals(List.of(), screens());
        assertEquals("The kitchen needs 10 more minutes", notificationText());
        assertEquals(3, notificationTap().getIntExtra("type", 0));

        push("{\"type\":\"reimbursement\",\"title\":\"You were reimbursed 80.00\"}");
        assertEquals("You were reimbursed 80.00", notificationText());
        assertNull(notificationTap());
    }

    @Test
    public void chatMessageIsStoredOnceAndNotifiedUnlessItsChatIsOpen() throws Exception {
        // The template's three placeholders take the title text, the message body and the unique
        // id; every other field stays the same for each message.
        String chat = "{\"type\":\"dr_chat\",\"title\":\"Miguel: %s\",\"order_id\":\"5001\",\"message\":\"%s\","
                + "\"unique_id\":\"%s\",\"mesage_type\":\"0\",\"time_stamp\":\"1797400000\",\"sender_type\":\"customer\"}";
        // Sending the same unique id twice stores one message, so a repeated delivery is not
        // duplicated.
        push(String.format(chat, "I'm at the gate", "I'm at the gate", "-Nq1"));
        push(String.format(chat, "I'm at the gate", "I'm at the gate", "-Nq1"));

        List<ChatMessage> stored = InAppChatDao.getMessages(app, "5001");
        assertEquals(1, stored.size());
        assertEquals("I'm at the gate", stored.get(0).getBody());
        assertEquals("customer", stored.get(0).getSenderType());
        assertEquals("text", stored.get(0).getType());
        Intent tap = notificationTap();
        assertEquals(InAppChatActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(5001, tap.getIntExtra("order_id", 0));

        // Marks order 5001's chat as open: the next message is still stored, but the notification
        // on show stays the first one's.
        prefs.setChatOrderId(5001);
        push(String.format(chat, "Blue gate", "Blue gate", "-Nq2"));
        assertEquals(2, InAppChatDao.getMessages(app, "5001").size());
        assertEquals("Miguel: I'm at the gate", notificationText());
    }

    @Test
    public void suspensionStopsDutyAndLandsInTheInbox() throws Exception {
        // The backend records a suspension ending a day from now. The suspension end checked last
        // is waited for, since it arrives only after the push returns.
        state.area(MainData.class).suspend(7, System.currentTimeMillis() + 24 * 60 * 60_000L);
        push("{\"type\":\"driver_suspended\",\"title\":\"Your account is suspended\",\"msg_id\":\"s-77\","
                + "\"content\":\"Too many ignored job orders: 24 hours off duty.\",\"content_type\":\"text\"}");

        // Status 3, the suspension broadcast, the inbox item and the notification are all in place
        // as soon as the push returns.
        assertEquals(3, (int) prefs.getDriverStatus());
        assertTrue(broadcasts().contains("driver_suspension"));
        List<InboxItem> inbox = InboxDao.getInboxItems(app);
        assertEquals(1, inbox.size());
        assertEquals("Too many ignored job orders: 24 hours off duty.", inbox.get(0).getContent());
        Intent tap = notificationTap();
        assertEquals(InboxItemActivity.class.getName(), tap.getComponent().getClassName());
        // The tap carries the whole inbox item as a Serializable extra, keeping the push's msg_id.
        assertEquals("s-77", ((InboxItem) tap.getSerializableExtra("inboxItem")).getMsgId());
        AppHost.waitUntil("suspension end", () -> !prefs.getSuspensionEnd().isEmpty());
    }

    @Test
    public void announcementLandsInTheInboxAndOtherTypesOpenMain() throws Exception {
        push("{\"type\":\"mass_push\",\"title\":\"Double pay this weekend\",\"msg_id\":\"m-5\","
                + "\"content\":\"All Saturday deliveries pay double.\"}");
        assertEquals("All Saturday deliveries pay double.", InboxDao.getInboxItems(app).get(0).getContent());
        assertEquals(InboxActivity.class.getName(), notificationTap().getComponent().getClassName());

        // A new_feature push posts its title as a notification whose tap opens MainActivity.
        push("{\"type\":\"new_feature\",\"title\":\"Update to see your weekly earnings\"}");
        assertEquals("Update to see your weekly earnings", notificationText());
        assertEquals(MainActivity.class.getName(), notificationTap().getComponent().getClassName());
    }
}
