/*
 * Stand-in for com.google.android.gms.common.api.GoogleApiClient (play-services-base).
 * Why: the real client binds to Google Play services on the device, which is not here.
 * Here: the APIs behind it (the fused location stand-in) run on Android's own LocationManager,
 * which is always there, so connect() always succeeds: onConnected(null) is posted to the main
 * looper.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A connection to the APIs it was built with. Created with {@link Builder}.
 */
public class GoogleApiClient {

    /** Told when the client connects or its connection is suspended. */
    public interface ConnectionCallbacks {

        /**
         * Called on the main thread once the client is connected; {@code connectionHint} may
         * be null.
         */
        void onConnected(Bundle connectionHint);

        /** Called when the connection is lost for {@code cause}. */
        void onConnectionSuspended(int cause);
    }

    /** Told when connecting fails. */
    public interface OnConnectionFailedListener {

        /** Called with the reason connecting failed. */
        void onConnectionFailed(ConnectionResult result);
    }

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;

    private final Context context;
    private final Set<Api> apis;
    private final List<ConnectionCallbacks> callbacks;

    /** Guarded by this. */
    private int state = DISCONNECTED;

    /** Incremented by each connect, so a stale posted connect is ignored. */
    private int attempt;

    GoogleApiClient(Context context, Set<Api> apis, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.apis = Collections.unmodifiableSet(new LinkedHashSet<Api>(apis));
        this.callbacks =
                Collections.unmodifiableList(new ArrayList<ConnectionCallbacks>(callbacks));
    }

    /** Returns the Context the client was built with. */
    public Context getContext() {
        return context;
    }

    /**
     * Starts connecting unless already connected or connecting. The connection completes on the
     * main looper, which then calls each ConnectionCallbacks.onConnected(null).
     */
    public void connect() {
        final int thisAttempt;
        synchronized (this) {
            if (state != DISCONNECTED) {
                return;
            }
            state = CONNECTING;
            thisAttempt = ++attempt;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (GoogleApiClient.this) {
                    if (state != CONNECTING || attempt != thisAttempt) {
                        return;
                    }
                    state = CONNECTED;
                }
                for (ConnectionCallbacks callback : callbacks) {
                    callback.onConnected(null);
                }
            }
        });
    }

    /** Drops the connection, or a connect still pending; connect() may be called again. */
    public synchronized void disconnect() {
        state = DISCONNECTED;
    }

    /** True once connected. */
    public synchronized boolean isConnected() {
        return state == CONNECTED;
    }

    @Override
    public String toString() {
        return "GoogleApiClient" + apis;
    }

    /**
     * Collects the APIs and callbacks of a {@link GoogleApiClient}.
     */
    public static final class Builder {

        private final Context context;
        private final Set<Api> apis = new LinkedHashSet<Api>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();

        /** Starts a client for {@code context}. */
        public Builder(Context context) {
            if (context == null) {
                throw new NullPointerException("context must not be null");
            }
            this.context = context;
        }

        /** Adds an API the client gives access to. */
        public Builder addApi(Api api) {
            if (api == null) {
                throw new NullPointerException("api must not be null");
            }
            apis.add(api);
            return this;
        }

        /** Adds callbacks told about connecting. */
        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            if (listener == null) {
                throw new NullPointerException("listener must not be null");
            }
            callbacks.add(listener);
            return this;
        }

        /**
         * Accepts a listener for failed connections. Connecting cannot fail here (see the class
         * comment), so it is never called.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            if (listener == null) {
                throw new NullPointerException("listener must not be null");
            }
            return this;
        }

        /** Returns the client; at least one API must have been added. */
        public GoogleApiClient build() {
            if (apis.isEmpty()) {
                throw new IllegalStateException("addApi() must be called at least once");
            }
            return new GoogleApiClient(context, apis, callbacks);
        }
    }
}
