/*
 * Shows one item of the session's current order, lets its quantity be changed, and sends either a
 * modify or a remove request for it. onCreate binds the views, receives injected helpers, decodes
 * the item from the launching intent and fills the screen. The Save button and the confirmed
 * delete then enqueue a RequestCallback whose request code (152 modify, 150 remove) routes the
 * reply back to onSuccess or onFailure here. The delete row is greyed and disabled while a request
 * is pending. A server warning can resend the same request with requestFlag set to 1.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.response.order.OrderItem;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

public class ModifyOrderActivity extends AppCompatActivity implements ResponseListener {

    private static final String TAG = "ModifyOrderActivity";
    @InjectView(R.id.ivBackPress)
    public RelativeLayout ivBack;
    @InjectView(R.id.tv_orderTitle)
    public TextView tv_orderTitle;
    @InjectView(R.id.tv_quantity)
    public TextView tv_quantity;
    @InjectView(R.id.iv_decrease)
    public ImageView iv_decrease;
    @InjectView(R.id.iv_increase)
    public ImageView iv_increase;
    @InjectView(R.id.btn_saveModifiedOrder)
    public MaterialButton btn_saveModifiedOrder;
    @InjectView(R.id.tv_orderDesc)
    public TextView tv_orderDesc;
    @InjectView(R.id.iv_orderImage)
    public ImageView iv_orderImage;
    @InjectView(R.id.rlt_deleteOrder)
    public RelativeLayout rlt_deleteOrder;
    @InjectView(R.id.iv_deleteBtn)
    public ImageView iv_deleteBtn;
    @InjectView(R.id.tv_deleteOrder)
    public TextView tv_deleteOrder;


    /**
     * userSession, apiService and commonUtils are used from onCreate onward without being assigned
     * in this class, so they rely on the AppController injection in onCreate.
     */
    public UserPreferences userSession;
    public ApiService apiService;
    public CommonUtils commonUtils;
    public Gson gson;
    public ConfirmDialogFragment progressDialog;
    public OrderItem orderItem;
    private AlertDialog messageDialog;

    private AlertDialog errorDialog;
    private String orderTitle;
    /**
     * Holds the order item's id (getOrderItemId), not the order's; the order id is read from
     * userSession on each request.
     */
    private String orderId;
    private String itemId;
    private double unitPrice;
    /**
     * quantity tracks the displayed count and is what saveModifiedOrder sends; originalQuantity
     * keeps the intent's value for the first display.
     */
    private int quantity;
    private int originalQuantity;
    private double totalPrice;
    /**
     * Sent with every remove and modify request. It is 0 from onCreate and becomes 1 once the user
     * confirms a server warning in showMessageDialog; it is never set back, so later requests from
     * this screen also carry 1.
     */
    private int requestFlag;


    /**
     * Reads the count back from the TextView rather than the field, adds 1 and updates both; there
     * is no upper limit, e.g. "3" becomes 4.
     */
    public void increaseQuantity() {
        quantity = Integer.parseInt(tv_quantity.getText().toString()) + 1;
        tv_quantity.setText(String.valueOf(quantity));

    }

    /**
     * Lowers the count by one but never below 1: with quantity 3 the text "3" becomes 2, while a
     * quantity of 1, or 0 from the intent, becomes 1.
     */
    public void decreaseQuantity() {
        if (quantity > 1)
            quantity = Integer.valueOf(tv_quantity.getText().toString()) - 1;
        else
            quantity = 1;
        tv_quantity.setText(String.valueOf(quantity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_order);
        // Views must be bound before the listeners below are attached to them.
        ButterKnife.inject(this);
        // Supplies commonUtils and the other helpers, which the next lines and every click handler
        // use.
        AppController.getAppComponent().inject(this);

        requestFlag = 0;
        orderItem = new OrderItem();
        // Gives messageDialog a non-null OK dialog until showMessageDialog replaces it.
        messageDialog = commonUtils.createOkDialog(this);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Back, save and delete act only when commonUtils.isClickAllowed() returns true;
                // the quantity buttons below skip that check.
                if (commonUtils.isClickAllowed()) {
                    Log.d(TAG, "onClick: ivback");
                    onBackPressed();
                }
            }
        });

        btn_saveModifiedOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commonUtils.isClickAllowed()) {
                    Log.d(TAG, "onClick: save order");
                    saveModifiedOrder();
                }
            }
        });

        rlt_deleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commonUtils.isClickAllowed()) {
                    showRemoveConfirmation();
                }
            }
        });

        iv_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                increaseQuantity();
            }
        });

        iv_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decreaseQuantity();
            }
        });

        // getIntentData must run before bindOrderData, which reads orderItem, orderTitle and
        // originalQuantity set there.
        getIntentData();
        bindOrderData();
    }

    /**
     * Asks before removing. Cancel only closes the dialog, and setCancelable(false) keeps the back
     * key from dismissing it.
     */
    private void showRemoveConfirmation() {
        Log.d(TAG, "showRemoveDialog: ");
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.JalleDexAlertDialog);
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to delete this order?");
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Confirming disables Save. Save is re-enabled when the remove succeeds, fails or returns
        // a handled non-"1" status.
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteOrderItem();
                btn_saveModifiedOrder.setEnabled(false);
            }
        });
        AlertDialog alert = builder.create();
        alert.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        alert.show();
    }

    /**
     * Shows the loading dialog and greys and disables the delete row until a reply handler
     * restores it. It then enqueues the remove with the token, the current order id, the item id
     * and requestFlag; code 150 routes the reply.
     */
    private void deleteOrderItem() {
        Log.d(TAG, "deleteOrderItemAPI: ");
        commonUtils.showLoadingDialog(this, progressDialog);
        rlt_deleteOrder.setEnabled(false);
        iv_deleteBtn.setColorFilter(Color.parseColor("#9d9d9d"));
        tv_deleteOrder.setTextColor(Color.parseColor("#9d9d9d"));
        apiService.rusherRemoveOrders112020
                (userSession.getToken(), String.valueOf(userSession.getCurrentOrderId()), orderId,requestFlag)
                .enqueue(new RequestCallback(150, this));
    }

    /**
     * Greys the delete row as deleteOrderItem does, but Save stays enabled. It sends the item id,
     * the new quantity as a string, the menu item id and the current order id, in an argument
     * order that differs from the remove call; code 152 routes the reply.
     */
    private void saveModifiedOrder() {
        commonUtils.showLoadingDialog(this, progressDialog);
        Log.d(TAG, "saveAcceptOrderItemModel: ");
        rlt_deleteOrder.setEnabled(false);
        iv_deleteBtn.setColorFilter(Color.parseColor("#9d9d9d"));
        tv_deleteOrder.setTextColor(Color.parseColor("#9d9d9d"));
        apiService.modifyOrderItem112020(userSession.getToken(), orderId,
                String.valueOf(quantity), itemId, String.valueOf(userSession.getCurrentOrderId()),requestFlag)
                .enqueue(new RequestCallback(152, this));
    }

    /**
     * Requires the launching intent to carry the OrderItem as JSON under "orderItem"; Gson yields
     * null for a missing extra, and the getName call would then throw.
     */
    public void getIntentData() {
        Log.d(TAG, "getIntentData: ");

        Intent intent = getIntent();
        Gson gson = new Gson();
        orderItem = gson.fromJson(intent.getStringExtra("orderItem"), OrderItem.class);
        orderTitle = orderItem.getName();
        originalQuantity = orderItem.getQuantity();
        // Both start equal; only quantity changes afterward, through the quantity buttons.
        quantity = originalQuantity;

        itemId = String.valueOf(orderItem.getMenuItemId());
        orderId = String.valueOf(orderItem.getOrderItemId());
    }

    /**
     * Loads the original-size menu image with Glide, scaled by fitCenter, and shows the title, the
     * starting quantity and the description.
     */
    private void bindOrderData() {
        Log.d(TAG, "setData: ");
        Glide.with(this)
                .load(orderItem
                        .getMenuImage().getOriginal())
                .fitCenter()
                .into(iv_orderImage);

        Log.d(TAG, "setData: ");
        tv_orderTitle.setText(orderTitle);
        tv_quantity.setText(String.valueOf(originalQuantity));
        totalPrice = originalQuantity * unitPrice;
        tv_orderDesc.setText(orderItem.getDescription());


    }

    /**
     * userSession.setLoadPickUp(1) runs for every successful reply before the branch on request
     * code. An unsuccessful reply with a non-empty version string shows it in a fresh OK dialog
     * instead.
     */
    @Override
    public void onSuccess(ApiResponse apiResponse, String version) {

        Log.d(TAG, "onSuccess: ");
        commonUtils.dismissLoadingDialog();
        if (apiResponse.isSuccessful()) {
            userSession.setLoadPickUp(1);
            switch (apiResponse.getRequestCode()) {
                // remove order request
                case 150:
                    Log.d(TAG, "onSuccess: REQ_REMOVE_ORDER");
                    // A true status means the remove went through, so Save is re-enabled and the
                    // screen closes.
                    if (apiResponse.isStatus()) {
                        btn_saveModifiedOrder.setEnabled(true);
                        finish();
                    } else {
                        // With a false status and an empty message nothing is restored, so Save
                        // and the delete row stay disabled.
                        if (!TextUtils.isEmpty(apiResponse.getMessage())) {


                            try {
                                // status_code and status_message come from the raw JSON. Any
                                // exception here, such as from a null status_code, goes to the
                                // catch, which only shows a toast and leaves the controls
                                // disabled.
                                String statusCode = (String) commonUtils.getJsonValue(apiResponse.getJson(), "status_code", String.class);
                                String statusMessage = (String) commonUtils.getJsonValue(apiResponse.getJson(), "status_message", String.class);
                                // Code "1" closes the screen. Otherwise the dialog type is 0 (OK
                                // only) when the message equals "You must cancel the order",
                                // ignoring case, and 2 for any other message, which offers to
                                // resend the remove.
                                if (statusCode.equalsIgnoreCase("1"))
                                    finish();
                                else
                                    showMessageDialog(statusCode, statusMessage, statusMessage.equalsIgnoreCase("You must cancel the order") ? 0 : 2);
                                // These lines run even after finish(), because finish() does not
                                // return early.
                                btn_saveModifiedOrder.setEnabled(true);
                                rlt_deleteOrder.setEnabled(true);
                                iv_deleteBtn.setColorFilter(Color.parseColor("#ff6700"));
                                tv_deleteOrder.setTextColor(Color.parseColor("#ff6700"));
                            }catch (Exception e){
                                Toast.makeText(ModifyOrderActivity.this, R.string.order_cant_be_modified_msg, Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                    break;

                // modify order request
                case 152:
                    // Same shape as the remove case, but the warning dialog is always type 1,
                    // offering to resend the modify. Save was never disabled for a modify, so only
                    // the delete row is restored.
                    Log.d(TAG, "onSuccess: REQ_MODIFY_ORDER");
                    if (apiResponse.isStatus()) {

                        Log.d(TAG, "onSuccess: "+apiResponse.getMessage());
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(apiResponse.getMessage())) {
                            Log.d(TAG, "onSuccess: "+apiResponse.getMessage());
                            try{
                                String statusCode = (String) commonUtils.getJsonValue(apiResponse.getJson(), "status_code", String.class);
                                String statusMessage = (String) commonUtils.getJsonValue(apiResponse.getJson(), "status_message", String.class);
                                if (statusCode.equalsIgnoreCase("1"))
                                    finish();
                                else
                                    showMessageDialog(statusCode, statusMessage, 1);
                                rlt_deleteOrder.setEnabled(true);
                                iv_deleteBtn.setColorFilter(Color.parseColor("#ff6700"));
                                tv_deleteOrder.setTextColor(Color.parseColor("#ff6700"));

                            }catch (Exception e){
                                Toast.makeText(ModifyOrderActivity.this, R.string.order_cant_be_modified_msg, Toast.LENGTH_LONG).show();
                            }




                        }
                    }
                    break;
            }
        } else if (!TextUtils.isEmpty(version)) {
            commonUtils.showDialogMessage(this, commonUtils.createOkDialog(this), version);
        }

    }

    /**
     * Type 1 offers to resend the modify and type 2 offers to resend the remove; in both, Cancel
     * closes the screen. Any other type gives only an OK button that closes the dialog. code is
     * not read.
     */
    private void showMessageDialog(String code, String msg, int type) {
        AlertDialog.Builder infoDialog = new AlertDialog.Builder(this, R.style.JalleDexAlertDialog);
        infoDialog.setCancelable(true);
        infoDialog.setMessage(msg);
        if (type == 1) {
            infoDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // By the time of the click, messageDialog holds this dialog, which is assigned
                    // below, so this dismisses the dialog being clicked.
                    messageDialog.dismiss();
                    requestFlag = 1;

                    // The resend uses the current quantity and skips the loading dialog and the
                    // greying that saveModifiedOrder performs; its reply lands again in the modify
                    // case.
                    apiService.modifyOrderItem112020(userSession.getToken(), orderId,
                            String.valueOf(quantity), itemId, String.valueOf(userSession.getCurrentOrderId()),requestFlag)
                            .enqueue(new RequestCallback(152, ModifyOrderActivity.this));
                }
            });
            infoDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    messageDialog.dismiss();
                    finish();

                }
            });
        } else if (type == 2) {

            infoDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    messageDialog.dismiss();
                    requestFlag = 1;
                    // Resends the remove with requestFlag 1; its reply lands again in the remove
                    // case of onSuccess.
                    apiService.rusherRemoveOrders112020
                            (userSession.getToken(), String.valueOf(userSession.getCurrentOrderId()), orderId,requestFlag)
                            .enqueue(new RequestCallback(150, ModifyOrderActivity.this));

                }
            });
            infoDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    messageDialog.dismiss();
                    finish();

                }
            });
        } else {
            infoDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    messageDialog.dismiss();
                }
            });
        }

        // Storing the dialog here is what lets the button handlers above dismiss it;
        // setCancelable(true) still lets the back key close it, while outside touches do not.
        messageDialog = infoDialog.create();
        messageDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
    }

    @Override
    public void onFailure(ApiResponse apiResponse, String version) {
        Log.d(TAG, "onFailure: ");
        commonUtils.dismissLoadingDialog();
        // Any non-empty failure message of a non-modify request is shown first, before the
        // request-specific handling below.
        if (!TextUtils.isEmpty(apiResponse.getMessage()) && apiResponse.getRequestCode() != 152) {
            commonUtils.createMessageDialog(this, apiResponse.getMessage()).show();
        }

        switch (apiResponse.getRequestCode()) {

            // remove order request
            case 150:
                Log.d(TAG, "onFailure: REQ_REMOVE_ORDER");
                // Restores the delete row that deleteOrderItem disabled and the Save button, so
                // removal or saving can be attempted again.
                btn_saveModifiedOrder.setEnabled(true);
                rlt_deleteOrder.setEnabled(true);
                iv_deleteBtn.setColorFilter(Color.parseColor("#ff6700"));
                tv_deleteOrder.setTextColor(Color.parseColor("#ff6700"));
                break;

            // modify order request
            case 152:
                // Modify failures show their message only here, since the generic dialog above
                // skips code 152. Save was not disabled for a modify, so only the delete row is
                // restored.
                Log.d(TAG, "onFailure: REQ_MODIFY_ORDER");
                rlt_deleteOrder.setEnabled(true);
                iv_deleteBtn.setColorFilter(Color.parseColor("#ff6700"));
                tv_deleteOrder.setTextColor(Color.parseColor("#ff6700"));
                errorDialog = commonUtils.createMessageDialog(ModifyOrderActivity.this, apiResponse.getMessage());
                errorDialog.show();
                break;
        }
    }

}
