/*
 * Shows the details of a single trip. onCreate reads the trip id, trip type and eater name from
 * the launching Intent, starts a shimmer placeholder and requests the order detail with the saved
 * token. The request callback is given this activity as its ResponseListener. Both
 * onResponseSuccess and onResponseError hide the placeholder and reveal the details container. On
 * success the result is parsed with Gson into a TripResponse, and bindTripDetails copies its
 * TripRecord into the views, hiding each money row whose value is missing or not positive.
 * tripStatus is shared by the status checks in bindTripDetails, and tripType decides where back
 * navigation goes.
 */
package com.jalledex.rusherapp.views.main.tripdetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.trips.model.TripRecord;
import com.jalledex.rusherapp.trips.model.TripResponse;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.obs.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TripDetails extends AppCompatActivity implements ResponseListener {
    @InjectView(R.id.tvTripDate)
    public CustomTextView tvTripDate;
    @InjectView(R.id.tvPickupaddress)
    public CustomTextView tvPickupaddress;
    @InjectView(R.id.tvDropaddress)
    public CustomTextView tvDropaddress;
    @InjectView(R.id.tvTimefare)
    public CustomTextView tvTimefare;
    @InjectView(R.id.tvTotalamount)
    public CustomTextView tvTotalamount;
    @InjectView(R.id.tvAdminamount)
    public CustomTextView tvAdminamount;
    @InjectView(R.id.tvOweamount)
    public CustomTextView tvOweamount;
    @InjectView(R.id.tvDriverpayout)
    public CustomTextView tvDriverpayout;
    @InjectView(R.id.tvDeliveryfee)
    public CustomTextView tvDeliveryfee;
    @InjectView(R.id.tvCashcollectamount)
    public CustomTextView tvCashcollectamount;
    @InjectView(R.id.tvTripduration)
    public CustomTextView tvTripduration;
    @InjectView(R.id.tvTripkm)
    public CustomTextView tvTripkm;
    @InjectView(R.id.amountLay)
    public LinearLayout amountLay;
    @InjectView(R.id.tvTitle)
    public TextView tvTitle;
    @InjectView(R.id.vBottom)
    public View vBottom;
    @InjectView(R.id.ivBack)
    public ImageView ivBack;
    @InjectView(R.id.adminamountlayout)
    public RelativeLayout adminamountlayout;
    @InjectView(R.id.driverpayoutlayout)
    public RelativeLayout driverpayoutlayout;
    @InjectView(R.id.tvDropFare)
    public TextView tvDropFare;
    @InjectView(R.id.rltDropFare)
    public RelativeLayout rltDropFare;
    @InjectView(R.id.rltPenalty)
    public RelativeLayout rltPenalty;
    @InjectView(R.id.tvPenaltyamount)
    public TextView tvPenaltyamount;
    @InjectView(R.id.tvCancelDriverPayoutPrice)
    public TextView tvCancelDriverPayoutPrice;
    @InjectView(R.id.rltCancelDriverPayout)
    public RelativeLayout rltCancelDriverPayout;
    @InjectView(R.id.tvCancelNotes)
    public TextView tvCancelNotes;
    @InjectView(R.id.rltCancelAppliedOwe)
    public RelativeLayout rltCancelAppliedOwe;
    @InjectView(R.id.tvCancelAppliedOweamount)
    public TextView tvCancelAppliedOweamount;
    @InjectView(R.id.rltAppliedOwe)
    public RelativeLayout rltAppliedOwe;
    @InjectView(R.id.tvAppliedOweamount)
    public TextView tvAppliedOweamount;
    @InjectView(R.id.tvTripID)
    public TextView tvTripID;
    @InjectView(R.id.cashcollectamountlayout)
    public RelativeLayout cashcollectamountlayout;
    @InjectView(R.id.view1)
    public View view1;
    @InjectView(R.id.view2)
    public View view2;
    @InjectView(R.id.totalpayoutlayout)
    public RelativeLayout totalpayoutlayout;
    @InjectView(R.id.tv_nameCustomer)
    public TextView customerName;
    @InjectView(R.id.tv_nameFoodPartner)
    public TextView foodPartnerName;
    @InjectView(R.id.tv_delivFeeValue)
    public TextView deliveryFee;
    @InjectView(R.id.tv_earnAdjValues)
    public TextView earnAdjustment;
    @InjectView(R.id.oweamountlayout)
    public RelativeLayout oweamountlayout;
    @InjectView(R.id.shimmerLayoutTripDetails)
    public ShimmerFrameLayout slt_trip;
    @InjectView(R.id.llt_tripDetails)
    public LinearLayout tripDetails;
    @InjectView(R.id.rlt_net)
    public RelativeLayout netEarningsRelativeLayout;
    @InjectView(R.id.tv_netValue)
    public TextView netEarningsTextView;
    @InjectView(R.id.rlt_servCommision)
    public RelativeLayout rlt_servCommision;
    @InjectView(R.id.tvServCommission)
    public CustomTextView tvServCommission;
    @InjectView(R.id.rlt_cancelled)
    public RelativeLayout rlt_cancelled;
    @InjectView(R.id.llt_additionalTripNotes)
    public LinearLayout llt_additionalTripNotes;
    @InjectView(R.id.tv_addtlNoteContent)
    public TextView tv_addtlNoteContent;
    @InjectView(R.id.rlt_serviceBonusDisplay)
    public RelativeLayout serviceBonusRelLayout;
    @InjectView(R.id.tv_serviceBonusValue)
    public TextView serviceBonusTextView;
    /**
     * Defaults to 0 when the launching Intent has no "tripid" extra; the value is sent to
     * orderDetail unchecked.
     */
    private int tripId;
    /**
     * Only the value 1 changes behaviour: onBackPressed then opens MainActivity instead of
     * returning to the previous screen.
     */
    private int tripType;
    /**
     * Starts at 2, which is one of the two cancellation statuses. If the record's status is null
     * it stays 2, and the cancellation section is shown.
     */
    private int tripStatus = 2;
    private AlertDialog alertDialog;
    /**
     * Both labels are set to the plural strings in onCreate. bindTripDetails switches each one to
     * the singular string when its value is "1" or "0".
     */
    String hrLabel;
    String minLabel;

    /**
     * Read from the Intent only; the customer name shown on screen comes from the trip record.
     */
    String eaterName;

    /**
     * Set by bindResponse and then read by bindTripDetails; it stays null until a successful reply
     * has been parsed.
     */
    public TripRecord tripDetailData;

    @Inject
    public ApiService apiService;

    @Inject
    public UserPreferences settings;
    @Inject
    public CommonUtils commonUtils;

    @Inject
    public Gson gson;
    public ConfirmDialogFragment customDialog;
    public ImageLoader dialogHelper;

    /**
     * The order of steps matters. The layout must be set before ButterKnife can find the views,
     * dependencies must be injected before commonUtils and settings are used, and the extras must
     * be read before loadTripDetails sends tripId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_details);
        // The injected fields, commonUtils in particular, are first used on the next lines,
        // so this call has to come first.
        AppController.getAppComponent().inject(this);
        // Must follow setContentView, or every required view lookup fails.
        ButterKnife.inject(this);
        // Passes the back arrow and this activity to commonUtils, which is named for rotating it
        // to match the layout direction.
        commonUtils.rotateForLayoutDirection(ivBack,this);
        readIntentExtras();
        loadTripDetails();
        minLabel = getResources().getString(R.string.mins);
        hrLabel = getResources().getString(R.string.hrs);
    }

    /**
     * Starts the placeholder animation, then queues the request. The reply always ends in one of
     * the two listener methods below, and both hide the placeholder.
     */
    public void loadTripDetails() {
        // The shimmer placeholder covers the screen until a reply arrives. hideShimmer is called
        // from onResponseSuccess and onResponseError.
        showShimmer();
        // The saved token and tripId go to orderDetail. RequestCallback receives this activity so
        // it can call onResponseSuccess or onResponseError with the reply.
        apiService.orderDetail(settings.getToken(), tripId).enqueue(new RequestCallback(TripDetails.this));
    }

    /**
     * Missing extras leave tripId and tripType at 0 and eaterName at null.
     */
    public void readIntentExtras() {
        tripId = getIntent().getIntExtra("tripid", 0);
        tripType = getIntent().getIntExtra("type", 0);
        eaterName = getIntent().getStringExtra("eater_name");
    }

    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * When tripType is 1, a new MainActivity is started and this screen is finished rather than
     * simply popped. Any other type uses the normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (tripType == 1) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A reply can reach this method and still be a failure. When isSuccess is false and the status
     * message is empty, nothing is shown: the details container becomes visible but stays
     * unfilled.
     */
    @Override
    public void onResponseSuccess(ApiResponse response, String tag_string_req) {
        hideShimmer();
        if (response.isSuccess()) {
            bindResponse(response);
        } else {
            if (!TextUtils.isEmpty(response.getStatusMessage())) {
                commonUtils.showDialogMessage(TripDetails.this, alertDialog, response.getStatusMessage());
            }
        }
    }

    /**
     * The placeholder is hidden on errors as well, so the screen never keeps shimmering after a
     * failed request.
     */
    @Override
    public void onResponseError(ApiResponse response, String tag_string_req) {
        hideShimmer();
        if (!TextUtils.isEmpty(response.getStatusMessage())) {
            commonUtils.showDialogMessage(TripDetails.this, alertDialog, response.getStatusMessage());
        }
    }

    /**
     * If parsing yields null, bindTripDetails is not called, so the title and bottom view are not
     * set either.
     */
    public void bindResponse(ApiResponse response) {
        TripResponse tripResponse = gson.fromJson(response.getResult(), TripResponse.class);
        if (tripResponse != null) {
            tripDetailData = tripResponse.getTripDetails();
            bindTripDetails();
        }
    }

    /**
     * Each optional money row follows one rule: it is hidden when its value is null, empty or not
     * above 0, and otherwise the value is formatted with commonUtils.formatAmount. For example, an
     * owe amount of "0.00" hides oweamountlayout, while "12.5" fills tvOweamount. If
     * tripDetailData is null, only the title and bottom view at the end are set.
     */
    public void bindTripDetails() {
        if (tripDetailData != null) {
            //Net Earning value display
            if (tripDetailData.getTotalFare() != null && !TextUtils.isEmpty(tripDetailData.getTotalFare())) {
                // parseDouble throws NumberFormatException on a value that is not numeric. A total
                // of "0" or below hides the net earnings row.
                double total = Double.parseDouble(tripDetailData.getTotalFare());
                if (total <= 0) {
                    netEarningsRelativeLayout.setVisibility(View.GONE);
                } else {
                    netEarningsTextView.setText(commonUtils.formatAmount(tripDetailData.getTotalFare()));
                }
            } else {
                netEarningsRelativeLayout.setVisibility(View.GONE);
            }
            //ServiceBonus value display
            if (!TextUtils.isEmpty(tripDetailData.getServiceBonus()) && Double.parseDouble(tripDetailData.getServiceBonus()) > 0) {
                serviceBonusRelLayout.setVisibility(View.VISIBLE);
                serviceBonusTextView.setText(commonUtils.formatAmount(tripDetailData.getServiceBonus()));
            }
            // Service commission display
            if (tripDetailData.getPlatformServiceFee() == null) {
                rlt_servCommision.setVisibility(View.GONE);
            } else {
                tvServCommission.setText(commonUtils.formatAmount(tripDetailData.getPlatformServiceFee()));
            }
            //Parse Date in required Formate
            SimpleDateFormat sdf = new SimpleDateFormat("EEEEdd/MM/yyyy hh:mma", Locale.US);
            Date newDate = null;
            try {
                newDate = sdf.parse(tripDetailData.getTripDate());
                Log.d("TripDetails", "onBindViewHolder: newDate got converted");
            } catch (ParseException e) {
                e.printStackTrace();
                Log.d("TripDetails", "onBindViewHolder: newDate did not get converted");
            }
            // When parsing fails, newDate stays null and tvTripDate keeps its layout text.
            sdf = new SimpleDateFormat("EEEE dd/MM/yyyy hh:mm aa", Locale.US);
            if (newDate != null) {
                tvTripDate.setText(sdf.format(newDate));
            }
            tvPickupaddress.setText(tripDetailData.getPickupLocation());
            tvDropaddress.setText(tripDetailData.getDropLocation());
            customerName.setText(tripDetailData.getEaterName());
            foodPartnerName.setText(tripDetailData.getFoodpartnerName());
            //Earnings Adjustment
            String earningAdj = tripDetailData.getEarningAdjustment();
            if (earningAdj == null || earningAdj.isEmpty()) {
                earningAdj = settings.getCurrencySymbol()+String.format("%.2f",(double)0.0);
                earnAdjustment.setText(earningAdj);
            } else {
                earnAdjustment.setText(settings.getCurrencySymbol()+earningAdj);
            }
            // A null status leaves tripStatus unchanged, which is 2 on the first bind.
            if (tripDetailData.getStatus() != null)
                tripStatus = Integer.parseInt(tripDetailData.getStatus());
            deliveryFee.setText(commonUtils.formatAmount(tripDetailData.getDeliveryFee()));
            // Status 2 and 6 show the cancellation section
            if (tripStatus == 2 || tripStatus == 6) {
                amountLay.setVisibility(View.VISIBLE);
                rlt_cancelled.setVisibility(View.VISIBLE);
            } else {
                amountLay.setVisibility(View.VISIBLE);
                rlt_cancelled.setVisibility(View.GONE);
            }
            // An empty distance is shown as 0 with the km string; any other value is shown as
            // received.
            if (tripDetailData.getDistance().equals("")) {
                tvTripkm.setText("0 " + getResources().getString(R.string.km));
            } else {
                tvTripkm.setText(tripDetailData.getDistance() + " " + getResources().getString(R.string.km));
            }
            // The checks compare strings, so "00" or "1.0" would keep the plural label.
            if (tripDetailData.getDurationMin().equals("1") || tripDetailData.getDurationMin().equals("0")) {
                minLabel = getResources().getString(R.string.min);
            }
            if (tripDetailData.getDurationHour().equals("1") || tripDetailData.getDurationHour().equals("0")) {
                hrLabel = getResources().getString(R.string.hr);
            }

            // Example: hour "2" and minutes "0" give "2" plus hrLabel; hour "0" and minutes "45"
            // give "45" plus minLabel; hour "1" and minutes "5" give both parts, using the
            // singular hour label.
            if(tripDetailData.getDurationHour().equals("0") && tripDetailData.getDurationMin().equals("0"))
            {
                tvTripduration.setText("0 "+minLabel);
            }
            else if (tripDetailData.getDurationMin().equals("0")) {
                tvTripduration.setText(tripDetailData.getDurationHour() + " " + hrLabel);
            } else if (tripDetailData.getDurationHour().equals("0")){
                tvTripduration.setText(tripDetailData.getDurationMin() + " " + minLabel);
            }
            else{
                tvTripduration.setText(tripDetailData.getDurationHour() + " " + hrLabel + " " + tripDetailData.getDurationMin() + " " + minLabel);
            }
            if (tripDetailData.getOweAmount() == null || TextUtils.isEmpty(tripDetailData.getOweAmount()) || !(Float.valueOf(tripDetailData.getOweAmount()) > 0)) {
                oweamountlayout.setVisibility(View.GONE);
            } else {
                tvOweamount.setText(commonUtils.formatAmount(tripDetailData.getOweAmount()));
            }
            if (tripDetailData.getAdminPayout() == null || TextUtils.isEmpty(tripDetailData.getAdminPayout()) || !(Float.valueOf(tripDetailData.getAdminPayout()) > 0)) {
                adminamountlayout.setVisibility(View.GONE);
            } else {
                // When the layout_direction string is "0" the minus sign goes before the amount;
                // otherwise it goes after, for the other reading direction. A positive payout is
                // always shown as a deduction.
                if("0".equalsIgnoreCase(getResources().getString(R.string.layout_direction))){
                    tvAdminamount.setText("-" + commonUtils.formatAmount(tripDetailData.getAdminPayout()));
                }
                else {
                    tvAdminamount.setText(commonUtils.formatAmount(tripDetailData.getAdminPayout()) + "-");
                }
            }
            // A missing payout also hides the two dividers view1 and view2 around the payout row.
            if (tripDetailData.getDriverPayout() == null || TextUtils.isEmpty(tripDetailData.getDriverPayout()) || !(Float.valueOf(tripDetailData.getDriverPayout()) > 0)) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                driverpayoutlayout.setVisibility(View.GONE);
            } else {
                tvDriverpayout.setText(commonUtils.formatAmount(tripDetailData.getDriverPayout()));
            }
            // This also hides driverpayoutlayout, so the payout row shows only when both the
            // payout and the delivery fee are positive. For example, a payout of 5 with a fee of 0
            // hides the row, although tvDriverpayout was already filled.
            if (tripDetailData.getDeliveryFee() == null || TextUtils.isEmpty(tripDetailData.getDeliveryFee()) || !(Float.valueOf(tripDetailData.getDeliveryFee()) > 0)) {
                driverpayoutlayout.setVisibility(View.GONE);
            } else {
                tvDeliveryfee.setText(commonUtils.formatAmount(tripDetailData.getDeliveryFee()));
            }
            if (tripDetailData.getDropFare() == null || TextUtils.isEmpty(tripDetailData.getDropFare()) || !(Float.valueOf(tripDetailData.getDropFare()) > 0)) {
                rltDropFare.setVisibility(View.GONE);
            } else {
                tvDropFare.setText(commonUtils.formatAmount(tripDetailData.getDropFare()));
            }
            if (tripDetailData.getAppliedOwe() == null || TextUtils.isEmpty(tripDetailData.getAppliedOwe()) || !(Float.valueOf(tripDetailData.getAppliedOwe()) > 0)) {
                rltAppliedOwe.setVisibility(View.GONE);
            } else {
                if("0".equalsIgnoreCase(getResources().getString(R.string.layout_direction))){
                    tvAppliedOweamount.setText("-"+commonUtils.formatAmount(tripDetailData.getAppliedOwe()));
                }
                else {
                    tvAppliedOweamount.setText(commonUtils.formatAmount(tripDetailData.getAppliedOwe())+"-");
                }
            }
            // Uses the same total fare as the net earnings check above, but parsed with
            // Float.valueOf.
            if (tripDetailData.getTotalFare() == null || TextUtils.isEmpty(tripDetailData.getTotalFare()) || !(Float.valueOf(tripDetailData.getTotalFare()) > 0)) {
                totalpayoutlayout.setVisibility(View.GONE);
            } else {
                tvTotalamount.setText(commonUtils.formatAmount(tripDetailData.getTotalFare()));
            }
            // Unlike the other rows there is no positive check here, so "0" is displayed. The row
            // shows only for status 2 or 6.
            if (tripDetailData.getCancelPayout() == null || TextUtils.isEmpty(tripDetailData.getCancelPayout())) {
                rltCancelDriverPayout.setVisibility(View.GONE);
            } else {
                if(this.tripStatus == 2 || this.tripStatus == 6) {
                    tvCancelDriverPayoutPrice.setText(commonUtils.formatAmount(tripDetailData.getCancelPayout()));
                }
                else{
                    rltCancelDriverPayout.setVisibility(View.GONE);
                }
            }
            if (tripDetailData.getDriverPenality() == null || TextUtils.isEmpty(tripDetailData.getDriverPenality()) || !(Float.valueOf(tripDetailData.getDriverPenality()) > 0)) {
                rltPenalty.setVisibility(View.GONE);
            } else {
                tvPenaltyamount.setText(commonUtils.formatAmount(tripDetailData.getDriverPenality()));
            }
            // The applied penalty fills the cancel applied owe row. Its minus sign always goes
            // before the amount, whatever the layout direction.
            if (tripDetailData.getAppliedPenality() == null || TextUtils.isEmpty(tripDetailData.getAppliedPenality()) || !(Float.valueOf(tripDetailData.getAppliedPenality()) > 0)) {
                rltCancelAppliedOwe.setVisibility(View.GONE);
            } else {
                tvCancelAppliedOweamount.setText("-"+commonUtils.formatAmount(tripDetailData.getAppliedPenality()));
            }
            //Additional notes
            if(tripDetailData.getNotes() != null && !TextUtils.isEmpty(tripDetailData.getNotes()))
            {
                tv_addtlNoteContent.setText(tripDetailData.getNotes());
                llt_additionalTripNotes.setVisibility(View.VISIBLE);
            }
            if (tripDetailData.getCashCollected() == null || TextUtils.isEmpty(tripDetailData.getCashCollected()) || !(Float.valueOf(tripDetailData.getCashCollected()) > 0)) {
                cashcollectamountlayout.setVisibility(View.GONE);
            } else {
                tvCashcollectamount.setText(commonUtils.formatAmount(tripDetailData.getCashCollected()));
            }
            // The trip id is appended directly after the label string, with no separator added.
            tvTripID.setText(getResources().getString(R.string.trip_id) + tripDetailData.getTripId());
        }
        // Runs even when tripDetailData is null, so the title and bottom view appear whenever a
        // reply is parsed.
        tvTitle.setText(getResources().getString(R.string.tripsdetails));
        vBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Only starts the animation; the placeholder's initial visibility comes from the layout.
     */
    public void showShimmer() {
        slt_trip.startShimmer();
    }

    /**
     * Shows the details container and removes the placeholder together. Both response paths call
     * this, so the container appears even after an error.
     */
    public void hideShimmer() {
        tripDetails.setVisibility(View.VISIBLE);
        slt_trip.stopShimmer();
        slt_trip.setVisibility(View.GONE);
    }

}
