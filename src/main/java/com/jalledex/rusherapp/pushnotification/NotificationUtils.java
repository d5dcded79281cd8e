/*
 * Turns push payloads into Android notifications. generatePushNotification and
 * generateInboxNotification record the push type, format the current time, and build a tap intent
 * through newPushIntent or newInboxItemIntent. They then pass the result to
 * showNotificationMessage. That method wraps the intent in a PendingIntent and chooses a route by
 * API level and image URL. Each route ends in showSmallNotification, showBigNotification or
 * showForegroundNotification, which builds the notification and posts it under a fixed id. Static
 * helpers check foreground state, clear notifications, parse timestamps and create the channel
 * used on API 26 and above.
 */
package com.jalledex.rusherapp.pushnotification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.model.inbox.InboxItem;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.account.InboxActivity;
import com.jalledex.rusherapp.views.main.chat.InAppChatActivity;
import com.jalledex.rusherapp.views.main.commondialog.ShowDialog;
import com.jalledex.rusherapp.views.main.inbox.InboxItemActivity;
import com.jalledex.rusherapp.views.main.tripdetails.TripDetails;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and posts notifications for incoming pushes. generatePushNotification and
 * generateInboxNotification write notificationType on the instance and showForegroundNotification
 * reads it, so one instance should handle one message at a time.
 */
public class NotificationUtils {

