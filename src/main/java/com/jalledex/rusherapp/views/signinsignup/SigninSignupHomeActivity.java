/*
 * Runs the sign-in screen: a Google account's ID token goes to the backend as request 165. If the
 * reply carries data, the user id, token and name are saved and the device's ANDROID_ID is sent as
 * request 166. When the 166 reply succeeds, the phone id, phone number, currency symbol and last
 * known location are saved, and MainActivity opens. A successful 165 reply with only a message
 * shows a not-registered dialog that offers the web login. At startup the activity also seeds the
 * server table and sets the base URL, and tapping the logo five times opens developer settings.
 * userInfo is written in the 165 path and read in the 166 path, so the 166 request must follow a
 * successful 165.
 */
package com.jalledex.rusherapp.views.signinsignup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.database.ServerDao;
import com.jalledex.rusherapp.account.DeviceInfo;
import com.jalledex.rusherapp.account.LoginResponse;
import com.jalledex.rusherapp.account.UserData;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.query.PageQuery;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.developer.DeveloperSettingsActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.obs.CustomTextView;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

import java.util.ArrayList;

public class SigninSignupHomeActivity extends AppCompatActivity implements ResponseListener {

    /**
     * Static, so CurrencyAdapter can cancel it after a selection; that code checks it for null
     * first.
     */
    public static AlertDialog dialog;
    @InjectView(R.id.ctv_Rusherlogo)
    public CustomTextView ctv_Rusherlogo;
    public UserPreferences config;
    public ApiService apiService;
    public Gson gson;
    public CommonUtils appUtils;
    public BaseUrlInterceptor localStore;
    /**
     * The location fields are filled only by updateLastKnownLocation.
     */
    private Location lastGpsLocation;
    private Location lastNetworkLocation;
    private Location currentLocation;
    private LocationManager locationManager;
    /**
     * Set by handleRegisteredUser and read in the 166 branch of onSuccess.
     */
    private UserData userInfo;
    private GoogleSignInClient signInClient;
    /**
     * Built once in onCreate and reused for every error message shown by this screen.
     */
    private androidx.appcompat.app.AlertDialog messageDialog;
    private DatabaseWrapper serverDb;
    @InjectView(R.id.tvWebView)
    public TextView tvSignup;
    /**
     * Never reset, so from the fifth tap on every tap opens developer settings.
     */
    private int tapCount = 0;

