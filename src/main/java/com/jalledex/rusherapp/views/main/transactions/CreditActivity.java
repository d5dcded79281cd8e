/*
 * Shows one wallet, chosen by the creditType extra as "pay" or "service", with its balance and
 * transaction history. onCreate binds views and receives injected services, then showCreditSection
 * reveals that wallet's views and asks ApiService for its history. RequestCallback returns each
 * reply to onResponse or onFailure, routed by a numeric request code. A service reply carrying a
 * payment id saves it and starts a timer that checks that payment, refetching history when it
 * completes and stopping on code "1". Buttons open TransferActivity, and a cash-in that returns
 * success reloads the section.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.wallet.PayWalletResponse;
import com.jalledex.rusherapp.wallet.ServiceWalletResponse;
import com.jalledex.rusherapp.wallet.StatusResponse;
import com.jalledex.rusherapp.wallet.WalletTransaction;
import com.jalledex.rusherapp.interfaces.CreditActivityListener;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Serves as its own click listener for the action buttons and as the receiver of RequestCallback
 * replies through ResponseListener. As a CreditActivityListener, it hands itself out through
 * getActivity.
 */
public class CreditActivity extends AppCompatActivity implements View.OnClickListener , CreditActivityListener, ResponseListener {
    @InjectView(R.id.tvTitle)
    public TextView tvTitle;
    @InjectView(R.id.iv_payCreditIcon)
    public ImageView payCreditIcon;
    @InjectView(R.id.iv_serviceCreditIcon)
    public ImageView serviceCreditIcon;
    @InjectView(R.id.tv_serviceCreditBalanceAmount)
    public TextView serviceCreditBalanceAmount;
    @InjectView(R.id.tv_serviceCreditBalanceText)
    public TextView serviceCreditBalanceText;
    @InjectView(R.id.tv_payCreditBalanceAmount)
    public TextView payCreditBalanceAmount;
    @InjectView(R.id.tv_payCreditBalanceText)
    public TextView payCreditBalanceText;
    @InjectView(R.id.flt_transHist)
    public FrameLayout flt_transHist;
    @InjectView(R.id.toPayTransfer)
    public ImageView iv_toPayTransfer;
    @InjectView(R.id.toServiceTransfer)
    public ImageView iv_toServiceTransfer;
    @InjectView(R.id.llt_payAddtlOptions)
    public LinearLayout llt_payAddtlDetails;
    @InjectView(R.id.llt_servAddtlOptions)
    public LinearLayout llt_servAddtlDetails;
    @InjectView(R.id.btn_cashin)
    public MaterialButton btn_cashin;
    @InjectView(R.id.btn_cashout)
    public MaterialButton btn_cashout;
    @InjectView(R.id.btn_toService)
    public MaterialButton btn_toService;
    @InjectView(R.id.rlt_payValues)
    public RelativeLayout rlt_payValues;
    @InjectView(R.id.rlt_serviceValues)
    public RelativeLayout rlt_serviceValues;
    @InjectView(R.id.shimmerServiceValue)
    public ShimmerFrameLayout shl_service;
    @InjectView(R.id.shimmerPayValue)
    public ShimmerFrameLayout shl_pay;
    @InjectView(R.id.flt_creditprogress)
    public FrameLayout flt_creditprogress;
    @Inject
    public Gson gson;
    @Inject
    public ApiService apiService;
    @Inject
    public CommonUtils appUtils;
    @Inject
    public UserPreferences prefs;
    /**
     * Single OK dialog built once in onCreate and passed to every showDialogMessage call.
     */
    private AlertDialog alertDialog;
    /**
     * Stays null until a service history reply carries a payment id, and is reset to null when a
     * poll ends. startPolling relies on that null so that only one poll runs at a time.
     */
    private Disposable pollDisposable;
    public ConfirmDialogFragment customizeHelper;
    /**
     * onResponse replaces these lists on each history reply, after which each row's date and
     * amount hold formatted text. getPayItems and getServiceItems return these same list objects.
     */
    public ArrayList<WalletTransaction> payItems = new ArrayList<>();
    public ArrayList<WalletTransaction> serviceItems = new ArrayList<>();
    /**
     * Set from the creditType extra in onCreate. "pay" and "service" pick the section, the request
     * and the shimmer. Any other value shows no section, while showShimmer and hideShimmer fall
     * back to the service shimmer.
     */
    String creditType = "";

    /**
     * overridePendingTransition applies the left-in, right-out slide to the transition that
     * onBackPressed and finish start.
     */
    @OnClick(R.id.ivBack)
    /**
     * To go back to previous page
     */
    public void goBack() {
        onBackPressed();
        overridePendingTransition(R.anim.ub__slide_in_left, R.anim.ub__slide_out_right);
        finish();
    }