    /**
     * Channel id for the builder created in showNotificationMessage. That builder is built into a
     * notification only by showSmallNotification and showBigNotification, which run only below API
     * 26. showForegroundNotification makes its own builder on the channel returned by
     * createNotificationChannel.
     */
    private static String appChannelId = "SampleChannel";
    /**
     * Starts empty, so a direct showNotificationMessage call that skips both generate methods
     * keeps its tap intent in showForegroundNotification.
     */
    private String notificationType = "";
    /**
     * Used for system services, the PendingIntent and resources when posting. The generate methods
     * take their own Context parameter and use it only for strings and intent targets.
     */
    private Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    /**
     * Starts from true and returns false when this package is found in the foreground. On API 21
     * and above it scans each running process with foreground importance for this package name. On
     * older releases it looks only at the top activity of the most recent task.
     */
    public static boolean isAppInBackground(Context context) {
        Log.d("NotificationUtils", "NOTIF DEBUG = isAppIsInBackground: ");
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // KITKAT_WATCH is API 20, so this branch covers API 21 and newer.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // One process can host several packages, so every name in pkgList is compared.
                    // The loop keeps going after a match, which only repeats the same assignment.
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            Log.d("NotificationUtils", "NOTIF DEBUG = isAppIsInBackground: is not background");
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            // Asks for a single task, the most recent one, and compares the package of its top
            // activity.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                Log.d("NotificationUtils", "NOTIF DEBUG =isAppIsInBackground: is not background");
                isInBackground = false;
            }
        }

        Log.d("NotificationUtils", "NOTIF DEBUG = isAppIsInBackground: " + isInBackground);

        return isInBackground;
    }

    public static void clearNotifications(Context context) {
        Log.d("NotificationUtils", "NOTIF DEBUG = clearNotifications: ");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, including those under ids 100 and 101
        // posted below.
        notificationManager.cancelAll();
    }

    /**
     * Parses the same "yyyy-MM-dd HH:mm:ss" pattern that generatePushNotification and
     * generateInboxNotification produce, in the device's default time zone. An unparsable string yields 0, so the notification time becomes
     * the epoch. Trailing text after a valid prefix is ignored by parse.
     */
    public static long getTimeMillis(String date) {
        Log.d("NotificationUtils", "NOTIF DEBUG = getTimeMilliSec: ");

        // SimpleDateFormat is not thread-safe, and a new instance per call avoids sharing one
        // between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Downloads the image at uri and decodes it, blocking the calling thread until the transfer
     * ends. The nested finally blocks close the stream and disconnect even if decoding throws. A
     * malformed URL or any other IOException yields null, and so does a response that
     * BitmapFactory cannot decode.
     */
    public Bitmap getBitmapFromUrl(String uri) {
        Bitmap myBitmap = null;
        try {
            URL url = new URL(uri);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    myBitmap = BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }

            Log.d("NotificationUtils", "NOTIF DEBUG = getBitmapFromURL: return myBitmap");
            return myBitmap;

        } catch (IOException e) {
            e.printStackTrace();

            Log.d("NotificationUtils", "NOTIF DEBUG = getBitmapFromURL: return null");
            return null;
        }
    }

    /**
     * Plays the default notification ringtone once. Any exception, including one from a null
     * Ringtone when none is available, is caught and logged, so the caller carries on.
     */
    public void playNotificationSound() {
        Log.d("NotificationUtils", "NOTIF DEBUG = playNotificationSound: ");
        try {
            Log.d("NotificationUtils", "NOTIF DEBUG =  playNotificationSound: try");
            Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notificationUri);

            r.play();

        } catch (Exception e) {
            Log.d("NotificationUtils", "NOTIF DEBUG = playNotificationSound: catch");
            e.printStackTrace();
        }

    }

    /**
     * Handles regular pushes. If newPushIntent returns null, because the payload is not JSON or a
     * type other than mass_push lacks custom.title, the method returns without posting anything.
     */
    public void generatePushNotification(Context context,
                                      String message, String type, String payloadJson) {
        Log.d("NotificationUtils", "NOTIF DEBUG = generateNotification(" + context + ", " + message + ", " + type + "," + payloadJson + ")");
        // This must be set before showNotificationMessage runs, because
        // showForegroundNotification reads it to decide whether a tap opens anything.
        this.notificationType = type;

        String channelName = context.getString(R.string.app_name);
        context.getResources().getColor(R.color.app_green);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // getTimeMillis later parses this string back with the same pattern, so the notification
        // time is now, truncated to whole seconds.
        String time = sdf.format(new Date());


        Intent intent = newPushIntent(context, payloadJson, type);
        if (intent == null)
            return;

        // setFlags replaces the whole flag set, so after these two lines the intent carries only
        // SINGLE_TOP and CLEAR_TOP. showNotificationMessage then sets the same pair again.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        System.out.println("Time Stamp " + time);
        System.out.println("Message recent" + message);

        Log.d("NotificationUtils", "NOTIF DEBUG = showNotificationMessage(" + channelName + ", " + message + ", " + time + "," + intent + ", null)");
        // The app name, not the push title, becomes the notification title. The push type only
        // chooses the intent.
        showNotificationMessage(channelName, message, time, intent, null);
    }

    /*
     * send notification to notification channel and system tray
     */
    public void generateInboxNotification(Context context,
                                      String message, String type, String payloadJson, InboxItem item) {
        Log.d("NotificationUtils", "NOTIF DEBUG = generateNotification(" + context + ", " + message + ", " + type + "," + payloadJson + ")");
        // Must be set before showNotificationMessage for the same reason as in
        // generatePushNotification.
        this.notificationType = type;
        String channelName = context.getString(R.string.app_name);
        context.getResources().getColor(R.color.app_green);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date());

        // Passes the caller's item, which newInboxItemIntent changes in place before attaching it
        // to the intent.
        Intent intent = newInboxItemIntent(context, payloadJson, type, item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        System.out.println("Time Stamp " + time);
        System.out.println("Message recent" + message);
        showNotificationMessage(channelName, message, time, intent, null);
    }

    /**
     * Returns null unless payloadJson parses as JSON and type is one of the three listed types,
     * matched ignoring case.
     */
    private Intent newInboxItemIntent(Context context, String payloadJson, String type, InboxItem item) {
        Intent newIntent = null;
        try {
            // Only checks that the payload is valid JSON
            new JSONObject(payloadJson);

            if ("ignored_job_order".equalsIgnoreCase(type)
                    || "warning_high_cancellation_rating".equalsIgnoreCase(type)
                    || "driver_suspended".equalsIgnoreCase(type)) {
                // Sets status 1 on the caller's own InboxItem object before attaching it, so the
                // caller's object carries the change too.
                item.setStatus(1);
                newIntent = new Intent(context, InboxItemActivity.class);
                newIntent.putExtra("inboxItem", item);
                newIntent.putExtra("position", -3);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newIntent;
    }

    /*
     * builds the intent to open for the given notification type
     */
    public Intent newPushIntent(Context context,
                             String payloadJson, String type) {
        // payloadJson must hold JSON text. "mass_push" is checked first and needs nothing more.
        // Every other type requires a "custom" object with a string "title"; if either is
        // missing, a JSONException leaves the result null.
        Log.d("NotificationUtils", "NOTIF DEBUG = newPushIntent(" + context.toString() + ", " + payloadJson + ", " + type + ")");
        // type must be non-null, because equalsIgnoreCase is called on it directly.
        Intent newIntent = null;

        try {
            JSONObject jsonObject = new JSONObject(payloadJson);
            // mass_push matches in any case. Below, order_cancelled and dr_chat match only in
            // exact case, while the other type names ignore case.
            if (type.equalsIgnoreCase("mass_push")) {
                newIntent = new Intent(context, InboxActivity.class);

                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            } else {
                String push_message = jsonObject.getJSONObject("custom").getString("title");
                if ("order_cancelled".equals(type)) {
                    // order_id arrives as a string inside custom and is parsed to an int. For
                    // example, "42" becomes 42 in the tripid extra.
                    int order_id = Integer.parseInt(jsonObject.getJSONObject("custom").getString("order_id"));
                    newIntent = new Intent(context, TripDetails.class);
                    newIntent.putExtra("tripid", order_id);
                    newIntent.putExtra("type", 1);
                    // CLEAR_TASK is the only flag added in this branch, whereas the other branches
                    // add NEW_TASK.
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else if ("order_delayed".equalsIgnoreCase(type) || "fp_cannot_reached".equalsIgnoreCase(type) || "rusher_service_credit_add".equalsIgnoreCase(type)) {
                    newIntent = new Intent(context, ShowDialog.class);
                    newIntent.putExtra("message", push_message);
                    // ShowDialog receives the push title as its message extra, along with type 3.
                    newIntent.putExtra("type", 3);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if ("reimbursement".equalsIgnoreCase(type)) {
                    newIntent = new Intent(context, MainActivity.class);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if ("dr_chat".equals(type)) {
                    int order_id = Integer.parseInt(jsonObject.getJSONObject("custom").getString("order_id"));
                    newIntent = new Intent(context, InAppChatActivity.class);
                    newIntent.putExtra("order_id", order_id);
                    newIntent.putExtra("type", "notification");
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if ("driver_suspended".equalsIgnoreCase(type)) {
                    newIntent = new Intent(context, MainActivity.class);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    newIntent = new Intent(context, MainActivity.class);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newIntent;
    }

    /**
     * Posts at most one notification, and nothing for a null or empty message. Without imageUrl,
     * API 26 and above go through showForegroundNotification and older releases through
     * showSmallNotification.
     */
    public void showNotificationMessage(final String title,
                                         final String message, final String timeStamp, Intent intent,
                                         String imageUrl) {
        // intent must be non-null, because it is logged with toString() before the empty-message
        // check.
        Log.d("NotificationUtils", "NOTIF DEBUG = showNotificationMessage(" + title + ", " + message + ", " + timeStamp + "," + intent.toString() + ", " + imageUrl + ")");
        int icon;
        if (TextUtils.isEmpty(message))
            return;
        // The icon depends on the release: applogo from API 21 on, the launcher icon before that.
        // showForegroundNotification ignores this value and always uses the launcher icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon = R.drawable.applogo;
        } else {
            icon = R.mipmap.ic_launcher;
        }
        System.out.println("messagemessagemessage" + message);
        // setFlags replaces every flag set earlier on this intent, including NEW_TASK added in
        // newPushIntent, and leaves SINGLE_TOP and CLEAR_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification shares request code 0, and PendingIntent matching ignores extras.
        // With FLAG_UPDATE_CURRENT, a new push for the same activity therefore rewrites the extras
        // of the pending intent held by an earlier notification that is still showing.
        final PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, appChannelId);

        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/ub_reminder");

        // The image route runs only for a non-empty imageUrl. Both callers in this file pass null,
        // so they always take the else branch.
        if (!TextUtils.isEmpty(imageUrl)) {
            // A non-empty imageUrl that is four characters or shorter, or is not a web URL, falls
            // through without posting a notification or playing a sound.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                Bitmap bitmap = getBitmapFromUrl(imageUrl);
                if (bitmap != null) {
                    Log.d("NotificationUtils", "NOTIF DEBUG showNotificationMessage: bitmap is not null");
                    // On API 26 and above the downloaded bitmap is not displayed, because
                    // showForegroundNotification takes no bitmap parameter.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Log.d("NotificationUtils", "NOTIF DEBUG bitmap!=null startMyOwnForeground(" + builder.toString() + ", " + icon + ", " + title + "," + message + ", " + timeStamp + ", " + resultPendingIntent.toString() + ", " + alarmSound.toString() + ")");
                        showForegroundNotification(builder, icon, title, message, timeStamp, resultPendingIntent, alarmSound);
                    } else {
                        Log.d("NotificationUtils", "NOTIF DEBUG showBigNotification(" + bitmap.toString() + ", " + builder.toString() + ", " + icon + "," + title + ", " + message + ", " + timeStamp + ", " + resultPendingIntent.toString() + ", " + alarmSound.toString() + ")");
                        showBigNotification(bitmap, builder, icon, title, message, timeStamp, resultPendingIntent, alarmSound);
                    }
                    // The ringtone is played on both image sub-routes, but not on the plain route
                    // in the else below.
                    playNotificationSound();
                } else {
                    Log.d("NotificationUtils", "NOTIF DEBUG showNotificationMessage: bitmap is null");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Log.d("NotificationUtils", "NOTIF DEBUG bitmap==null startMyOwnForeground(" + builder.toString() + ", " + icon + ", " + title + "," + message + ", " + timeStamp + ", " + resultPendingIntent.toString() + ", " + alarmSound.toString() + ")");
                        showForegroundNotification(builder, icon, title, message, timeStamp, resultPendingIntent, alarmSound);
                    } else {
                        Log.d("NotificationUtils", "NOTIF DEBUG showSmallNotification(" + builder.toString() + ", " + icon + "," + title + ", " + message + ", " + timeStamp + ", " + resultPendingIntent.toString() + ", " + alarmSound.toString() + ")");
                        showSmallNotification(builder, icon, title, message, timeStamp, resultPendingIntent, alarmSound);
                    }
                    playNotificationSound();
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d("NotificationUtils", "NOTIF DEBUG imageUrl is empty startMyOwnForeground(" + builder.toString() + ", " + icon + ", " + title + "," + message + ", " + timeStamp + ", " + resultPendingIntent.toString() + ", " + alarmSound.toString() + ")");
                showForegroundNotification(builder, icon, title, message, timeStamp, resultPendingIntent, alarmSound);
            } else {
                Log.d("NotificationUtils", "NOTIF DEBUG showSmallNotification(" + builder.toString() + ", " + icon + "," + title + ", " + message + ", " + timeStamp + ", " + resultPendingIntent.toString() + ", " + alarmSound.toString() + ")");

                showSmallNotification(builder, icon, title, message, timeStamp, resultPendingIntent, alarmSound);
            }
        }
    }

    /**
     * Runs only below API 26. It posts under id 100, the same id as showForegroundNotification, so
     * each new notification replaces the previous one. For example, two pushes in a row leave only
     * the second one visible.
     */
    private void showSmallNotification(NotificationCompat.Builder mBuilder, int icon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
        Log.d("NotificationUtils", "showSmallNotification: ");

        Notification notification;
        // setWhen is called twice, and the builder keeps the later value, the parsed timeStamp.
        notification = mBuilder
                .setTicker(title)
                .setWhen(0L)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setWhen(getTimeMillis(timeStamp))
                .setSmallIcon(icon)
                .setContentText(message)
                .build();


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d("NotificationUtils", "NOTIF DEBUG showSmallNotification notify(100, " + notification.toString() + ")");
        notificationManager.notify(100, notification);
    }

    /**
     * Expands to the downloaded picture, with the message as summary after HTML tags are stripped.
     * It posts under id 101, so it can sit beside one notification under id 100 but replaces an
     * earlier picture notification.
     */
    private void showBigNotification(Bitmap bitmap, NotificationCompat.Builder mBuilder, int icon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
        Log.d("NotificationUtils", "showBigNotification: ");
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        bigPictureStyle.bigPicture(bitmap);
        Notification notification;
        notification = mBuilder
                .setSmallIcon(icon)
                .setTicker(title)
                .setWhen(0L)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setStyle(bigPictureStyle)
                .setWhen(getTimeMillis(timeStamp))
                .setSmallIcon(icon)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setContentText(message)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Log.d("NotificationUtils", "NOTIF DEBUG showBigNotification notify(101, " + notification.toString() + ")");
        notificationManager.notify(101, notification);
    }

    /**
     * Creates a fresh builder on the channel from createNotificationChannel. The passed builder,
     * icon and alarmSound appear only in the log line.
     */
    public void showForegroundNotification(NotificationCompat.Builder mBuilder, int icon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {

        Log.d("NotificationUtils", "NOTIF DEBUG = startMyOwnForeground(" + mBuilder + ", " + icon + ", " + title + "," + message + ", " + timeStamp + ", " + resultPendingIntent.toString() + ", " + alarmSound.toString() + ")");

        // The channel is re-created on every call. Below API 26 the method returns null, but
        // showNotificationMessage calls this method only from API 26 on.
        String NOTIFICATION_CHANNEL_ID = createNotificationChannel(context);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        PendingIntent resultIntent = null;
        // Reimbursement notifications open nothing when tapped
        if (notificationType.equalsIgnoreCase("reimbursement")) {
            resultIntent = null;
        } else {
            resultIntent = resultPendingIntent;
        }

        Notification notification;
        // PRIORITY_HIGH affects only releases before API 26. From API 26 on, the channel's
        // IMPORTANCE_DEFAULT decides how the notification alerts.
        notification = notificationBuilder
                .setTicker(title)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setContentIntent(resultIntent)
                .setColor(ContextCompat.getColor(context, R.color.black))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setWhen(getTimeMillis(timeStamp))
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Log.d("NotificationUtils", "NOTIF DEBUG = startMyOwnForeground notify(100, " + notification.toString() + ")");

        // Posts under id 100 again, replacing any earlier notification posted by this method or by
        // showSmallNotification.
        notificationManager.notify(100, notification);
    }

    /**
     * Registers the channel "Channel_id" with the app name as both name and description, default
     * importance and vibration enabled. Re-creating an existing id does not add a second channel:
     * the system keeps the existing one and updates only its name and description. Calling this
     * for every notification therefore still leaves a single channel.
     */
    public static String createNotificationChannel(Context context) {

        Log.d("NotificationUtils", "NOTIF DEBUG = createNotificationChannel: ");

        String NOTIFICATION_CHANNEL_ID = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id of the channel.
            NOTIFICATION_CHANNEL_ID = "Channel_id";
            // The user-visible name of the channel.
            String name = context.getString(R.string.app_name);
            // The user-visible description of the channel.
            String description = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            // Configure the notification channel.
            mChannel.setDescription(description);
            mChannel.enableVibration(true);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            assert mNotificationManager != null;
            mNotificationManager.createNotificationChannel(mChannel);
            Log.d("NotificationUtils", "NOTIF DEBUG = createNotificationChannel returns " + NOTIFICATION_CHANNEL_ID);
            return NOTIFICATION_CHANNEL_ID;
        } else {
            Log.d("NotificationUtils", "NOTIF DEBUG = createNotificationChannel returns null");
            return null;
        }
    }

}
