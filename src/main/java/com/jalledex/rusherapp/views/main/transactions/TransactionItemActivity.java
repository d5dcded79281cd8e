/*
 * Shows the breakdown of one wallet transaction. onCreate reads the transaction's values from the
 * launching intent. For three remarks and type combinations it fills the screen at once with one
 * section built from those values. For any other transaction it starts a shimmer placeholder and
 * asks the server for details; the reply comes back through onSuccess or onFailure. onSuccess
 * parses the reply into details and renderViews builds titled sections with createSection, which
 * builds each row with createDetailRow. The same section code drives both methods, choosing the
 * content in one and the row styling in the other, so the codes 0 to 5 and -1 to -4 must stay in
 * step between them.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.wallet.OrderTransactionDetails;
import com.jalledex.rusherapp.wallet.OrderTransactionResponse;
import com.jalledex.rusherapp.wallet.PromoEntry;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.obs.CustomTextView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts as its own ResponseListener, so the network callback set up in onCreate lands in onSuccess
 * or onFailure on this same activity.
 */
public class TransactionItemActivity extends AppCompatActivity implements ResponseListener {

    /**
     * Filled by the app component in onCreate; it creates the OK dialog, shows messages in it and
     * formats every money amount shown in the rows.
     */
    @Inject
    public CommonUtils dialogHelper;

    @InjectView(R.id.tv_transCodeMain)
    public TextView tv_transCodeMain;

    @InjectView(R.id.tv_transTimeMain)
    public TextView tv_transTimeMain;

    @InjectView(R.id.tv_transactionFPName)
    public TextView tv_transactionFPName;

    @InjectView(R.id.tv_transactionEaterName)
    public TextView tv_transactionEaterName;

    @InjectView(R.id.llt_transactionsOtherDetails)
    public LinearLayout llt_transactionsOtherDetails;

    @InjectView(R.id.rlt_transactionDetailsFull)
    public RelativeLayout rlt_transactionDetailsFull;

    @InjectView(R.id.ivBack)
    public ImageView ivBack;

    @Inject
    public UserPreferences sessionManager;

    @Inject
    public Gson gson;

    @Inject
    public ApiService apiService;

    /**
     * One OK dialog made in onCreate and reused for every error or status message.
     */
    private AlertDialog dialog;
    /**
     * Set only in onSuccess; the three local branches in onCreate never fill it.
     */
    private OrderTransactionDetails details;

    /**
     * Hidden by every negative section code, from createSection and again from createDetailRow.
     */
    @InjectView(R.id.llt_orderDetailsService)
    public LinearLayout llt_orderDetailsService;

    @InjectView(R.id.shimmerTransaction)
    public ShimmerFrameLayout shimmerTransactionItem;

    @InjectView(R.id.tvTitle)
    public CustomTextView tvTitle;

    /**
     * Copied from intent extras in onCreate; an extra the sender leaves out is null here.
     */
    private String trnxId, remarks, amount, type, date, serviceFee, cashinId;
    /**
     * When non-empty, shown as an italic quoted row in the short -2 section.
     */
    private String comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject below, because binding searches this
        // content view for each required id.
        setContentView(R.layout.activity_transaction_item);
        // Fills the @Inject fields; dialogHelper is used on the next steps, so this must run
        // before the dialog is created.
        AppController.getAppComponent().inject(this);
        ButterKnife.inject(this);

        dialog = dialogHelper.createOkDialog(this);

        tvTitle.setText("TRANSACTION DETAILS");

        // Extra keys must match the ones the launching screen puts in; remarks and type are read
        // with equalsIgnoreCase below, so they must not be null there.
        trnxId = getIntent().getStringExtra("trnx_id");
        remarks = getIntent().getStringExtra("remarks");
        amount = getIntent().getStringExtra("amount");
        type = getIntent().getStringExtra("type");
        date = getIntent().getStringExtra("date");
        serviceFee = getIntent().getStringExtra("servFee");
        cashinId = getIntent().getStringExtra("cashinId");
        comment = getIntent().getStringExtra("comment");

