/*
 * Shows one order at the pickup stage and moves it on to delivery. onCreate binds the views,
 * reloads the saved receipt records from preferences and requests the order details.
 * handleOrderDetailsResponse copies that response into fields, and bindOrderDetails renders them
 * as items, fees, promos and totals. Every server call is enqueued with a RequestCallback that
 * carries a request code, and onSuccess and onFailure switch on that code. A successful
 * pickup-and-pay (117) may upload the saved receipt photo and then starts the trip (118), which
 * closes the screen with a refresh flag. Receipt photos come from the camera through a
 * FileProvider URI and are kept per order in savedReceipts, which is written back to preferences.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.adapters.main.PickupIssueAdapter;
import com.jalledex.rusherapp.backgroundtask.ImageUploadTask;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.issue.Issue;
import com.jalledex.rusherapp.issue.IssueOptions;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.response.order.AddedOrderItem;
import com.jalledex.rusherapp.response.order.OrderDetails;
import com.jalledex.rusherapp.response.order.OrderDetailsResponse;
import com.jalledex.rusherapp.response.order.OrderItem;
import com.jalledex.rusherapp.model.order.SavedReceipt;
import com.jalledex.rusherapp.wallet.PromoEntry;
import com.jalledex.rusherapp.interfaces.ApiResponseListener;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.service.GPS_Service;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.cancel.CancelActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obs.CustomEditText;
import com.obs.CustomTextView;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.IconForm;
import com.skydoves.balloon.TextForm;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Serves as the click listener for its own buttons, as the API listener for every RequestCallback
 * it creates, and as the ResponseListener whose onImageCompress receives the compressed receipt.
 * Most state lives in fields filled from the order details response, and the dialogs and callbacks
 * read those fields later.
 */
public class PickupOrderActivity extends AppCompatActivity implements View.OnClickListener, ApiResponseListener, ResponseListener {

    /** Binds IDs **/
    @InjectView(R.id.tvOrderId) public TextView tvOrderId;
    @InjectView(R.id.tvRestaurantname) public TextView tvRestaurantname;
    @InjectView(R.id.tvEaterName) public TextView tvEaterName;
    @InjectView(R.id.tv_proofOfPayment) public TextView tv_proofOfPayment;

    @InjectView(R.id.tv_delivFeeamount) public TextView deliveryFee;
    @InjectView(R.id.pb_load) public ProgressBar pb_load;
    @InjectView(R.id.tv_totalAmount) public TextView totalAmount;
    @InjectView(R.id.tv_eAdjamount) public TextView earnAdjustment;
    @InjectView(R.id.tv_eAdj) public TextView eadjText;
    @InjectView(R.id.tv_amountHandOverValue)
    public TextView tv_handOverValue;
    @InjectView(R.id.tv_smallOrderAmount)
    public TextView tv_smallOrderAmount;
    @InjectView(R.id.tv_delivNotes)
    public TextView tv_delivNotes;
    @InjectView(R.id.tv_servChargeAmnt)
    public TextView tv_servChargeAmnt;
    @InjectView(R.id.tv_delivServiceFeeAmount)
    public TextView tv_delivServiceFeeAmount;
    @InjectView(R.id.rlt_servCharge)
    public RelativeLayout rlt_servCharge;

    @InjectView(R.id.badge_text) public TextView badgeTextView;
    @InjectView(R.id.vBottom) public View vBottom;
    @InjectView(R.id.rvIssues) public RecyclerView rvIssues;
    @InjectView(R.id.btnNext) public Button btnNext;
    @InjectView(R.id.tvTitle) public TextView tvTitle;
    @InjectView(R.id.ivBack) public ImageView ivBack;
    @InjectView(R.id.tvEaterAddress) public CustomTextView tv_eaterAddress;
    @InjectView(R.id.tvDist) public TextView tv_distance;
    @InjectView(R.id.iv_foodPartnerProfilePic) public CircleImageView foodPartnerImage;
    @InjectView(R.id.ivThumbs_up) public CircleImageView ivThumbsup;
    @InjectView(R.id.ivThumbs_down) public CircleImageView ivThumbsdown;
    @InjectView(R.id.rltFeedback) public RelativeLayout rltFeedback;
    @InjectView(R.id.rltOrderNotready)
    public RelativeLayout rltOrderNotready;
    @InjectView(R.id.btn_pickupAndPay) public MaterialButton btn_pickupAndPay;
    @InjectView(R.id.btn_cancelPickup) public MaterialButton btn_cancelPickup;
    @InjectView(R.id.btn_proofOfPayment) public MaterialButton btn_proofOfPayment;
    @InjectView(R.id.rcv_addedOrderList)
    public RecyclerView rcv_addedOrderList;
    @InjectView(R.id.rcv_orderList)
    public RecyclerView rcv_orderList;

    @InjectView(R.id.tv_addOrderNew)
    public TextView tv_addOrderNew;

    @InjectView(R.id.rlt_driverFees)
    public LinearLayout rlt_driverFees;

    @InjectView(R.id.edtSpecialNote) public CustomEditText edtSpecialNote;
    @InjectView(R.id.rltpickupRating)
    public RelativeLayout rltpickupRating;


   @InjectView ( R.id.chb_isReceiptAvail )
   public CheckBox chb_isReceiptAvail;

   @InjectView(R.id.rlt_addedOrdersList)
   public RelativeLayout rlt_addedOrdersList;

    //promo
    @InjectView(R.id.rlt_discount) public RelativeLayout rlt_discount;
    @InjectView(R.id.tv_discountAmount) public TextView tv_discountAmount;

    @InjectView(R.id.rlt_delivFeeDisc) public RelativeLayout rlt_delivFeeDisc;
    @InjectView(R.id.tv_delivFeeDiscFee) public TextView tv_delivFeeDiscFee;

    @InjectView(R.id.rlt_addNewOrders)
    public RelativeLayout rlt_addNewOrders;
    @InjectView(R.id.rlt_addOrder)
    public RelativeLayout rlt_addOrder;

    @InjectView(R.id.tv_discountNote)
    public TextView tv_discountNote;
    @InjectView(R.id.tv_discountAmountTitles)
    public TextView tv_discountAmountTitles;

    @InjectView(R.id.iv_promoTitles)
    public ImageView iv_promoTitles;
    @InjectView(R.id.iv_delivFeeDisc)
    public ImageView iv_delivFeeDisc;

    @InjectView( R.id.llt_promoDetails2 )
    public LinearLayout llt_promoDetails;

    @InjectView ( R.id.rlt_smallOrders )
    public RelativeLayout rlt_smallOrders;

    @InjectView ( R.id.rlt_delivNotes )
    public RelativeLayout rlt_delivNotes;

    @InjectView(R.id.rlt_addtlDisplayDelivery2)
    public RelativeLayout addtlDisplayDelivery;

    @InjectView(R.id.rlt_loading)
    public RelativeLayout rlt_loading;

    /**
     * Set to false in onCreate and only passed on to PickupOrderItemAdapter, which receives it on
     * each rebind.
     */
    private boolean isModifiable;

    @InjectView(R.id.tv_amountHandOverOrigValue2)
    public TextView tv_amountHandOverOrigValue;

    @InjectView(R.id.rlt_orderModifyTotal)
    public RelativeLayout rlt_orderModifyTotal;

    @InjectView ( R.id.iv_cameraIcon )
    public ImageView iv_cameraIcon;

    @InjectView(R.id.rlt_takeReceipt)
    public RelativeLayout rlt_takeReceipt;

    private OrderDetails orderDetails;
    public IssueOptions pickupOrderResponse;
    /**
     * Static, so the issue list is shared by every instance of this screen. handlePickupData
     * clears and refills it, and the issue click listener reads each entry's excluded flag from
     * it.
     */
    public static ArrayList<Issue> orderIssues = new ArrayList<>();
    public PickupIssueAdapter issueAdapter;

    private AlertDialog alertDialog;

    public boolean thumbsDownSelected;
    /**
     * Comma-separated ids of the issues that are not excluded, rebuilt on each issue click and
     * sent with pickUpAndPay. It stays "" when no issue list has been loaded or clicked.
     */
    public String selectedIssues = "";
    public int lastIssueId;
    /**
     * Stays true until handlePickupData installs an issue list, so a thumbs-down requests
     * pickup_data only until one load succeeds.
     */
    public boolean issuesPending = true;

    /**
     * Taken from preferences in onCreate. It keys the pickup_data and upload_receipt calls and the
     * extras for the cancel screen.
     */
    public int orderId;
    /**
     * Updated by the adapter callbacks in bindOrderDetails with the row the user last touched; 233
     * is the same for the added-orders list.
     */
    public int modifiedOrderItemIndex;
    public int addedOrderIndex;

    private double distance;
    private double amount = 0.0;

