/*
 * Runs one of four money moves picked by the "transferType" extra: "cashout" and "topUp" pass the
 * typed amount and wallet balances on to ReviewTransferActivity, while "cashin_paymaya" and
 * "cashin_gcash" send a cash-in request and open a login view with the URL from the reply.
 * onCreate binds views, injects dependencies, starts shimmer placeholders and requests wallet
 * balances; onResponse routes each reply by request code (137 and 138 for wallet loads, 154 and
 * 169 for cash-ins). A text watcher turns typed digits into amount and enables Next. When a login
 * view reports "success", the activity finishes with RESULT_OK and passes the status on.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.gcash.GcashLoginView;
import com.jalledex.rusherapp.views.main.paymaya.PaymayaLoginView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.obs.CustomEditText;

import java.net.URI;
import java.net.URL;
import java.text.NumberFormat;

public class TransferActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    /**
     * The injected fields below are filled by AppController's component in onCreate and are null
     * before that call.
     */
    public Gson gson;
    public UserPreferences appConfig;
    public BaseUrlInterceptor dataRepository;

    public ApiService apiService;
    public CommonUtils utils;
    public ConfirmDialogFragment customizeManager;

    @InjectView(R.id.rlt_leftSide)
    public RelativeLayout originLayout;
    @InjectView(R.id.rlt_paymayaIcon)
    public RelativeLayout paymayaLayout;
    @InjectView(R.id.rlt_gcashIcon)
    public RelativeLayout gcashLayout;
    @InjectView(R.id.rlt_gCash)
    public RelativeLayout cashOutLayout;
    @InjectView(R.id.rlt_topUp)
    public RelativeLayout topUpLayout;
    @InjectView(R.id.arrow_forTopUp)
    public RelativeLayout arrowTopUp;
    @InjectView(R.id.arrow_transfer)
    public RelativeLayout arrowTransfer;
    @InjectView(R.id.arrow_cashinPaymaya)
    public RelativeLayout arrowCashInPaya;
    @InjectView(R.id.arrow_cashinGCash)
    public RelativeLayout arrow_cashinGCash;
    @InjectView(R.id.rlt_cashinPaymaya)
    public RelativeLayout cashInLayout;

    @InjectView(R.id.btn_accept)
    public Button btnNext;
    @InjectView(R.id.edt_transfer)
    public CustomEditText edtAmount;
    @InjectView(R.id.tv_gCashNumber)
    public TextView gCashAccount;
    @InjectView(R.id.tv_payCreditAmount)
    public TextView payCreditAmount;
    @InjectView(R.id.serviceCreditAmount)
    public TextView servCreditAmount;
    @InjectView(R.id.tvTitle)
    public TextView tvTitle;

    @InjectView(R.id.shimmerTransferLeft)
    public ShimmerFrameLayout shimmerTransferLeft;
    @InjectView(R.id.shimmerTransferPay)
    public ShimmerFrameLayout shimmerTransferPay;
    @InjectView(R.id.shimmerTransferService)
    public ShimmerFrameLayout shimmerTransferService;
    @InjectView(R.id.shimmerCashinPayamaya)
    public ShimmerFrameLayout shimmerCashinPayamaya;

    private androidx.appcompat.app.AlertDialog messageDialog;
    /**
     * Written only by the amount watcher, as the typed digits divided by 100; it stays 0 until the
     * user types.
     */
    double amount;
    String transferType = "";
    /**
     * Shown in gCashAccount and sent as transferAccountNo for a cashout.
     */
    String maskedAccountNo = "******2730";
    /**
     * Balances stay null until a wallet reply arrives, so pressing Next earlier puts null balance
     * values in the review bundle.
     */
    private String payWalletBalance, serviceWalletBalance, rusherId, gcashCheckoutUrl, gcashMessage, paymayaRedirectUrl;
    private String gcashResponse, paymayaPaymentId;

    private static final String TAG = "TransferActivity";

    @OnClick(R.id.ivBack)
    public void onBack() {
        Intent intent = new Intent();
        intent.putExtra("MESSAGE", "backpress");
        setResult(RESULT_CANCELED, intent);
        onBackPressed();
        finish();
    }

    /**
     * cashout and topUp only hand data to the review screen; the two cash-in types send a network
     * request instead, and any other type does nothing.
     */
    public void submitTransfer() {
        if (transferType.equals("cashout")) {
            Intent intent = new Intent(TransferActivity.this, ReviewTransferActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("transferType", "cashout");
            // String.valueOf on the double gives text such as "12.34", or "5.0" for a whole
            // amount.
            bundle.putString("transferAmount", String.valueOf(amount));
            bundle.putString("transferAccountNo", maskedAccountNo);
            bundle.putString("realPayCreditValue", payWalletBalance);
            intent.putExtra("detailBundle", bundle);
            startActivity(intent);
        } else if (transferType.equals("topUp")) {
            Intent intent = new Intent(TransferActivity.this, ReviewTransferActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("realPayCreditValue", payWalletBalance);
            bundle.putString("realServCreditValue", serviceWalletBalance);
            bundle.putString("transferType", "topUp");
            bundle.putString("transferAmount", String.valueOf(amount));
            intent.putExtra("detailBundle", bundle);
            startActivity(intent);
        } else if (transferType.equals("cashin_paymaya")) {
            cashInPaymaya();
        } else if (transferType.equals("cashin_gcash")) {
            cashInGcash();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        // View binding has to come before any use of the view fields below.
        ButterKnife.inject(this);

        AppController.getAppComponent().inject(this);
        messageDialog = utils.createOkDialog(this);
        bindNextButton();
        // Next stays disabled until the watcher sees a positive amount.
        btnNext.setEnabled(false);
        gCashAccount.setText(maskedAccountNo);
        gCashAccount.setVisibility(View.INVISIBLE);

        Bundle parameters = getIntent().getExtras();

        transferType = parameters.getString("transferType");
        // Depends on transferType, so it must follow the read above.
        showShimmerLoading();

        if (transferType.equals("cashout")) {
            tvTitle.setText(getResources().getString(R.string.transfer));
            arrowTransfer.setVisibility(View.VISIBLE);
            originLayout.setVisibility(View.VISIBLE);
            cashOutLayout.setVisibility(View.VISIBLE);
            gCashAccount.setText(maskedAccountNo);
            // The cashout mode loads balances under code 137, which reads only the pay wallet
            // balance.
            loadCashoutWallet();
        } else if (transferType.equals("topUp")) {
            tvTitle.setText(getResources().getString(R.string.cashin));
            arrowTopUp.setVisibility(View.VISIBLE);
            originLayout.setVisibility(View.VISIBLE);
            topUpLayout.setVisibility(View.VISIBLE);
            loadTopUpWallet();
        } else if (transferType.equals("cashin_paymaya")) {
            tvTitle.setText(getResources().getString(R.string.cashin));
            arrowCashInPaya.setVisibility(View.VISIBLE);
            paymayaLayout.setVisibility(View.VISIBLE);
            cashInLayout.setVisibility(View.VISIBLE);
            // Both cash-in modes load with code 138, because only that reply sets rusherId, which
            // their requests need.
            loadTopUpWallet();
        } else if (transferType.equals("cashin_gcash")) {
            tvTitle.setText(getResources().getString(R.string.cashin));
            arrow_cashinGCash.setVisibility(View.VISIBLE);
            gcashLayout.setVisibility(View.VISIBLE);
            cashInLayout.setVisibility(View.VISIBLE);
            loadTopUpWallet();
        }

        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps only digits and dots to test for a positive value; for "12.34" the test
                // passes and Next is enabled.
                String string = charSequence.toString().trim().replaceAll("[^1234567890.]", "");
                if (string.length() > 0 && Double.valueOf(string) > 0) {
                    btnNext.setEnabled(true);
                    if (!charSequence.toString().equals("")) {
                        // The listener is removed so the setText below does not re-enter this
                        // callback; it is re-added at the end.
                        edtAmount.removeTextChangedListener(this);
// Collect the current value as String
                        String cleanString = charSequence.toString().replaceAll("[^1234567890]", "");
                        Log.d(TAG, "onTextChanged: cleanString = " + cleanString);
// Convert the digits to a formatted amount
                        double parsed = Double.parseDouble(cleanString);
                        // Treats the digits as cents: 12345 / 100 = 123.45, formatted in the
                        // device locale's currency.
                        String formatted = NumberFormat.getCurrencyInstance().format((parsed / 100));
                        // Strips the currency symbol and spacing, keeping digits, grouping commas
                        // and the point, e.g. "123.45".
                        formatted = formatted.replaceAll("[^0123456789,.]", "");
                        Log.d(TAG, "onTextChanged: formatted = " + formatted);
                        amount = parsed / 100;
                        Log.d(TAG, "onTextChanged: amount is " + amount);
                        edtAmount.setText(formatted);
                        // Puts the cursor at the end so the next typed digit appends to the
                        // amount.
                        edtAmount.setSelection((formatted).length());
                        edtAmount.addTextChangedListener(this);
                    }
                } else {
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Builds the PayMaya path as base + "paymaya/cashinrequest/" + rusherId + "/" + amount + "/" +
     * sandbox flag, e.g. .../cashinrequest/ID/12.34/true. Without a rusherId from the wallet reply,
     * nothing is sent.
     */
    private void cashInPaymaya() {
        // Get base url (protocol, authority) part from user config's url
        String baseUrl = getPaymayaBaseUrl();
        // A null base URL or a missing rusherId from the 138 reply shows the failure dialog
        // instead of sending.
        if (baseUrl != null && rusherId != null) {
            // The sandbox flag comes from appConfig.isSandBoxMode(), so the same amount can be
            // sent in either mode.
            final String URL = baseUrl.concat("paymaya/cashinrequest/" + rusherId) + "/" + amount + "/" + appConfig.isSandBoxMode();
            apiService.paymayaCashin(URL).enqueue(new RequestCallback(154, this));
        } else {
            utils.showDialogMessage(TransferActivity.this, messageDialog, "Cash-in to PayMaya can't be processed. Try again later.");
        }
    }

    private String getPaymayaBaseUrl() {
        String url = appConfig.getBaseUrl();
        if (url == null) {
            return null;
        } else {
            try {
                URI uri = URI.create(url);
                URL u = uri.toURL();
                return u.getProtocol() + "://" + u.getAuthority() + "/";
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Sends the rusherId and the amount as text, e.g. "12.34", under code 169; without a rusherId
     * only the dialog is shown.
     */
    private void cashInGcash() {
        if (rusherId == null) {
            utils.showDialogMessage(TransferActivity.this, messageDialog, "Cash-in to GCash can't be processed. Try again later.");
            return;
        }
        String amountValue = String.valueOf(amount);
        apiService.gcashCashin(rusherId, amountValue).enqueue(new RequestCallback(169, TransferActivity.this));
    }

    /**
     * Both loaders call the same endpoint; only the request code differs, and it decides which
     * fields onResponse reads.
     */
    private void loadCashoutWallet() {
        apiService.walletLayout091920(appConfig.getToken()).enqueue(new RequestCallback(137, TransferActivity.this));
    }

    private void loadTopUpWallet() {
        apiService.walletLayout091920(appConfig.getToken()).enqueue(new RequestCallback(138, TransferActivity.this));
    }

    /**
     * Only the topUp mode starts the service shimmer, matching the service balance that only a 138
     * reply fills.
     */
    private void showShimmerLoading() {
        shimmerTransferLeft.startShimmer();
        if (transferType.equals("topUp")) {
            shimmerTransferService.startShimmer();
        }
    }

    /**
     * Runs on every reply and error, cash-in replies included, so placeholders are cleared after
     * the first response.
     */
    private void hideShimmerLoading() {
        shimmerTransferLeft.stopShimmer();
        shimmerTransferLeft.setVisibility(View.GONE);

        if (transferType.equals("cashout")) {
            shimmerTransferPay.setVisibility(View.GONE);
        } else if (transferType.equals("topUp")) {
            shimmerTransferService.stopShimmer();
            shimmerTransferService.setVisibility(View.GONE);
        } else if (transferType.equals("cashin")) {
            shimmerCashinPayamaya.stopShimmer();
            shimmerCashinPayamaya.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        Log.d("DESTROYED", "TransferActivity is destroyed");
        super.onDestroy();
    }

    @Override
    public void onResponse(ApiResponse response, String errorMessage) {
        // Placeholders are hidden before the success check, so failed replies clear them too.
        hideShimmerLoading();
        if (response.isSuccessful()) {
            switch (response.getRequestCode()) {
                case 137:
                    if (response.isStatusSuccess()) {
                        payWalletBalance = (String) utils.getJsonValue(response.getData(), "pay_wallet_balance", String.class);
                        payCreditAmount.setText(utils.formatAmount(payWalletBalance));
                    } else if (!TextUtils.isEmpty(response.getMessage())) {
                        utils.showDialogMessage(TransferActivity.this, messageDialog, response.getMessage());
                    }
                    break;
                case 138:
                    if (response.isStatusSuccess()) {
                        payWalletBalance = (String) utils.getJsonValue(response.getData(), "pay_wallet_balance", String.class);
                        serviceWalletBalance = (String) utils.getJsonValue(response.getData(), "service_wallet_balance", String.class);
                        // rusherId is set only here, and both cash-in requests depend on it. It is
                        // saved for the pay-to-service transfer, which sends the saved rusher_id.
                        rusherId = (String) utils.getJsonValue(response.getData(), "rusher_id", String.class);
                        appConfig.setRusherId(rusherId);
                        payCreditAmount.setText(utils.formatAmount(payWalletBalance));
                        servCreditAmount.setText(utils.formatAmount(serviceWalletBalance));
                    } else if (!TextUtils.isEmpty(response.getMessage())) {
                        utils.showDialogMessage(TransferActivity.this, messageDialog, response.getMessage());
                    }
                    Log.d("MainActivity", "REQ_UPDATE_LOCATION: ");
                    break;
                // Unknown request codes are ignored; placing default before other cases does not
                // change how Java matches them.
                default:
                    break;
                case 154:
                    // Any exception while reading the reply or opening the login view falls back
                    // to showing the reply's "message" field.
                    try {
                        paymayaRedirectUrl = (String) utils.getJsonValue(response.getData(), "redirectUrl", String.class);
                        paymayaPaymentId = (String) utils.getJsonValue(response.getData(), "paymentId", String.class);
                        Intent intent = new Intent(getApplicationContext(), PaymayaLoginView.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("paymayaUrl", paymayaRedirectUrl);
                        bundle.putString("paymentID", paymayaPaymentId);
                        intent.putExtra("detailBundle", bundle);
                        // Reusing 154 as the activity request code lets onActivityResult route the
                        // login view's result.
                        startActivityForResult(intent, 154);
                    } catch (Exception e) {
                        String messageError = (String) utils.getJsonValue(response.getData(), "message", String.class);
                        utils.showDialogMessage(TransferActivity.this, messageDialog, messageError);
                    }
                    break;
                case 169:
                    try {
                        gcashCheckoutUrl = (String) utils.getJsonValue(response.getData(), "checkout_url", String.class);
                        gcashMessage = (String) utils.getJsonValue(response.getData(), "message", String.class);
                        gcashResponse = (String) utils.getJsonValue(response.getData(), "response", String.class);
                        // The checkout URL and message go to the login view; the result returns
                        // under code 169.
                        Intent intent = new Intent(getApplicationContext(), GcashLoginView.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("gcashUrl", gcashCheckoutUrl);
                        bundle.putString("gcashMessage", gcashMessage);
                        intent.putExtra("detailBundle", bundle);
                        startActivityForResult(intent, 169);
                    } catch (Exception e) {
                        String message = (String) utils.getJsonValue(response.getData(), "message", String.class);
                        utils.showDialogMessage(TransferActivity.this, messageDialog, message);
                    }
                    break;
            }
        } else if (!TextUtils.isEmpty(errorMessage)) {
            utils.showDialogMessage(TransferActivity.this, messageDialog, errorMessage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled login view leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 154:
                    String status = data.getStringExtra("status");
                    // On "success" this screen closes with RESULT_OK and forwards the status; any
                    // other status keeps it open.
                    if (status.equals("success")) {
                        Intent intent = new Intent();
                        intent.putExtra("status", status);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case 169:
                    status = data.getStringExtra("status");
                    if (status.equals("success")) {
                        Intent intent = new Intent();
                        intent.putExtra("status", status);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onError(ApiResponse response, String errorMessage) {
        hideShimmerLoading();
        if (!TextUtils.isEmpty(response.getMessage())) {
            utils.showDialogMessage(TransferActivity.this, messageDialog, response.getMessage());
        }
    }

    public void bindNextButton() {
        // The activity is the listener, so taps go through onClick below.
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A tap submits only when utils.isClickAllowed() returns true.
        if (utils.isClickAllowed()) {
            if (id == R.id.btn_accept) {
                submitTransfer();
            }
        }
    }
}
