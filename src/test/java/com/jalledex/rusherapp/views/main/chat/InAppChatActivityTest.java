/*
 * Exercises the customer chat for order 5001 across Firebase Realtime Database, Firebase Messaging
 * and the backend's ChatData area. signIn starts a fresh process and signs in without opening the
 * main screen. It then clears the live_tracking tree and accepts the first order, which stores the
 * customer. A customer message is simulated by writing it under the order's messages path and
 * delivering a dr_chat push to MyFirebaseMessagingService. openChat starts the chat from the
 * intent of the notification that push posts. The tests then check text sending and its target
 * device, read status, blank input, quick responses, gallery and camera photo uploads, and the
 * dial and SMS intents.
 */
package com.jalledex.rusherapp.views.main.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.RemoteMessage;
import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.ImageSource;
import com.jalledex.rusherapp.model.chat.ChatMessage;
import com.jalledex.rusherapp.pushnotification.MyFirebaseMessagingService;
import com.jalledex.rusherapp.views.main.home.OrderFlow;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.ChatData;
import backend.CourierBackend;
import backend.State;

/** Chat with the customer of the ongoing order 5001, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class InAppChatActivityTest {
    /**
     * Order id of the accepted first order. Messages are stored under this key in the database,
     * and the push sends it as a string.
     */
    private static final int ORDER = 5001;
    /**
     * Fixed bytes that both photo tests upload and then expect the served URL to return unchanged.
     */
    private static final byte[] PHOTO = "\u0089PNG photo of the receipt".getBytes();
    private State backend;
    private Activity ongoing;

    @Before
    public void signIn() throws Exception {
        AppHost.newProcess();
        backend = CourierBackend.start();
        signInDriver();
        // Removes everything under live_tracking before the order is accepted, so stored() sees
        // only messages written during this test.
        FirebaseDatabase.getInstance().getReference("live_tracking").removeValue();
        // Accepting the order stores its customer.
        ongoing = OrderFlow.acceptFirstOrder(backend);
    }

    /**
     * Signs the seed driver in as AppHost.signInToMain does, up to the main screen, which is not
     * started: the chat needs only the session, and the main screen's calls belong to other areas.
     */
    private static void signInDriver() throws Exception {
        Activity splash = AppHost.launch();
        // Three seconds of simulated time let the splash screen move on to the sign-in screen.
        AppHost.advance(3000);
        Activity signIn = AppHost.followNext(splash);
        // Points the app at a local server address before sign-in, so its requests reach the
        // backend started above.
        AppHost.useServer(signIn, "https://127.0.0.1/api/");
        AppHost.click(signIn, R.id.sign_in_button);
        // Captures the Google sign-in request. The plain getNextStartedActivity then pops that
        // same start from the other queue, so the peek below sees only the screen started after
        // sign-in.
        Intent request = shadowOf(signIn).getNextStartedActivityForResult().intent;
        shadowOf(signIn).getNextStartedActivity();
        // Feeds the sign-in screen a successful Google result carrying the seed driver's id and a
        // token, as the Google activity would return.
        shadowOf(signIn).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, AppHost.DRIVER_GOOGLE_ID)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-id-token"));
        // Sign-in counts as complete once the sign-in screen queues its next activity, which the
        // test never starts.
        AppHost.waitUntil("sign-in", () -> shadowOf(signIn).peekNextStartedActivity() != null);
    }

    /** The customer's app writes a message under the order, and the backend pushes dr_chat. */
    private static void customerSends(String key, String text) throws Exception {
        ChatMessage message = new ChatMessage();
        message.setKey(key);
        message.setOrderId(ORDER);
        message.setBody(text);
        message.setType("text");
        message.setSenderType("customer");
        messages().child(key).setValue(message);
        // The custom field is a JSON string mirroring the stored message: title and message both
        // carry the text, unique_id equals the database key, and order_id is text.
        JSONObject custom = new JSONObject().put("type", "dr_chat").put("title", text)
                .put("order_id", String.valueOf(ORDER)).put("message", text).put("unique_id", key)
                .put("mesage_type", "0").put("time_stamp", message.getTimestamp()).put("sender_type", "customer");
        // setupService builds the messaging service, and onMessageReceived is called directly with
        // a RemoteMessage holding only that data field. advance(0) then runs whatever the service
        // posted to the main looper.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("driver").addData("custom", custom.toString()).build());
        AppHost.advance(0);
    }

    private static DatabaseReference messages() {
        return FirebaseDatabase.getInstance().getReference("live_tracking/" + ORDER + "/messages");
    }

    /** The order's messages as the realtime database holds them now. */
    private static List<ChatMessage> stored() {
        List<ChatMessage> found = new ArrayList<>();
        ValueEventListener reader = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    found.add(child.getValue(ChatMessage.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // Adding the listener and idling the main looper delivers the current value before the
        // listener is removed. Each call therefore returns a fresh snapshot, in the order the
        // snapshot lists its children.
        messages().addValueEventListener(reader);
        shadowOf(Looper.getMainLooper()).idle();
        messages().removeEventListener(reader);
        return found;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The customer writes first; the driver taps the notification, as the status bar starts it. */
    private static Activity openChat() throws Exception {
        customerSends("-Ncust0000000000001", "Hi, are you near?");
        // Unwraps the first notification's PendingIntent to the Intent it would start. cancelAll
        // then empties the list, so later checks see only new notifications.
        Intent tapped = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
        notifications().cancelAll();
        return AppHost.start(tapped);
    }

    @Test
    public void chatFromNotificationShowsCustomerAndSendsText() throws Exception {
        Activity chat = openChat();
        List<String> texts = AppHost.visibleTexts(chat);
        assertTrue(texts.toString(), texts.containsAll(List.of("Miguel Santos", "09181112233", "Hi, are you near?")));

        ((EditText) chat.findViewById(R.id.edt_message)).setText("  On my way  ");
        AppHost.click(chat, R.id.btn_send);
        // Polls the backend's ChatData until the app's send_message request has arrived for the
        // order.
        AppHost.waitUntil("send_message", () -> !backend.area(ChatData.class).messagesOf(ORDER).isEmpty());
        ChatData.Message sent = backend.area(ChatData.class).messagesOf(ORDER).get(0);
        assertEquals("On my way", sent.message);
        // The title carries the signed-in driver's name, not the customer's.
        assertEquals("Dana Reyes", sent.title);
        assertCustomersDevice(sent);
        Thread.sleep(300);
        AppHost.advance(0); // the app handles send_message's reply
        // After the reply is handled, the database holds the customer's message followed by the
        // driver's. The driver's message key must equal the uniqueId sent to the backend.
        assertEquals(List.of("Hi, are you near?", "On my way"),
                stored().stream().map(ChatMessage::getBody).collect(java.util.stream.Collectors.toList()));
        assertEquals(sent.uniqueId, stored().get(1).getKey());
        assertTrue(AppHost.visibleTexts(chat).contains("On my way"));
    }

    /** send_message names the customer's device, so the backend can pass the message on. */
    private static void assertCustomersDevice(ChatData.Message sent) {
        // Both values must match those stored for the customer when the order was accepted.
        assertEquals("eater-device-301", sent.deviceId);
        assertEquals(1, sent.deviceType);
    }

    @Test
    public void chatFromTheOngoingOrderSendsToTheCustomersDevice() throws Exception {
        // This path opens the chat from the ongoing order screen with no push at all, so the
        // device target can only come from the stored customer.
        AppHost.click(ongoing, R.id.rltUserdetails);
        Activity chat = AppHost.followNext(ongoing);
        ((EditText) chat.findViewById(R.id.edt_message)).setText("Picking up now");
        AppHost.click(chat, R.id.btn_send);
        AppHost.waitUntil("send_message", () -> !backend.area(ChatData.class).messagesOf(ORDER).isEmpty());
        assertCustomersDevice(backend.area(ChatData.class).messagesOf(ORDER).get(0));
    }

    @Test
    public void messageArrivingInOpenChatShowsOnceAndIsRead() throws Exception {
        Activity chat = openChat();
        customerSends("-Ncust0000000000002", "I'm at the lobby");

        // The message arrives both as a database write and as a push, yet it must show once. No
        // notification is posted while the chat is open, and status 2 on the stored copy marks it
        // read.
        assertEquals(1, Collections.frequency(AppHost.visibleTexts(chat), "I'm at the lobby"));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        assertEquals(2, stored().get(1).getStatus());
    }

    @Test
    public void blankTextCannotBeSent() throws Exception {
        Activity chat = openChat();
        EditText input = chat.findViewById(R.id.edt_message);
        View send = chat.findViewById(R.id.btn_send);
        // Send starts disabled on an empty input and stays disabled for whitespace-only text.
        assertFalse(send.isEnabled());
        input.setText("   ");
        assertFalse(send.isEnabled());
        input.setText(" ok ");
        assertTrue(send.isEnabled());
    }

    /** Adds a quick response through the list dialog's Add button and the edit dialog. */
    private static void addQuickResponse(Dialog list, String text) {
        list.findViewById(R.id.btnAdd).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edt_response)).setText(text);
        edit.findViewById(R.id.btn_save).performClick();
        // Idling runs the save's posted work, so the list shows the new row before the next add.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quickResponsesRefuseDuplicatesAndAnEleventh() throws Exception {
        Activity chat = openChat();
        AppHost.click(chat, R.id.iv_quick_response);
        Dialog list = ShadowDialog.getLatestDialog();
        LinearLayout rows = list.findViewById(R.id.list_quick_response);
        // Four rows are present before any response is added.
        assertEquals(4, rows.getChildCount());

        addQuickResponse(list, "I'm at the gate");
        addQuickResponse(list, "I'm at the gate");
        // A duplicate is refused with a toast, and its edit dialog stays open, so the next line
        // closes it with cancel.
        assertEquals("Message already exists", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Nine more notes make ten added responses, and 4 + 10 gives 14 rows. A further Add, the
        // eleventh response, shows the limit dialog instead of the edit dialog.
        for (int i = 2; i <= 10; i++) {
            addQuickResponse(list, "Note " + i);
        }
        assertEquals(14, rows.getChildCount());
        list.findViewById(R.id.btnAdd).performClick();
        assertEquals("Quick response messages reached the limit. Delete a message to add new one",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Row 4 is the first added response, the gate text; tapping its holder copies it into the
        // message input.
        rows.getChildAt(4).findViewById(R.id.topicHolder).performClick();
        assertEquals("I'm at the gate", ((EditText) chat.findViewById(R.id.edt_message)).getText().toString());
    }

    /** Taps the camera icon and picks the photo source dialog's item (0 camera, 1 gallery). */
    private static ShadowActivity.IntentForResult choosePhotoSource(Activity chat, int item) {
        // Camera permissions are granted first, so the icon click leads straight to the source
        // dialog rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ImageSource.CAMERA_PERMISSIONS);
        AppHost.click(chat, R.id.iv_camera_icon);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Returns the picker or camera intent that the chat started for a result.
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    /** Waits for the image message in the database and checks the backend serves its URL. */
    private static void assertPhotoSent() throws Exception {
        // stored() reads a fresh snapshot each time. The second message must exist and reach
        // status 1 before its body is treated as a URL.
        AppHost.waitUntil("image message", () -> stored().size() == 2 && stored().get(1).getStatus() == 1);
        ChatMessage image = stored().get(1);
        assertEquals("image", image.getType());
        // The body is a URL served by the backend, and reading it must return exactly PHOTO's
        // bytes.
        try (InputStream served = new URL(image.getBody()).openStream()) {
            assertArrayEquals(PHOTO, served.readAllBytes());
        }
    }

    @Test
    public void galleryPhotoIsUploadedAndSentAsItsUrl() throws Exception {
        Activity chat = openChat();
        ShadowActivity.IntentForResult pick = choosePhotoSource(chat, 1);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/42");
        // Registering PHOTO for the picked Uri makes the content resolver return those bytes when
        // the chat reads the chosen image.
        shadowOf(chat.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PHOTO));
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertPhotoSent();
    }

    @Test
    public void cameraPhotoIsUploadedAndSentAsItsUrl() throws Exception {
        // As on a device, the public DCIM folder lies in external storage (the FileProvider's root).
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        Activity chat = openChat();
        ShadowActivity.IntentForResult capture = choosePhotoSource(chat, 0);
        // The camera intent names its output Uri in EXTRA_OUTPUT. The test writes PHOTO there as
        // the camera would, and returns RESULT_OK with no data because the photo is already at
        // that Uri.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = chat.getContentResolver().openOutputStream(output)) {
            out.write(PHOTO);
        }
        shadowOf(chat).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertPhotoSent();
    }

    @Test
    public void callAndSmsUseCustomersNumber() throws Exception {
        Activity chat = openChat();
        AppHost.click(chat, R.id.ivCall);
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // trim() allows for spaces around the number in the tel: URI.
        assertEquals("09181112233", dial.getData().getSchemeSpecificPart().trim());

        // Tapping the rider info area shows a list dialog whose item 0 is the SMS action.
        AppHost.click(chat, R.id.rlt_rusher_info);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent sms = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:09181112233", sms.getDataString());
    }
}