    private LinearLayoutManager orderLayoutManager;
    private PickupOrderItemAdapter orderAdapter;

    private LinearLayoutManager addedOrderLayoutManager;
    private AddedOrdersAdapter addedOrderAdapter;

    private ArrayList<OrderItem> orderItems;
    public ArrayList<AddedOrderItem> addedOrders = new ArrayList<>();
    public ArrayList<AddedOrderItem> addedOrdersResponse = new ArrayList<>();
    public ArrayList<PromoEntry> promoItems = new ArrayList<>();
    public ArrayList<PromoEntry> promoItemsResponse = new ArrayList<>();

    /**
     * Set to 1 by thumbs up and 0 by thumbs down. It is sent as-is with pickUpAndPay and is 0 if
     * neither was tapped.
     */
    public int feedbackRating;
    private String specialNote;
    /**
     * The initializer is replaced by false in onCreate. bindOrderDetails and onActivityResult then
     * keep it in line with whether a photo is recorded for receiptId, and case 117 checks it to
     * decide whether to upload.
     */
    public boolean hasSavedReceipt = true;
    public String partnerImageUrl, eaterAddress, eaterName, newOrderId, restaurantName, handOverAmount,subtotalAmount, totalAmountValue, isFreeDelivery;
    public String deliveryFeeAmount, promoAmount, distanceKm,  discountAmountValue, discountNote, serviceChargeAmount;
    public String deliveryNote, smallOrderAmount, badgeType, handOverOriginalValue, promoTitle, deliveryFeeDiscountTitle  ;
    public String deliveryFeeDiscountAmount;

    public ArrayList<OrderItem> orderItemList = new ArrayList<>();
    /**
     * Refilled from each order details response and handed to PickupOrderItemAdapter, so the
     * adapter shows the latest server list.
     */
    public ArrayList<OrderItem> orderItemsBackup = new ArrayList<>();
    /**
     * Gate for the add-order dialog's save button. All three "invalid" flags start true and are
     * reset to true by submitAddedOrder, so a reopened dialog starts disabled.
     */
    boolean isPriceInvalid = true, isNameEmpty = true, isQuantityInvalid = true, isTotalValid = false;
    private int orderItemFlag;
    /**
     * receiptId is -1 until order details arrive and then holds the order details id, which is the
     * key for savedReceipts. subtotalModifyFlag is 0 for the first modify-total attempt and
     * becomes 1 once the user confirms in showMessageDialog.
     */
    private int subtotalModifyFlag, receiptId = -1;
    /**
     * Returned to the caller as the "refresh" extra in finish().
     */
    private boolean shouldRefresh;
    /**
     * Becomes true only in showServiceCharge (badge "2"). It decides whether the pickup button
     * first asks about editing the total, and it is passed to the item adapter.
     */
    private boolean hasServiceCharge;
    /**
     * In-memory list of receipt photo records, one per order id as kept by saveReceipt. It is
     * loaded from preferences JSON in onCreate and saved again in onDestroy and after an upload
     * succeeds.
     */
    private ArrayList<SavedReceipt> savedReceipts;

    /**
     * Raw trimmed text of the add-order name, price and quantity fields, updated on each keystroke
     * by the dialog's watchers.
     */
    String addedOrderName = "";
    String addedOrderPriceInput =  "";
    String addedOrderQuantity = "";
    /**
     * Kept as a field so the 149 success and failure branches can re-enable the button after a
     * failed add.
     */
    MaterialButton saveOrderButton;
    /**
     * One field shared by the add-order, modify-total and receipt-preview dialogs, so
     * dialog.dismiss() always acts on whichever of them was created last.
     */
    Dialog dialog;
    /**
     * Index 0 (camera) and index 1 (write storage) must both be granted before
     * requestCameraPermissions opens the camera directly.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Set by launchCameraIntent to the file the camera writes into, or rebuilt from the saved JSON
     * in onProofOfPaymentClicked. uploadReceipt reads its absolute path.
     */
    private File receiptImageFile = null;
    /**
     * First taken from a preview layout inflated in onCreate, so onActivityResult has an image
     * view to load into even when no preview dialog was shown. showReceiptPreview replaces it with
     * the view of the dialog it opens.
     */
    private ImageView receiptPreviewImage;
    private ImageView promoTitleIcon;
    private ImageView deliveryFeeIcon;
    private ProgressBar receiptProgressBar;

    String receiptImagePath = "";