        //Check the type of the transaction by its remarks
        if (remarks.equalsIgnoreCase("GCASHINTOSERV")) {
            // These three branches need no server call: the placeholder is hidden right away and
            // the section is built only from intent extras.
            shimmerTransactionItem.setVisibility(View.GONE);
            rlt_transactionDetailsFull.setVisibility(View.VISIBLE);

            tv_transCodeMain.setText(trnxId);
            tv_transTimeMain.setText(date);

            // Code -4 gives an untitled section with one fee row taken from the servFee extra and
            // formatted as an amount.
            llt_transactionsOtherDetails.addView(createSection(-4));

        } else if (remarks.equalsIgnoreCase("CASHINTOSERV")) {
            shimmerTransactionItem.setVisibility(View.GONE);
            rlt_transactionDetailsFull.setVisibility(View.VISIBLE);

            tv_transCodeMain.setText(trnxId);
            tv_transTimeMain.setText(date);

            // Code -1 is the same single fee row, with a different label.
            llt_transactionsOtherDetails.addView(createSection(-1));

        } else if (remarks.equalsIgnoreCase("ADDTOSERV") && type.equalsIgnoreCase("RUSHER_TRIGGER")) {
            // Reached only when remarks and type both match; the same remarks with any other type
            // falls through to the server request. Code -3 shows the amount extra as it was sent.
            shimmerTransactionItem.setVisibility(View.GONE);
            rlt_transactionDetailsFull.setVisibility(View.VISIBLE);

            tv_transCodeMain.setText(trnxId);
            tv_transTimeMain.setText(date);

            llt_transactionsOtherDetails.addView(createSection(-3));

        } else {
            // Any other remarks value starts the placeholder animation; renderViews or onFailure
            // is where it is stopped.
            shimmerTransactionItem.startShimmer();

            // Requests the details with the session token, a fixed category and the transaction
            // id; the callback reports back to this activity.
            apiService.viewTransaction010421(sessionManager.getToken(), "service_credit", trnxId).enqueue(new RequestCallback(156, this));
        }
    }

    @OnClick(R.id.ivBack)
    public void onBack(){
        // Same as the system back action; reached from the bound back image.
        onBackPressed();
    }

    @Override
    public void onSuccess(ApiResponse response, String listType) {
        // Details are parsed only when both isSuccess and isStatus are true. If isSuccess is
        // false, the listType argument is shown as the message instead of the status message.
        if (response.isSuccess()) {
            if (response.isStatus()) {
                // The JSON reply is parsed with Gson into OrderTransactionResponse, and only its
                // transaction details are kept.
                details = gson.fromJson(response.getJson(), OrderTransactionResponse.class).getTrnxDetails();

                renderViews();

            } else {
                // An empty status message shows nothing, and the screen stays as it was.
                if (!TextUtils.isEmpty(response.getStatusMsg())) {
                    dialogHelper.showDialogMessage(this, dialog, response.getStatusMsg());
                }
            }
        } else {
            if (!TextUtils.isEmpty(listType)) {
                dialogHelper.showDialogMessage(this, dialog, listType);
            }
        }
    }

    private void renderViews() {
        // A non-empty transaction id in the reply selects the full breakdown; a null or empty one
        // selects the short -2 section.
        String transCode = details.getTrnxId();

        if (!TextUtils.isEmpty(transCode)) {
            tv_transCodeMain.setText(transCode);
            tv_transTimeMain.setText(details.getOrderDate());
            tv_transactionFPName.setText(details.getFoodpartnerName());
            tv_transactionEaterName.setText(details.getEaterName());

            // Tries section codes 0 to 5 in order, so sections appear as order details,
            // commission, earnings, incentives, promo, then service credits; a null result skips
            // that section.
            for (int i = 0; i < 6; i++) {
                Log.d("TransactionItemActivity", "renderViews: i=" + i);
                int childCount = llt_transactionsOtherDetails.getChildCount();

                if (createSection(i) != null) {
                    llt_transactionsOtherDetails.addView(createSection(i));
                }

            }
        } else {
            shimmerTransactionItem.setVisibility(View.GONE);
            rlt_transactionDetailsFull.setVisibility(View.VISIBLE);

            // Here the id comes from the intent, and the time from the reply's date rather than
            // its order date.
            tv_transCodeMain.setText(trnxId);
            tv_transTimeMain.setText(details.getDate());

            llt_transactionsOtherDetails.addView(createSection(-2));
        }

        // Runs after both branches, so the placeholder is replaced by the details whichever set of
        // sections was built.
        shimmerTransactionItem.stopShimmer();
        shimmerTransactionItem.setVisibility(View.GONE);
        rlt_transactionDetailsFull.setVisibility(View.VISIBLE);

    }

    /**
     * Builds one titled section for the given code, or returns null when the section should not
     * appear. Codes 0 to 5 and -2 read details, so it must be set first.
     */
    private View createSection(int code) {
        View view = null;
        // Starts empty so the negative codes can add their own rows; codes 0 to 5 replace it with
        // a list from details, which may be null.
        ArrayList<PromoEntry> list = new ArrayList<>();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the caller attaches the returned view to
        // llt_transactionsOtherDetails.
        view = inflater.inflate(R.layout.activity_transaction_item_individual, null);

        TextView tv_title = view.findViewById(R.id.tv_titleMain);
        LinearLayout llt_details = view.findViewById(R.id.llt_details);

        switch (code) {
            case 0:
                list = details.getOrderDetails();
                tv_title.setText("ORDER DETAILS");
                break;

            case 1:
                list = details.getPlatformCommission();
                tv_title.setText("JALLEDEX COMMISSION");

                break;

            case 2:
                list = details.getRusherEarnings();
                tv_title.setText("RUSHER EARNINGS");

                break;

            case 3:
                list = details.getRusherIncentives();

                // The section is kept only when the first entry holds a nonzero number. A null or
                // empty list drops the section.
                if (list != null && !list.isEmpty() && !TextUtils.isEmpty(list.get(0).getValue()) && Double.parseDouble(list.get(0).getValue()) != 0 ) {
                    tv_title.setText("RUSHER INCENTIVES");
                } else {
                    return null;
                }

                break;

            case 4:
                // Only the first entry's value is tested, so the list must hold at least one
                // entry.
                list = details.getPromo();

                // For example, a first value of "0" or "0.00" drops the whole section, while "15"
                // keeps it under the title PROMO.
                if (Double.parseDouble(list.get(0).getValue()) == 0) {
                    return null;
                } else {
                    tv_title.setText("PROMO");
                }

                break;

            case 5:
                list = details.getServiceCredits();
                tv_title.setText("SERVICE CREDITS");

                break;

            case -1:
                // Each negative code hides the llt_orderDetailsService block and this section's
                // title, leaving just its rows.
                llt_orderDetailsService.setVisibility(View.GONE);

                PromoEntry promoEntry = new PromoEntry();
                promoEntry.setKey("Paymaya Service Fee");
                promoEntry.setValue(serviceFee);

                list.add(promoEntry);
                tv_title.setVisibility(View.GONE);

                break;

            case -2:
                llt_orderDetailsService.setVisibility(View.GONE);

                PromoEntry promoEntry1 = new PromoEntry();
                promoEntry1.setKey("Remarks");
                promoEntry1.setValue(details.getRemarks());
                // The remarks row is always added; the comment row is added only for a non-empty
                // comment extra, so this section has one or two rows.
                list.add(promoEntry1);

                if (!TextUtils.isEmpty(comment)) {
                    PromoEntry promoEntry2 = new PromoEntry();
                    promoEntry2.setKey("Comment");
                    promoEntry2.setValue(comment);
                    list.add(promoEntry2);
                }

                tv_title.setVisibility(View.GONE);

                break;

            case -3:
                llt_orderDetailsService.setVisibility(View.GONE);

                PromoEntry promoEntry3 = new PromoEntry();
                promoEntry3.setKey("Deducted from Pay Credits");
                promoEntry3.setValue(amount);

                list.add(promoEntry3);
                tv_title.setVisibility(View.GONE);

                break;

            case -4:
                llt_orderDetailsService.setVisibility(View.GONE);

                PromoEntry promoEntry4 = new PromoEntry();
                promoEntry4.setKey("Gcash Service Fee");
                promoEntry4.setValue(serviceFee);

                list.add(promoEntry4);
                tv_title.setVisibility(View.GONE);

                break;

            default:
                // A code outside 0 to 5 and -1 to -4, such as 6, throws here rather than giving an
                // empty section.
                throw new IllegalStateException("Unexpected value: " + code);
        }

        // Only codes 0, 1, 2 and 5 can get here with a null list, because codes 3 and 4 read the
        // list earlier; the section is then dropped.
        if (list == null) {
            return null;
        }

        // Rows keep the list's order; an entry for which createDetailRow returns null is skipped,
        // so a section can end up with just its title.
        for (int i = 0; i < list.size(); i++) {
            if (createDetailRow(code, list.get(i)) != null) {
                llt_details.addView(createDetailRow(code, list.get(i)));
            }

        }

        return view;
    }

    /**
     * Returns a regular row, a highlighted special row, or null to hide the entry. Both row
     * layouts are inflated first; the section code and the entry's key decide which one is filled
     * and returned.
     */
    private View createDetailRow(int sectionNum, PromoEntry chosenPromo) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //FOR REGULAR DETAILS
        View regularDetail = inflater.inflate(R.layout.activity_transaction_detail_normal, null);
        TextView tv_title = regularDetail.findViewById(R.id.tv_detail_title);
        TextView tv_data = regularDetail.findViewById(R.id.tv_detail_data);

        //FOR SPECIAL ROWS THAT HIGHLIGHT IMPORTANT DETAILS
        View specialDetail = inflater.inflate(R.layout.activity_transaction_detail_special, null);
        TextView tv_details_special_title = specialDetail.findViewById(R.id.tv_detail_special_title);
        TextView tv_details_special_data = specialDetail.findViewById(R.id.tv_detail_special_data);

        final RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                );

        // Special rows get a 10dp top margin except in the incentives section, code 3, where they
        // sit flush; regular rows keep their layout's own parameters.
        if (sectionNum == 3) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, dpToPx(10), 0, 0);
        }
        specialDetail.setLayoutParams(layoutParams);

        switch (sectionNum) {
            // Keys are matched by the switch exactly and case-sensitively; any other key falls to
            // the default branch.
            case 0: //ORDER DETAILS
                switch (chosenPromo.getKey()) {
                    case "Order Total":
                        setTextValue(tv_details_special_title, chosenPromo.getKey());
                        setTextValue(tv_details_special_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                        return specialDetail;

                    case "Amount to pay to Food Partner":
                        // Color choice 3 is applied to this special row only; the order total row
                        // above keeps the layout's own color.
                        applyAmountColor(tv_details_special_title, tv_details_special_data, 3);
                        setTextValue(tv_details_special_title, chosenPromo.getKey());
                        setTextValue(tv_details_special_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                        return specialDetail;

                    case "Delivery Fee":
                        setTextValue(tv_title, chosenPromo.getKey());

                        // A value of exactly "-1" is shown as FREE. Otherwise an empty or zero
                        // value hides the row, and any other number is formatted.
                        if(chosenPromo.getValue().equals("-1")){
                            setTextValue(tv_data, "FREE");
                        } else {
                            if (isEmptyOrZero(chosenPromo.getValue())) {
                                return null;
                            }
                            setTextValue(tv_data, dialogHelper.formatAmount(chosenPromo.getValue()));

                        }

                        return regularDetail;

                    default:
                        // Here and in the other default branches, an entry that is empty or worth
                        // zero is hidden.
                        if (isEmptyOrZero(chosenPromo.getValue())) {
                            return null;
                        }

                        String sign = "";

                        // Discount is matched ignoring case and shown in red with a leading minus.
                        // The negated number is written back into the entry before formatting, so
                        // "25" is stored as "-25.0".
                        if (chosenPromo.getKey().equalsIgnoreCase("Discount")) {
                            applyAmountColor(tv_title, tv_data, 2);
                            chosenPromo.setValue(Double.toString(Double.parseDouble(chosenPromo.getValue()) * -1));
                            sign = "-";
                        }

                        setTextValue(tv_title, chosenPromo.getKey());
                        String finalValue = chosenPromo.getValue();
                        setTextValue(tv_data, sign + dialogHelper.formatAmount(finalValue));
                        return regularDetail;
                }

            case 1: //JALLEDEX COMMISSION
                switch (chosenPromo.getKey()) {
                    case "Commission Total":
                        setTextValue(tv_details_special_title, chosenPromo.getKey());
                        setTextValue(tv_details_special_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                        return specialDetail;

                    case "Small Order Fee":
                        // A zero fee hides the row; any other value is shown formatted.
                        if(Double.parseDouble(chosenPromo.getValue()) == 0.0){
                            return null;
                        }
                        setTextValue(tv_title, chosenPromo.getKey());
                        setTextValue(tv_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                        return regularDetail;

                    default:
                        if (isEmptyOrZero(chosenPromo.getValue())) {
                            return null;
                        }
                        setTextValue(tv_title, chosenPromo.getKey());
                        setTextValue(tv_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                        return regularDetail;
                }

            case 2: //RUSHER EARNINGS
                switch (chosenPromo.getKey()) {
                    case "Earnings Total":
                        setTextValue(tv_details_special_title, chosenPromo.getKey());
                        setTextValue(tv_details_special_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                        return specialDetail;

                    default:

                        if (isEmptyOrZero(chosenPromo.getValue())) {
                            return null;
                        }
                        setTextValue(tv_title, chosenPromo.getKey());
                        setTextValue(tv_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                        return regularDetail;
                }


            case 3: //RUSHER INCENTIVES

                try {
                    // Only a positive number gives a row. "5" gives a special row showing the raw
                    // text, not formatted. "0", "-5" or text that does not parse gives null; the
                    // parse failure is caught by the outer catch and logged.
                    if (Double.parseDouble(chosenPromo.getValue()) > 0) {
                        try {
                            // If setting the text throws, the inner catch still returns the
                            // special row.
                            setTextValue(tv_details_special_title, chosenPromo.getKey());
                            setTextValue(tv_details_special_data, chosenPromo.getValue());
                            return specialDetail;
                        } catch (Exception e) {
                            Log.d("TransactionItemActivity", "generateDetails: The double value can't be shown");
                            return specialDetail;
                        }
                    }

                } catch (Exception e) {
                    Log.d("TransactionItemActivity", "generateDetails: The double value can't be shown");
                }
                return null;

            case 4: //PROMO
                switch (chosenPromo.getKey()) {
                    case "Promo Total":
                        setTextValue(tv_details_special_title, chosenPromo.getKey());
                        setTextValue(tv_details_special_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                        return specialDetail;

                    default:
                        if (isEmptyOrZero(chosenPromo.getValue())) {
                            return null;
                        }

                        setTextValue(tv_title, chosenPromo.getKey());
                        setTextValue(tv_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                        return regularDetail;
                }

            case 5: //SERVICE CREDITS
                switch (chosenPromo.getKey()) {
                    case "Service Credits After":
                        setTextValue(tv_details_special_title, chosenPromo.getKey());
                        setTextValue(tv_details_special_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                        return specialDetail;

                    default:
                        if (isEmptyOrZero(chosenPromo.getValue())) {
                            return null;
                        }
                        String sign = "";

                        // In service credits, commission total is shown in red with a minus and
                        // its negated value is stored back. Discount reimbursement and bonus are
                        // shown in green with a plus. Other keys get no sign and no color.
                        if (chosenPromo.getKey().equalsIgnoreCase("Commission Total")) {
                            applyAmountColor(tv_title, tv_data, 2);
                            chosenPromo.setValue(Double.toString(Double.parseDouble(chosenPromo.getValue()) * -1));
                            sign = "-";
                        } else if(chosenPromo.getKey().equalsIgnoreCase("Discount Reimbursement") ||
                                chosenPromo.getKey().equalsIgnoreCase("Bonus")){
                            applyAmountColor(tv_title, tv_data, 1);
                            sign = "+";
                        }

                        setTextValue(tv_title, chosenPromo.getKey());
                        setTextValue(tv_data, sign + dialogHelper.formatAmount(chosenPromo.getValue()));
                        return regularDetail;
                }

            case -1:
                // Negative codes use only regular rows and show every entry, with no empty or zero
                // check.
                llt_orderDetailsService.setVisibility(View.GONE);

                setTextValue(tv_title, chosenPromo.getKey());
                setTextValue(tv_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                return regularDetail;

            case -2:
                llt_orderDetailsService.setVisibility(View.GONE);
                setTextValue(tv_title, chosenPromo.getKey());

                if(chosenPromo.getKey().equalsIgnoreCase("Comment")) { //Italic text for comment
                    // The comment is wrapped in double quotes and set in italics; the other -2
                    // rows show the raw value.
                    setItalicText(tv_data, "\"" +chosenPromo.getValue()+ "\"");
                } else {
                    setTextValue(tv_data, chosenPromo.getValue());
                }

                return regularDetail;

            case -3:
                llt_orderDetailsService.setVisibility(View.GONE);

                setTextValue(tv_title, chosenPromo.getKey());
                // Code -3 shows the amount extra as sent, without formatAmount.
                setTextValue(tv_data, chosenPromo.getValue());
                return regularDetail;

            case -4:
                llt_orderDetailsService.setVisibility(View.GONE);

                setTextValue(tv_title, chosenPromo.getKey());
                setTextValue(tv_data, dialogHelper.formatAmount(chosenPromo.getValue()));
                return regularDetail;

        }

        // Reached only for a code that has no case here; createSection throws on such codes before
        // any row is built.
        return null;
    }

    private int dpToPx(int dp){
        // Converts using the screen density: 10dp at a density of 2.0 gives 20px, and the cast
        // drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Gives a title and its value the same color: 1 is green, 2 is red, 3 is the reimbursement
     * color, and any other choice throws.
     */
    private void applyAmountColor(TextView tv_specialTitle, TextView tv_specialData, int choice) {
        int colorID;
        switch (choice) {
            case 1:
                colorID = R.color.ub__green;
                break;

            case 2:
                colorID = R.color.ub__red;
                break;

            case 3:
                colorID = R.color.disc_reimbursement;
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + choice);
        }

        // API 23 and later resolve the color through ContextCompat; older versions fall back to
        // Resources.getColor.
        final int color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                ContextCompat.getColor(getApplicationContext(), colorID) :
                getResources().getColor(colorID);

        tv_specialTitle.setTextColor(color);
        tv_specialData.setTextColor(color);
    }

    private void setTextValue(TextView tv, String txt) {

        tv.setText(txt);
    }

    private void setItalicText(TextView tv, String txt){
        // A null family with ITALIC keeps the default typeface and only changes its style.
        tv.setTypeface(null, Typeface.ITALIC);
        tv.setText(txt);
    }

    @Override
    public void onFailure(ApiResponse response, String listType) {
        // Stops and hides the placeholder but does not show the details layout, so only the
        // dialog, if there is a message, remains.
        Log.d("TransactionItemActivity", "APPCRASH onFailure: ");
        shimmerTransactionItem.stopShimmer();
        shimmerTransactionItem.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(response.getStatusMsg())) {
            dialogHelper.showDialogMessage(this, dialog, response.getStatusMsg());
        }
    }

    private boolean isEmptyOrZero(String value) {
        // True for null, an empty string, or any value that parses to zero, such as "0" or "0.00".
        // Text that is not a number makes parseDouble throw NumberFormatException.
        return (TextUtils.isEmpty(value) || (Double.parseDouble(value) == 0 || TextUtils.isEmpty(value)));
    }
}
