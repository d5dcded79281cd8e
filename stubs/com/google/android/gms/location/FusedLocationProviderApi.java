/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderApi (play-services-location).
 * Why: the fused location provider runs inside Google Play services on the device.
 * Here: works over Android's own LocationManager (from the GoogleApiClient's Context). Under
 * Robolectric a run gives the device's location through ShadowLocationManager (enable providers,
 * set last known locations, simulate new fixes).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Last known location and location updates, merged over the GPS, network and passive providers.
 * Missing location permissions are logged, not thrown.
 */
public class FusedLocationProviderApi {

    private static final String TAG = "FusedLocationApi";

    private static final String[] LAST_LOCATION_PROVIDERS = {
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER,
    };

    /** Platform listeners registered for each app listener. Guarded by itself. */
    private final Map<LocationListener, Registration> registrations =
            new IdentityHashMap<LocationListener, Registration>();

    FusedLocationProviderApi() {
    }

    /**
     * Returns the newest last known fix over the GPS, network and passive providers, or null when
     * there is none or location permission is missing. The client must be connected.
     */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = locationManager(client);
        Location newest = null;
        for (String provider : LAST_LOCATION_PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException e) {
                Log.w(TAG, "getLastLocation: no permission for " + provider, e);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "getLastLocation: no provider " + provider);
            }
        }
        return newest == null ? null : new Location(newest);
    }

    /**
     * Sends fixes to {@code listener} on the main looper until removed. Registers with the GPS and
     * network providers that exist on the device (only the passive one for PRIORITY_NO_POWER),
     * using the request's interval; a provider that is disabled now delivers once enabled. A
     * second request for the same listener replaces the first. The client must be connected.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
            final LocationListener listener) {
        if (request == null || listener == null) {
            throw new NullPointerException("request and listener must not be null");
        }
        LocationManager manager = locationManager(client);
        removeLocationUpdates(client, listener);

        String[] providers = request.getPriority() == LocationRequest.PRIORITY_NO_POWER
                ? new String[] {LocationManager.PASSIVE_PROVIDER}
                : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        List<String> available = manager.getAllProviders();
        Registration registration = new Registration(manager);
        for (String provider : providers) {
            if (!available.contains(provider)) {
                continue;
            }
            android.location.LocationListener forwarder = new Forwarder(listener);
            try {
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, forwarder,
                        Looper.getMainLooper());
                registration.forwarders.add(forwarder);
            } catch (SecurityException e) {
                Log.w(TAG, "requestLocationUpdates: no permission for " + provider, e);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "requestLocationUpdates: cannot use " + provider, e);
            }
        }
        if (registration.forwarders.isEmpty()) {
            Log.w(TAG, "requestLocationUpdates: no location provider could be used");
            return;
        }
        synchronized (registrations) {
            registrations.put(listener, registration);
        }
    }

    /** Stops the updates sent to {@code listener}; does nothing if there are none. */
    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        Registration registration;
        synchronized (registrations) {
            registration = registrations.remove(listener);
        }
        if (registration == null) {
            return;
        }
        for (android.location.LocationListener forwarder : registration.forwarders) {
            registration.manager.removeUpdates(forwarder);
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        if (client == null) {
            throw new NullPointerException("client must not be null");
        }
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        LocationManager manager =
                (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            throw new IllegalStateException("no LocationManager on this device");
        }
        return manager;
    }

    /** The platform listeners registered for one app listener. */
    private static final class Registration {

        final LocationManager manager;
        final List<android.location.LocationListener> forwarders =
                new ArrayList<android.location.LocationListener>();

        Registration(LocationManager manager) {
            this.manager = manager;
        }
    }

    /**
     * Passes each platform fix on to the app's listener. The provider status callbacks keep the
     * platform interface's default (no-op) bodies.
     */
    private static final class Forwarder implements android.location.LocationListener {

        private final LocationListener target;

        Forwarder(LocationListener target) {
            this.target = target;
        }

        @Override
        public void onLocationChanged(Location location) {
            target.onLocationChanged(location);
        }
    }
}
