/*
 * Shows a GCash page in a WebView and reports an outcome to the activity that launched it.
 * onCreate binds the views, has the app component inject the service fields, reads the URL and
 * message from the launching intent's "detailBundle" extra, then configures the WebView and loads
 * the URL. The WebViewClient sets status to "success" on any in-page navigation when the message
 * passed in equals "Success". Leaving by the back image or the system back key goes through
 * onBackPressed, which returns that status to the caller.
 */
package com.jalledex.rusherapp.views.main.gcash;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

public class GcashLoginView extends AppCompatActivity {
    @InjectView(R.id.webview)
    public WebView wv_gcash_login;

    public UserPreferences appConfig;
    public ApiService apiService;
    public CommonUtils appUtils;
    public Gson gson;
    public ConfirmDialogFragment customizeUtils;

    /**
     * Both are replaced in onCreate from the bundle; getString yields null for a missing key, and
     * the client later calls equals on gcashMessage, so the caller must supply both keys.
     */
    private String gcashUrl = "";
    private String gcashMessage = "";
    /**
     * Starts as "failed" and can only change to "success"; every other value is reported as
     * RESULT_CANCELED.
     */
    private String status = "failed";

    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * Sets the result before super.onBackPressed finishes the activity, so the caller receives it.
     */
    @Override
    public void onBackPressed() {
        //write any extra Data to Intent by key value pair
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        //create an intent to add any other data
        Intent intent = new Intent();
        intent.putExtras(bundle);

        // Example: message "Success" and one link followed gives status "success", RESULT_OK and
        // extra status=success; with no navigation it stays "failed" and gives RESULT_CANCELED.
        if (status.equals("success")) {
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED, intent);
        }

        super.onBackPressed();

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gcash_login_view);

        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.inject(this);
        AppController.getAppComponent().inject(this);

        // getBundleExtra returns null when the intent lacks "detailBundle", so the next line would
        // throw; the launcher has to put it in.
        Bundle bundle = getIntent().getBundleExtra("detailBundle");
        gcashUrl = bundle.getString("gcashUrl");
        gcashMessage = bundle.getString("gcashMessage");

        setupWebView();
    }

    private void setupWebView() {
        // Returning true after view.loadUrl keeps every link inside this WebView; the status check
        // looks only at the launch message, never at the URL.
        wv_gcash_login.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (gcashMessage.equals("Success")) {
                    status = "success";
                }
                view.loadUrl(url);
                return true;
            }
        });

        WebSettings webSettings = wv_gcash_login.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Pages are always fetched from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        wv_gcash_login.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_gcash_login.setScrollbarFadingEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            wv_gcash_login.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            wv_gcash_login.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Loading starts only after the client and settings are set, so the first page already
        // uses them.
        wv_gcash_login.loadUrl(gcashUrl);
    }
}
