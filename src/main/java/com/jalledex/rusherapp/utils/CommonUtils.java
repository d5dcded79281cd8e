/*
 * Groups the app's shared helpers: loading and message dialogs, click throttling, camera and
 * storage image files, connectivity checks, JSON field lookup, rotation by layout direction, money
 * and date formatting, version comparison, permission filtering and unit conversion. The
 * constructor has the application component inject the user preferences, which supply the currency
 * symbol to the amount formatters. The loading dialog lives in a static field, so the dialog one
 * instance shows is the one any instance dismisses. createOkDialog and createMessageDialog only
 * build dialogs; showDialogMessage or showErrorMessage later set the message and show them.
 */
package com.jalledex.rusherapp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CommonUtils {
    /**
     * Injected UserPreferences; both amount formatters read the currency symbol from it, so it
     * must be set before they run.
     */
    public UserPreferences appConfig;
    /**
     * Time, in SystemClock.elapsedRealtime milliseconds, of the last click isClickAllowed let
     * through; each instance keeps its own, so throttling only spans calls on the same object.
     */
    public long lastClickTime = 0;
    public static PopupWindow popupWindow = null;
    /**
     * Static, so shared by all instances: the dialog one instance's showLoadingDialog creates is
     * the one any instance's dismissLoadingDialog closes.
     */
    public static ConfirmDialogFragment loadingDialog;

    public CommonUtils() {
        // Fills appConfig through the application component, so that component must exist before
        // any CommonUtils is built.
        AppController.getAppComponent().inject(this);
    }

    public void showLoadingDialog(AppCompatActivity appCompatActivity, ConfirmDialogFragment confirmDialogFragment) {
        // Nothing happens for a null activity or fragment, or when the passed fragment already
        // shows a dialog; that fragment only serves this check, and the dialog shown is a new
        // ConfirmDialogFragment stored in loadingDialog.
        if (appCompatActivity != null && confirmDialogFragment != null && (confirmDialogFragment.getDialog() == null || !confirmDialogFragment.getDialog().isShowing())) {
            // Showing commits a fragment transaction, which throws once the activity's state has
            // been saved; below STARTED the call is skipped instead.
            if (appCompatActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                loadingDialog = new ConfirmDialogFragment(true);
                loadingDialog.show(appCompatActivity.getSupportFragmentManager(), "");
            }
        }
    }

    public void dismissLoadingDialog() {
        // The tracked dialog is dismissed and cleared, also when its dialog is not created yet.
        // One whose screen is gone has nothing left to dismiss.
        if (loadingDialog != null) {
            if (loadingDialog.getFragmentManager() != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
            loadingDialog = null;
        }
    }

    /**
     * context is cast to Activity, so it must be one, and message must be non-null. The
     * token-expired message is always suppressed, never shown.
     */
    public void showDialogMessage(Context context, AlertDialog dialog, String message) {
        if (context != null && dialog != null && !((Activity) context).isFinishing() && !message.equalsIgnoreCase("Token has expired and can no longer be refreshed")) {
            dialog.setMessage(message);
            dialog.show();
        }
    }

    /**
     * showDialogMessage for callers that may not be an Activity, such as the push service: only an
     * Activity can show the dialog, so for any other context the message is only logged.
     */
    public void showErrorMessage(Context context, AlertDialog dialog, String message) {
        if (context instanceof Activity) {
            showDialogMessage(context, dialog, message);
        } else {
            Log.d("CommonUtils", "showErrorMessage: " + message);
        }
    }

    /**
     * Builds, but does not show, a cancelable dialog whose only OK button dismisses it; the
     * message is set later, for example by showDialogMessage.
     */
    public AlertDialog createOkDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.JalleDexAlertDialog);
        builder.setCancelable(true);
        builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }
        );
        AlertDialog dialog = builder.create();
        // Window features must be requested before the dialog installs its content on first show,
        // so this call has to stay before show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Same dialog as createOkDialog, with the message already set.
     */
    public AlertDialog createMessageDialog(Context context, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.JalleDexAlertDialog);
        builder.setCancelable(true);
        builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }
        );
        builder.setMessage(message);
        AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    // Lets through at most one click per second.
    public boolean isClickAllowed() {
        // A click 900 ms after the last accepted one returns false and leaves lastClickTime
        // unchanged, so the next click passes at 1000 ms or later.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return false;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    public File createImageFile() {
        // Only builds the File object in the folder getCameraDirectoryPath picks, named with the
        // current time in milliseconds; the file itself is not written here.
        return new File(getCameraDirectoryPath(), "QuickbasketCourier_" + System.currentTimeMillis() + ".png");
    }

    public String getCameraDirectoryPath() {
        File hundredMediaDir;
        // Concatenating with "" turns the DCIM directory into its path string.
        File dcimDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "");
        File cameraDir;
        // Prefers an existing DCIM/Camera, then DCIM/100MEDIA, then DCIM/100ANDRO; when none
        // exists, Camera is created and used.
        if (dcimDir.exists()) {
            cameraDir = new File(dcimDir, "Camera/");
            if (!cameraDir.exists()) {
                hundredMediaDir = new File(dcimDir, "100MEDIA/");
                if (!hundredMediaDir.exists()) {
                    File hundredAndroDir = new File(dcimDir, "100ANDRO/");
                    if (!hundredAndroDir.exists()) {
                        cameraDir.mkdirs();
                        return cameraDir.getPath();
                    }
                    return hundredAndroDir.getPath();
                }
                return hundredMediaDir.getPath();
            }
            return cameraDir.getPath();
        }
        // Without a DCIM directory, mkdirs creates DCIM together with Camera.
        cameraDir = new File(dcimDir, "Camera/");
        cameraDir.mkdirs();
        return cameraDir.getPath();
    }

    public void scanMediaFile(Context context, File file) {
        try {
            // Asks the media scanner to index the file so it shows up in gallery apps; any failure
            // is printed and ignored.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public File createStorageImageFile(Context context) {
        // "mounted" is the value of Environment.MEDIA_MOUNTED: with external storage mounted the
        // file goes in its root, otherwise in the app's internal files directory. As in
        // createImageFile, only the File object is made.
        return Environment.getExternalStorageState().equals("mounted") ? new File(Environment.getExternalStorageDirectory() + File.separator + "Mealbox" + System.currentTimeMillis() + ".png") : new File(context.getFilesDir() + File.separator + "Mealbox" + System.currentTimeMillis() + ".png");
    }

    public boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, which counts as offline; a
        // network that is still connecting also counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Returns the field's raw JSON value, or defaultValue when the field is absent. If jsonString
     * cannot be parsed, the result is defaultValue as well.
     */
    public Object getJsonValue(String jsonString, String fieldName, Object defaultValue) {
        try {
            JSONObject json = new JSONObject(jsonString);
            // A field present with a JSON null value yields JSONObject.NULL, not defaultValue.
            if (json.has(fieldName))
                return json.get(fieldName);
            else {
                return defaultValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }


    public void rotateForLayoutDirection(ImageView imageView, Context context) {
        // When the layout_direction string resource is "1" the image is turned 180 degrees,
        // otherwise it is reset to 0.
        if (context.getResources().getString(R.string.layout_direction).equals("1")) {
            imageView.setRotation(180.0f);
        } else {
            imageView.setRotation(0.0f);
        }
    }

    /**
     * Opposite of rotateForLayoutDirection: 0 degrees when layout_direction is "1" and 180
     * otherwise, for views that must point the other way.
     */
    public void rotateReverseForLayoutDirection(ImageView imageView, Context context) {
        if (context.getResources().getString(R.string.layout_direction).equals("1")) {
            imageView.setRotation(0.0f);
        } else {
            imageView.setRotation(180.0f);
        }
    }

    /**
     * Same rule as rotateForLayoutDirection, applied to a TextView.
     */
    public void rotateTextForLayoutDirection(TextView textView, Context context) {
        if (context.getResources().getString(R.string.layout_direction).equals("1")) {
            textView.setRotation(180.0f);
        } else {
            textView.setRotation(0.0f);
        }
    }

    public String formatAmount(String amount) {
        // Null counts as zero; a non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        Double value = amount != null ? Double.valueOf(amount) : 0.0d;
        Log.d("CommonMethods", "doubleToStringNoDecimal: d = " + value);
        // Locale.US keeps a comma for grouping and a dot for decimals whatever the device locale,
        // and the pattern always gives two decimals. Example: "1234.5" gives symbol + "1,234.50",
        // and "0.5" gives symbol + "0.50".
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        decimalFormat.applyPattern("#,###,##0.00");
        if (value > 0.0d) {
            return appConfig.getCurrencySymbol() + decimalFormat.format(value);
        } else if (value > 0.0d && value < 1.0d) {
            return appConfig.getCurrencySymbol() + "0" + decimalFormat.format(value);
        } else if (value == 0.0d) {
            return appConfig.getCurrencySymbol() + "0.00";
        } else {
            // Negatives put the minus sign before the symbol and format the absolute value: "-3"
            // gives "-" + symbol + "3.00".
            return "-" + appConfig.getCurrencySymbol() + decimalFormat.format(value * -1.0d);
        }
    }

    /**
     * Same rules as formatAmount, but the symbol is added only when withSymbol is true. Example:
     * ("1234.5", false) gives "1,234.50".
     */
    public String formatAmountWithCurrency(String amount, boolean withSymbol) {
        Double value = amount != null ? Double.valueOf(amount) : 0.0d;
        // Stays empty when withSymbol is false, so the same branches yield bare numbers.
        String usedCurrency = "";
        if (withSymbol) {
            usedCurrency = appConfig.getCurrencySymbol();
        }
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        decimalFormat.applyPattern("#,###,##0.00");
        if (value > 0.0d) {
            return usedCurrency + decimalFormat.format(value);
        } else if (value > 0.0d && value < 1.0d) {
            return usedCurrency + "0" + decimalFormat.format(value);
        } else if (value == 0.0d) {
            return usedCurrency + "0.00";
        } else {
            return "-" + usedCurrency + decimalFormat.format(value * -1.0d);
        }
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into a 12-hour form, for example a time of 13:05:00 into "01:05
     * PM". Returns null when dateTime does not parse.
     */
    public String formatDateTime(String dateTime) {
        // Both formats use the device's default locale, so the AM/PM marker follows it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(dateTime);
            return new SimpleDateFormat("yyyy-MM-dd hh:mm aa").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Input must match "yyyy-MM-dd hh:mma". Returns "Today", "Yesterday" or a "MMM dd" label, or
     * null when dateTime does not parse.
     */
    public String formatRelativeDate(String dateTime) {
        // The pattern has no seconds and no space before the AM/PM marker, so input must end like
        // "hh:mmPM".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mma");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        long time = date.getTime();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        // Two Calendars match only when both year and day of year agree.
        if (today.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
            return "Today";
        }
        // Stepping today back one day lets Calendar roll over month and year ends, so on the first
        // day of a year a time from the last day of the previous year is still "Yesterday".
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (today.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday";
        }
        // Everything else, future times included, becomes a short month name with a two-digit day
        // and no year.
        return DateFormat.format("MMM dd", day).toString();
    }

    public boolean isAnyEmpty(String... strings) {
        // Stops at the first null or empty value; called with no arguments it returns false.
        for (String value : strings) {
            if (value == null || value.isEmpty()) return true;
        }
        return false;
    }

    /**
     * True when version is the same as minimumVersion or newer. Both are padded and compared as
     * strings.
     */
    public boolean isVersionAtLeast(String minimumVersion, String version) {
        String paddedMinimum = padVersion(minimumVersion);
        // Padding makes string order match numeric order part by part. A version with more parts
        // sorts after its own prefix, so "1.2.0" counts as at least "1.2" but not the reverse; a
        // part longer than four characters breaks the alignment.
        return padVersion(version).compareTo(paddedMinimum) >= 0;
    }

    private String padVersion(String version) {
        return splitAndPad(version, ".", 4);
    }

    // Left-pads each separated part to a fixed width so versions compare correctly as strings.
    private static String splitAndPad(String text, String separator, int width) {
        // Pattern.LITERAL makes "." split on a real dot and not on any character. Each
        // part is right-aligned to the given width. Example: "1.10" becomes "   1  10" and "1.9" becomes "
        // 1   9", so 1.10 sorts after 1.9.
        String[] parts = Pattern.compile(separator, Pattern.LITERAL).split(text);
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(String.format("%" + width + "s", part));
        }
        return sb.toString();
    }

    /**
     * Builds, without showing, a dialog that back press or an outside touch cannot cancel; its
     * button sends the user to this app's store listing.
     */
    public AlertDialog showUpdateDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.JalleDexAlertDialog);
        builder.setCancelable(false);
        builder.setMessage("There's an updated version of Quickbasket app in Google Play Store. Update your app for us to serve you better!");
        builder.setPositiveButton(context.getResources().getString(R.string.update_app), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                final String appPackageName = context.getPackageName();
                try {
                    // The market: link opens the Play Store app; if no activity handles it, the
                    // ActivityNotFoundException falls back to the same listing on the web.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException unused) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        }
        );
        AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public boolean hasPermission(Context context, String permission) {
        // Before API 23 permissions are granted at install time, so this is always true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public ArrayList<String> filterUngrantedPermissions(Context context, ArrayList<String> permissions) {
        // Keeps the input order; an empty list gives an empty result, and before API 23 the result
        // is always empty.
        ArrayList<String> ungranted = new ArrayList<>();
        Iterator<String> it = permissions.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (!hasPermission(context, next)) {
                ungranted.add(next);
            }
        }
        return ungranted;
    }

    public void loadCircleImage(Context context, String url, CircleImageView circleImageView) {
        Glide.with(context).load(url).into(circleImageView);
    }

    public boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }
        // Non-activity contexts, such as the application, have no lifecycle to check and count as
        // alive.
        if (!(context instanceof Activity)) {
            return true;
        }
        Activity activity = (Activity) context;
        return (activity.isDestroyed() || activity.isFinishing()) ? false : true;
    }

    public int dpToPx(int dp) {
        // Uses the physical horizontal density xdpi over the 160 dpi baseline, not the logical
        // density dipToPixel uses, so the two can differ on one device. Example: xdpi 320 turns 10
        // dp into 20 px.
        return Math.round(dp * (AppController.getAppContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * seconds is in Unix seconds and is shown in local time, using 24-hour or 12-hour form as the
     * device is set. Non-numeric input throws.
     */
    public String formatTimestamp(Context context, String seconds) {
        // Both branches multiply by 1000 because SimpleDateFormat takes epoch milliseconds.
        return DateFormat.is24HourFormat(context) ? new SimpleDateFormat("HH:mm").format(Long.parseLong(seconds) * 1000) : new SimpleDateFormat("hh:mm a").format(Long.parseLong(seconds) * 1000);
    }

    public float dipToPixel(Context context, float dip) {
        // applyDimension multiplies by the display's logical density, so 10 dip on a density 2.0
        // screen gives 20.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Joins name and code with a dot: versionName "1.4" with versionCode 12 gives
            // "1.4.12"; an empty string comes back when the package lookup fails.
            return packageInfo.versionName + "." + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Milliseconds from s1 to s2, both in "yyyy-MM-dd HH:mm:ss". s1 may be "now". The result is
     * negative when s2 is earlier, and -1 when either value fails to parse.
     */
    public long getRemainingMilliseconds(String s1, String s2) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        // A null s1 throws here. "now" is formatted and then parsed again, so the current time
        // loses its milliseconds.
        if (s1.equalsIgnoreCase("now")) {
            s1 = simpleDateFormat.format(new Date());
        }

        Date d1 = null;
        Date d2 = null;
        long remainingTime = -1;
        try {
            d1 = simpleDateFormat.parse(s1);

            d2 = simpleDateFormat.parse(s2);

            // Get msec from each, and subtract.
            assert d2 != null;
            assert d1 != null;
            // Example: 10:00:00 and 10:01:30 on the same day give 90000.
            remainingTime = d2.getTime() - d1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("CommonMethods", "getRemainingMilliseconds: can't be computed");
        }

        return remainingTime;
    }

    public void deleteImageFile(String fileName) {
        try {
            // Every outcome, a missing file, a refused delete or an exception such as one from a
            // null fileName, is only logged; callers get no result.
            File file = new File(fileName).getAbsoluteFile();
            if (file.exists()) {
                if (file.delete()) {
                    Log.d("CommonMethods", "deleteMapImage: File image is deleted");
                } else {
                    Log.d("CommonMethods", "deleteMapImage: File image is not deleted");
                }
            } else {
                Log.d("CommonMethods", "deleteMapImage: File image does not exist");
            }
        } catch (Exception e) {
            Log.d("CommonMethods", "deleteMapImage: " + e.getMessage());
        }

    }
}
