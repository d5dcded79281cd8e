/*
 * Shows the Paymaya login page in a web view and tells the caller whether payment succeeded.
 * onCreate binds the views and injected fields, reads the page address from the "detailBundle"
 * extra and loads it. The web view client checks each address it navigates to and sets the shared
 * paymentStatus to "success" when one contains "paymayasuccess". Leaving by the back icon or the
 * back key turns that status into the activity result, and onDestroy wipes the web view's cache
 * and history.
 */
package com.jalledex.rusherapp.views.main.paymaya;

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

/** This class is for paymaya web login page
 * <p>
 * The Paymaya login page is displayed here
 */
public class PaymayaLoginView extends AppCompatActivity {

    @InjectView(R.id.webview)
    public WebView wv_paymaya_login;


    public ConfirmDialogFragment customizeHelper;

    public UserPreferences session;

    public CommonUtils helper;

    public ApiService apiService;

    public Gson gson;
    private String paymayaUrl = "";
    /**
     * Starts as "failed" and is only ever changed to "success". Nothing resets it, so after a
     * success address the result stays OK even if the user navigates on.
     */
    private String paymentStatus = "failed";

    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        Bundle bundle = new Bundle();
        // The status goes into the result under the key "status" for either outcome, so the caller
        // can read it with RESULT_OK or RESULT_CANCELED alike.
        bundle.putString("status", paymentStatus);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        if (paymentStatus.equals("success")) {
            setResult(AppCompatActivity.RESULT_OK, intent);
        } else {
            setResult(AppCompatActivity.RESULT_CANCELED, intent);
        }
        // setResult runs before super.onBackPressed, because the result has to be set before the
        // activity finishes for it to reach the caller.
        super.onBackPressed();
        finish();
    }


    /**
     * Sets the content view, injects dependencies and loads the Paymaya url passed in the intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_web_view);
        ButterKnife.inject(PaymayaLoginView.this);
        AppController.getAppComponent().inject(PaymayaLoginView.this);
        Intent extras = getIntent();
        // Without a "detailBundle" extra this is null and the next line throws, so the caller must
        // supply the bundle with a "paymayaUrl" string.
        Bundle detailBundle = extras.getBundleExtra("detailBundle");
        paymayaUrl = detailBundle.getString("paymayaUrl");
        loadPaymayaPage();
    }

    /**
     * To load webpage for Paymaya login page.
     */
    private void loadPaymayaPage() {
        wv_paymaya_login.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a substring match. For example, a redirect to an address ending in
                // /paymayasuccess marks success before that page loads.
                if (url.contains("paymayasuccess")) {
                    paymentStatus = "success";
                }
                // Loading the address here and returning true keeps every navigation inside this
                // web view.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = wv_paymaya_login.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        wv_paymaya_login.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_paymaya_login.setScrollbarFadingEnabled(true);
        // KitKat and newer draw the web view on a hardware layer, and older versions use a
        // software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv_paymaya_login.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            wv_paymaya_login.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        wv_paymaya_login.loadUrl(paymayaUrl);

    }

    /**
     * The cache will be cleared and history will be cleared while destroyed the view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        wv_paymaya_login.clearCache(true);
        wv_paymaya_login.clearHistory();
    }
}
