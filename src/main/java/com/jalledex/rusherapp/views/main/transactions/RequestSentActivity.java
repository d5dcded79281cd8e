/*
 * Confirms a completed transfer using values from the launching intent's detailBundle, then
 * returns to MainActivity. onCreate fills amount, date, time and transaction number, and picks
 * between the payout layout and the top-up layout by transferType. The exit icon and completion
 * button both end in goToMain, the button through onClick's isClickAllowed guard.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.main.MainActivity;

public class RequestSentActivity extends AppCompatActivity implements View.OnClickListener {

    @InjectView(R.id.tvTitle)
    public TextView tvTitle;
    @InjectView(R.id.ivBack)
    public ImageView back;
    @InjectView(R.id.ivExit)
    public ImageView exit;

    @InjectView(R.id.tv_accountNumber)
    public TextView accountNumber;
    @InjectView(R.id.transferAmount)
    public TextView transferAmount;

    @InjectView(R.id.transferComplete)
    public Button btn_transferComplete;

    @Inject
    public CommonUtils utils;

    @InjectView(R.id.rlt_requestIconGCash)
    public RelativeLayout rlt_gCashIcon;
    @InjectView(R.id.rlt_requestIconService)
    public RelativeLayout rlt_serviceIcon;
    @InjectView(R.id.rlt_transferAddtlDetails)
    public RelativeLayout rlt_transferAddtlDetails;
    @InjectView(R.id.transferDate)
    public TextView transferDate;
    @InjectView(R.id.tv_transferTime)
    public TextView transferTime;
    @InjectView(R.id.tv_trnxNumber)
    public TextView tv_trnxNumber;
    @InjectView(R.id.transferText)
    public TextView transferText;
    @InjectView(R.id.rlt_cashoutNote)
    public RelativeLayout rlt_cashoutNote;

    @Inject
    public UserPreferences userPrefs;

    @OnClick(R.id.ivExit)
    public void onExitClicked() {
        goToMain();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.inject, which looks the bound views up
        // in it, and app-component injection must precede the utils call below.
        setContentView(R.layout.activity_request_sent);

        ButterKnife.inject(this);

        AppController.getAppComponent().inject(this);

        // Replaces the debouncing listener the injector attached, so button taps go through
        // onClick.
        btn_transferComplete.setOnClickListener((View.OnClickListener) this);
        tvTitle.setText(getResources().getString(R.string.request_sent));
        back.setVisibility(View.GONE);
        exit.setVisibility(View.VISIBLE);

        // The bundle and its transferType entry are required: a missing one makes the getString or
        // equals calls throw a NullPointerException.
        Bundle successExtra = getIntent().getBundleExtra("detailBundle");
        String amount = this.utils.formatAmount(successExtra.getString("transferAmount"));

        transferAmount.setText(amount);
        transferDate.setText(successExtra.getString("transferDate"));
        transferTime.setText(successExtra.getString("transferTime"));
        tv_trnxNumber.setText(successExtra.getString("tranxNo"));

        String transferType = successExtra.getString("transferType");
        // Any type other than topUp gets the payout layout: account row, the rlt_gCashIcon
        // container and the cash-out text; cashOut alone also shows the note.
        if(!transferType.equals("topUp")){
            String transferAccountNo = successExtra.getString("transferAccountNo");

            // For this one fixed account string the details row is hidden instead of showing the
            // number.
            if(!transferAccountNo.equals("******2730")) {
                accountNumber.setText(transferAccountNo);
            } else {
                rlt_transferAddtlDetails.setVisibility(View.GONE);
            }
            rlt_gCashIcon.setVisibility(View.VISIBLE);
            rlt_serviceIcon.setVisibility(View.GONE);

            transferText.setText("Cashout successful!");

            if (transferType.equals("cashOut")) {
                rlt_cashoutNote.setVisibility(View.VISIBLE);
            }
        } else {
            // A top-up leaves the account number and transfer text as the layout defines them and
            // shows only the service icon.
            rlt_gCashIcon.setVisibility(View.GONE);
            rlt_serviceIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.transferComplete)
    public void goToMain() {
        final Intent intent = new Intent(RequestSentActivity.this, MainActivity.class);
        startActivity(intent);
        // finish removes this screen from the back stack, and the slide animation replaces the
        // default transition for the switch.
        finish();
        overridePendingTransition(R.anim.ub__slide_in_left, R.anim.ub__slide_out_right);
    }

    @Override
    protected void onDestroy() {
        Log.d("DESTROYED", "RequestSentActivity is destroyed");
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // isClickAllowed from utils gates the navigation; taps it rejects do nothing.
        if(utils.isClickAllowed()) {
            goToMain();
        }
    }
}
