/*
 * Shows two wallet balances, service and pay, and opens CreditActivity for either wallet. On view
 * creation it injects services, inflates or reuses the layout, binds the views and shows a shimmer
 * placeholder. On every onStart it requests the balances with the saved token and passes itself as
 * the ResponseListener. onSuccess fills both values, saves them and broadcasts set_credit_values.
 * A failure shows the server or callback message in a dialog.
 */
package com.jalledex.rusherapp.views.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interfaces.ActivityListener;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.transactions.CreditActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

public class WalletFragment extends Fragment implements View.OnClickListener, ResponseListener {

    public ApiService apiService;
    public ConfirmDialogFragment customize;
    public UserPreferences prefs;
    public Gson gson;
    public CommonUtils utils;
    @InjectView(R.id.tv_transactionHistory)
    public TextView tv_transHist;
    @InjectView(R.id.btn_cashIn)
    public Button btn_payCredit;
    @InjectView(R.id.btn_topUp)
    public Button btn_serviceCredit;
    @InjectView(R.id.tv_srvWalletValue)
    public TextView tv_srvWalletValue;
    @InjectView(R.id.tv_payWalletValue)
    public TextView tv_payWalletValue;
    @InjectView(R.id.shimmerWallet)
    public ShimmerFrameLayout shimmerWallet;
    @InjectView(R.id.flt_progress)
    public FrameLayout flt_progress;
    @InjectView(R.id.rlt_walletMain)
    public RelativeLayout rlt_walletMain;
    /**
     * Kept across view recreation, so the layout is inflated only once per fragment instance.
     */
    private View rootView;
    /**
     * Built together with the first inflation and reused by every message dialog this fragment
     * shows.
     */
    private AlertDialog messageDialog;
    private ActivityListener listener;
    /**
     * Context for the credit intents and the failure dialog. It stays null until
     * resolveMainActivity finds a listener.
     */
    private MainActivity mainActivity;

    /**
     * Reached from btn_cashIn. Opens CreditActivity with creditType "pay" and a
     * slide-in-from-the-right transition.
     */
    public void openPayCredit() {
        Intent intent = new Intent(mainActivity, CreditActivity.class);
        intent.putExtra("creditType", "pay");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left);
    }

    /**
     * Reached from btn_topUp. Same as openPayCredit, but with creditType "service".
     */
    public void openServiceCredit() {
        Intent intent = new Intent(mainActivity, CreditActivity.class);
        intent.putExtra("creditType", "service");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left);
    }

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    /**
     * The host must implement ActivityListener. Any other host fails fast with a
     * ClassCastException here. Runs before onCreateView, which resolves mainActivity from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            listener = (ActivityListener) getActivity();
        } catch (ClassCastException castException) {
            throw new ClassCastException("Earning must implement ActivityListener");
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // listener is set in onCreate, so mainActivity is known before the dialog below needs it.
        resolveMainActivity();
        AppController.getAppComponent().inject(this);
        // Reuse the already inflated view, detaching it from its previous parent
        if (rootView != null) {
            final ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
            // The dialog is created only together with the first inflation, so a reused rootView
            // keeps the same messageDialog.
            messageDialog = utils.createOkDialog(mainActivity);
        }
        // Runs on every call, including a reused view, so every bound field points into rootView
        // before showProgress uses them.
        ButterKnife.inject(this, rootView);
        showProgress();
        // Underlines the whole label; for a 7-character label the span covers 0 to 7. toString
        // drops any span set earlier, so a reused view ends up with exactly one underline.
        String transaction = tv_transHist.getText().toString();
        SpannableString spannableString = new SpannableString(transaction);
        spannableString.setSpan(new UnderlineSpan(), 0, transaction.length(), 0);

        bindClickListeners();

        tv_transHist.setText(spannableString);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so returning to the fragment sends a new request and refreshes both
        // balances.
        loadWalletBalance();
    }

    private void loadWalletBalance() {
        apiService.walletLayout091920(prefs.getToken()).enqueue(new RequestCallback(this));
    }

    private void resolveMainActivity() {
        if (listener == null)
            return;
        // Uses the MainActivity the listener reports, or otherwise casts the host, which throws
        // ClassCastException if the host is not a MainActivity. With no listener, the previous
        // value is kept.
        mainActivity = listener.getMainActivity() != null ? listener.getMainActivity() : (MainActivity) getActivity();
    }

    @Override
    public void onSuccess(ApiResponse response, String message) {
        hideProgress();
        // isSuccessful gates the whole reply and isStatusOk the status inside it. The first
        // failure shows the callback's message and the second the response's message, and an empty
        // message shows nothing.
        if (response.isSuccessful()) {
            if (response.isStatusOk()) {
                // Both balances are shown through formatAmount even when empty. Only the saving
                // step below requires both to be non-empty.
                String srvBalance = (String) utils.getJsonValue(response.getData(), "service_wallet_balance", String.class);
                String payBalance = (String) utils.getJsonValue(response.getData(), "pay_wallet_balance", String.class);

                tv_payWalletValue.setText(utils.formatAmount(payBalance));
                tv_srvWalletValue.setText(utils.formatAmount(srvBalance));

                // If either balance is empty, nothing is saved or broadcast, so the previously
                // saved values stay in prefs.
                if (!TextUtils.isEmpty(srvBalance) && !TextUtils.isEmpty(payBalance)) {
                    try {
                        prefs.setSavedService(utils.formatAmountWithCurrency(srvBalance, false));
                        prefs.setSavedPay(utils.formatAmountWithCurrency(payBalance, false));
                        Intent intent = new Intent();
                        intent.setAction("set_credit_values");
                        intent.putExtra("set_credit_values", true);
                        getActivity().sendBroadcast(intent);
                    } catch (Exception e) {
                        Log.e("WalletFragment", "onSuccess: failed to save balances or send broadcast", e);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(response.getMessage()))
                    utils.showDialogMessage(getActivity(), messageDialog, response.getMessage());
            }
        } else {
            if (!TextUtils.isEmpty(message))
                utils.showDialogMessage(getActivity(), messageDialog, message);
        }
    }

    /**
     * Shows a dialog only when the response carries a non-empty message. The progress views are
     * hidden first, so the wallet layout becomes visible.
     */
    @Override
    public void onFailure(ApiResponse response, String message) {
        hideProgress();
        if (!TextUtils.isEmpty(response.getMessage()))
            utils.showDialogMessage(mainActivity, messageDialog, response.getMessage());
    }

    public void bindClickListeners() {
        btn_payCredit.setOnClickListener(this);
        btn_serviceCredit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The click is ignored when isClickAllowed returns false, and ids other than the two
        // buttons do nothing.
        if (utils.isClickAllowed()) {
            switch (id) {
                case R.id.btn_cashIn:
                    openPayCredit();
                    break;
                case R.id.btn_topUp:
                    openServiceCredit();
                    break;
            }
        }
    }

    public void showProgress() {
        flt_progress.setVisibility(View.VISIBLE);
        shimmerWallet.startShimmer();
    }

    /**
     * Also sets the shimmer view GONE and the wallet layout VISIBLE; showProgress does not undo
     * either change.
     */
    public void hideProgress() {
        flt_progress.setVisibility(View.GONE);
        shimmerWallet.stopShimmer();
        shimmerWallet.setVisibility(View.GONE);
        rlt_walletMain.setVisibility(View.VISIBLE);
    }
}
