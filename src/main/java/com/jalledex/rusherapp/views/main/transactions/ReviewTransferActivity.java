/*
 * Shows a cash-out or top-up summary passed in a bundle, then on the transfer button sends the
 * matching request and opens RequestSentActivity when the server accepts it. onCreate reads the
 * detailBundle extras into fields that submitTransfer and onSuccess later reuse, so the type,
 * amount and account shown on screen are the same values that are sent and forwarded. Each request
 * carries a numeric tag through RequestCallback, and onSuccess switches on that tag to choose the
 * follow-up. Both reply handlers first dismiss the loading dialog opened before the call.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.util.Calendar;

import javax.inject.Inject;

public class ReviewTransferActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    @InjectView(R.id.tvTitle)
    public TextView tvTitle;
    @InjectView(R.id.btn_transferCash)
    public Button btnTransferCash;
    @InjectView(R.id.amountFinal)
    public TextView amountFinal;
    @InjectView(R.id.gCashAccount)
    public TextView gCashAccount;
    @InjectView(R.id.forServiceCredit)
    public RelativeLayout forServiceCredit;
    @InjectView(R.id.forPayCredit)
    public RelativeLayout forPayCredit;
    @InjectView(R.id.tv_serviceCreditAmnt)
    public TextView servCreditAmount;
    @InjectView(R.id.tv_payCreditAmount)
    public TextView payCreditAmount;


    @Inject
    public UserPreferences session;
    @Inject
    public ApiService apiService;
    @Inject
    public CommonUtils utils;
    @Inject
    public ConfirmDialogFragment progressDialog;
    @Inject
    public Gson gson;
    /**
     * Built once in onCreate and reused for every message this screen shows.
     */
    private AlertDialog alertDialog;
    private String transferAmount;
    /**
     * The empty defaults are replaced in onCreate by values from the launching bundle.
     */
    private String transferAccountNo = "";
    private String transferType = "";
    /**
     * Balances arrive as raw strings and are shown only through utils.formatAmount.
     */
    private String realPayCreditValue;
    private String realServCreditValue;

    @OnClick(R.id.ivBack)
    public void onBack() {
        onBackPressed();
    }

    /**
     * The type string picks the endpoint: exactly "cashout" sends a cash-out, and any other value,
     * including "topUp", sends a pay-to-service transfer.
     */
    public void submitTransfer() {
        if (transferType.equals("cashout")) {
            requestCashout();
        } else {
            requestPayToService();
        }

    }

    public void requestCashout() {
        utils.showLoadingDialog(this, progressDialog);
        // Tag 145 routes the reply to the cash-out branch of onSuccess.
        apiService.addCashoutRequest(session.getToken(), transferAmount).enqueue(new RequestCallback(145, this));
    }

    public void requestPayToService() {
        utils.showLoadingDialog(this, progressDialog);
        // Tag 139 routes the reply to the pay-to-service branch; the session's rusher id is sent
        // along with the amount.
        apiService.transferPayToService(session.getToken(), transferAmount, session.getRusherId()).enqueue(new RequestCallback(139, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_transfer);
        // Binds the view fields, which needs setContentView to have run first.
        ButterKnife.inject(this);
        // This call sets utils, so createOkDialog and formatAmount below depend on it coming
        // first.
        AppController.getAppComponent().inject(this);

        alertDialog = utils.createOkDialog(this);
        btnTransferCash.setOnClickListener(this);
        // This default title is replaced when the type is "cashout" or "topUp".
        tvTitle.setText(getResources().getString(R.string.review_transfer));

        Intent intent = getIntent();

        // The launching intent must carry a "detailBundle" with a transferType; without them the
        // reads below throw.
        Bundle extras = intent.getBundleExtra("detailBundle");
        transferType = extras.getString("transferType");
        transferAmount = extras.getString("transferAmount");
        transferAccountNo = extras.getString("transferAccountNo");
        realPayCreditValue = extras.getString("realPayCreditValue");
        realServCreditValue = extras.getString("realServCreditValue");
        if (transferType.equals("cashout")) {
            tvTitle.setText(getResources().getString(R.string.transfer));
            forPayCredit.setVisibility(RelativeLayout.VISIBLE);
            // When the account equals this fixed masked value the field is left empty; any other
            // account text is displayed as given.
            if (!transferAccountNo.equals("******2730")) {
                gCashAccount.setText(transferAccountNo);
            } else {
                gCashAccount.setText("");
            }
            payCreditAmount.setText(utils.formatAmount(realPayCreditValue));

        } else if (transferType.equals("topUp")) {
            tvTitle.setText(getResources().getString(R.string.top_up));
            forServiceCredit.setVisibility(RelativeLayout.VISIBLE);
            payCreditAmount.setText(utils.formatAmount(realPayCreditValue));
            servCreditAmount.setText(utils.formatAmount(realServCreditValue));
        }

        // The amount is formatted for display only; the requests send the raw string.
        String formattedAmn = utils.formatAmount(transferAmount);
        amountFinal.setText(formattedAmn);

    }

    @Override
    protected void onDestroy() {
        Log.d("DESTROYED", "ReviewTransferActivity is destroyed");
        super.onDestroy();
    }

    @Override
    public void onSuccess(ApiResponse response, String message) {
        utils.dismissLoadingDialog();
        if (!response.isSuccessful()) {
            if (!TextUtils.isEmpty(message)) {
                utils.showDialogMessage(this, alertDialog, message);
            }
            return;
        }
        switch (response.getCode()) {
            // cash-out request
            case 145: {
                // On a valid reply the transaction code is read from the data and passed on with
                // the amount, the account and the current date and time. CLEAR_TOP removes
                // activities above an existing RequestSentActivity, and finish drops this screen
                // so that back does not return to it.
                if (response.isValid()) {
                    String transactionCode = (String) utils.getJsonValue(response.getData(), "cashout_transaction_code",String.class);
                    Intent intent = new Intent(this, RequestSentActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putString("transferType", "cashOut");
                    bundle.putString("transferAmount", String.valueOf(transferAmount));
                    bundle.putString("transferAccountNo", transferAccountNo);
                    bundle.putString("tranxNo", transactionCode);
                    Calendar c = Calendar.getInstance();
                    // The date uses the full style and the time the default style of the device
                    // locale, both taken from one Calendar instant.
                    String transferDate = DateFormat.getDateInstance(DateFormat.FULL).format(c.getTime());
                    String transferTime = DateFormat.getTimeInstance().format(c.getTime());
                    bundle.putString("transferDate", transferDate);
                    bundle.putString("transferTime", transferTime);
                    intent.putExtra("detailBundle", bundle);
                    startActivity(intent);
                    finish();
                } else {
                    // An invalid reply keeps the user on this screen; the server message, if any,
                    // is shown so they can try again.
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        Log.d("ReviewTransferActivity", "REQ_CASHOUT_REQ status message: " + response.getMessage());
                        utils.showDialogMessage(this, alertDialog, response.getMessage());
                    }
                }

                break;
            }
            // pay credit to service credit transfer
            case 139: {
                if (response.isValid()) {
                    // Same flow as cash-out, but the reference comes from transaction_id and the
                    // type passed on is topUp.
                    String transactionId = (String) utils.getJsonValue(response.getData(), "transaction_id",String.class);

                    Intent intent = new Intent(this, RequestSentActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();

                    bundle.putString("transferType", "topUp");
                    bundle.putString("transferAmount", String.valueOf(transferAmount));
                    bundle.putString("transferAccountNo", transferAccountNo);
                    bundle.putString("tranxNo", transactionId);
                    Calendar c = Calendar.getInstance();
                    String transferDate = DateFormat.getDateInstance(DateFormat.FULL).format(c.getTime());
                    String transferTime = DateFormat.getTimeInstance().format(c.getTime());
                    bundle.putString("transferDate", transferDate);
                    bundle.putString("transferTime", transferTime);
                    intent.putExtra("detailBundle", bundle);
                    startActivity(intent);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(response.getMessage())) {
                        utils.showDialogMessage(this, alertDialog, response.getMessage());
                    }
                }
                break;
            }
            // A reply tagged 136 just closes the screen.
            case 136: {
                finish();
                break;
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response, String message) {
        utils.dismissLoadingDialog();
        if(!TextUtils.isEmpty(response.getMessage())){
            utils.showDialogMessage(this,alertDialog,response.getMessage());
        }
        Log.d("ReviewTransferActivity", "onFailure: display dialog");
    }
    @Override
    public void onClick(View v) {
        if (utils.isClickAllowed()){
            submitTransfer();
        }
    }
}