    /**
     * Chooses the sandbox or live login page from config.isSandBoxMode; the selector limits
     * resolution to apps in the browser category.
     */
    public void openWebLogin() {
        Uri webpage;

        if (config.isSandBoxMode()) {
            webpage = Uri.parse("https://phsandbox.courierco.example/rusher/login");
        } else {
            webpage = Uri.parse("https://ph.courierco.example/rusher/login");
        }

        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
        Intent browserSelector = new Intent(Intent.ACTION_MAIN);
        browserSelector.addCategory(Intent.CATEGORY_APP_BROWSER);
        webIntent.setSelector(browserSelector);
        startActivity(webIntent);
        overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("SisuActivity", "onCreate: ");
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject looks up the bound views, and the
        // component inject must run before config and appUtils are used below.
        setContentView(R.layout.activity_signin_signup_home);
        AppController.getAppComponent().inject(this);
        ButterKnife.inject(this);
        config.getLanguage();
        messageDialog = appUtils.createOkDialog(this);
        // requestIdToken with the web client id makes the returned account carry the ID token that
        // rusherLogin sends to the backend.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        final GoogleSignInButton signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-in flow starts only when appUtils.isClickAllowed returns true.
                if (appUtils.isClickAllowed()) {
                    startGoogleSignIn();
                }
            }
        });

        tvSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appUtils.isClickAllowed()) {
                    openWebLogin();
                }
            }
        });

        ctv_Rusherlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tapCount++;
                if (tapCount >= 5) {
                    Intent openSetting = new Intent(SigninSignupHomeActivity.this, DeveloperSettingsActivity.class);
                    startActivity(openSetting);
                }
            }
        });

        // Runs last, so the base URL is set by the end of onCreate.
        loadServerList();
    }

    private void startGoogleSignIn() {
        Log.d("SisuActivity", "signIn: ");
        Intent signInIntent = signInClient.getSignInIntent();
        // Request code 21 is what onActivityResult checks to recognise the sign-in result.
        startActivityForResult(signInIntent, 21);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("SisuActivity", "onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code get no handling beyond the super call.
        if (requestCode == 21) {
            Log.d("SisuActivity", "onActivityResult: RC_SIGN_IN");
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        Log.d("SisuActivity", "handleSignInResult: ");
        try {
            // getResult throws ApiException when sign-in failed, which moves control to the
            // message branch below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String idToken = account.getIdToken();
            String providerId = account.getId();
            String type = config.getType();
            rusherLogin(idToken, providerId, type);
        } catch (ApiException e) {
            Log.w("SignUpSignIn", "signInResult:failed code=" + e.getStatusCode());
            String message = "Login unsuccessful. Please try again later.";

            // Status code 7 gets the network message; every other failure code gets the generic
            // text.
            if (e.getStatusCode() == 7) {
                message = "Network error. Please try turning on your internet connection before logging in.";
            }

            // Skips the dialog when the activity is finishing, so nothing is shown on a window
            // that is going away.
            if (!isFinishing()) {
                appUtils.showDialogMessage(SigninSignupHomeActivity.this, messageDialog, message);
            }

        }
    }

    /**
     * Sends the Google login (reply code 165); savePhoneId sends the device id (reply code 166).
     */
    private void rusherLogin(String idToken, String providerId, String type) {
        Log.d("SisuActivity", "rusherLogin: prov_id = " + providerId + ", type = " + type);
        // 165 routes the reply to case 165 in onSuccess and onFailure.
        apiService.googleLogin(idToken, providerId, type).enqueue(new RequestCallback(165, this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.ub__slide_in_left, R.anim.ub__slide_out_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onSuccess(ApiResponse response, String jsonResp) {
        // Unsuccessful replies return here for both request codes, with at most a log line and
        // nothing shown to the user.
        if (!response.isSuccess()) {
            if (!TextUtils.isEmpty(jsonResp)) {
                Log.d("SisuActivity", "onSuccess: jsonResp is not online");
            }
            return;
        }

        DeviceInfo d;
        switch (response.getCode()) {
            case 165:
                // Data means the account is registered; no data with a message shows the
                // not-registered dialog; no data and no message leaves the screen unchanged.
                if (response.hasData()) {
                    handleRegisteredUser(response);
                } else {
                    if (!TextUtils.isEmpty(response.getMessage())) {

                        // Inflated with no parent because the AlertDialog supplies the container
                        // through setView.
                        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_not_registered, null);
                        final androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
                        Button mSignIn = dialogView.findViewById(R.id.sign_in);
                        TextView mClose = dialogView.findViewById(R.id.tv_close);
                        TextView mPrompt = dialogView.findViewById(R.id.tv_prompt);

                        mPrompt.setText(response.getMessage());
                        mSignIn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the web login while the dialog stays open behind it.
                                openWebLogin();
                            }
                        });

                        mClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                // Also signs out of Google, so the next sign-in starts from the
                                // account chooser instead of reusing this account.
                                signOutGoogle();
                            }
                        });

                        alertDialog.setView(dialogView);
                        alertDialog.show();
                    }
                }
                break;
            case 166:
                if (response.hasData()) {
                    Log.d("SisuActivity", "onSuccess: The phone's unique ID is successfully sent");
                    // The reply data is parsed as DeviceInfo, and the unique phone id it carries
                    // is what gets saved.
                    d = gson.fromJson(response.getData(), DeviceInfo.class);
                    String phoneID = d.getUniquePhoneId();
                    config.setPhoneId(phoneID);
                } else {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        Log.d("SisuActivity", "onSuccess: The phone's unique ID is not sent");
                    }
                }

                // Reached after any successful 166 reply, with or without data, and reads userInfo
                // stored by handleRegisteredUser.
                config.setPhoneNumber(userInfo.getMobileNumber());
                config.setCurrencySymbol(userInfo.getWalletCurrencySymbol());
                // The ongoing-orders flag is only ever raised here, never cleared.
                if (userInfo.getCurrentOrder() != null) {
                    config.setAreThereOngoingOrders(true);
                }
                if (userInfo != null) {
                    updateLastKnownLocation();
                    if (userInfo.getStatusText().equalsIgnoreCase("active")) {
                        config.setDriverStatus(0);
                        updateLastKnownLocation();
                    } else {
                        config.setDriverStatus(0);
                    }
                    // Finishing after starting MainActivity removes the sign-in screen from the
                    // back stack.
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    finish();
                    overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left);
                }
                break;

        }
    }

    private void signOutGoogle() {
        // The completion listener is empty; nothing waits for the sign-out to finish.
        signInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
            }
        });
    }

    private void handleRegisteredUser(ApiResponse response) {
        // If the data does not parse to a response with user data, nothing is saved and no 166
        // request is sent.
        LoginResponse lr = gson.fromJson(response.getData(), LoginResponse.class);

        if (lr != null && lr.getUserData() != null) {
            config.setSavedUserId(lr.getUserData().getId());
            config.setToken(lr.getAccessToken());
            userInfo = lr.getUserData();
            config.setRusherName(userInfo.getName());
            // ANDROID_ID identifies the device and is sent as the phone id for the saved user.
            String androidId = Settings.Secure.getString(AppController.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            savePhoneId(androidId);
        }
        return;
    }

    private void savePhoneId(String phoneId) {
        // Sends the token that handleRegisteredUser saved just before this call.
        apiService.dr_save_phone_id(config.getToken(), phoneId).enqueue(new RequestCallback(166, this));
    }

    @Override
    public void onFailure(ApiResponse response, String jsonResp) {
        Log.d("SisuActivity", "APPCRASH onFailure: ");
        // Only failures of the 165 login show a message; 166 failures are only logged above.
        if (response.getCode() == 165) {
            if (!TextUtils.isEmpty(response.getMessage())) {
                appUtils.showDialogMessage(SigninSignupHomeActivity.this, messageDialog, response.getMessage());
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void updateLastKnownLocation() {
        // Below API 23 there are no runtime permission checks; from API 23 on it returns silently
        // unless fine or coarse location is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }

        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The GPS fix takes priority over the network fix; if neither exists, the saved latitude
        // and longitude keep their previous values.
        lastGpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        lastNetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (lastGpsLocation != null) {
            currentLocation = lastGpsLocation;
            config.setCurrentLat(String.valueOf(currentLocation.getLatitude()));
            config.setCurrentLng(String.valueOf(currentLocation.getLongitude()));
        } else if (lastNetworkLocation != null) {
            currentLocation = lastNetworkLocation;
            config.setCurrentLat(String.valueOf(currentLocation.getLatitude()));
            config.setCurrentLng(String.valueOf(currentLocation.getLongitude()));
        } else {
            Log.d("SisuActivity", "getInitialPosition2: no location detected!");
        }
    }

    /**
     * A null list means the server table does not exist yet, so it is created before the defaults
     * are inserted; an empty list only gets the defaults; a non-empty list is left as it is.
     */
    private void loadServerList() {
        ArrayList<PageQuery> servers = ServerDao.getServers(this);
        if (servers != null) {
            if (servers.size() == 0) {
                ArrayList<PageQuery> slist = new ArrayList<>();
                // The first default entry is the only one flagged 1, which makes it the base URL
                // chosen by the loop below.
                slist.add(new PageQuery("https://mobapi.courierco.example/api/", 1, 0));
                slist.add(new PageQuery("https://phsandbox.courierco.example/api/", 0, 0));
                slist.add(new PageQuery("https://sandbox.courierco.example/api/", 0, 0));

                Log.d("serverlistsize", String.valueOf(slist.size()));
                ServerDao.insertServers(this, slist);
            }
        } else {
            serverDb = DatabaseWrapper.getInstance(this);
            serverDb.createTable("server_table");
            ArrayList<PageQuery> slist = new ArrayList<>();
            slist.add(new PageQuery("https://mobapi.courierco.example/api/", 1, 0));
            slist.add(new PageQuery("https://phsandbox.courierco.example/api/", 0, 0));
            slist.add(new PageQuery("https://sandbox.courierco.example/api/", 0, 0));

            ServerDao.insertServers(this, slist);
        }

        // The server entry flagged with 1 becomes the base URL.
        for (PageQuery servername : ServerDao.getServers(this)) {
            // If several entries are flagged 1, the last one in the list wins; if none is flagged,
            // the base URL is not changed.
            if (servername.getPage() == 1) {
                config.setBaseUrl(servername.getQuery());
            }
        }
    }
}
