package com.jalledex.rusherapp.views.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.backgroundtask.CheckPendingOrders;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.account.DeviceInfo;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.injection.MembersInjector;
import com.jalledex.rusherapp.interfaces.ActivityListener;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.service.GPS_Service;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.utils.LocationHelper;
import com.jalledex.rusherapp.utils.NavigationHelper;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.account.WorkingCapitalActivity;
import com.jalledex.rusherapp.views.main.commondialog.ShowDialog;
import com.jalledex.rusherapp.views.main.fragments.AccountFragment;
import com.jalledex.rusherapp.views.main.fragments.EarningFragment;
import com.jalledex.rusherapp.views.main.fragments.HomeFragment;
import com.jalledex.rusherapp.views.main.fragments.WalletFragment;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivity;
import com.jalledex.rusherapp.views.main.home.RequestReceiveActivity;
import com.jalledex.rusherapp.views.signinsignup.SigninSignupHomeActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.obs.CustomTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity implements ActivityListener, ResponseListener,
                                               com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
                                               com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener,
                                               com.google.android.gms.location.LocationListener {

    private static final String TAG = "MainActivity";

    /**
     * Each ApiService call carries one of these codes through RequestCallback, and onSuccess and
     * onFailure branch on it, so the values must stay distinct.
     */
    private static final int REQ_UPDATE_DEVICE_ID = 103;
    private static final int REQ_UPDATE_LOCATION = 105;
    private static final int REQ_USERAPPROVAL = 121;
    private static final int REQ_GET_WALLET = 136;
    private static final int REQ_UPDATE_RUSHER_STATUS = 141;
    private static final int REQ_RUSHER_STATUS = 154;
    private static final int REQ_CHECK_UPDATE = 157;
    private static final int REQ_DR_SAVE_PHONE_ID = 166;
    private static final int REQ_DR_SAVE_PHONE_ID_LATER = 167;
    private static final int REQ_CHECKSUSPENSION = 172;

    /**GENERAL VARIABLES*/
    //Home switch
    private boolean isToggleRequested;
    //Toggle Receiver
    private ToggleReceiver toggleReceiver;
    //Indicator Receiver
    private IndicatorReceiver indicatorReceiver;
    private CreditReceiver creditReceiver;
    private SuspensionReceiver suspensionReceiver;
    private BroadcastReceiver connectivityReceiver;
    /**
     * Set to true in onCreate and cleared only at the end of onResume; while it is true, a tap on
     * swDriverStatus passes through every branch of the click handler without sending a request.
     */
    private boolean isRequestPending;
    private com.google.android.gms.auth.api.signin.GoogleSignInClient mGoogleSignInClient;

    /**
     * Gate for push handling: pushReceiver acts on a "pushNotification" only while this is 1, and
     * an "order_request" raises it to 2, so later order requests are ignored until onResume resets
     * it, which happens only while isLocationRequested is false.
     */
    public int orderRequestCount = 1;

    //FIRE BASE VARIABLES
    private BroadcastReceiver pushReceiver;
    /**
     * Holds the launching intent's "type" extra; the value "account" makes initBottomNavigation
     * open the profile tab instead of home.
     */
    public String launchType = "";

    //LOCATION RELATED VARIABLES
    private com.google.android.gms.common.api.GoogleApiClient googleApiClient;
    private LocationRequest         locationRequest;

    private Location lastLocation;
    private LocationManager         locationManager;

    /**
     * Passed to LocationHelper.startLocationUpdates by checkLocationSettings and
     * updateRiderLocation. Each fix overwrites the session's latitude and longitude strings, which
     * the switch handler sends later with updateRusherStatus. A null fix is only logged, and the
     * session keeps its last values.
     */
    public LocationHelper.LocationCallback locationCallback = new LocationHelper.LocationCallback() {
        @Override
        public void onLocation(Location location) {
            if(location==null) {
                Log.v("locationnull", "main");
                return;}
            Log.d(TAG, "gotLocation: "+
                    location.getLatitude()+", "+location.getLongitude());
            session.setCurrentLat(Double.toString(location.getLatitude()));
            session.setCurrentLng(Double.toString(location.getLongitude()));
            // Status -1 means no fix has been handled yet. The first fix moves it to 0 and resets
            // the switch and labels to offline. That work goes through runOnUiThread, so the views
            // are touched on the main thread whichever thread delivers the fix.
            if (session.getDriverStatus() == -1)
            {
                session.setDriverStatus(0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swDriverStatus.setChecked(false);
                        Log.d(TAG, "run: switch is closed from location result");
                        tvDriverStatus.setText(getResources().getString(R.string.offline));
                        tvDriverStatusDetails.setText(getResources().getString(R.string.tap_to_switch_button_to_accept_job));
                    }
                });
            }
            Log.d(TAG, "gotLocation: (Lat, Lng)"+ session.getCurrentLat()+", "+ session.getCurrentLng());
            // updateLocation sends nothing to the server; it only starts or stops GPS_Service to
            // match the status.
            updateLocation();
        }
    };

    //BASE MAIN VARIABLES
    private androidx.appcompat.app.AlertDialog alertDialog;
    private androidx.appcompat.app.AlertDialog updateDialog = null;
    private int backPressCount = 0;
    /**
     * Becomes true once checkLocationSettings starts LocationHelper updates and is never cleared;
     * while it is false, onResume puts orderRequestCount back to 1.
     */
    private boolean isLocationRequested = false;

    /**
     * Set when a status update comes back with an error message and no body. While the status is
     * 1, the next tap then only re-checks the switch and clears this flag, so the tap after that
     * is the one that sends a request.
     */
    private boolean isToggleFailed = false;
    private boolean isAvailable = false;

    private ArrayList<String> deniedPermissions = new ArrayList<>();
    /**
     * Location permissions that were still ungranted in onCreate; results for request code 1011
     * are checked against this list again, so it must be filled before that request goes out.
     */
    private ArrayList<String> permissionsToRequest;
    private ArrayList<String> requiredPermissions = new ArrayList<>();
    private int retryCount = 0;

    private int toggleCount = 0;

    private io.reactivex.disposables.Disposable disposable = null;

    /**
     * The countdown shown while the driver is suspended; startSuspensionTimer cancels any earlier
     * instance before creating a new one, and onDestroy cancels it.
     */
    public CountDownTimer suspensionTimer;
    /**
     * Wall-clock milliseconds of the last connectivity broadcast that found an active network;
     * ToggleReceiver compares the current time with it using a 60-second window. It stays 0 until
     * such a broadcast arrives.
     */
    private long lastConnectedTime = 0;

    //VIEWINJECTS
    @InjectView(R.id.swDriverStatus)
    public SwitchCompat swDriverStatus;
    @InjectView(R.id.frameMain)
    public FrameLayout frameMain;
    @InjectView(R.id.navMain)
    public BottomNavigationView navMain;
    @InjectView(R.id.tv_serviceWalletAmount)
    public TextView serviceCreditValue;
    @InjectView(R.id.tv_payWalletAmount)
    public TextView payCreditValue;

    @InjectView(R.id.iv_serverIndicator)
    public ImageView iv_serverIndicator;

    @InjectView(R.id.tvDriverStatus)
    public CustomTextView tvDriverStatus;
    @InjectView(R.id.tvDriverStatusDetails)
    public CustomTextView tvDriverStatusDetails;

    //INJECTED VARIABLES

    public UserPreferences session;

    public ConfirmDialogFragment permissionDialog;

    public CommonUtils dialogHelper;

    public ApiService apiService;
    BaseUrlInterceptor dataManager;
    public ImageLoader appUtils;

    public PermissionManager configHelper;

    public Gson gson;

    private DatabaseWrapper orderManager;
    public ConfirmDialogFragment progressDialog;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Views are bound first and the component injection follows. Every step below uses both
        // the views and the session, apiService, dialogHelper and dataManager fields, so neither
        // call can move lower.
        ButterKnife.inject(this);

        AppController.getAppComponent().inject(this);

        //Toggle Receiver
        toggleReceiver = new ToggleReceiver(); // toggleReceiver that receives an update toggle indication
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_toggle");
        // ToggleReceiver and IndicatorReceiver are registered once, here, and stay registered for
        // the activity's whole life until onDestroy unregisters them.
        registerReceiver(toggleReceiver, intentFilter);

        indicatorReceiver = new IndicatorReceiver(); // toggle receiver that receives updates to the indicator icon
        IntentFilter indicatorFilter = new IntentFilter();
        indicatorFilter.addAction("update_indicator");
        registerReceiver(indicatorReceiver, indicatorFilter);

        //fetch wallet
        refreshWalletInfo();
        // The connectivity receiver is registered here and again in every onResume, and onPause
        // unregisters it; the receiver object itself is created only on the first call.
        registerConnectivityReceiver();

        registerCreditReceiver();//refresh wallet amounts
        registerSuspensionReceiver();

        // The interceptor gets the session's saved base URL before any request is enqueued below;
        // onResume sets it again.
        dataManager.setBaseUrl(session.getBaseUrl());
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // orderManager is kept for logoutAndRestart, which drops the "past_trips" and
        // "inbox_items" tables.
        orderManager = DatabaseWrapper.getInstance(this);
        orderManager.createTable("current_orders");

        alertDialog = dialogHelper.createOkDialog(this);


        // isRequestPending is raised here and lowered only at the end of onResume, so taps on the
        // switch before the first resume finishes send no request.
        isRequestPending = true;
        if (isRequestPending) {
            MembersInjector.getInstance().injectMembers(this);
        }



        // A missing or empty "type" extra is stored as "", so launchType is never null when
        // initBottomNavigation compares it with "account".
        launchType = getIntent().getStringExtra("type");

        if (launchType == null || launchType.equals("")) {
            launchType = "";
        }


        swDriverStatus.setSwitchPadding(40);
        // SwitchCompat flips its checked state before this listener runs, so the switch already
        // shows the new position while session still holds the old status. Each branch either
        // sends updateRusherStatus with the opposite value (0 sends 1, 1 sends 0, 3 sends 1) and
        // leaves onSuccess or onFailure to settle the switch, or writes the old status back and
        // calls updateDriverSwitch to undo the flip.
        swDriverStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes any loading dialog left over from an earlier tap before this tap may show
                // a new one.
                dialogHelper.dismissLoadingDialog();

                if (session.getDriverStatus() == 0) {
                    // isGpsEnabled looks only at the GPS provider. When it is off, the tap is
                    // undone and the location-settings dialog (type 1) is shown instead of sending
                    // a request.
                    if (isGpsEnabled()) {
                        if (!isRequestPending) {
                            dialogHelper.showLoadingDialog(MainActivity.this,progressDialog);
                            Log.d(TAG, "chick showProgressDialog from 0 driverstatus");
                            if (String.valueOf(session.getDriverStatus()).equals("2") || isToggleRequested) {
                                session.setDriverStatus(0);
                                updateDriverSwitch();
                                Log.d(TAG, "TOGGLE DEBUG: not to update Rusher status");
                            } else {
                                Log.d(TAG, "TOGGLE DEBUG: to update Rusher status");
                                // Asks the server for status 1, sending the session's coordinates
                                // and geocoded city. The reply reaches onSuccess under
                                // REQ_UPDATE_RUSHER_STATUS, where setAvailability decides the new
                                // status from the server's rusher_status.
                                apiService.updateRusherStatus(session.getToken(), 1,
                                        session.getCurrentLat(), session.getCurrentLng(), session.getSavedCity())
                                        .enqueue(new RequestCallback(REQ_UPDATE_RUSHER_STATUS, MainActivity.this));
                            }
                        }
                    } else {

                        showEnablePermissionDialog(1, getString(R.string.please_enable_location));
                        session.setDriverStatus(0);
                        updateDriverSwitch();
                    }

                } else if (session.getDriverStatus() == 1) {

                    if (isGpsEnabled()) {
                        if (!isRequestPending) {
                            dialogHelper.showLoadingDialog(MainActivity.this,progressDialog);
                            Log.d(TAG, "chick showProgressDialog from 1 driverstatus");
                            // After a failed toggle, the tap that would turn the driver off is
                            // absorbed: the switch goes back to checked and isToggleFailed is
                            // cleared, so only the following tap sends the request for status 0.
                            if (String.valueOf(session.getDriverStatus()).equals("2") || isToggleFailed || isToggleRequested) {
                                session.setDriverStatus(1);
                                updateDriverSwitch();
                                isToggleFailed = false;
                                dialogHelper.dismissLoadingDialog();
                                Log.d(TAG, "TOGGLE DEBUG: not to update Rusher status");
                            } else {
                                Log.d(TAG, "TOGGLE DEBUG: to update Rusher status");
                                // Asks the server for status 0; if it agrees, setAvailability
                                // moves the status to 0, the labels to offline and stops
                                // GPS_Service.
                                apiService.updateRusherStatus(session.getToken(), 0,
                                        session.getCurrentLat(), session.getCurrentLng(), session.getSavedCity())
                                        .enqueue(new RequestCallback(REQ_UPDATE_RUSHER_STATUS, MainActivity.this));
                            }
                        }
                    } else {

                        showEnablePermissionDialog(1, getString(R.string.please_enable_location));
                        session.setDriverStatus(1);
                        updateDriverSwitch();
                    }
                }else if (session.getDriverStatus() == 3){
                    if (!isRequestPending) {
                        dialogHelper.showLoadingDialog(MainActivity.this,progressDialog);
                        Log.d(TAG, "chick showProgressDialog from 3 driverstatus");
                        if (isToggleRequested) {
                            session.setDriverStatus(3);
                            updateDriverSwitch();
                        } else {
                            apiService.updateRusherStatus(session.getToken(), 1,
                                    session.getCurrentLat(), session.getCurrentLng(), session.getSavedCity())
                                    .enqueue(new RequestCallback(REQ_UPDATE_RUSHER_STATUS, MainActivity.this));
                        }


                    }
                }
                // Cleared after every tap, whichever branch ran, so a ToggleReceiver request
                // affects at most one tap.
                isToggleRequested = false;

            }
        });

        // Returning true for ACTION_MOVE consumes drag events, so the thumb cannot be slid; only a
        // tap reaches the click listener above.
        swDriverStatus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View view, MotionEvent motionEvent) {
                return motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
            }
        });

        // The pending-order service is started here and again in onResume; startCheckPendingOrders
        // does nothing while it is already running.
        startCheckPendingOrders();

        requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Only permissions not yet granted are requested, under code 1011, and
        // onRequestPermissionsResult handles that code by checking this same list again.
        permissionsToRequest = dialogHelper.filterUngrantedPermissions(this, requiredPermissions);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionsToRequest.size() > 0) {
            requestPermissions(permissionsToRequest.toArray
                    (new String[permissionsToRequest.size()]), 1011);
        }

        //        Google API Variables
        googleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                .addApi(com.google.android.gms.location.LocationServices.API)
                .addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this).build();

        // The first tab is chosen from launchType, so launchType must be set before this call.
        initBottomNavigation();
        updateDeviceId();
        // Brings the switch in line with the status stored in session, which may date from an
        // earlier run.
        updateDriverSwitch();
        initPushReceiver();

        // initWallet sends the same wallet request as refreshWalletInfo above, but under
        // REQ_GET_WALLET, so onSuccess fills the balance labels from this reply and runs the
        // suspension check on the other one.
        initWallet();

        // Settings.canDrawOverlays, which requestOverlayPermission uses, exists only from API 23,
        // hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestOverlayPermission();
        }

        Log.d(TAG, "onCreate ENDS HERE: location now at "+session.getCurrentLat()+", "+session.getCurrentLng());
        // The sign-in client is kept only so that logoutAndRestart can sign the Google account
        // out.
        mGoogleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build());
    }


    /**
     * Delegates to fetchWallet, whose reply is handled as a suspension check rather than as wallet
     * balances.
     */
    private void refreshWalletInfo(){
        fetchWallet();
    }

    /**
     * The null check keeps repeated calls from registering a second SuspensionReceiver; onDestroy
     * unregisters it.
     */
    private void registerSuspensionReceiver(){
        if (suspensionReceiver == null) {
            suspensionReceiver = new SuspensionReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("driver_suspension");
            registerReceiver(suspensionReceiver, intentFilter);
        }
    }

    /**
     * Called on every onResume and every reconnect; onSuccess compares the result with the
     * installed version under REQ_CHECK_UPDATE.
     */
    private void checkLatestVersion() {
        apiService.checkLatestVersion()
                .enqueue(new RequestCallback(REQ_CHECK_UPDATE, this));
    }

    /**
     * Fused updates are removed before disconnecting, because removeLocationUpdates needs a
     * connected client; onStart reconnects, and onConnected requests the updates again.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        if (googleApiClient != null && googleApiClient.isConnected()) {
            com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, MainActivity.this);
            googleApiClient.disconnect();
        }
    }

    /**
     * Opens the system overlay-permission screen for this package when drawing over other apps is
     * not allowed yet, and does nothing but log when it already is.
     */
    public void requestOverlayPermission() {

        Log.v("App", "Package Name: " + getApplicationContext().getPackageName());

        // check if we already  have permission to draw over other apps
        if (!Settings.canDrawOverlays(this)) {

            Log.v("App", "Requesting Permission" + Settings.canDrawOverlays(this));
            // if not construct intent to request permission
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getApplicationContext().getPackageName()));
            // request permission via start activity for result
            startActivityForResult(intent, 5469);

        } else {

            Log.v("App", "We already have permission for it.");
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so this reports true there without
     * asking the system.
     */
    private boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the network provider's last known fix, writes it to session and geocodes its city. It
     * returns without doing anything when neither fine nor coarse location is granted. A null fix
     * only shows a toast, and the session keeps its earlier values.
     */
    private void fetchLastLocation() {

        Log.d(TAG, "getLatLng: ");

        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        Location location = null;

        if (locationManager != null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (location != null) {
            session.setCurrentLat(String.valueOf(location.getLatitude()));
            session.setCurrentLng(String.valueOf(location.getLongitude()));
            updateCityName(location.getLatitude(), location.getLongitude());

            Log.d(TAG, "getLatLng: points are (" + session.getCurrentLat() + ", " + session.getCurrentLng() + ")");
        } else {
            Toast.makeText(this, "No location can be fetched", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The balances arrive in onSuccess under REQ_GET_WALLET and are written to payCreditValue and
     * serviceCreditValue after formatAmount.
     */
    private void initWallet()
    {
        Log.d(TAG, "ONCREATE initWallet: ");
        apiService.walletLayout091920(session.getToken())
                .enqueue(new RequestCallback(REQ_GET_WALLET, this));
    }


    /**
     * GPS_Service runs only while the status is 1. Status 2 counts as on for the switch but stops
     * the service here, and so do 0, 3 and -1.
     */
    public void setGpsService() {

        Log.d(TAG, "CHECK setGPSService: ");
        if (session.getDriverStatus() == 1) {
            startGpsService();
        } else {
            stopGpsService();
        }
    }

    /**
     * From API 26 a service started by the app goes through startForegroundService. The
     * isServiceRunning check keeps a running GPS_Service from being started a second time.
     */
    public void startGpsService() {

        Log.d(TAG, "startGPSService: ");

        if (!isServiceRunning(GPS_Service.class)) {

            Intent intent = new Intent(getApplicationContext(), GPS_Service.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                startForegroundService(intent);

            } else {

                startService(intent);
            }
        }
    }

    public void stopGpsService() {

        Log.d(TAG, "stopGPSService: ");

        // The service is stopped only when it is found running, so calling this while it is
        // stopped does nothing.
        if (isServiceRunning(GPS_Service.class)) {
            stopService(new Intent(getApplicationContext(), GPS_Service.class));
        }
    }

    /**
     * Maps the status onto the switch: 0 and 3 uncheck it, 1 and 2 check it, and any other value
     * such as -1 leaves it as it is. It checks the current state before each change and finally
     * clears isToggleRequested, so a ToggleReceiver request lasts only until the next call.
     */
    public void updateDriverSwitch() {

        Log.d(TAG, "TOGGLE DEBUG: SETSWITCH driver status is now "+session.getDriverStatus());

        if (session.getDriverStatus() == 0) {
            if (swDriverStatus.isChecked()) {
                swDriverStatus.setChecked(false);
            }
            Log.d(TAG, "TOGGLE DEBUG: SETSWITCH CHECKED FALSE ");
        } else if (session.getDriverStatus() == 1 || session.getDriverStatus() == 2) {
            if (!swDriverStatus.isChecked()) {
                swDriverStatus.setChecked(true);
            }
            Log.d(TAG, "TOGGLE DEBUG: SETSWITCH CHECKED TRUE ");
        } else if (session.getDriverStatus() == 3 && swDriverStatus.isChecked()){
            swDriverStatus.setChecked(false);
        }

        if (isToggleRequested) {
            isToggleRequested = false;
        }
    }

    /**
     * With launchType "account", the profile item is selected before this method attaches its
     * listener, so that selection does not run the listener. The account fragment is instead
     * committed directly at the end, next to the home fragment used for any other launch.
     */
    public void initBottomNavigation() {
        Log.d(TAG, "ONCREATE initBottomNavigationVeiw");
        if ("account".equals(launchType)) {
            navMain.setSelectedItemId(R.id.tab_profile);
        }
        NavigationHelper.setup(navMain);
        navMain.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                Fragment selectedFragment = null;

                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameMain);

                // Returning false for the tab already shown keeps the selection unchanged and
                // skips the fragment transaction. Each other tab builds a new fragment instance
                // and replaces whatever is in frameMain.
                switch (item.getItemId()) {
                    case R.id.tab_home:

                        if (currentFragment instanceof HomeFragment) {
                            return false;
                        }
                        selectedFragment = HomeFragment.newInstance();
                        refreshHome();
                        break;
                    case R.id.tab_earning:
                        if (currentFragment instanceof EarningFragment) {
                            return false;
                        }
                        selectedFragment = EarningFragment.newInstance();
                        onOtherTabSelected();
                        break;
                    case R.id.tab_wallet:
                        if (currentFragment instanceof WalletFragment) {
                            return false;
                        }
                        selectedFragment = WalletFragment.newInstance();
                        onOtherTabSelected();
                        break;
                    case R.id.tab_profile:
                        if (currentFragment instanceof AccountFragment) {
                            return false;
                        }
                        onOtherTabSelected();
                        selectedFragment = AccountFragment.newInstance();
                        break;
                }

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameMain, selectedFragment);
                transaction.commit();
                return true;
            }
        });

        if ("account".equals(launchType)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameMain, AccountFragment.newInstance());
            transaction.commit();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameMain, HomeFragment.newInstance());
            transaction.commit();
        }
    }

    public Resources getAppResources() {
        return getResources();
    }

    @Override
    public MainActivity getActivity() {
        return this;
    }

    /**
     * The first press only shows the toast. Because backPressCount is never reset, every later
     * press finishes all activities in the task.
     */
    @Override
    public void onBackPressed() {

        if (backPressCount >= 1) {
            finishAffinity();
            super.onBackPressed();
        } else {
            backPressCount++;
            Toast.makeText(this, getResources().getString(R.string.press_back), Toast.LENGTH_SHORT).show();
        }
    }

    private void onOtherTabSelected() {
    }


    private void refreshHome(){
    }

    /**
     * Sends no request; it only starts or stops GPS_Service through setGpsService to match the
     * current status.
     */
    public void updateLocation() {
        Log.d(TAG, "updateLocation: ");
        setGpsService();
    }

    /**
     * A saved version code equal to "x" (any case) is replaced by the app's version before the
     * Firebase token is fetched, so the device-id request sends the app's version rather than "x".
     */
    public void updateDeviceId() {

        Log.d(TAG, "ONCREATE updateDeviceId");

        if (session.getSavedVersionCode().equalsIgnoreCase("x")) {
            session.setSavedVersionCode(dialogHelper.getAppVersion(MainActivity.this));
        }

        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                // An empty token sends nothing. Otherwise the token is saved as the device id and
                // posted under REQ_UPDATE_DEVICE_ID, and the reply's default_currency_symbol is
                // stored in session.
                if (!instanceIdResult.getToken().isEmpty()) {
                    session.setDeviceId(instanceIdResult.getToken());

                    apiService.updateDeviceId(2, session.getToken(), "2", session.getDeviceId(), session.getSavedVersionCode())
                            .enqueue(new RequestCallback(REQ_UPDATE_DEVICE_ID, MainActivity.this));
                }
            }
        });
    }


    /**
     * Every ApiService reply arrives here with its request code, after the loading dialog is
     * closed. A reply that is not successful only shows its message, if there is one, and returns,
     * so none of the cases below run for it.
     */
    @Override
    public void onSuccess(ApiResponse response, String message) {
        dialogHelper.dismissLoadingDialog();
        Log.d(TAG, "chick hideProgressDialog from onsuccess");

        if (!response.isSuccess()) {
            if (!TextUtils.isEmpty(message)) {
                dialogHelper.showDialogMessage(MainActivity.this, alertDialog, message);
            }
            return;
        }
        switch (response.getRequestCode()) {

            case REQ_UPDATE_DEVICE_ID:

                Log.d(TAG, "onSuccess: REQ UPDATE DEVICE ID");
                // An empty body with an error message is shown in the shared alert dialog; in
                // every other case the body's default_currency_symbol is read as a string and
                // stored in session.
                if (!response.hasResponseBody() && !TextUtils.isEmpty(response.getErrorMessage())) {

                    dialogHelper.showDialogMessage(MainActivity.this,
                            alertDialog,
                            response.getErrorMessage());

                } else {
                    String sy = String.valueOf(dialogHelper.getJsonValue(response.getResponseBody(), "default_currency_symbol", String.class));
                    System.out.println("Currency Symbol" + sy);
                    session.setCurrencySymbol(sy);
                }
                break;

            case REQ_UPDATE_RUSHER_STATUS:

                Log.d(TAG, "TOGGLE DEBUG: UPDATE");
                // With a body, setAvailability reads the server's verdict on the change. With only
                // an error message, the toggle is marked failed and updateDriverSwitch puts the
                // switch back to the stored status.
                if (response.hasResponseBody()) {
                    isToggleFailed = false;
                    setAvailability(response);

                } else if (!TextUtils.isEmpty(response.getErrorMessage())) {

                    isToggleFailed = true;
                    dialogHelper.showDialogMessage(MainActivity.this,
                            alertDialog,
                            response.getErrorMessage());

                    Log.d(TAG, "onSuccess: alert is loaded");
                    updateDriverSwitch();

                }
                // falls through to log the new status

            case REQ_RUSHER_STATUS: {

                try {
                    // rusher_status is read as a string and parsed. A missing or non-numeric value
                    // throws and is only logged. The parsed value is only logged and never stored.
                    int newStatus = Integer.parseInt(String.valueOf(dialogHelper.getJsonValue(response.getResponseBody(), "rusher_status", String.class)));
                    Log.d(TAG, "onSuccess: The new status is now " + newStatus);
                } catch (Exception exception) {
                    Log.d(TAG, "New status not fetched");
                }


                break;
            }
            case REQ_UPDATE_LOCATION:

                Log.d(TAG, "onSuccess: REQ_UPDATE_LOCATION");
                if (response.hasResponseBody()) {
                    Log.d(TAG, "onSuccess: startGPSService()");
                    setGpsService();
                } else if (!TextUtils.isEmpty(response.getErrorMessage())) {

                    Log.d(TAG, "onSuccess: jsonResp: " + response.getErrorMessage());
                    String errMsg = response.getErrorMessage();

                    // Both wordings of the missing-latitude error restart location updates through
                    // updateRiderLocation; only the shorter wording also shows the message.
                    if ("The latitude field is required".equals(errMsg)) {

                        updateRiderLocation();

                    } else if ("latitude field is required".equals(errMsg)) {

                        updateRiderLocation();

                        Log.d(TAG, "REQ_UPDATE_LOCATION: " + errMsg);
                        dialogHelper.showDialogMessage(MainActivity.this, alertDialog, errMsg);
                    }

                }
                Log.d(TAG, "REQ_UPDATE_LOCATION: ");

                break;

            case REQ_CHECK_UPDATE:
                Log.d(TAG, "onSuccess: REQ_CHECK_UPDATE");
                if (response.hasResponseBody()) {
                    try {
                        String latestVersion = (String) dialogHelper.getJsonValue(response.getResponseBody(), "rusher_android", String.class);
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        // The installed version is versionName and versionCode joined by a dot,
                        // for example "2.3" and 45 give "2.3.45", and isVersionAtLeast compares it
                        // with the server's rusher_android value.
                        String installedVersion = pInfo.versionName + "." + pInfo.versionCode;

                        // A single update dialog is kept. It is created the first time it is
                        // needed, shown again if it was dismissed, and left alone while it is
                        // already showing.
                        if (!dialogHelper.isVersionAtLeast(latestVersion, installedVersion)) {
                            if (updateDialog == null) {
                                updateDialog = dialogHelper.showUpdateDialog(this);
                            } else if (!updateDialog.isShowing()) {
                                updateDialog.show();
                            } else {
                                Log.d(TAG, "onSuccess: should not be shown");
                            }
                        } else {
                            Log.d(TAG, "onSuccess: Your app is updated");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dialogHelper.showDialogMessage(MainActivity.this, alertDialog, response.getErrorMessage());
                }

                break;
            case REQ_GET_WALLET:
            {
                Log.d(TAG, "onSuccess: REQ_GET_WALLET");

                // Both balances arrive as strings and go through formatAmount before they are
                // displayed; a reply with no body but with an error message shows that message.
                if (response.hasResponseBody()) {
                    String service = (String) dialogHelper.getJsonValue(response.getResponseBody(), "service_wallet_balance", String.class);
                    String pay = (String) dialogHelper.getJsonValue(response.getResponseBody(), "pay_wallet_balance", String.class);


                    payCreditValue.setText(dialogHelper.formatAmount(pay));
                    serviceCreditValue.setText(dialogHelper.formatAmount(service));

                    refreshHome();

                } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    dialogHelper.showDialogMessage(MainActivity.this, alertDialog, response.getErrorMessage());
                }
            }
            break;

            case REQ_DR_SAVE_PHONE_ID:
                // The server's unique phone id is compared with the one saved in session, and a
                // mismatch logs the driver out. If either one is null, this device's ANDROID_ID is
                // sent instead, and its reply is handled under REQ_DR_SAVE_PHONE_ID_LATER.
                if (response.hasResponseBody()) {
                    String uniquePhoneId;
                    String responseBody = response.getResponseBody();

                    uniquePhoneId = gson.fromJson(response.getResponseBody(), DeviceInfo.class).getUniquePhoneId();

                    String storedPhoneId = session.getPhoneId();


                    if(uniquePhoneId != null && storedPhoneId != null) {
                        if (!uniquePhoneId.equals(storedPhoneId)) {
                            // Example: session holds "abc" and the server reports "xyz", so the
                            // session is cleared and the app returns to sign-in.
                            logoutAndRestart();
                        }
                    }else {
                        String secureID = android.provider.Settings.Secure.getString(AppController.getAppContext().getContentResolver(),
                                android.provider.Settings.Secure.ANDROID_ID);

                        apiService.dr_save_phone_id(session.getToken(),secureID)
                                .enqueue(new RequestCallback(REQ_DR_SAVE_PHONE_ID_LATER, this));

                    }

                }else if (!TextUtils.isEmpty(response.getErrorMessage())) {

                    String errorMessage = response.getErrorMessage();
                }
                break;

            case REQ_DR_SAVE_PHONE_ID_LATER:
                // Stores the id the server sends back, so the next REQ_DR_SAVE_PHONE_ID reply has
                // a value to compare with; the same reply then falls into the suspension check
                // below.
                if (response.hasResponseBody()) {
                    String uniquePhoneId;
                    Log.d(TAG, "onSuccess: The phone's unique ID is successfully sent");

                    DeviceInfo deviceInfo = gson.fromJson(response.getResponseBody(), DeviceInfo.class);

                    uniquePhoneId = deviceInfo.getUniquePhoneId();

                    session.setPhoneId(uniquePhoneId);

                }else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    Log.d(TAG, "onSuccess: The phone's unique ID is not sent");


                }
                // falls through to the suspension check

            case REQ_CHECKSUSPENSION: {
                // For a "suspended" account, the expiry and the server time are saved (an empty
                // value skips its setter), and startSuspensionTimer counts down between them. Any
                // other status clears both values. Any exception, such as a null status string
                // reaching equals, is printed and leaves the screen unchanged.
                if (response.hasResponseBody()) {
                    try {
                        String applicationStatus = (String) dialogHelper.getJsonValue(response.getResponseBody(), "application_status", String.class);
                        if (applicationStatus.equals("suspended")) {
                            String suspensionEndTime = (String) dialogHelper.getJsonValue(response.getResponseBody(), "suspension_expiration", String.class);

                            if (!suspensionEndTime.isEmpty()) {
                                session.setSuspensionEnd(suspensionEndTime);
                            }
                            String server_time = (String) dialogHelper.getJsonValue(response.getResponseBody(), "server_time", String.class);
                            if (!server_time.isEmpty()) {
                                session.setSuspensionStart(server_time);
                            }
                            // The timer is started before the switch and labels are set, so its
                            // first tick replaces the "wait until" detail text with the countdown.
                            startSuspensionTimer();
                            iv_serverIndicator.setColorFilter(Color.argb(255, 234, 234, 234));
                            swDriverStatus.setChecked(false);
                            tvDriverStatus.setText(getResources().getString(R.string.account_suspended));
                            tvDriverStatusDetails.setText(getResources().getString(R.string.wait_until));

                        } else {
                            session.setSuspensionEnd("");
                            session.setSuspensionStart("");
                        }
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                    }
                } else if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    Log.d(TAG, "onSuccess: The remaining time cant be fetched");
                }
            }
                break;

            default:

                break;
        }
    }

    /**
     * The language settings are read before clearAll and written back after it, so they survive
     * the logout. The GPS and pending-order services are stopped, two local tables are dropped and
     * the Google account is signed out before the sign-in screen starts in a new, cleared task.
     */
    private void logoutAndRestart() {
        Log.d("AccountFragment", "now on onSuccessLogout");

        String language = session.getLanguage();
        String languageCode = session.getLanguageCode();

        stopGpsService();
        stopCheckPendingOrders();
        session.clearToken();
        session.clearAll();
        session.setLanguage(language);
        session.setLanguageCode(languageCode);

        finishAffinity();

        orderManager.dropTable("past_trips");
        orderManager.dropTable("inbox_items");
        mGoogleSignInClient.signOut().addOnCompleteListener(this, new com.google.android.gms.tasks.OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
            }
        });
        Toast.makeText(this, getResources().getString(R.string.auto_logout), Toast.LENGTH_LONG).show();
        Intent signOutIntent = new Intent(this, SigninSignupHomeActivity.class);
        signOutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(signOutIntent);
        finish();
    }

    /**
     * Reads rusher_status and application_status from the status-update reply. From status 0 or 3,
     * a returned 1 goes online; from 1, a returned 0 goes offline; otherwise an application that
     * is not "active" shows status_message. updateDriverSwitch then syncs the switch, and
     * updateLocation starts or stops GPS_Service. Example: status 0 and a reply with rusher_status
     * 1 give status 1, a checked switch and a started GPS_Service.
     */
    public void setAvailability(ApiResponse response) {

        Log.d(TAG, "TOGGLE DEBUG: SETAVAILABILITY");

        if (session.getDriverStatus() == 0 || session.getDriverStatus() == 3) {
            // Updates coming from rusher's action
            Log.d(TAG, "TOGGLE DEBUG: SETAVAILABILITY driver status is "+session.getDriverStatus());

            try {

                int rusherStatus = Integer.parseInt(String.valueOf(dialogHelper.getJsonValue(response.getResponseBody(), "rusher_status", Integer.class)));
                String application_status = (String) dialogHelper.getJsonValue(response.getResponseBody(), "application_status", String.class);

                if (rusherStatus == 0) {

                    // With rusher_status 0 and application_status "active", nothing is shown; the
                    // status keeps its value, and updateDriverSwitch below unchecks the switch
                    // that the tap had checked.
                    if (!application_status.equals("active")) {
                        String message = (String) dialogHelper.getJsonValue(response.getResponseBody(), "status_message", String.class);
                        dialogHelper.showDialogMessage(MainActivity.this, alertDialog, message);
                    }

                } else if (rusherStatus == 1) {
                    session.setDriverStatus(1);
                    tvDriverStatus.setText(getResources().getString(R.string.online));
                    tvDriverStatusDetails.setText(getResources().getString(R.string.waiting_for_job_orders));
                    iv_serverIndicator.setColorFilter(Color.argb(255, 39, 170, 11));
                }
            } catch (Exception e) {
                Log.e(TAG, "setAvailability: " + e.getMessage());
            }

            updateDriverSwitch();

        }
        else if (session.getDriverStatus() == 1) {

            Log.d(TAG, "TOGGLE DEBUG: SETAVAILABILITY driver status is "+session.getDriverStatus());
            try {
                int rusherStatus = Integer.parseInt(String.valueOf(dialogHelper.getJsonValue(response.getResponseBody(), "rusher_status", Integer.class)));

                String application_status = (String) dialogHelper.getJsonValue(response.getResponseBody(), "application_status", String.class);

                if (rusherStatus == 0) {
                    session.setDriverStatus(0);
                    tvDriverStatus.setText(getResources().getString(R.string.offline));
                    tvDriverStatusDetails.setText(getResources().getString(R.string.tap_to_switch_button_to_accept_job));
                    iv_serverIndicator.setColorFilter(Color.argb(255, 234, 234, 234));
                } else if (!application_status.equals("active")) {
                    String message = (String) dialogHelper.getJsonValue(response.getResponseBody(), "status_message", String.class);
                    dialogHelper.showDialogMessage(MainActivity.this, alertDialog, message);
                }
            } catch (Exception e) {
                Log.e(TAG, "setAvailability: " + e.getMessage());
            }
            updateDriverSwitch();
        } else {
            // Status 2 or -1 changes nothing here; only updateLocation below still runs.
            Log.d(TAG, "setAvailability: status is not active!");
        }
        updateLocation();
        Log.d(TAG, "setAvailability: driver status now = "+session.getDriverStatus());
    }

    /**
     * Only a failed status update touches the switch: the tap already flipped it, so it is set
     * back to match status 0 or 1. The other listed codes only show their error message if there
     * is one.
     */
    @Override
    public void onFailure(ApiResponse response, String message) {
        dialogHelper.dismissLoadingDialog();
        Log.d(TAG, "chick hideProgressDialog from onfailure");

        switch (response.getRequestCode()) {
            case REQ_UPDATE_RUSHER_STATUS: {

                if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    dialogHelper.showDialogMessage(MainActivity.this, alertDialog, response.getErrorMessage());
                }
                if (session.getDriverStatus() == 0) {
                    swDriverStatus.setChecked(false);
                } else if (session.getDriverStatus() == 1) {
                    swDriverStatus.setChecked(true);
                }
                return;
            }
            case REQ_UPDATE_DEVICE_ID:
            case REQ_CHECK_UPDATE:
            case REQ_GET_WALLET:
            case REQ_UPDATE_LOCATION:
            case REQ_USERAPPROVAL: {

                if (!TextUtils.isEmpty(response.getErrorMessage())) {
                    dialogHelper.showDialogMessage(MainActivity.this, alertDialog, response.getErrorMessage());
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Does nothing before the first location fix (status -1). Otherwise LocationHelper updates are
     * started on the main looper, whichever thread called this, followed by updateLocation.
     */
    public void updateRiderLocation() {

        Log.d(TAG, "updateRider: ");

        if (session.getDriverStatus() == -1) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LocationHelper.getInstance().startLocationUpdates(MainActivity.this, locationCallback);
                updateLocation();
            }
        });

    }

    /**
     * Scans the running services for one whose class name matches. From API 26 the system lists
     * only the caller's own services, which still covers GPS_Service and CheckPendingOrders.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {

        Log.d(TAG, "isMyServiceRunning: ");

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * If every permission is granted, location checking starts. Denied permissions that need an
     * explanation get the app-settings dialog (type 0), posted to the main looper. Otherwise the
     * full set passed in is requested again under code 150.
     */
    private void checkAllPermissions(String[] permissions) {
        Log.d(TAG, "checkAllPermission: ");


        ArrayList<String> permitGranted = null;

        permitGranted = configHelper.collectDeniedPermissions(MainActivity.this, permissions);

        if (permitGranted == null || permitGranted.isEmpty()) {
            checkLocationSettings();
        } else {
            if (configHelper.shouldShowRationale(MainActivity.this, permitGranted.toArray(new String[permitGranted.size()]))) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showEnablePermissionDialog(0, getString(R.string.please_enable_permissions));
                    }
                });
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(MainActivity.this, permissions, 150);
            }
        }
    }

    /**
     * Three request codes are handled: 150 from checkAllPermissions, 1011 from onCreate, and 80.
     * Any other code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        Log.d(TAG, "onRequestPermissionsResult: ");

        ArrayList<String> permitDenied = null;
        String[] permitDeniedArr = null;

        switch (requestCode) {
            case 150:

                permitDenied = configHelper.collectDeniedFromResults(permissions, grantResults);

                if (permitDenied == null || permitDenied.isEmpty()) {

                    checkLocationSettings();


                } else {
                    // Only the permissions still denied are passed back to checkAllPermissions,
                    // which either explains them or requests them again.
                    configHelper.setFirstTimePermission(true);
                    permitDeniedArr = new String[permitDenied.size()];
                    permitDenied.toArray(permitDeniedArr);
                    checkAllPermissions(permitDeniedArr);
                }
                break;

            case 1011:

                // Denial is worked out from the live permission state rather than from
                // grantResults, over the list saved in onCreate.
                deniedPermissions.clear();
                for (String eachPermission : permissionsToRequest) {
                    if (!hasPermission(eachPermission)) {
                        deniedPermissions.add(eachPermission);
                    }
                }

                if (deniedPermissions.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        // Only the first denied permission decides whether the explanation dialog
                        // appears. Its OK button requests every denied permission again under
                        // 1011, and the early return skips the superclass call.
                        if (shouldShowRequestPermissionRationale(deniedPermissions.get(0))) {

                            new AlertDialog.Builder(this).setMessage("These permissions are mandatory to get your location. You need to allow them.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                                requestPermissions(deniedPermissions
                                                        .toArray(new String[deniedPermissions.size()]), 1011);
                                        }
                                    }).setNegativeButton("Cancel", null).create().show();

                            return;
                        }
                    }
                } else {
                    // With everything granted, the last network fix is read at once and the fused
                    // client is connected, which leads to onConnected and 5-second updates.
                    fetchLastLocation();


                    if (googleApiClient != null) {
                        googleApiClient.connect();
                    }
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

            case 80:

                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    fetchLastLocation();

                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    /**
     * Type 0 sends the user to this app's details screen in system settings (request code 300);
     * any other type opens the location settings (101). A new dialog replaces the field only when
     * permissionDialog.isAdded() is false.
     */
    private void showEnablePermissionDialog(final int type, String message) {

        Log.d(TAG, "showEnablePermissionDailog: ");

        if (!permissionDialog.isAdded()) {

            permissionDialog = new ConfirmDialogFragment(message, getString(R.string.ok), new ConfirmDialogFragment.OnAllowListener() {
                @Override
                public void onAllow() {
                    if (type == 0) {
                        callPermissionSettings();
                    } else {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 101);
                    }
                }
            });

            permissionDialog.show(getSupportFragmentManager(), "");
        }
    }

    private void callPermissionSettings() {

        Log.d(TAG, "callPermissionSettings: ");

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 300);
    }

    private void checkLocationSettings() {

        String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

        // With location off, the settings dialog (type 1) opens. With it on, LocationHelper
        // updates start and isLocationRequested is set, which stops onResume from resetting
        // orderRequestCount.
        if (!LocationHelper.getInstance().isLocationEnabled(this)) {
            showEnablePermissionDialog(1, getString(R.string.please_enable_location));
        } else {
            isLocationRequested = true;
            LocationHelper.getInstance().startLocationUpdates(this, locationCallback);
        }

    }

    @Override
    protected void onStart() {
        // Connects the fused-location client built in onCreate. onStop disconnects it, so each
        // start runs onConnected again and requests fresh updates.
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    /**
     * Runs on every return to the screen: it checks the version, registers the connectivity
     * receiver and both push actions (removed again in onPause), repeats the phone-id check and
     * makes sure the pending-order service runs. A suspended status shows the suspended state;
     * otherwise ongoing orders open RequestAcceptActivity and finish this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume: ");
        //check the latest app version
        checkLatestVersion();
        registerConnectivityReceiver();


        if (!checkPlayServices()) {
            Log.d(TAG, "onResume: You need to install Google Play Services to use the App properly");
        }

        dataManager.setBaseUrl(session.getBaseUrl());

        if (!isLocationRequested) {
            orderRequestCount = 1;
        }

        // Both actions go to the same pushReceiver through the local broadcast manager. onPause
        // unregisters it, so push messages are handled only while the screen is resumed.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver,
                new IntentFilter("pushNotification"));

        Log.d(TAG, "NOTIF DEBUG = clearNotifications: ");
        Log.d(TAG, "onCreate: pushNotif = " + session.getPushNotification());

        if (session.getDriverStatus() == 3) {
            Log.d(TAG, "onResume: Status is not active!");
            showSuspendedState();
        } else if (session.isAreThereOngoingOrders()) {
            Intent orderIntent = new Intent(this, RequestAcceptActivity.class);
            orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(orderIntent);
            finish();
        } else if (!TextUtils.isEmpty(session.getOrderError())) {
            dialogHelper.showDialogMessage(this, alertDialog, session.getOrderError());
            session.setOrderError("");
        }

        // From this point on, taps on the switch can send status requests.
        isRequestPending = false;


        // Each resume asks the server for its stored phone id; onSuccess logs the driver out on a
        // mismatch.
        apiService.dr_save_phone_id(session.getToken())
                .enqueue(new RequestCallback(REQ_DR_SAVE_PHONE_ID,this));


        // A switch that is already checked (status 1 or 2 after updateDriverSwitch) gets the same
        // tint and labels that IndicatorReceiver uses for indicator 1.
        if (swDriverStatus.isChecked()) {
            iv_serverIndicator.setColorFilter(Color.argb(255, 39, 170, 11));
            tvDriverStatus.setText(getResources().getString(R.string.online));
            tvDriverStatusDetails.setText(getResources().getString(R.string.waiting_for_job_orders));
        }

        // The working-capital prompt appears once each time the flag is set; clearing the flag
        // right away keeps it from showing again on the next resume.
        if ((session.shouldUpdateWorkCapital())){
            showWorkingCapitalDialog();
            session.setShouldUpdateWorkCapital(false);
        }

        startCheckPendingOrders();
    }

    private void  showWorkingCapitalDialog(){
        androidx.appcompat.app.AlertDialog.Builder  alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(
                this,
                R.style.JalleDexAlertDialog);

        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setMessage(getResources().getString(R.string.prompt_message_work_capital));

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivityForResult(new Intent(MainActivity.this, WorkingCapitalActivity.class),135);
                    }
                });

        final androidx.appcompat.app.AlertDialog dialog = alertDialogBuilder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    /**
     * Mirrors onResume: the push receiver and the connectivity receiver registered there are
     * removed here.
     */
    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: status is " + session.getDriverStatus());
        super.onPause();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        if (connectivityReceiver != null)
        {
            unregisterReceiver(connectivityReceiver);
        }
    }

    /**
     * Each receiver is unregistered inside its own try, because unregisterReceiver throws for a
     * receiver that is not registered, and one failure must not stop the rest. The suspension
     * countdown is cancelled so it no longer updates this activity's views.
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: ");
        try {
            if (toggleReceiver != null) {
                unregisterReceiver(toggleReceiver);
            }
        } catch (Exception exception) {
            Log.d(TAG, "onDestroy: Exception is: " + exception.getMessage());
        }

        try {
            stopCheckPendingOrders();
        } catch (Exception exception) {
            Log.d(TAG, "onDestroy: Exception is: " + exception.getMessage());
        }

        if (suspensionTimer != null) {
            suspensionTimer.cancel();
        }

        super.onDestroy();

        try {
            if (indicatorReceiver != null) {
                unregisterReceiver(indicatorReceiver);
            }
        } catch (Exception e) {
            Log.d(TAG, "onDestroy: Exception is: " + e.getMessage());
        }

        try {
            if (creditReceiver != null) {
                unregisterReceiver(creditReceiver);
            }
        } catch (Exception e) {
            Log.d(TAG, "onDestroy: Exception is: " + e.getMessage());
        }

        try {
            if (suspensionReceiver != null) {
                unregisterReceiver(suspensionReceiver);
            }
        } catch (Exception e) {
            Log.d(TAG, "onDestroy: Exception is: " + e.getMessage());
        }
    }

    /**
     * Shows Google's resolution dialog when the user can fix the problem; in every failing case it
     * returns false, which onResume only logs.
     */
    private boolean checkPlayServices() {
        com.google.android.gms.common.GoogleApiAvailability apiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != com.google.android.gms.common.ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Only builds the receiver; onResume registers it for "registrationComplete" and
     * "pushNotification". The push message is read from session rather than from the broadcast
     * intent, so whatever last stored a message there decides what gets handled.
     */
    public void initPushReceiver() {
        Log.d(TAG, "ONCREATE receivepushnotificiation is turned on ");

        pushReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = session.getPushNotification();
                    if (message != null && orderRequestCount == 1) {
                        try {
                            JSONObject pushObj = new JSONObject(message);
                            // The type sits under the message's "custom" object; if "custom" is
                            // missing, getJSONObject throws a JSONException, which is caught
                            // below.
                            if (pushObj.getJSONObject("custom").has("type")) {
                                if (pushObj.getJSONObject("custom").getString("type").equalsIgnoreCase("order_request")) {
                                    // Raising the count stops further push handling in this
                                    // activity until orderRequestCount is set back to 1.
                                    orderRequestCount++;
                                    Log.d(TAG, "sessionManager.getDriverStatus() is " + session.getDriverStatus() + ". A new order is otw");
                                    Intent orderIntent = new Intent(getApplicationContext(), RequestReceiveActivity.class);
                                } else if (pushObj.getJSONObject("custom").getString("type").equalsIgnoreCase("cancel_trip")) {

                                    // A cancelled trip shows its message in the shared alert
                                    // dialog.
                                    dialogHelper.showDialogMessage(MainActivity.this, alertDialog, getAppResources().getString(R.string.trip_cancel_driver));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };


    }

    /**
     * The fused client calls this about every 5 seconds once startLocationUpdates has run; each
     * fix is stored in session and the saved city is refreshed.
     */
    @Override
    public void onLocationChanged(Location location) {

        Log.d(TAG, "onLocationChanged: ");

        double currentLongitude = location.getLongitude();
        double currentLatitude = location.getLatitude();
        Log.d(TAG, "onLocationChanged: ("+currentLongitude+", "+currentLatitude+")");
        session.setCurrentLat(Double.toString(currentLatitude));
        session.setCurrentLng(Double.toString(currentLongitude));

        updateCityName(currentLatitude, currentLongitude);
    }

    /**
     * Returns without requesting updates when neither location permission is granted. Otherwise it
     * seeds session with the last known fused fix, if there is one, and starts 5-second updates.
     */
    @Override
    public void onConnected(Bundle bundle) {


        if (androidx.core.app.ActivityCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                androidx.core.app.ActivityCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        lastLocation = com.google.android.gms.location.LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        if (lastLocation != null) {
            Log.d(TAG, "onConnected: (" + lastLocation.getLongitude() + ", " + lastLocation.getLatitude() + ")");
            session.setCurrentLat(String.valueOf(lastLocation.getLatitude()));
            session.setCurrentLng(String.valueOf(lastLocation.getLongitude()));
        }
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {

    }

    /**
     * The interval and the fastest interval are both 5,000 ms at high accuracy, so updates come no
     * more often than every 5 seconds. The toast warns when both location permissions are missing.
     */
    private void startLocationUpdates() {
        // Create the location request: 5 second interval, high accuracy
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Request location updates

        if (androidx.core.app.ActivityCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && androidx.core.app.ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(MainActivity.this, "You need to enable permissions to display location!", Toast.LENGTH_SHORT).show();
        }
        com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, MainActivity.this);


    }

    /**
     * Geocoder.getFromLocation runs on the calling thread and may do network I/O. Only the first
     * address's locality is saved, as the city sent with status updates. No result leaves the
     * saved city unchanged, and an IOException is only printed.
     */
    public void updateCityName(double latitude, double longitude) {


        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());

        try {

            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Log.e("CITY_NAME", "CITY NAME: " + addresses.get(0).getLocality());
                Log.e("CITY_NAME", "CITY NAME:  " + addresses.get(0).getLocale());
                session.setSavedCity(addresses.get(0).getLocality());
            }

        } catch (IOException e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * The service is started only when it is not already running. From API 26 it is started as a
     * foreground service carrying the extra text; on older versions it is started plainly.
     */
    private void startCheckPendingOrders() {

        Log.d(TAG, "turnOnCheckPendingOrders: ");

        if (!isServiceRunning(CheckPendingOrders.class)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent serviceIntent = new Intent(getApplicationContext(), CheckPendingOrders.class);

                serviceIntent.putExtra("intent_extra", "Parcelo Driver is running");
                androidx.core.content.ContextCompat.startForegroundService(this, serviceIntent);
            }else{
                startService(new Intent(getApplicationContext(), CheckPendingOrders.class));
            }
        }
    }

    /**
     * Stops the service unconditionally; stopService on a service that is not running has no
     * effect.
     */
    private void stopCheckPendingOrders() {

        Log.d(TAG, "turnOffCheckPendingOrders: ");

        stopService(new Intent(getApplicationContext(), CheckPendingOrders.class));
    }

    /**
     * Only the GPS provider counts, so a device with network-only location gets false; any
     * exception from the manager is logged and also gives false.
     */
    private boolean isGpsEnabled() {

        boolean isGPSEnable = false;

        if (locationManager == null)
            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        try {
            isGPSEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.d(TAG, ex.toString());
        }
        return isGPSEnable;
    }

    /**
     * The receiver object is created only once, but every call registers it, from onCreate and
     * from each onResume; onPause unregisters it.
     */
    public void registerConnectivityReceiver() {

        if (connectivityReceiver == null){
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    // On each broadcast with a live connection, it records the time for
                    // ToggleReceiver, checks the app version again and repeats the phone-id check.
                    if (isConnected(context)) {
                        lastConnectedTime = System.currentTimeMillis();
                        checkLatestVersion();

                        apiService.dr_save_phone_id(session.getToken()).
                                enqueue(new RequestCallback(REQ_DR_SAVE_PHONE_ID, MainActivity.this));
                    }
                }

                private boolean isConnected(Context context) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when no network is active, and that counts
                    // as disconnected.
                    return activeNetwork != null && activeNetwork.isConnected();

                }
            };
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);

    }

    /**
     * Guarded like registerSuspensionReceiver, so at most one CreditReceiver is registered;
     * onDestroy unregisters it.
     */
    public void registerCreditReceiver() {
        if (creditReceiver == null) {
            creditReceiver = new CreditReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("set_credit_values");
            registerReceiver(creditReceiver, intentFilter);
        }
    }

    /**
     * Fetches the suspension details again (fetchWallet replies under REQ_CHECKSUSPENSION, which
     * restarts the countdown), lets updateDriverSwitch uncheck the switch for status 3, and shows
     * the suspended labels with the tint used for offline.
     */
    private void showSuspendedState(){
        fetchWallet();

        updateDriverSwitch();
        iv_serverIndicator.setColorFilter(Color.argb(255, 234, 234, 234));
        tvDriverStatus.setText(getResources().getString(R.string.account_suspended));
        tvDriverStatusDetails.setText(getResources().getString(R.string.wait_until));
    }

    /**
     * Uses the same wallet endpoint as initWallet but tags the request REQ_CHECKSUSPENSION, so
     * onSuccess reads suspension fields from the reply instead of balances.
     */
    private void fetchWallet(){
        apiService.walletLayout091920(session.getToken())
                .enqueue(new RequestCallback(REQ_CHECKSUSPENSION, this));
    }

    /**
     * Needs both suspension times in session; when either is empty nothing happens. It sets status
     * 3 if needed and counts down the span that getRemainingMilliseconds works out between the
     * server time and the expiry.
     */
    public void startSuspensionTimer() {
        if (!session.getSuspensionEnd().isEmpty() && !session.getSuspensionStart().isEmpty()) {
            if (session.getDriverStatus() != 3) {
                iv_serverIndicator.setColorFilter(Color.argb(255, 234, 234, 234));
                tvDriverStatus.setText(getResources().getString(R.string.account_suspended));
                tvDriverStatusDetails.setText(getResources().getString(R.string.wait_until));
                session.setDriverStatus(3);
            }
            String serverTime = session.getSuspensionStart();
            String suspensionEndTime = session.getSuspensionEnd();
            long remainingMillis = dialogHelper.getRemainingMilliseconds(serverTime, suspensionEndTime);
            // A result of -1 from getRemainingMilliseconds starts no countdown, and the status stays 3.
            if (remainingMillis != -1L) {
                if (suspensionTimer != null) {
                    suspensionTimer.cancel();
                }
                suspensionTimer = new CountDownTimer(remainingMillis, 1000L) {
                    @Override
                    @SuppressLint({"DefaultLocale", "SetTextI18n"})
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into hours, minutes and seconds. Example:
                        // 5,025,000 ms gives 1 hour with 1,425,000 left, then 23 minutes and 45
                        // seconds, shown as 01:23:45. Hours do not wrap at 24, so 90,000,000 ms
                        // shows 25:00:00.
                        long hours = millisUntilFinished / 3600000L;
                        long remainder = millisUntilFinished % 3600000L;
                        long minutes = remainder / 60000L;
                        long seconds = remainder % 60000L / 1000L;
                        String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                        tvDriverStatusDetails.setText("(" + time + " " + getString(R.string.countdown_text) + ")");
                    }

                    @Override
                    public void onFinish() {
                        // On expiry both stored times are cleared and the status goes to 0 with
                        // offline labels; the switch and the indicator tint are left as they are.
                        session.setSuspensionEnd("");
                        session.setSuspensionStart("");
                        session.setDriverStatus(0);
                        tvDriverStatus.setText(getResources().getString(R.string.offline));
                        tvDriverStatusDetails.setText(getResources().getString(R.string.tap_to_switch_button_to_accept_job));
                    }
                }.start();
            }
        }
    }


    /**
     * Listens for "driver_suspension"; only intents carrying a "suspended" extra bring up the
     * suspended state.
     */
    private class SuspensionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("suspended")){
                showSuspendedState();
            }
        }
    }

    /**
     * Only intents with a "set_credit_values" extra pass the saved balances on, and only to a
     * HomeFragment that is the fragment currently shown in frameMain.
     */
    private class CreditReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("set_credit_values")) {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frameMain);
                if (currentFragment instanceof HomeFragment) {
                    ((HomeFragment)currentFragment).setCreditValues(session.getSavedService(), session.getSavedPay());
                }
            }
        }
    }

    /**
     * For status 1 or 2, the indicator value picks the state: 0 shows offline while waiting for
     * the network, 1 shows online while waiting for orders, and other values change nothing.
     * Status 0 always shows the offline tint and labels; status 3 and -1 are ignored, so the
     * suspension labels stay.
     */
    private class IndicatorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("change_indicator")) {
                int indicator = intent.getIntExtra("change_indicator", 0);

                if (session.getDriverStatus() == 1 || session.getDriverStatus() == 2) {
                    if (indicator == 0) {
                        iv_serverIndicator.setColorFilter(Color.argb(255, 243, 47, 0));
                        tvDriverStatus.setText(getResources().getString(R.string.offline));
                        tvDriverStatusDetails.setText(getResources().getString(R.string.waiting_for_network));
                    } else if (indicator == 1) {
                        iv_serverIndicator.setColorFilter(Color.argb(255, 39, 170, 11));
                        tvDriverStatus.setText(getResources().getString(R.string.online));
                        tvDriverStatusDetails.setText(getResources().getString(R.string.waiting_for_job_orders));
                    }
                } else if (session.getDriverStatus() == 0) {
                    iv_serverIndicator.setColorFilter(Color.argb(255,234,234,234));
                    tvDriverStatus.setText(getResources().getString(R.string.offline));
                    tvDriverStatusDetails.setText(getResources().getString(R.string.tap_to_switch_button_to_accept_job));
                }

            } else {

                Log.d(TAG, "onReceive: no intent received");
            }
        }
    }

    /**
     * Sets isToggleRequested and syncs the switch with the status; updateDriverSwitch at the end
     * clears the flag again.
     */
    private class ToggleReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.hasExtra("new_toggle")) {

                isToggleRequested = true;
                if (session.getDriverStatus() == 0) {
                    swDriverStatus.setChecked(false);

                    //to test if the internet is recovered (thr visual indicator may or may not be in green)
                    int prev_indicator = intent.getIntExtra("new_toggle", 0);
                    boolean isInitiallyOnline = intent.getBooleanExtra("isInitiallyOnline", false);
                    // Example: the connection came back 30 s ago and the sender reported a
                    // previous indicator of 2, so the connectivity prompt opens as a ShowDialog
                    // activity of type 3; a connection older than 60 s shows nothing.
                    if (isRecentlyConnected() && (prev_indicator >= 2 || isInitiallyOnline)) {
                        Intent toastIntent = new Intent(getApplicationContext(), ShowDialog.class);
                        toastIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        toastIntent.putExtra("message", getString(R.string.connectivity_prompt_message));
                        toastIntent.putExtra("type", 3);
                        toastIntent.putExtra("showIcon", true);
                        startActivity(toastIntent);
                    }
                } else if (session.getDriverStatus() == 1) {
                    swDriverStatus.setChecked(true);
                }

                updateDriverSwitch();

            }
        }

        // connected within the last minute
        private boolean isRecentlyConnected() {
            // The window is 60 × 1000 = 60,000 ms. Before any connectivity broadcast
            // lastConnectedTime is 0, so this returns false.
            return System.currentTimeMillis() - lastConnectedTime <= 60*1000;
        }
    }

}
