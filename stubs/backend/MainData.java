/*
 * Part of the courier backend stand-in (see CourierBackend): the state of the main screen's
 * endpoints, read from the seed and changed by the calls.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The app version that the store offers, the drivers' suspensions, and where and on which device
 * each driver last went on duty.
 */
public final class MainData {
    /** The server's date-time form, as the app reads suspension_expiration and server_time. */
    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** The newest Android app version (versionName.versionCode), seed key rusher_android. */
    public String rusherAndroid;
    /** Driver id to the end of the driver's suspension (TIME_FORMAT), seed key suspended_until. */
    public Map<Integer, String> suspendedUntil = new HashMap<>();
    /** Driver id to the place the driver last went online from. */
    public transient Map<Integer, Duty> duty = new HashMap<>();
    /** Driver id to the app version that the driver's device last reported. */
    public transient Map<Integer, String> appVersions = new HashMap<>();

    /** Where a driver went online: the coordinates and city that the app sent. */
    public static final class Duty {
        public final String latitude;
        public final String longitude;
        public final String city;

        Duty(String latitude, String longitude, String city) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
        }
    }

    static String format(long millis) {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(millis));
    }

    /** Suspends the driver until the given time. */
    public synchronized void suspend(int driverId, long untilMillis) {
        suspendedUntil.put(driverId, format(untilMillis));
    }

    /** The end of the driver's suspension, or null when the driver is not suspended now. */
    synchronized String suspensionEnd(int driverId) {
        String until = suspendedUntil.get(driverId);
        return until != null && until.compareTo(format(System.currentTimeMillis())) > 0 ? until : null;
    }
}