    /**
     * Starts TransferActivity in cashout mode with a masked account number as an extra. No result
     * is awaited, so returning from it does not reload balances.
     */
    public void openCashout() {
        Intent goTransfer = new Intent(CreditActivity.this, TransferActivity.class);
        goTransfer.putExtra("transferType", "cashout");
        goTransfer.putExtra("accountNumber", "******7890");
        startActivity(goTransfer);
    }

    /**
     * Top-up opens TransferActivity without an account extra and, like cashout, without a result
     * callback.
     */
    public void openTopUp() {
        Intent goTransfer = new Intent(CreditActivity.this, TransferActivity.class);
        goTransfer.putExtra("transferType", "topUp");
        startActivity(goTransfer);
    }

    /**
     * Builds a one-off untitled dialog with a transparent window, so only the layout's own shape
     * shows. Tapping outside dismisses it.
     */
    public void showCashInDialog(){
        final Dialog dialog = new Dialog(this, R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_cashin_option);
        dialog.setCanceledOnTouchOutside(true);
        RelativeLayout gcashLayout = dialog.findViewById(R.id.rlt_gcash);
        RelativeLayout paymayaLayout = dialog.findViewById(R.id.rlt_paymaya);
        gcashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goTransfer = new Intent(CreditActivity.this, TransferActivity.class);
                goTransfer.putExtra("transferType", "cashin_gcash");
                // Request codes 169 and 154 mark the two cash-in routes. onActivityResult accepts
                // either code and treats them alike.
                startActivityForResult(goTransfer, 169);
                // Dismissed after launching, so returning from TransferActivity lands on this
                // screen without the chooser open.
                dialog.dismiss();
            }
        });
        paymayaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goTransfer = new Intent(CreditActivity.this, TransferActivity.class);
                goTransfer.putExtra("transferType", "cashin_paymaya");
                startActivityForResult(goTransfer, 154);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the two cash-in requests count. A "success" status extra reloads
        // the current section, which refetches history and balance; any other status leaves the
        // screen as it was.
        if (resultCode == RESULT_OK && (requestCode == 154 || requestCode == 169)) {
            boolean status = data.getStringExtra("status").equals("success");
            if (status) showCreditSection();
        }
    }

    /**
     * Pay only logs. Service opens a web page in whatever app handles the view intent. Any other
     * creditType does nothing.
     */
    public void openAddFundsLink() {
        if (creditType.equals("pay")) {
            Log.d("CreditActivity", "directions: Still pending");
        }
        else if (creditType.equals("service")){
            Uri uri = Uri.parse("https://wallet.example/add-funds-to-credit");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_layout);
        ButterKnife.inject(this);
        // Dependency injection has to run before createOkDialog, since appUtils is one of the
        // injected fields and is null until then.
        AppController.getAppComponent().inject(this);

        alertDialog = appUtils.createOkDialog(this);

        // Needs the views bound by ButterKnife.inject above; calling it earlier would set
        // listeners on null fields and throw.
        setClickListeners();

        Bundle extras = getIntent().getExtras();
        creditType = extras.getString("creditType");
        Log.d("CreditActivity", "ONCREATE: " + creditType);

        // First load of the section. onActivityResult calls it again after a successful cash-in.
        showCreditSection();
    }

    /**
     * Each call makes the section's extra options visible and sends a fresh history request. The
     * other section is never made visible, so repeated calls need not hide it.
     */
    private void showCreditSection() {
        if (creditType.equals("pay")) {
            llt_payAddtlDetails.setVisibility(View.VISIBLE);
            loadPayCredit();
        } else if (creditType.equals("service")) {
            llt_servAddtlDetails.setVisibility(View.VISIBLE);
            loadServiceCredit();
        }
    }

    public void loadPayCredit() {
        // The request is only enqueued here. The balance and list fill in later in onResponse,
        // while the title and containers show at once.
        fetchPayHistory();

        tvTitle.setText(getResources().getString(R.string.pay_credit));
        payCreditIcon.setVisibility(View.VISIBLE);
        iv_toPayTransfer.setVisibility(View.VISIBLE);
        rlt_payValues.setVisibility(View.VISIBLE);
    }

    public void loadServiceCredit() {
        fetchServiceHistory();

        tvTitle.setText(getResources().getString(R.string.service_credit));
        serviceCreditIcon.setVisibility(View.VISIBLE);
        iv_toServiceTransfer.setVisibility(View.VISIBLE);
        rlt_serviceValues.setVisibility(View.VISIBLE);
    }

    public void fetchPayHistory() {
        showShimmer();
        // Tagged 137 so onResponse parses the reply as a pay wallet. The shimmer started above
        // stays until onResponse or onFailure hides it.
        apiService.payWalletHistory(prefs.getToken(), String.valueOf(0), String.valueOf(10)).enqueue(
                new RequestCallback(137, this));
    }

    public void fetchServiceHistory() {
        showShimmer();
        // Tagged 138; a reply with a payment id in it starts the status poll. The 168 branch calls
        // this again once a payment is no longer pending.
        apiService.serviceWalletHistory102220(prefs.getToken(), String.valueOf(0), String.valueOf(10)).enqueue(
                new RequestCallback(138, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        Log.d("DESTROYED", "CreditActivity is destroyed");
        super.onDestroy();
        // Disposing stops the interval, so no status check runs or touches views after this
        // activity is gone. Null means no poll was started, or it was already ended.
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
    }

    public ArrayList<WalletTransaction> getPayItems() {
        return payItems;
    }

    public ArrayList<WalletTransaction> getServiceItems() {
        return serviceItems;
    }

    public void showPayFrame() {
        Log.d("CreditActivity", "setPayFrame: ");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flt_transHist, PayWallet.newInstance());
        // Replies arrive asynchronously and may land after the activity saved its state, where a
        // plain commit would throw. This commit goes through and accepts that the change may be
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public void showServiceFrame() {
        Log.d("CreditActivity", "setServiceFrame: ");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flt_transHist, ServiceWallet.newInstance());
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onResponse(ApiResponse response, String responseType) {
        Log.d("CreditActivity", "onSuccess: ");
        // Hidden before the success check, so the placeholder stops on every reply, including
        // errors.
        hideShimmer();

        // On an unsuccessful reply, responseType is shown as the message text if it is non-empty,
        // and nothing else is updated.
        if (!response.isSuccess()) {
            if (!TextUtils.isEmpty(responseType)) {
                appUtils.showDialogMessage(CreditActivity.this, alertDialog, responseType);
            }
            return;
        }
        switch (response.getRequestCode()){
            case 137:
                if (response.hasData()) {
                    PayWalletResponse resp = gson.fromJson(response.getData(), PayWalletResponse.class);
                    String payBalance = appUtils.formatAmount(resp.getPayWalletBalance());
                    payCreditBalanceAmount.setText(payBalance);
                    // The loop rewrites each row in place, replacing the raw date and amount with
                    // their formatted strings. Formatting them again would apply to text that is
                    // already formatted.
                    serviceItems = resp.getPayTransactionHistory();
                    for (int i = 0; i < serviceItems.size(); i++) {
                        String amount = serviceItems.get(i).getAmount();
                        String date = serviceItems.get(i).getDate();
                        serviceItems.get(i).setDate(appUtils.formatDateTime(date));
                        serviceItems.get(i).setAmount(appUtils.formatAmount(amount));
                    }
                    showPayFrame();
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    appUtils.showDialogMessage(CreditActivity.this, alertDialog, response.getMessage());
                }
                break;
            case 138:
                if (response.hasData()) {
                    ServiceWalletResponse resp = gson.fromJson(response.getData(), ServiceWalletResponse.class);
                    String serviceBalance = appUtils.formatAmount(resp.getServiceWalletBalance());
                    serviceCreditBalanceAmount.setText(serviceBalance);
                    payItems = resp.getServiceTransactionHistory();
                    String paymentId = resp.getPaymentId();
                    // Saving the id lets pollPaymentStatus read it on each tick. startPolling does
                    // nothing when a poll already runs, so repeated service replies with an id do
                    // not stack timers.
                    if (paymentId != null && !TextUtils.isEmpty(paymentId)) {
                        prefs.setPaymentId(resp.getPaymentId());
                        startPolling();
                    }
                    for (int i = 0; i < payItems.size(); i++) {
                        String amount = payItems.get(i).getAmount();
                        String date = payItems.get(i).getDate();
                        payItems.get(i).setDate(appUtils.formatDateTime(date));
                        payItems.get(i).setAmount(appUtils.formatAmount(amount));
                    }
                    showServiceFrame();
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    appUtils.showDialogMessage(CreditActivity.this, alertDialog, response.getMessage());
                }
                break;
            // Payment status replies. Code "0" with any message other than PENDING clears the
            // shown balance and refetches history without ending the poll. Code "1" ends the poll
            // and clears the saved id. Other codes change nothing. A reply without data calls
            // startPolling, which does nothing while a poll is active.
            case 168:
                if (response.hasData()) {
                    StatusResponse status = gson.fromJson(response.getData(), StatusResponse.class);
                    if (status.getStatusCode().equalsIgnoreCase("0")) {
                        if (!status.getStatusMessage().equalsIgnoreCase("PENDING")) {
                            serviceCreditBalanceAmount.setText("");
                            fetchServiceHistory();
                        }
                    } else if (status.getStatusCode().equalsIgnoreCase("1")) {
                        if (pollDisposable != null) pollDisposable.dispose();
                        // Nulling after dispose lets a later service reply with a new payment id
                        // start a fresh poll.
                        pollDisposable = null;
                        // An empty id makes pollPaymentStatus skip its request on any tick still
                        // delivered.
                        prefs.setPaymentId("");
                    }
                }
                else startPolling();
                break;
        }
    }

    // Checks the pending payment after one second, then every 30 seconds
    private void startPolling() {
        if (pollDisposable == null) {
            // interval ticks on a background scheduler, and observeOn moves each tick to the main
            // thread because the status reply path updates views. After onPollError the stream has
            // ended but pollDisposable stays set, so startPolling will not begin another poll.
            pollDisposable = Observable.interval(1000L, 30000L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(tick -> pollPaymentStatus(tick),
                            error -> onPollError(error));
        }
    }

    private void onPollError(Throwable throwable) {
        Log.d("CreditActivity", "onError: " + throwable.getLocalizedMessage());
    }

    private void pollPaymentStatus(Long time) {
        // Each tick sends one check tagged 168, but only while a payment id is saved. With an
        // empty or absent id, the timer keeps ticking without sending requests.
        if (prefs.getPaymentId() != null && !prefs.getPaymentId().equals(""))
            apiService.checkPaymentPending(prefs.getToken(), prefs.getPaymentId()).enqueue(new RequestCallback(168,this));
    }

    @Override
    public void onFailure(ApiResponse response, String responseType) {
        hideShimmer();
        // Failed status checks stay silent, so a poll every 30 seconds cannot raise a dialog each
        // time. Other failures show the reply's message when it has one.
        if (response.getRequestCode() != 168 && !TextUtils.isEmpty(response.getMessage()))
            appUtils.showDialogMessage(CreditActivity.this, alertDialog, response.getMessage());
    }

    /**
     * The back arrow is wired by the view injector instead. These five views all route to onClick
     * below.
     */
    public void setClickListeners() {
        iv_toPayTransfer.setOnClickListener(this);
        iv_toServiceTransfer.setOnClickListener(this);
        btn_cashout.setOnClickListener(this);
        btn_cashin.setOnClickListener(this);
        btn_toService.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // isClickAllowed gates every action. A click it rejects is ignored entirely.
        if(appUtils.isClickAllowed()) {
            switch (id) {
                case R.id.btn_cashin:
                    showCashInDialog();
                    break;
                case R.id.btn_cashout:
                    openCashout();
                    break;
                case R.id.btn_toService:
                    openTopUp();
                    break;
                case R.id.toPayTransfer:
                // Both transfer icons share one handler, and openAddFundsLink branches on
                // creditType. Only one icon is made visible per section.
                case R.id.toServiceTransfer:
                    openAddFundsLink();
                    break;
            }
        }
    }

    /**
     * Sets visibility only when the shimmer is not already visible, then starts it. hideShimmer
     * undoes both, so each fetch pairs with one hide from onResponse or onFailure.
     */
    public void showShimmer(){
        if(creditType.equals("pay")) {
            if (shl_pay.getVisibility() != View.VISIBLE) shl_pay.setVisibility(View.VISIBLE);
            shl_pay.startShimmer();
        } else {
            if (shl_service.getVisibility() != View.VISIBLE) shl_service.setVisibility(View.VISIBLE);
            shl_service.startShimmer();
        }
    }

    public void hideShimmer(){
        if(creditType.equals("pay")){
            shl_pay.stopShimmer();
            shl_pay.setVisibility(View.GONE);
        }
        else {
            shl_service.stopShimmer();
            shl_service.setVisibility(View.GONE);
        }
    }

    /**
     * flt_creditprogress hides as INVISIBLE, keeping its space in the layout, unlike the shimmers,
     * which go GONE.
     */
    public void showProgress(){
        flt_creditprogress.setVisibility(View.VISIBLE);
    }

    public void hideProgress(){
        flt_creditprogress.setVisibility(View.INVISIBLE);
    }

    /**
     * Gives CreditActivityListener callers this activity.
     */
    @Override
    public CreditActivity getActivity() {
        return this;
    }
}