    @Inject public CommonUtils commonUtils;
    @Inject public PermissionManager appSettings;
    @Inject public ImageLoader appUtils;
    @Inject public UserPreferences prefs;
    @Inject public ApiService apiService;
    @Inject public Gson gson;
    /**
     * Passed to commonUtils.showLoadingDialog; the matching dismissLoadingDialog calls happen in
     * onSuccess and onFailure.
     */
    @Inject public ConfirmDialogFragment progressDialogHelper;

    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        onBackPressed();
    }


    /**
     * Both hold the typed amount divided by 100 as a plain decimal string. The add-order price
     * watcher fills addedOrderPrice and the modify-total watcher fills newTotalPrice, and each is
     * parsed with Double.valueOf when its request is sent.
     */
    String addedOrderPrice;
    String newTotalPrice;

    /**
     * Final step before pickup: it reveals the rating panel, captures the note, shows the loading
     * dialog and sends pickUpAndPay. The loading dialog is dismissed when onSuccess or onFailure
     * handles request 117.
     */
    public void showPickupRating() {
        rltpickupRating.setVisibility(View.VISIBLE);
        rltOrderNotready.setVisibility(View.GONE);

        // The note is copied into the field before the request, because requestPickUpAndPay reads
        // specialNote rather than the edit text.
        specialNote = edtSpecialNote.getText().toString();
        // The text watcher stores every keystroke of the note, so clearing the stored note here
        // keeps it from appearing on the next order.
        prefs.setPickUpNote("");

        commonUtils.showLoadingDialog(this, progressDialogHelper);
        Log.d("PickupOrderActivity", "showProgressDialog 3");

        requestPickUpAndPay();
    }

    /**
     * Sends both the numeric id and the display id, so the cancel screen can work without
     * refetching.
     */
    public void openCancelActivity() {
        rltpickupRating.setVisibility(View.GONE);
        Intent intent = new Intent(getApplicationContext(), CancelActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("newOrderId", newOrderId);
        startActivity(intent);
    }

    /**
     * Two-step prompt. With flag true (service-charge orders) the negative button opens the
     * modify-total dialog and the positive button re-enters with flag false. With flag false, OK
     * calls showPickupRating and the negative button only dismisses. For example, a badge "2"
     * order takes two OKs to reach pickup, and other orders take one.
     */
    public void showEditOrConfirmDialog(final boolean flag){
        //Confirmation
        final int title;
        int positiveButtonText;
        String message = "";

        if (flag){
            title = R.string.edit_total;
            positiveButtonText = R.string.none;
            message = "Are there any further changes with the order's total price?";
        }else{
            title = R.string.cancel;
            positiveButtonText = R.string.ok;
            message = "Are you sure you want to proceed to the trip with this order?";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.JalleDexAlertDialog);
        // Not cancelable, so the prompt can only be left through one of its two buttons.
        builder.setCancelable(false);
        builder.setMessage(message);

        builder.setNegativeButton(getResources().getString(title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (flag){
                    showModifyTotalDialog();
                }else{
                    dialog.dismiss();
                }
            }
        });

        builder.setPositiveButton(getResources().getString(positiveButtonText), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (flag) {
                    showEditOrConfirmDialog(false);
                }else{
                    showPickupRating();
                }

            }
        });


        AlertDialog alert = builder.create();
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.show();
    }


    private void onAddOrderClicked(){
        showAddOrderDialog();
    }

    /**
     * Clears the issue panel because no issues apply to a positive rating. Next is enabled, but
     * any selectedIssues built earlier are still sent.
     */
    @OnClick(R.id.ivThumbs_up)
    public void onThumbsUpClicked() {
        ivThumbsup.setImageResource(R.drawable.thumbs_up_selected);
        ivThumbsdown.setImageResource(R.drawable.thumbs_down_normal);

        rltFeedback.setVisibility(View.GONE);
        btnNext.setEnabled(true);
        btnNext.setBackground(getResources().getDrawable(R.drawable.background_blue));

        feedbackRating = 1;

    }

    @OnClick(R.id.ivThumbs_down)
    public void onThumbsDownClicked() {
        // Requests issue options only until handlePickupData has installed them; later thumbs-down
        // taps just reshow the loaded list.
        if(issuesPending) {
            requestPickupData();
        }

        ivThumbsdown.setImageResource(R.drawable.thumbs_down_selected);
        ivThumbsup.setImageResource(R.drawable.thumbs_up_normal);
        rltFeedback.setVisibility(View.VISIBLE);

        thumbsDownSelected = true;
        feedbackRating = 0;

        btnNext.setEnabled(true);
        btnNext.setBackground(getResources().getDrawable(R.drawable.background_blue));

    }

    /**
     * Sends pickUpAndPay with the current rating, issues and note. specialNote holds what
     * showPickupRating last captured and is null if that never ran.
     */
    @OnClick(R.id.btnNext)
    public void onNextClicked() {
        requestPickUpAndPay();
    }

    /**
     * promoType 1 shows promoTitle and 2 shows deliveryFeeDiscountTitle; any other value gives
     * empty text. The balloon closes on its own after 5000 ms or when tapped, with its arrow
     * pointing down at the tapped icon.
     */
    private void showPromoBalloon(Activity anchor, View view, int promoType) {
        TextForm text = new TextForm.Builder(anchor)
                .setText(promoType==1? promoTitle:promoType==2?deliveryFeeDiscountTitle:"")
                .setTextColorResource(R.color.white)
                .setTextSize(14f)
                .setTextTypeface(Typeface.DEFAULT)
                .setTextGravity(3)
                .build();

        IconForm icon = new IconForm.Builder(anchor)
                .setDrawableGravity(com.skydoves.balloon.IconGravity.RIGHT)
                .setDrawable(ContextCompat.getDrawable(anchor, R.drawable.ic_baseline_clear_24))
                .setIconSize(6)
                .build();

        new Balloon.Builder(this)
                .setArrowSize(10)
                .setArrowOrientation(com.skydoves.balloon.ArrowOrientation.BOTTOM)
                .setArrowConstraints(com.skydoves.balloon.ArrowConstraints.ALIGN_ANCHOR)
                .setArrowVisible(true)
                .setBackgroundColor(getResources().getColor(R.color.promo_balloon_color))
                .setMarginBottom(10)
                .setMarginRight(10)
                .setMarginLeft(10)
                .setMarginTop(10)
                .setCornerRadius(5f)
                .setPadding(5)
                .setTextForm(text)
                .setAutoDismissDuration(5000L)
                .setIconForm(icon)
                .setDismissWhenClicked(true)
                .build()
                .show(view);


    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_order);

        // Injection comes before any use of commonUtils or prefs, and ButterKnife binds the
        // fields before any view is touched below.
        AppController.getAppComponent().inject(this);
        ButterKnife.inject(this);

        // Pickup stays disabled until a receipt photo is recorded or the receipt checkbox is
        // ticked; see bindOrderDetails, onActivityResult and onCheckboxClicked.
        btn_pickupAndPay.setEnabled(false);
        isModifiable = false;
        hasServiceCharge = false;
        orderItemFlag = 0;
        subtotalModifyFlag = 0;
        shouldRefresh = false;
        savedReceipts = new ArrayList<>();

        // add order
        SpannableString addOrderString = new SpannableString("Add Order");
        // Underlines the whole "Add Order" string so it reads as a link; the span runs from 0 to
        // its length.
        addOrderString.setSpan(new UnderlineSpan(), 0, addOrderString.length(), 0);
        tv_addOrderNew.setText(addOrderString);

        tvTitle.setText(getString(R.string.pick_up_order));

        alertDialog = commonUtils.createOkDialog(this);
        commonUtils.rotateForLayoutDirection(ivBack, this);

        // The issue options are laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        layoutManager.setReverseLayout(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvIssues.setLayoutManager(layoutManager);
        // This preview layout is never attached to a window; it only gives receiptPreviewImage a
        // target before any preview dialog exists.
        View view = getLayoutInflater().inflate(R.layout.activity_show_receipt_preview, null);
        receiptPreviewImage = view.findViewById(R.id.iv_receiptImage);
        // Restores the pickup note saved by the watcher below, so the note survives leaving and
        // reopening the screen.
        edtSpecialNote.setText(prefs.getPickUpNote());
        edtSpecialNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                prefs.setPickUpNote(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Start with no receipt. bindOrderDetails re-enables pickup once receiptId is known and a
        // saved record matches it.
        chb_isReceiptAvail.setChecked(false);
        btn_proofOfPayment.setEnabled(true);
        btn_pickupAndPay.setEnabled(false);
        hasSavedReceipt = false;

        promoTitleIcon = findViewById(R.id.iv_promoTitles);
        promoTitleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromoBalloon(PickupOrderActivity.this,promoTitleIcon,1);


            }
        });

        deliveryFeeIcon = findViewById(R.id.iv_delivFeeDisc);
        deliveryFeeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPromoBalloon(PickupOrderActivity.this,deliveryFeeIcon,2);


            }
        });

        //start saved receipt get and put data

          try {
                // An empty string leaves the list created above empty. A parse failure is only
                // logged and also keeps that empty list.
                String receiptJSon = prefs.getSavedReceipts();
                if (!receiptJSon.isEmpty()) {
                    Type type = new TypeToken<ArrayList<SavedReceipt>>() {
                    }.getType();
                    savedReceipts = gson.fromJson(receiptJSon, type);

                }
                }catch (Exception e){
                    Log.d("PickupOrderActivity","onCreate: savedReceipts ");

         }

        // The order that pickup_data, upload_receipt and the cancel screen are sent for.
        orderId = prefs.getCurrentOrderId();
        // Listeners are set before the details request, so the buttons respond while the loading
        // row is shown.
        setClickListeners();
        fetchOrderDetails();


    }


    public void setClickListeners(){
        btn_cancelPickup.setOnClickListener(this);
        btn_pickupAndPay.setOnClickListener(this);
        tv_addOrderNew.setOnClickListener(this);
        btn_proofOfPayment.setOnClickListener(this);
        rlt_orderModifyTotal.setOnClickListener(this);
    }

    /**
     * The reply is tagged 116 and handled by handlePickupData. The loading dialog shown here is
     * dismissed in onSuccess or onFailure.
     */
    private void requestPickupData() {
        commonUtils.showLoadingDialog(this, progressDialogHelper);
        Log.d("PickupOrderActivity", "showProgressDialog 2");
        apiService.pickupData( prefs.getToken( ), orderId )
                .enqueue( new RequestCallback( 116, this ) );

    }

    /**
     * Uses prefs.getCurrentOrderId() directly rather than the orderId field, and sends the rating,
     * issue ids and note as they are at call time. The reply is tagged 117.
     */
    private void requestPickUpAndPay() {
        apiService.pickUpAndPay(  prefs.getToken( ),  prefs.getCurrentOrderId(), feedbackRating, selectedIssues, specialNote)
                .enqueue( new RequestCallback( 117, this ) );
    }

    /**
     * Hides the fee panel and shows the loading row until the 144 reply arrives;
     * handleOrderDetailsResponse reverses both.
     */
    public void fetchOrderDetails(){
        rlt_driverFees.setVisibility( View.GONE );
        rlt_loading.setVisibility( View.VISIBLE );
        apiService.getOrderDetails112020( prefs.getCurrentOrderId( ), prefs.getToken( ))
                .enqueue( new RequestCallback( 144, this ) );
    }

    @Override
    protected void onStart() {
        Log.d("PickupOrderActivity", "onStart: ");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.d("PickupOrderActivity", "onStop: ");
        super.onStop();
    }

    @Override
    protected void onPause() {
        Log.d("PickupOrderActivity", "onPause: ");
        super.onPause();
    }

    @Override
    public void onSuccess( ApiResponse object, String message ) {
        // The loading dialog is dismissed first for every request code, including codes that never
        // showed it.
        commonUtils.dismissLoadingDialog();
        Log.d("PickupOrderActivity", "hideProgressDialog 1");

        // A transport-level failure stops here with the callback's message. Only successful calls
        // reach the per-code switch, which then also checks the status in the body.
        if( !object.isSuccessful() ) {
            if( !TextUtils.isEmpty( message ) ) {
                commonUtils.showDialogMessage( this, alertDialog, message );
            }
            return;
        }

        Log.d("PickupOrderActivity", "onSuccess: ");

        switch( object.getRequestCode() ) {
            case 116:
                if ( object.isStatusOk() ) {
                    handlePickupData( object );
                } else {
                    if( !TextUtils.isEmpty( object.getMessage() ) ) {
                        commonUtils.showDialogMessage( this, alertDialog, object.getMessage() );
                    }
                }
                break;

            case 117:
                if ( object.isStatusOk() ) {
                    // The upload starts in the background and the trip request below is sent
                    // without waiting for it; its result arrives later as request 151.
                    if (hasSavedReceipt){
                        uploadReceipt();
                    }



                    // Trip status 1 is stored before startTrip, which later sets status 3 when the
                    // server confirms.
                    prefs.setTripStatus(1);
                    startTrip();

                }  else {
                    if( !TextUtils.isEmpty( object.getMessage() ) ) {
                        commonUtils.showDialogMessage( this, alertDialog, object.getMessage() );
                    }
                }
                break;

            case 144:
                if ( object.isStatusOk() ) {
                    handleOrderDetailsResponse( object );
                } else {
                    if( !TextUtils.isEmpty( object.getMessage() ) ) {
                        commonUtils.showDialogMessage( this, alertDialog, object.getMessage() );
                    }
                }
                break;



            case 118:
                Log.d("PickupOrderActivity", "APPCRASH onSuccess(), REQ_START_TRIP");
                if( object.isStatusOk() ) {
                    // The body is parsed into IssueOptions and serialized again, so preferences
                    // hold only the fields that class maps, as the drop-off list.
                    IssueOptions  ord = gson.fromJson(object.getResponseBody(), IssueOptions.class);

                    String drpList = gson.toJson(ord);
                    prefs.setDropOffList(drpList);
                    prefs.setTripStatus(3);
                    Log.d("PickupOrderActivity", "start_order_delivery onSuccess: " + object.getResponseBody());
                    prefs.setHasStartedTrip(1);
                    // Success closes the screen with refresh set to true, so the caller knows to
                    // reload.
                    finishWithRefresh();

                }else if( !TextUtils.isEmpty( object.getMessage() ) ) {
                    Log.d("PickupOrderActivity", "REQ_START_TRIP status message: " + object.getMessage());
                        commonUtils.showDialogMessage( this, alertDialog, object.getMessage() );
                    }
                break;

            // When the body carries no OK status, status_code "1" still refetches the details. Any
            // other code shows status_message with OK and Cancel, and OK resends with
            // subtotalModifyFlag set to 1. If the body cannot be read, a toast is shown instead.
            case 164:
                if (object.isStatusOk()) {
                    Toast.makeText(this, "Total amount is successfully modified", Toast.LENGTH_SHORT).show();
                    fetchOrderDetails();
                } else if (!TextUtils.isEmpty(object.getMessage())) {

                    try {
                        String statusCode = (String) commonUtils.getJsonValue(object.getResponseBody(), "status_code", String.class);
                        String statusMessage = (String) commonUtils.getJsonValue(object.getResponseBody(), "status_message", String.class);

                        if (statusCode.equalsIgnoreCase("1")){
                            fetchOrderDetails();
                        }else {
                            showMessageDialog(statusMessage, 1);
                        }

                    } catch (Exception e) {
                        Toast.makeText(this, "The subtotal can't be modified, please try again later", Toast.LENGTH_SHORT).show();
                    }



                }
                break;

            case 149:
                if( object.isStatusOk() ) {
                    Toast.makeText(this, "Order item is successfully added", Toast.LENGTH_SHORT).show();
                    // At this point dialog holds the add-order dialog opened by
                    // showAddOrderDialog.
                    dialog.dismiss();
                    fetchOrderDetails();
                }else if( !TextUtils.isEmpty( object.getMessage() ) ) {
                     // Re-enabled so the user can correct the input and retry; the save handler
                     // disabled it before sending.
                     saveOrderButton.setEnabled(true);
                     Toast.makeText(this, object.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 151:
                // The receipt for this order is uploaded, so its record is dropped and the list is
                // persisted right away rather than waiting for onDestroy.
                if (object.isStatusOk()){
                    removeSavedReceipt();
                    String savedReceiptJSon = gson.toJson(savedReceipts);
                    prefs.setSavedReceipts(savedReceiptJSon);
                }else if (!TextUtils.isEmpty(object.getMessage())){
                    Toast.makeText(this, object.getMessage(), Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }

    /**
     * Drops the record whose receipt id equals the current receiptId, so a receipt already
     * uploaded for this order is no longer offered as saved.
     */
    private void removeSavedReceipt() {
            for (int i = 0; i < savedReceipts.size(); i++) {
                SavedReceipt receipt = savedReceipts.get(i);
                if (receipt.getReceiptId() == receiptId) {
                    savedReceipts.remove(i);
                }
            }//end for loop
    }


    /**
     * The flag is set before onBackPressed so that finish(), which it reaches, puts refresh=true
     * in the result.
     */
    private void finishWithRefresh(){
        shouldRefresh = true;
        onBackPressed();
    }

    /**
     * With action 1 the dialog gets OK, which resends modifySubtotal with flag 1 and
     * newTotalPrice, and Cancel, which reloads the server values. Other actions show only the
     * message. The alertDialog field is replaced here, so later showDialogMessage calls receive
     * this dialog.
     */
    private void showMessageDialog(String message, int action){

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.JalleDexAlertDialog);
        builder.setCancelable(true);
        builder.setMessage(message);

        if (action == 1){
            builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();
                    subtotalModifyFlag = 1;

                    apiService.modifySubtotal( prefs.getToken( ),  String.valueOf(prefs.getCurrentOrderId()), Double.valueOf(newTotalPrice),
                            subtotalModifyFlag)
                            .enqueue( new RequestCallback( 164, PickupOrderActivity.this) );
                }
            });

            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();
                  fetchOrderDetails();
                }
            });


        }

        alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void handleOrderDetailsResponse(ApiResponse object) {

        // A null parse result means there are no details to show, and the else branch returns to
        // MainActivity. A response whose details are null still runs bindOrderDetails, with the
        // fields as they were before.
        OrderDetailsResponse response = gson.fromJson(object.getResponseBody(), OrderDetailsResponse.class);
        if (response != null) {
            orderDetails = response.getOrderDetails();
            if (orderDetails != null) {
                // The order details id becomes the key under which receipt photos are recorded and
                // looked up.
                receiptId = orderDetails.getId();
                partnerImageUrl = orderDetails.getRestaurantThumbImage();
                eaterAddress = orderDetails.getDropLocation();
                eaterName = orderDetails.getEaterName();
                newOrderId = orderDetails.getNewOrderId();
                restaurantName = orderDetails.getRestaurantName();
                orderItems = orderDetails.getOrderItems();
                addedOrdersResponse = orderDetails.getAddedOrderItems();
                promoItemsResponse = orderDetails.getFoodpartnerPromo();

                handOverAmount = orderDetails.getHandover();
                handOverOriginalValue = orderDetails.getJalledexFpRemitOrigin();
                subtotalAmount = orderDetails.getSubtotal();
                totalAmountValue = orderDetails.getTotalAmount();
                deliveryFeeAmount = orderDetails.getDeliveryFee();
                promoAmount = orderDetails.getPromoAmount();
                smallOrderAmount  = orderDetails.getSmallOrderFee();
                discountAmountValue = orderDetails.getDiscountAmount();
                discountNote = orderDetails.getDiscountNote();
               isFreeDelivery = orderDetails.getFreeDelivery();
                serviceChargeAmount = orderDetails.getPabuyServiceCharge();
                deliveryFeeDiscountAmount = orderDetails.getDeliveryFeeDiscountPrice();
                distanceKm = orderDetails.getDistance();
                badgeType = orderDetails.getFpType();
                promoTitle = orderDetails.getPromoTitle();
                deliveryFeeDiscountTitle = orderDetails.getDeliveryFeeDiscountTitle();

                orderItemsBackup.clear();
                // Copied into the list the adapter holds rather than replacing it, so
                // orderItemsBackup keeps the same list object across refetches.
                orderItemsBackup.addAll(orderItems);

                addedOrders.clear();
                addedOrders.addAll(addedOrdersResponse);

                promoItems.clear();
                // The promo list may be absent from the response; promoItems is then left empty.
                if (promoItemsResponse != null) {
                    promoItems.addAll(promoItemsResponse);
                }

                // Stores the id read in onCreate, not one taken from the response.
                prefs.setOrderId(String.valueOf(orderId));
            }
            rlt_driverFees.setVisibility( View.VISIBLE );
            rlt_loading.setVisibility( View.GONE );
            bindOrderDetails();
        } else {
            Log.d("PickupOrderActivity", "onSuccessAccept(), back to MainActivity() = 0");
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    /**
     * When both permissions are held, the camera opens at once. Otherwise the missing ones are
     * requested separately, with 102 for storage and 101 for camera. onRequestPermissionsResult
     * continues the chain: after storage is granted it asks for the camera if still missing, and
     * after the camera is granted it launches the camera intent.
     */
    private void requestCameraPermissions() {
        Log.d("PickupOrderActivity", "takeReceipt: ");
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            launchCameraIntent();
        } else {
            boolean writePermission = ContextCompat.checkSelfPermission(
                    getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;

            boolean cameraPermission = ContextCompat.checkSelfPermission(
                    getApplicationContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED;

            if (!writePermission) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            }

            if (!cameraPermission) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);
            }
        }
    }

    private void launchCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A new file is created on every launch, so retaking a photo never overwrites the previous
        // file.
        receiptImageFile = commonUtils.createImageFile();
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws before the camera starts.
        Uri imageUri = FileProvider.getUriForFile(this, "com.jalledex.rusherapp.provider", receiptImageFile);

        try{
            // Grants read and write on the URI to each app that can handle the capture intent, so
            // whichever camera app runs can write the photo into it.
            List<ResolveInfo> resInfoList =
                    this.getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            cameraIntent.putExtra("return-data", true);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // With EXTRA_OUTPUT the camera writes the full image into receiptImageFile, and
        // onActivityResult checks that file under request code 1.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, 1);
        // Runs right after the camera is launched, before the photo exists.
        commonUtils.scanMediaFile(PickupOrderActivity.this, receiptImageFile);
        Log.d("PickupOrderActivity", "takeCameraIntent: imageFile is " + receiptImageFile);


    }

    @Override
    public void onFailure( ApiResponse object, String message ) {
        Log.e( "FAILED", object.getMessage() );
        switch( object.getRequestCode() ) {
            case 116:
                commonUtils.dismissLoadingDialog();
                Log.d("PickupOrderActivity", "hideProgressDialog 2");
                commonUtils.showDialogMessage( this, alertDialog, object.getMessage() );
                break;

            case 117:
                commonUtils.dismissLoadingDialog();
                commonUtils.showDialogMessage( this, alertDialog, object.getMessage() );
                break;

            case 164:
                commonUtils.dismissLoadingDialog();
                commonUtils.showDialogMessage( this, alertDialog, object.getMessage() );
                break;

            case 144:
                commonUtils.dismissLoadingDialog();
                commonUtils.showDialogMessage( this, alertDialog, object.getMessage() );
                break;

            case 149:
                // Re-enables the add-order save button so the user can retry after a network
                // failure.
                saveOrderButton.setEnabled(true);
                commonUtils.dismissLoadingDialog();
                Log.d("PickupOrderActivity", "hideProgressDialog 6");
                commonUtils.showDialogMessage( this, alertDialog, object.getMessage() );
                commonUtils.dismissLoadingDialog();
                commonUtils.showDialogMessage( this, alertDialog, object.getMessage() );
                break;

            case 151:
                commonUtils.dismissLoadingDialog();
                Log.d("PickupOrderActivity", "hideProgressDialog 3");
                commonUtils.showDialogMessage( this, alertDialog, object.getMessage() );
                break;
    }
    }

    private void handlePickupData(ApiResponse object) {
        // Parses the body into IssueOptions. When its issue list is null, nothing changes and
        // issuesPending stays true, so the next thumbs-down retries.
        pickupOrderResponse = gson.fromJson(object.getResponseBody(), IssueOptions.class);

        if( pickupOrderResponse.getIssues() != null ) {
            orderIssues.clear();
            orderIssues.addAll( pickupOrderResponse.getIssues() );

            // A new adapter is built for each successful load, on the shared static issue list.
            issueAdapter = new PickupIssueAdapter(getApplicationContext(), orderIssues );

            issueAdapter.setOnIssueClickListener(new PickupIssueAdapter.OnIssueClickListener() {
                @Override
                public void onIssueClick(int position, int currentSelected) {
                        // Rebuilds the comma-separated list of issue ids
                        selectedIssues = "";
                        for (int i = 0; i < orderIssues.size(); i++) {
                            if( !orderIssues.get( i ).isExcluded() ) {
                                // For issues with ids 4, 7 and 9 where 7 is excluded, the loop
                                // gives "4,9", and lastIssueId becomes 9 because it is set only
                                // when an id is appended after the first.
                                int value = orderIssues.get( i ).getId();

                                if (TextUtils.isEmpty(selectedIssues)) {
                                    selectedIssues = selectedIssues + orderIssues.get(i).getId();

                                } else {
                                    selectedIssues = selectedIssues + "," + orderIssues.get(i).getId();
                                    lastIssueId = orderIssues.get(i).getId();
                                }
                            }
                        }
                }
            });

            // Setting the adapter already triggers a full layout, and the notify call that follows
            // redraws it once more.
            rvIssues.setAdapter(issueAdapter);
            issueAdapter.notifyDataSetChanged();
            issuesPending = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 101 is the camera permission; granting it opens the camera straight away.
        if (requestCode ==  101) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("PickupOrderActivity", "onRequestPermissionsResult: Camera permission granted");
                launchCameraIntent();
            } else {
                Log.d("PickupOrderActivity", "onRequestPermissionsResult: Camera permission denied");
            }
        } else if (requestCode == 102){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("PickupOrderActivity", "onRequestPermissionsResult: Write permission granted");

                boolean cameraPermission = ContextCompat.checkSelfPermission(
                        getApplicationContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED;

                if (!cameraPermission) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);
                }

            } else {
                Log.d("PickupOrderActivity", "onRequestPermissionsResult: Write permission denied");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void bindOrderDetails() {
        // A saved record for this order enables pickup. Without one, pickup is disabled unless the
        // receipt checkbox is ticked.
        if (isReceiptSaved()){
            hasSavedReceipt = true;
            btn_pickupAndPay.setEnabled(true);
        }else{
            hasSavedReceipt = false;
            if (!chb_isReceiptAvail.isChecked()){
                btn_pickupAndPay.setEnabled(false);
            }
        }


        // Clears the promo rows that addPromoItems added on an earlier bind, so a refetch does not
        // show them twice.
        llt_promoDetails.removeAllViews();

        // When the layout_direction string is "0" the # comes before the display id; otherwise it
        // follows it.
        if ("0".equalsIgnoreCase(getString(R.string.layout_direction))) {
            tvOrderId.setText(getString(R.string.order_id) + " #" + newOrderId);
        } else {
            tvOrderId.setText(getString(R.string.order_id) + " " + newOrderId + " #");
        }

        tvTitle.setText(getString(R.string.pick_up_order));
        tvRestaurantname.setText(restaurantName);
        tvEaterName.setText(eaterName);
        tv_addOrderNew.setVisibility(View.VISIBLE);

        // The partner image URL from the response is loaded into the circular image view.
        commonUtils.loadCircleImage(getApplicationContext(), partnerImageUrl, foodPartnerImage);
        if (eaterAddress != null) {
            tv_eaterAddress.setText(eaterAddress);
        } else {
            tv_eaterAddress.setText(getResources().getString(R.string.not_indicated));
        }


        if ("0".equalsIgnoreCase(getString(R.string.layout_direction))) {
            tvOrderId.setText(getString(R.string.order_id) + " #" + newOrderId);
        } else {
            tvOrderId.setText(getString(R.string.order_id) + " " + newOrderId + " #");
        }

        tvRestaurantname.setText(restaurantName);
        tvEaterName.setText(eaterName);

        // A distanceKm of "3.456" is shown as "3.5 km"; the format uses the default locale.
        distance = Double.valueOf(distanceKm);
        String distStr = String.format("%.1f", distance) + " km";
        tv_distance.setText(distStr);


        // Block set values with specific order type for delivery fee and app earnings
        try {
            // A missing badge counts as "-1", which shows no badge text but still updates the
            // handover views.
            if (badgeType == null){
                badgeType = "-1";
            }
            String badgeText="";

            // Badge "2" shows the service charge instead of the handover and promo views. A value
            // that matches no case leaves the badge text empty and skips both.
            switch (badgeType) {

                case "0":
                    badgeText = getString(R.string.listed);
                    updateHandOverViews();
                    break;
                case "1":
                    badgeText = getString(R.string.preferred);
                    updateHandOverViews();
                    break;
                case "2":
                    badgeText = getString(R.string.pabuy);
                    showServiceCharge();
                    break;
                case "3":
                    badgeText = getString(R.string.premium);
                    updateHandOverViews();
                    break;
                case "-1":
                    badgeText = "";
                    updateHandOverViews();
                    break;
            }

            if (!TextUtils.isEmpty(badgeText))    {
                badgeTextView.setVisibility( View.VISIBLE );
                badgeTextView.setText(badgeText);
            }
        } catch (Exception ex) {
            // Any exception in the badge block, such as a handover amount that does not parse in
            // updateHandOverViews, leaves the order without a service charge.
            hasServiceCharge = false;
        }

        // A value of "1" replaces the amount with the free-delivery text. Any other value shows
        // the currency symbol followed by the raw fee string.
        if (isFreeDelivery.equalsIgnoreCase("1")){
            deliveryFee.setText(R.string.free_delivery_text);
        } else {
            deliveryFee.setText(prefs.getCurrencySymbol() + deliveryFeeAmount);
        }


        // Next stays disabled until a thumb is tapped, even after a refetch.
        btnNext.setEnabled( false );

        // order item list

        if (orderItemsBackup != null && orderItemsBackup.size() != 0) {
            // Runs only when the response had items. The adapter takes hasServiceCharge as set by
            // the badge switch above.
            orderLayoutManager = new LinearLayoutManager(this);
            rcv_orderList.setHasFixedSize(true);
            rcv_orderList.setLayoutManager(orderLayoutManager);

            //Orders list
            orderAdapter = new PickupOrderItemAdapter(this, orderItemsBackup, isModifiable, orderItemFlag, hasServiceCharge);
            orderAdapter.setOnItemModifyListener(new PickupOrderItemAdapter.OnItemModifyListener() {
                @Override
                public void onItemModify(int index) {
                    // Only records the touched row; the index is kept in modifiedOrderItemIndex.
                    modifiedOrderItemIndex = index;
                    Log.d("PickupOrderActivity", "onItemClickListener: modifiedOrderItemIndex =" + modifiedOrderItemIndex);
                }
            });
            rcv_orderList.setAdapter(orderAdapter);

        } else {
            rcv_orderList.setVisibility(View.GONE);
        }

        // promo
        if (!TextUtils.isEmpty(discountAmountValue)){
            // A discount of "25" shows as "-" followed by the formatted 25. Zero, a negative value
            // or unparsable text hides the row. The info icon appears only when a promo title
            // exists for the balloon.
            try {
                double discountAmount = Double.parseDouble(discountAmountValue);
                if (discountAmount > 0) {
                    String discount = "-" + commonUtils.formatAmount(discountAmountValue);
                    tv_discountAmount.setText(discount);
                    rlt_discount.setVisibility( View.VISIBLE );
                    if(!TextUtils.isEmpty(promoTitle)) {
                        iv_promoTitles.setVisibility( View.VISIBLE );
                    }

                } else {
                    rlt_discount.setVisibility( View.GONE );
                }
            } catch (Exception e){
                rlt_discount.setVisibility( View.GONE );
            }
        }else {
            rlt_discount.setVisibility( View.GONE );
        }
        if (!TextUtils.isEmpty(discountNote)){
            // The note is prefixed with "NOTE: ". An empty note hides the view instead.
            tv_discountNote.setText("NOTE: " + discountNote);
        } else {
            tv_discountNote.setVisibility( View.GONE );
        }


        // added order list
        if (addedOrders != null && addedOrders.size() != 0) {
            // The added-orders section is shown only when the response listed added items, with a
            // fresh adapter each time.
            rlt_addedOrdersList.setVisibility(View.VISIBLE);

            Log.d("PickupOrderActivity", "loaddata: addedOrders = " + addedOrders.size());
            addedOrderLayoutManager = new LinearLayoutManager(this);
            rcv_addedOrderList.setHasFixedSize(true);
            rcv_addedOrderList.setLayoutManager(addedOrderLayoutManager);

            addedOrderAdapter = new AddedOrdersAdapter(this, addedOrders);
            addedOrderAdapter.setOnItemSelectListener(new AddedOrdersAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelected(int index) {
                    addedOrderIndex = index;

                    Log.d("PickupOrderActivity", "onItemClickListener: addedOrdersIndex =" + addedOrderIndex);
                }

            });
            rcv_addedOrderList.setAdapter(addedOrderAdapter);
        } else {
            rlt_addedOrdersList.setVisibility(View.GONE);
        }


        String totAmount = "0";
        // An empty total is displayed as formatAmount("0").
        if (!totalAmountValue.equals("")) {
           totAmount = totalAmountValue;

        }

        totalAmount.setText(commonUtils.formatAmount(totAmount));

        tv_handOverValue.setText(commonUtils.formatAmount(handOverAmount));

        //Promo detail
        try {

            // A null or unparsable delivery-fee discount throws and hides the row, the same as a
            // zero value.
            double delivDiscount = Double.parseDouble(deliveryFeeDiscountAmount);
            if (delivDiscount > 0) {
                String discountFee = "-" + commonUtils.formatAmount(deliveryFeeDiscountAmount);
                tv_delivFeeDiscFee.setText(discountFee);
                rlt_delivFeeDisc.setVisibility( View.VISIBLE );

                if(!TextUtils.isEmpty(deliveryFeeDiscountTitle)) {
                    iv_delivFeeDisc.setVisibility( View.VISIBLE );
                }

            }else {
                rlt_delivFeeDisc.setVisibility( View.GONE );
            }
        }catch (Exception e){
            rlt_delivFeeDisc.setVisibility( View.GONE );
        }


        if ( smallOrderAmount != null ){
            // The small-order fee row appears only for a positive fee; a null fee skips parsing
            // and hides it.
            if (Double.valueOf(smallOrderAmount) > 0) {

                tv_smallOrderAmount.setText(commonUtils.formatAmount(smallOrderAmount));
                rlt_smallOrders.setVisibility( View.VISIBLE );
            }else {
                rlt_smallOrders.setVisibility( View.GONE );
            }
        }else {
            rlt_smallOrders.setVisibility( View.GONE );
        }

        if (deliveryNote != null && !deliveryNote.equals("")) {
            String hairspace = AppController.getAppContext().getString(R.string.hair_space);
            // The hair_space string resource is appended after the note text.
            tv_delivNotes.setText(deliveryNote + hairspace);
            rlt_delivNotes.setVisibility( View.VISIBLE );

        } else {
            Log.d("PickupOrderActivity", "loaddata: delivery note is " +  deliveryNote);
            rlt_delivNotes.setVisibility( View.GONE );
        }
    }

    /**
     * Called for every badge except "2". The original handover amount is shown only when it
     * differs from the current one, for example 230.00 against 250.00. The extra delivery display
     * is visible only when addPromoItems added at least one row.
     */
    private void  updateHandOverViews() {
        if (Double.parseDouble(handOverAmount) != Double.parseDouble(handOverOriginalValue)) {
            tv_amountHandOverOrigValue.setText(commonUtils.formatAmount(handOverOriginalValue));
        }
        if (addPromoItems()){
            addtlDisplayDelivery.setVisibility( View.VISIBLE );
        }else {
            addtlDisplayDelivery.setVisibility( View.GONE );
        }
    }

    /**
     * Marks the order as having a service charge and reveals both the modify-total control and the
     * charge row.
     */
    private void showServiceCharge() {
        hasServiceCharge = true;
        rlt_orderModifyTotal.setVisibility( View.VISIBLE );
        tv_servChargeAmnt.setText(commonUtils.formatAmount(serviceChargeAmount) );
        rlt_servCharge.setVisibility( View.VISIBLE );
    }

    /**
     * Adds one row per promo whose value is above zero. The row label is the promo title, or the
     * key when the title is empty. For values "0" and "15" one row is added, showing "-" and the
     * formatted 15, and true is returned. A value that does not parse throws out to
     * bindOrderDetails.
     */
    private boolean addPromoItems() {
       boolean isItemAdded = false;

        for (PromoEntry item : promoItems) {

            String itemKey = item.getKey();
            String itemTitle= item.getPromoTitle();
            double itemValue = Double.parseDouble(item.getValue());

             // Each row is inflated separately, because a view can belong to only one parent.
             LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view1 = inflater.inflate(R.layout.activity_promo_item, null);

            TextView tv_promoKey = view1.findViewById(R.id.tv_item_title);
            TextView tv_promoVal = view1.findViewById(R.id.tv_item_value);

            if (itemValue > 0) {
                // Add the promo row to the parent layout
                if (!TextUtils.isEmpty(itemTitle)) {
                    tv_promoKey.setText(itemTitle + ":");
                }else {
                    tv_promoKey.setText(itemKey + ":");
                }
                tv_promoVal.setText("-" + commonUtils.formatAmount(item.getValue()));

                llt_promoDetails.addView(view1);
                isItemAdded = true;
            }
        }//end for loop
        return isItemAdded;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("PickupOrderActivity", "onRestart: ");
        // showAddOrderDialog sets this flag, so returning from another screen after opening that
        // dialog refetches the details once, and the flag is cleared first.
        if(prefs.getLoadPickUp() == 1) {
            prefs.setLoadPickUp(0);
            fetchOrderDetails();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("PickupOrderActivity", "onResume: ");

        // Each return to the screen resets the thumbs icons and disables Next. feedbackRating
        // keeps its last value.
        ivThumbsup.setImageResource(R.drawable.thumbs_up_normal);
        ivThumbsdown.setImageResource(R.drawable.thumbs_down_normal);
        btnNext.setEnabled(false);
        btnNext.setBackground(getResources().getDrawable(R.drawable.background_dim_blue));
    }


    @Override
    public void onClick(View view) {
        int viewID = view.getId();

        // A click is handled only when commonUtils.isClickAllowed() returns true; otherwise it is
        // ignored.
        if (commonUtils.isClickAllowed()) {
            switch (viewID){
                case R.id.rlt_orderModifyTotal:
                    showModifyTotalDialog();
                    break;
                case R.id.tv_addOrderNew:
                    onAddOrderClicked();
                    break;
                case R.id.btn_proofOfPayment:
                    onProofOfPaymentClicked();
                    break;
                case R.id.btn_pickupAndPay:
                    // Service-charge orders get the two-step prompt that offers to edit the total
                    // first.
                    showEditOrConfirmDialog(hasServiceCharge);
                    break;
                case R.id.btn_cancelPickup:
                    openCancelActivity();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the total editor. Save stays disabled until a positive amount is typed. Save sends
     * newTotalPrice with the current subtotalModifyFlag under request 164 and then closes the
     * dialog.
     */
    private void showModifyTotalDialog(){
        View view = getLayoutInflater().inflate(R.layout.dialog_modify_total, null);

        EditText et_amount = view.findViewById(R.id.et_newTotalPrice);
        TextView tv_currency = view.findViewById(R.id.tv_modifyTotalCurrency);

        MaterialButton cancelBtn = view.findViewById(R.id.btn_cancelNewTotal);
        MaterialButton saveBtn = view.findViewById(R.id.btn_proceedNewTotal);
        dialog = new Dialog(this, R.style.Theme_MaterialComponents_Dialog);

        tv_currency.setText(prefs.getCurrencySymbol());
        saveBtn.setEnabled(false);


        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Remove all non-numeric characters

                String removeCharAmount = charSequence.toString().trim()
                        .replaceAll("[^1234567890.]", "");

                // Checks the value after dropping everything except digits and dots; an empty or
                // zero result disables save.
                if (removeCharAmount.length() > 0
                        && Double.valueOf(removeCharAmount) > 0) {
                    isTotalValid = true;


            if (!charSequence.toString().equals("")) {
                // The watcher is removed while the text is rewritten, so setText below does not
                // call this method again, and is added back afterwards.
                et_amount.removeTextChangedListener(this);

                // Digits are read as cents. Typing 1, 2, 3 and 4 gives "1234", which becomes
                // 12.34; a single "5" becomes 0.05.
                String cleanString = charSequence.toString().replaceAll("[^1234567890]", "");

                Log.d("PickupOrderActivity", "onTextChanged: cleanString = " + cleanString);

                double parsed = Double.parseDouble(cleanString);

                // The locale's currency format gives grouping and two decimals, and the symbol is
                // stripped so only digits, commas and dots remain in the field.
                String format = NumberFormat.getCurrencyInstance().format((parsed / 100)).
                        replaceAll("[^0123456789,.]", "");

                Log.d("PickupOrderActivity", "onTextChanged: formatted = " + format);
                // The value sent is the amount itself, whatever the locale's separators, so
                // "1,234.50" is sent as "1234.5". Double.valueOf in the save handler parses this
                // string, not the text shown in the field.
                newTotalPrice = String.valueOf(parsed / 100);
                Log.d("PickupOrderActivity", "onTextChanged: addedOrderPrice = " + newTotalPrice);

                et_amount.setText(format);
                // Keeps the cursor at the end so the next digit is appended after the reformat.
                et_amount.setSelection(format.length());

                et_amount.addTextChangedListener(this);

            }

                } else {
                    isTotalValid = false;
                }

                // Mirrors isTotalValid into the save button on every keystroke.
                if (isTotalValid) {
                    saveBtn.setEnabled(true);
                } else {
                    saveBtn.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // newTotalPrice holds the last amount the watcher formatted, so the request sends
                // the number behind the text shown.
                apiService.modifySubtotal( prefs.getToken( ),  String.valueOf(prefs.getCurrentOrderId()), Double.valueOf(newTotalPrice),
                        subtotalModifyFlag)
                        .enqueue( new RequestCallback( 164, PickupOrderActivity.this) );
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the inflated layout supply the dialog's own
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Shows the saved photo when one exists and can be decoded. A missing record, a file that no
     * longer decodes, or any exception goes to the camera path instead.
     */
    private void onProofOfPaymentClicked() {

        try {
            String imagePath = getSavedReceiptPath(receiptId);

            // "-1" means no receipt is saved for this order
            if (!imagePath.equalsIgnoreCase("-1")) {
                // The saved path string is the JSON of a File written in onActivityResult, so gson
                // rebuilds the File from it.
                receiptImageFile = gson.fromJson(imagePath, File.class);
                String imageFilePath = receiptImageFile.getPath();
                Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);

               if (bitmap != null)  {
                   showReceiptPreview();
               } else {
                   requestCameraPermissions();
               }
            } else {
                requestCameraPermissions();
           }

        } catch (Exception e) {
            requestCameraPermissions();
        }
    }

    /**
     * Returns the stored JSON of the first record whose id matches, or "-1" when none does or the
     * list cannot be read.
     */
    private String getSavedReceiptPath(int receiptId) {
        String retVal = "-1" ;
        try {
            for (int i = 0; i < savedReceipts.size(); i++) {
                SavedReceipt receipt = savedReceipts.get(i);
                int savedReceiptId = receipt.getReceiptId();
                if (savedReceiptId == receiptId) {
                    retVal = receipt.getImagePath();
                    break;
                }
            } //end for loop
        }catch (Exception e) {
            Log.d("PickupOrderActivity", "retrieveSavedReceipt: savedReceiptImageModels is null");
        }
        return retVal;
    }

    /**
     * Opens a dialog that loads receiptImageFile into a newly inflated image view. The capture
     * button restarts the permission and camera flow, so a new photo replaces the shown one.
     */
    private void showReceiptPreview(){
        View view = getLayoutInflater().inflate(R.layout.activity_show_receipt_preview, null);
        receiptPreviewImage = view.findViewById(R.id.iv_receiptImage);

        MaterialButton captureButton = view.findViewById(R.id.btn_capture);
        MaterialButton closeButton = view.findViewById(R.id.btn_close);
        receiptProgressBar = view.findViewById(R.id.pb_image);

        if (receiptImageFile != null) {
            Glide.with(this)
                    .load(receiptImageFile)
                    .listener(new RequestListener<File, GlideDrawable>() {
                        // The progress bar is shown when loading fails and hidden once the image
                        // is ready. Returning false leaves Glide's default handling in place.
                        @Override
                        public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                            receiptProgressBar.setVisibility( View.VISIBLE );
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            receiptProgressBar.setVisibility( View.GONE );
                            return false;
                        }
                    })
                    .into(receiptPreviewImage);
        }


        dialog = new Dialog(this, R.style.Theme_MaterialComponents_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCameraPermissions();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Opens the add-item dialog. Save is enabled only when the name is not empty and the price and
     * quantity are both above zero, and each watcher re-checks all three flags. Setting loadPickUp
     * here makes onRestart refetch the details.
     */
    public void showAddOrderDialog(){
            View view = getLayoutInflater().inflate(R.layout.activity_add_order, null);

            EditText orderName = view.findViewById(R.id.et_addOrderName);
            EditText quantity = view.findViewById(R.id.et_addOrderQuantity);
            EditText price = view.findViewById(R.id.et_addOrderPrice);
            saveOrderButton = view.findViewById(R.id.btn_saveModifiedOrder);
            TextView xQuant = view.findViewById(R.id.tv_addOrderX);
            TextView xCurrency = view.findViewById(R.id.tv_addOrderCurrency);


            dialog = new Dialog(this, R.style.Theme_MaterialComponents_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            xCurrency.setText(prefs.getCurrencySymbol());

            saveOrderButton.setEnabled(false);
            orderName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The name is trimmed, so a name of only spaces counts as empty.
                    addedOrderName = charSequence.toString().trim();

                    if (addedOrderName.length() > 0) {
                        isNameEmpty = false;
                    } else {
                        isNameEmpty = true;
                    }

                    if (!isNameEmpty && !isPriceInvalid && !isQuantityInvalid) {
                        saveOrderButton.setEnabled(true);
                    } else {
                        saveOrderButton.setEnabled(false);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    addedOrderPriceInput = charSequence.toString().trim();
                    // The same cents entry as the total editor: typing 7, 5 and 0 shows 7.50 and
                    // stores addedOrderPrice as "7.5".
                    addedOrderPriceInput = addedOrderPriceInput.replaceAll("[^1234567890.]", "");

                    if (addedOrderPriceInput.length() > 0
                            && Double.valueOf(addedOrderPriceInput) > 0){
                        isPriceInvalid= false;

                        if (!isNameEmpty && !isQuantityInvalid) {
                            saveOrderButton.setEnabled(true);
                        }


                    if (!charSequence.toString().equals("")) {
                        // Detaches itself while rewriting the text so the reformat does not
                        // re-enter the watcher.
                        price.removeTextChangedListener(this);

                        String cleanString = charSequence.toString().replaceAll("[^1234567890]", "");

                        Log.d("PickupOrderActivity", "onTextChanged: cleanString = " + cleanString);

                        double parsed = Double.parseDouble(cleanString);

                        String format = NumberFormat.getCurrencyInstance().format((parsed / 100)).
                                replaceAll("[^0123456789,.]", "");

                        Log.d("PickupOrderActivity", "onTextChanged: formatted = " + format);
                        addedOrderPrice = String.valueOf(parsed / 100);
                        Log.d("PickupOrderActivity", "onTextChanged: addedOrderPrice = " + addedOrderPrice);

                        price.setText(format);
                        price.setSelection(format.length());

                        price.addTextChangedListener(this);

                    }

                    } else {
                        isPriceInvalid = true;
                    }

                    if (!isQuantityInvalid && !isNameEmpty && !isPriceInvalid) {
                        saveOrderButton.setEnabled(true);
                    } else {
                        saveOrderButton.setEnabled(false);
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    }
            });

            quantity.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence sequence, int position, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence text, int position, int count, int after) {
                    // Integer.valueOf throws on non-digit text or a value beyond int range; "3"
                    // passes and "0" keeps save disabled.
                    addedOrderQuantity = text.toString().trim();
                    if (addedOrderQuantity.length() > 0
                            && Integer.valueOf(addedOrderQuantity) > 0){
                        isQuantityInvalid= false;
                    } else {
                        isQuantityInvalid = true;
                    }

                    if (!isQuantityInvalid && !isNameEmpty && !isPriceInvalid) {
                        saveOrderButton.setEnabled(true);
                    } else {
                        saveOrderButton.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            saveOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commonUtils.isClickAllowed()) {
                        // Disabled before sending so a second tap cannot submit twice; the 149
                        // failure branches enable it again.
                        saveOrderButton.setEnabled(false);
                        submitAddedOrder();
                    }
              }
            });


       prefs.setLoadPickUp(1);

        }

        /**
         * Resets the validation flags so the next dialog starts with save disabled. It sends the
         * parsed price, quantity and name for the current order under request code 149.
         */
        private void submitAddedOrder(){
            isPriceInvalid = true;
            isNameEmpty = true;
            isQuantityInvalid = true;

            apiService.rusherAddOrder112020( prefs.getToken( ), String.valueOf(prefs.getCurrentOrderId()), Double.valueOf(addedOrderPrice) , Integer.valueOf(addedOrderQuantity), addedOrderName )
                        .enqueue( new RequestCallback( 149, this) );
    }


    /**
     * Hands the absolute file path to ImageUploadTask. onImageCompress below receives the
     * compressed body and posts it as request 151.
     */
    private void uploadReceipt(){
        Log.d("PickupOrderActivity", "uploadReceipt: ");


        receiptImagePath = receiptImageFile.getAbsolutePath();
        if (!TextUtils.isEmpty(receiptImagePath)){
            Log.d("PickupOrderActivity", "uploadReceipt: image path not empty ");
            new ImageUploadTask(8, this, receiptImagePath, this, 0)
                    .execute();
        }

    }

    @Override
    protected void onActivityResult(int inputRequestCode, int resultCode, Intent data) {
        super.onActivityResult(inputRequestCode, resultCode, data);

        // Request code 1 is the camera launch from launchCameraIntent.
        if (inputRequestCode == 1) {
            Log.d("PickupOrderActivity", "onActivityResult: ");
            if (resultCode == AppCompatActivity.RESULT_OK) {

                Log.d("PickupOrderActivity", "onActivityResult (resultCode is okay): " + resultCode);
                // The camera may report success without writing the file, so existence is checked
                // before recording anything.
                if (receiptImageFile.exists()) {

                    Log.d("PickupOrderActivity", "onActivityResult: exists!");
                    String imageFilePath = receiptImageFile.getAbsolutePath();
                    Bitmap sendBitmap = BitmapFactory.decodeFile(imageFilePath);

                    Glide.with(this)
                            .load(receiptImageFile)
                            .listener(new RequestListener<File, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, File model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, File model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(receiptPreviewImage);

                    // The File is stored as JSON so that getSavedReceiptPath and
                    // onProofOfPaymentClicked can turn it back into a File with gson.
                    String jsonImage = gson.toJson(receiptImageFile);

                    SavedReceipt savedReceipt = new SavedReceipt();
                    savedReceipt.setReceiptId(receiptId);
                    savedReceipt.setImagePath(jsonImage);

                    // Keyed by receiptId, the current order details id, so the record is found
                    // again on a later bind of the same order.
                    saveReceipt(savedReceipt);
                    hasSavedReceipt = true;

                    btn_pickupAndPay.setEnabled(true);


                } else {
                    Log.d("PickupOrderActivity", "onActivityResult: imageFile does not exist");
                }

            } else {
                    // A cancelled or failed capture disables pickup, even when an earlier receipt
                    // was recorded.
                    btn_pickupAndPay.setEnabled(false);
            }
        }
    }

    /**
     * Replaces the record for the same receipt id, then appends the new one at the end of the
     * list.
     */
    private void saveReceipt(SavedReceipt receipt) {
        for (int i = 0; i < savedReceipts.size(); i++) {
            SavedReceipt availReceipt = savedReceipts.get(i);
            if (availReceipt.getReceiptId() == receipt.getReceiptId()) {
                savedReceipts.remove(availReceipt);
            }
        }//end for loop
        savedReceipts.add(receipt);

    }

    @Override
    public void onImageCompress(String imagePath, RequestBody imageToUpload, File imageFile) {
        Log.d("PickupOrderActivity", "onImageCompress");
        if (!TextUtils.isEmpty(imagePath) && imageToUpload != null) {
            Log.d("PickupOrderActivity", "send the image");
            apiService.uploadReceipt( prefs.getToken( ), orderId, imageToUpload)
                    .enqueue( new RequestCallback( 151, this ) );

        } else {
            if (TextUtils.isEmpty(imagePath)) {
                Log.d("PickupOrderActivity", "onImageCompress: filepath is empty");
            }
            if (imageToUpload == null) {
                Log.d("PickupOrderActivity", "onImageCompress: RequestBody is empty");
            }
        }
    }


    public void onCheckboxClicked(View view) {
        // Is the view now checked?
        boolean checked = ((CheckBox) view).isChecked();

        // Check which checkbox was clicked
       if (view.getId() == R.id.chb_isReceiptAvail) {
              // Ticking the box allows pickup without a photo and disables the photo button.
              // Unticking keeps pickup enabled only if a photo file is known in this session.
              if (checked) {
                    btn_proofOfPayment.setEnabled(false);
                    btn_pickupAndPay.setEnabled(true);
            } else {
                  btn_proofOfPayment.setEnabled(true);
                  if (receiptImageFile != null){
                      btn_pickupAndPay.setEnabled(true);
                  }else {
                      btn_pickupAndPay.setEnabled(false);
                  }
            }
        }
    }


    /**
     * Shows the loading dialog, records the current location as a route point, then sends
     * start_trip under request 118. A location that cannot be parsed is printed, and the request
     * is still sent.
     */
    public void startTrip(){
        commonUtils.showLoadingDialog(this, progressDialogHelper);
       Log.d("PickupOrderActivity", "showProgressDialog 4");
      Log.d("PickupOrderActivity", "CRASH now on startTrip()");

        try {
            GPS_Service gps = new GPS_Service();

            // The stored latitude and longitude strings are parsed with Double.valueOf, so an
            // empty or null value throws into the catch below.
            LatLng latLng = new LatLng(Double.valueOf(prefs.getCurrentLat()), Double.valueOf(prefs.getCurrentLng()));

            gps.routePoints.add(latLng);
        }catch (Exception e){
            e.printStackTrace();
        }

        apiService.startTrip( prefs.getToken(), prefs.getCurrentOrderId())
                .enqueue(new RequestCallback(118, this));
    }

    /**
     * True when any saved record's id equals the current receiptId; a list that cannot be read
     * counts as no receipt.
     */
    private boolean isReceiptSaved() {
        boolean retVal = false;
        try {
            for (int i = 0; i < savedReceipts.size(); i++) {
                SavedReceipt receipt = savedReceipts.get(i);
                int savedReceiptId = receipt.getReceiptId();
                if (savedReceiptId == receiptId) {
                    retVal = true;
                    break;
                }
            } //end for loop
        }catch (Exception e) {
            Log.d("PickupOrderActivity", "retrieveSavedReceipt: savedReceiptImageModels is null");
        }
        return retVal;
    }

    @Override
    public void finish() {
        // The caller receives RESULT_OK and the refresh flag each time this screen finishes,
        // whether through back or finishWithRefresh.
        Intent data = new Intent();
        data.putExtra("refresh", shouldRefresh);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Saves the receipt records on every destroy, so photos captured but not yet uploaded are
        // found again the next time this order is opened.
        String savedReceipt = gson.toJson(savedReceipts);
        prefs.setSavedReceipts(savedReceipt);
    }


}
