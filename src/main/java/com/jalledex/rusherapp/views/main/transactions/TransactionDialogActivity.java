/*
 * Shows one wallet transaction in a dialog-styled activity. onCreate parses the transaction passed
 * in the intent. displayDetails then picks the visible sections from its type, pay or service, and
 * from the ids it carries. Order and cashout details are requested through apiService with codes
 * 146 and 147, with this activity as the listener. The replies reach onSuccess or onFailure, which
 * both end the shimmer placeholder and then fill in or report the fetched fields. transactionItem
 * and transactionType are shared by the display and response code, so they must be set before
 * either runs.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.wallet.CashoutResponse;
import com.jalledex.rusherapp.wallet.TransactionDetailsResponse;
import com.jalledex.rusherapp.wallet.WalletTransaction;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

public class TransactionDialogActivity extends AppCompatActivity implements ResponseListener {

    /**
     * The field is bound from id tv_transCode, not from an id matching its name. All bound fields
     * are public because the view injector class assigns them directly.
     */
    @InjectView(R.id.tv_transCode) public TextView tv_transactionCode;
    @InjectView(R.id.tv_transTime) public TextView tv_transactionTime;


    @InjectView(R.id.llt_serviceTransactionWithOrder) public LinearLayout llt_serviceTransactionWithOrder;

    @InjectView(R.id.tv_orderId) public TextView tv_orderId;
    @InjectView(R.id.tv_orderFoodPartnerName) public TextView tv_orderFoodPartnerName;
    @InjectView(R.id.tv_orderEaterName) public TextView tv_orderEaterName;
    @InjectView(R.id.shimmerOrder) public ShimmerFrameLayout shl_shimmerOrder;

    @InjectView(R.id.rlt_commission) public RelativeLayout rlt_commission;
    @InjectView(R.id.tv_jalledexCommissionValue) public TextView tv_jalledexCommissionValue;

    @InjectView(R.id.rlt_rusherEarningAdjustment) public RelativeLayout rlt_rusherEarningAdjustment;
    @InjectView(R.id.tv_orderEarnAdjValue) public TextView tv_orderEarnAdjValue;

    @InjectView(R.id.rlt_cashoutDetails) public RelativeLayout rlt_cashoutDetails;
    @InjectView(R.id.llt_orderDetailsService) public LinearLayout llt_orderDetailsService;
    @InjectView(R.id.tv_cashoutIdValue) public TextView tv_cashoutIdValue;
    @InjectView(R.id.tv_releaseStatusValue) public TextView tv_releaseStatusValue;
    @InjectView(R.id.tv_releaseRefValue) public TextView tv_releaseRefValue;


    @InjectView(R.id.rlt_paymayaServiceFeeDetails) public RelativeLayout rlt_paymayaServiceFeeDetails;
    @InjectView(R.id.tv_paymayaServiceFeeValue) public TextView tv_paymayaServiceFeeValue;

    @InjectView(R.id.rlt_comments) public RelativeLayout rlt_comments;
    @InjectView(R.id.tv_commentContent) public TextView tv_commentContent;

    /**
     * Supplies the token sent with both detail requests.
     */
    public UserPreferences sessionManager;

    public CommonUtils appUtils;
    public ApiService apiService;

    public Gson gson;

    private androidx.appcompat.app.AlertDialog dialog;

    /**
     * Compared against pay and service. Any other value only logs in displayDetails.
     */
    private  String transactionType;

    private WalletTransaction transactionItem;
    private TransactionDetailsResponse orderDetails;

    private String amount;

    /*
     * this activity requires a transaction item
     *  */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This setup must come before super.onCreate and setContentView. The dialog theme has to
        // be in place when the window is created, and supportRequestWindowFeature fails once
        // content has been added. The window's default background is swapped for a transparent
        // one.
        setTheme ( R.style.Theme_AppCompat_Dialog);
        supportRequestWindowFeature ( Window.FEATURE_NO_TITLE );
        getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( Color.TRANSPARENT )
        );

        super.onCreate(savedInstanceState);

        setContentView(R.layout.transaction_item);
        setFinishOnTouchOutside ( true );

        // gson, appUtils, apiService and sessionManager have no assignment in this class, and they
        // are first read in the two calls below. This call therefore stays ahead of those calls.
        AppController.getAppComponent ( ).inject ( this );

        // Must follow setContentView, since the views are looked up in that content.
        // displayDetails uses them straight away.
        ButterKnife.inject(this);

        // displayDetails reads transactionItem and transactionType, so loadTransactionItem must
        // run first.
        loadTransactionItem();
        displayDetails();
    }

    /**
     * Expects the extra transactionItem to hold a WalletTransaction as JSON, and type to hold a
     * string. displayDetails dereferences both without null checks, so a caller must supply both.
     */
    public void loadTransactionItem () {
        // read the transaction item and its type from the intent

        transactionItem = gson.fromJson ( getIntent().getStringExtra("transactionItem"), WalletTransaction.class);
        transactionType = getIntent().getStringExtra("type");
    }


    /**
     * For pay, a real order id fetches order details; otherwise a cashout id fetches cashout
     * details; otherwise the order block is hidden. For service, a real order id fetches order
     * details; otherwise a getPaymayaServiceCharge value is shown directly; otherwise the order
     * block is hidden.
     */
    public void displayDetails() {

        Log.d("TransactionDialogActivi", "displayDetails: type is "+ transactionType);

        if (transactionType.equals("pay")) {

            // An order id of "0" counts as no order. For example, order id "0" with cashout id
            // "55" takes the cashout branch.
            if(transactionItem.getOrderId() != null && !transactionItem.getOrderId().equals("0")) {
                // get details
                loadOrderDetails();

            } else if (transactionItem.getCashoutId() != null) {
                Log.d("TransactionDialogActivi", "displayDetails: " + transactionItem.getOrderId()  );
                // Within the container only the cashout rows should show, so the order rows are
                // hidden before the request. hideShimmer later reveals the container itself.
                llt_orderDetailsService.setVisibility(View.GONE);

                // make the cashout details visible
                rlt_cashoutDetails.setVisibility(View.VISIBLE);

                loadCashoutDetails();

            } else {
                // No request is sent on this path, so no reply will call hideShimmer. The
                // placeholder and the container are hidden here directly.
                shl_shimmerOrder.setVisibility(View.GONE);
                llt_serviceTransactionWithOrder.setVisibility(View.GONE);
            }

            // store the transaction amount
           if (transactionItem.getRemarks().equals("SUBTOPAY")) {
                amount = transactionItem.getAmount();

            } else if (transactionItem.getRemarks().equals("ADDTOPAY")) {
                // override amount
                amount = transactionItem.getAmount();
            }
        }

        else if (transactionType.equals("service")) {

            // has order id
            if (transactionItem.getOrderId() != null   && !transactionItem.getOrderId().equals("0")){
                loadOrderDetails();

            }

            // does not have order id but has paymaya charge
            else if (transactionItem.getPaymayaServiceCharge() != null) {

                // display the paymaya service fee rlt
                rlt_paymayaServiceFeeDetails.setVisibility(View.VISIBLE);

                // The fee comes from the list item itself, so no request is made. It is passed
                // through appUtils.formatAmount before display.
                String formattedAmount = appUtils.formatAmount(transactionItem.getPaymayaServiceCharge());
                tv_paymayaServiceFeeValue.setText(formattedAmount);

                // hide order service details
                llt_orderDetailsService.setVisibility(View.GONE);

                // This does by hand what hideShimmer does after a request, because no reply will
                // arrive on this path.
                shl_shimmerOrder.setVisibility(View.GONE);
                llt_serviceTransactionWithOrder.setVisibility(View.VISIBLE);

            }

            // no order id and no paymaya
            else {
                shl_shimmerOrder.setVisibility(View.GONE);
                llt_serviceTransactionWithOrder.setVisibility(View.GONE);
            }

            // Same pattern as the pay branch, with SUBTOSERV and ADDTOSERV as the recognised
            // remarks.
            if (transactionItem.getRemarks().equals("SUBTOSERV")) {
                amount = transactionItem.getAmount();

            } else if (transactionItem.getRemarks().equals("ADDTOSERV")) {

                amount = transactionItem.getAmount();
            }

        } else {
            Log.d("TransactionDialogActivi", "displayDetails: not pay or service");
        }


        /*
        *   END OF IF ELSE PAY/SERVICE
        * */

        tv_transactionTime.setText(transactionItem.getDate());
        // Date and code are set for every type, including types that only log above.
        tv_transactionCode.setText(transactionItem.getTrnxId());

            // The comments row is made visible only for a non-empty comment. Nothing here hides it
            // otherwise.
            if(!TextUtils.isEmpty(transactionItem.getComment())) {
                tv_commentContent.setText(transactionItem.getComment());
                rlt_comments.setVisibility(View.VISIBLE);
            }

    }

    private void loadCashoutDetails() {
        showShimmer();

        // 147 is the code onSuccess switches on for the cashout reply, so the two numbers must
        // stay in step.
        apiService.viewCashoutTransaction(
                sessionManager.getToken(),
                transactionItem.getCashoutId())

                .enqueue( new RequestCallback(147, this));

    }

    /**
     * Used for both pay and service items that carry an order id. Code 146 routes the reply to the
     * order case in onSuccess.
     */
    public void loadOrderDetails() {

        // display shimmer as the details are loading
        showShimmer();

        apiService.viewOrderTransaction(sessionManager.getToken(), transactionItem.getOrderId())
                .enqueue( new RequestCallback(146, this));

    }


    @Override
    public void onSuccess(ApiResponse response, String message) {

        // Runs before any check, so the placeholder stops and the order container appears on every
        // reply, valid or not.
        hideShimmer();

        // An invalid response shows the listener's message argument. A valid but unsuccessful one
        // shows the response's own status message instead.
        if (response.isValid() == false) {

            if (!TextUtils.isEmpty(message)) {
                appUtils.showDialogMessage(TransactionDialogActivity.this, dialog, message);
            }

        } else {

            // get details from the response
            int requestCode = response.getRequestCode();

            // Codes other than 146 and 147 match no case and change nothing beyond hideShimmer.
            switch (requestCode){

                case 146: {

                    if (response.isSuccess() == true) {
                        Log.d("TransactionDialogActivi", "onSuccess: ");
                        // populate the rest of the views
                        orderDetails = this.gson.fromJson(response.getJsonResponse(), TransactionDetailsResponse.class);

                        if(orderDetails != null) {

                            String orderId;

                            // getTrnxDetails must be non-null. The id from the fetched details
                            // wins, and the list item's id is the fallback. For example, a null
                            // detail id with item id 1234 shows Order ID #1234.
                            if (orderDetails.getTrnxDetails().getOrderId() != null)
                            {
                                orderId = "Order ID #" + orderDetails.getTrnxDetails().getOrderId();
                            } else {
                                orderId = "Order ID #" + transactionItem.getOrderId();
                            }


                            tv_orderId.setText(orderId);
                            tv_orderFoodPartnerName.setText(orderDetails.getTrnxDetails().getFoodpartnerName());
                            tv_orderEaterName.setText(orderDetails.getTrnxDetails().getEaterName());


                            // based on transaction type
                            if (transactionType.equals("pay")) {

                                // display rusher earnings adjustment value into activity
                                String earningAdjustment = orderDetails.getTrnxDetails().getEarningAdjustment();

                                // Pay items show the earning adjustment from the fetched details,
                                // formatted. A null adjustment only logs and leaves the row's
                                // visibility unchanged.
                                if (earningAdjustment != null) {

                                    rlt_rusherEarningAdjustment.setVisibility(View.VISIBLE);
                                    tv_orderEarnAdjValue.setText(appUtils.formatAmount(earningAdjustment));

                                } else {
                                    Log.d("TransactionDialogActivi", "onSuccess: placeholder is null");

                                }

                            } else {
                                // display jalledex commission

                                String commission = transactionItem.getAmount();

                                // Service items take the commission from the list item's own
                                // amount, not from the fetched details. Unlike the other amounts,
                                // it is set without formatAmount.
                                if (commission != null) {

                                    rlt_commission.setVisibility(View.VISIBLE);
                                    tv_jalledexCommissionValue.setText(commission);

                                } else {
                                    Log.d("TransactionDialogActivi", "onSuccess: ");

                                }
                            }
                        } else {
                            Log.d("TransactionDialogActivi", "onSuccess: not really successful");
                        }
                    } else {
                        // A valid reply that is not a success shows its status message in a
                        // dialog, if there is one.
                        if (!TextUtils.isEmpty(response.getStatusMessage())) {
                            appUtils.showDialogMessage(TransactionDialogActivity.this, dialog, response.getStatusMessage());

                        }
                    }
                    break;
                }

                case 147: {
                       Log.d("TransactionDialogActivi", "onSuccess: Yess successful cashout details ");

                       if (response.isSuccess() == true) {

                           Log.d("TransactionDialogActivi", "onSuccess: jsonResp" + response.getJsonResponse());
                           // The parse result is used without a null check, so cashoutResponse and
                           // its getTrnxDetails() must be non-null below.
                           CashoutResponse cashoutResponse = this.gson.fromJson(response.getJsonResponse(), CashoutResponse.class);


                           // display the details..
                           tv_cashoutIdValue.setText(cashoutResponse.getTrnxDetails().getCashoutId());


                           // release ref

                           String releaseRef = cashoutResponse.getTrnxDetails().getReleaseReference();
                           // A null or empty release reference displays as the literal None.
                           if (!TextUtils.isEmpty(releaseRef)) {
                               tv_releaseRefValue.setText(releaseRef);
                           } else {
                               // display none.
                               tv_releaseRefValue.setText("None");
                           }

                           String releaseStatusPlaceholder = "";

                           String releaseStatus = cashoutResponse.getTrnxDetails().getReleaseStatus();

                           // releaseStatus must be non-null. The values 0, 1 and 2 map to the
                           // not_yet_released, for_processing and for_release strings. Any other
                           // value shows empty text, because the placeholder starts as "".
                           if (releaseStatus.equals("0")) {
                               releaseStatusPlaceholder =  getResources().getString(R.string.not_yet_released);

                           } else if (releaseStatus.equals("1")) {
                               releaseStatusPlaceholder =  getResources().getString(R.string.for_processing);

                           } else if (releaseStatus.equals("2")) {
                               releaseStatusPlaceholder = getResources().getString(R.string.for_release);
                           }

                           tv_releaseStatusValue.setText(releaseStatusPlaceholder);


                       } else {
                           if(!TextUtils.isEmpty(response.getStatusMessage())) {
                               appUtils.showDialogMessage(TransactionDialogActivity.this, dialog, response.getStatusMessage());
                           }
                       }
                    break;
                }
            }
        }
    }

    /**
     * Shows the response's status message only when non-empty; the message argument is not used.
     * The placeholder is hidden on this path as well.
     */
    @Override
    public void onFailure(ApiResponse response, String message) {

        hideShimmer();

        if(!TextUtils.isEmpty(response.getStatusMessage())) {
            appUtils.showDialogMessage(TransactionDialogActivity.this, dialog, response.getStatusMessage());
        }
    }

    /**
     * Only starts the animation and leaves visibility as it is. hideShimmer later stops the
     * animation and hides the view.
     */
    private void showShimmer() {
        shl_shimmerOrder.startShimmer();
    }

    /**
     * Called from both response callbacks. It removes the placeholder and reveals the order
     * container in its place.
     */
    private void hideShimmer() {
        shl_shimmerOrder.stopShimmer();
        shl_shimmerOrder.setVisibility(View.GONE);
        llt_serviceTransactionWithOrder.setVisibility(View.VISIBLE);

    }
}
