package com.jalledex.rusherapp.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Foreground service that follows the device's location while the driver is online. MainActivity
 * starts it for driver status 1 and stops it otherwise; AccountFragment stops it on sign-out. Each
 * fix from the GPS and network providers is added to routePoints and stored as the session's
 * current latitude and longitude.
 */
public class GPS_Service extends Service implements LocationListener {

    private static final String TAG = "GPS_Service";

    /** Minimum time and distance between two fixes asked of each provider. */
    private static final long MIN_TIME_MILLIS = 5000L;
    private static final float MIN_DISTANCE_METERS = 0f;

    private static final String CHANNEL_ID = "location_updates";
    private static final int NOTIFICATION_ID = 2;

    /** Points of the route followed so far, oldest first. */
    public List<LatLng> routePoints = new ArrayList<>();

    // Filled by GpsServiceModule through the app component in onCreate.
    public ApiService apiService;
    public CommonUtils commonUtils;
    public UserPreferences userSession;

    private LocationManager locationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        AppController.getAppComponent().inject(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: ");
        // MainActivity uses startForegroundService from Android 8.0, which requires
        // startForeground soon after the start.
        startForeground(NOTIFICATION_ID, buildNotification());
        requestLocationUpdates();
        return Service.START_STICKY;
    }

    /**
     * Asks every enabled provider of GPS and network for fixes on the main looper. Without fine or
     * coarse location permission nothing is requested.
     */
    private void requestLocationUpdates() {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "requestLocationUpdates: no location permission");
            return;
        }
        // A repeated start does not register the listener twice.
        locationManager.removeUpdates(this);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MILLIS, MIN_DISTANCE_METERS,
                            this, Looper.getMainLooper());
                }
            } catch (IllegalArgumentException | SecurityException e) {
                Log.d(TAG, "requestLocationUpdates: " + provider + ": " + e.getMessage());
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }
        Log.d(TAG, "onLocationChanged: (" + location.getLatitude() + ", " + location.getLongitude() + ")");
        routePoints.add(new LatLng(location.getLatitude(), location.getLongitude()));
        userSession.setCurrentLat(Double.toString(location.getLatitude()));
        userSession.setCurrentLng(Double.toString(location.getLongitude()));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Location updates",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Courier App is using your location")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
