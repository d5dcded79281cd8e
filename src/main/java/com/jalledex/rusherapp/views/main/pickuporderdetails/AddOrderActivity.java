/*
 * A bottom-anchored activity where the user enters a name, price and quantity for a new item and
 * submits it against the current order. onCreate binds the views, sizes the window and attaches
 * three text watchers that share the name, quantity and isPriceEmpty state to decide whether the
 * save button is enabled. The price watcher also reformats the typed digits as an amount and keeps
 * the numeric value in price. Pressing save sends one request through apiService, and onResponse
 * or onError then shows a message and, on success, closes the screen.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.response.order.OrderItem;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.google.android.material.button.MaterialButton;

import java.text.NumberFormat;
import java.util.ArrayList;

public class AddOrderActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {


    @InjectView(R.id.rlt_addOrderNew)
    public LinearLayout rlt_addOrderNew;
    @InjectView(R.id.rlt_addOrderItem)
    public RelativeLayout rlt_addOrderItem;
    @InjectView(R.id.tv_addItem)
    public TextView tv_addItem;
    @InjectView(R.id.tv_addItemCenter)
    public TextView tv_addItemCenter;
    @InjectView(R.id.et_addOrderName)
    public EditText et_addOrderName;
    @InjectView(R.id.et_addOrderPrice)
    public EditText et_addOrderPrice;
    @InjectView(R.id.et_addOrderQuantity)
    public EditText et_addOrderQuantity;
    @InjectView(R.id.tv_addOrderCurrency)
    public TextView tv_addOrderCurrency;
    @InjectView(R.id.btn_saveModifiedOrder)
    public MaterialButton btn_saveModifiedOrder;

    /**
     * name, priceText and quantity start empty so the watchers' equals checks work before their
     * field is first edited; price stays null until the price watcher runs.
     */
    private String name = "", priceText = "", quantity = "", price;
    private ArrayList<OrderItem> orderItems;
    private AlertDialog dialog;
    private EditText[] inputFields;

    // boolean values and flags
    private boolean isSubmitting = false, isNameValidated = true, isQuantityValidated = true, isPriceEmpty = true;

    public ApiService apiService;

    public UserPreferences appConfig;

    public CommonUtils dialogHelper;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        // Must come before the inputFields array and the watchers below, since the view fields are
        // null until injected.
        ButterKnife.inject(this);

        // Runs before any use of appConfig, apiService and dialogHelper, which this class never
        // assigns itself.
        AppController.getAppComponent().inject(this);
        setTheme(R.style.MaterialDialogSheetSlideUp);
        // Full width, content height, pinned to the bottom and closed by a touch outside, so the
        // screen shows as a sheet over the previous one.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFinishOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        inputFields = new EditText[]{et_addOrderName, et_addOrderPrice, et_addOrderQuantity};

        orderItems = new ArrayList<>();
        tv_addOrderCurrency.setText(appConfig.getCurrencySymbol());
        // Starts disabled because every field is empty; only the watchers below can enable it.
        btn_saveModifiedOrder.setEnabled(false);

        et_addOrderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {

                name = s.toString().trim();

                if (count > 2) {
                    if (!name.equals("") && !isPriceEmpty && !quantity.equals("")) {
                        btn_saveModifiedOrder.setEnabled(true);
                    } else {
                        btn_saveModifiedOrder.setEnabled(false);
                    }
                }
                name = s.toString().trim();

                // Enables save only when the name is non-blank, a price has been typed and the
                // quantity is non-empty; because of the trim, a name of only spaces keeps it
                // disabled.
                if (!name.equals("") && !isPriceEmpty && !quantity.equals("")) {
                    btn_saveModifiedOrder.setEnabled(true);
                } else {
                    btn_saveModifiedOrder.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged( Editable s) {

            }
        });

        et_addOrderPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {

                priceText = s.toString().trim();


                // An empty price disables save; a non-empty one enables it only if name and
                // quantity are also filled, and otherwise leaves the button as it is.
                if (!priceText.equals("")) {
                    isPriceEmpty = false;
                    if (!name.equals("") && !quantity.equals("")) {
                        btn_saveModifiedOrder.setEnabled(true);
                    }

                    if(!s.toString().equals("")) {
                        String cleanString;
                        double parsed;
                        String formatted;

                        // The listener is removed while the text is rewritten below, otherwise
                        // setText would call this method again for its own output.
                        et_addOrderPrice.removeTextChangedListener(this);

                        // Every keystroke is read as cents: only digits are kept and the number is
                        // divided by 100, so typing 1, 2, 3, 4 gives 0.01, 0.12, 1.23 and then
                        // 12.34.
                        cleanString = s.toString().replaceAll("[^1234567890]", "");
                        Log.d("AddOrderActivity", "onTextChanged: cleanString = " + cleanString);

                        parsed = Double.parseDouble(cleanString);

                        // Formats with the default locale's currency format, then strips
                        // everything but digits, commas and dots, which drops the symbol; in a US
                        // locale 1234.5 becomes "$1,234.50" and then "1,234.50".
                        formatted = NumberFormat.getCurrencyInstance().format((parsed / 100)).replaceAll("[^0123456789,.]", "");

                        Log.d("AddOrderActivity", "onTextChanged: formatted = " + formatted);

                        // The value sent is the amount itself, whatever the locale's separators:
                        // "1,234.56" is sent as "1234.56".
                        price = String.valueOf(parsed / 100);
                        Log.d("AddOrderActivity", "onTextChanged: addedOrderPrice = " + price);

                        et_addOrderPrice.setText(formatted);
                        // Keeps the cursor at the end so the next digit is appended to the
                        // formatted text.
                        et_addOrderPrice.setSelection(formatted.length());
                        et_addOrderPrice.addTextChangedListener(this);
                    }
                } else {
                    isPriceEmpty = true;
                    btn_saveModifiedOrder.setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged( Editable s) {

            }
        });

        et_addOrderQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {

                quantity = s.toString().trim();

                // Also rejects a quantity of zero, so "0" disables save while "3" enables it if
                // the other fields are filled; Integer.valueOf runs only after the empty check has
                // passed.
                if (!quantity.equals("") && !name.equals("") && !isPriceEmpty && Integer.valueOf(quantity) != 0) {
                    btn_saveModifiedOrder.setEnabled(true);
                } else {
                    btn_saveModifiedOrder.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged( Editable s) {

            }
        });

        bindClickListeners();

        appConfig.setLoadPickUp(1);

    }

    private void bindClickListeners() {
        tv_addItem.setOnClickListener(this);
        tv_addItemCenter.setOnClickListener(this);
        btn_saveModifiedOrder.setOnClickListener(this);
    }

    /**
     * Sends the stored price as a Double, the quantity field parsed as an int and the name field's
     * raw text for the current order, with this activity as the listener for the reply.
     */
    private void submitOrder() {
        // 149 is the request id of the add-order-item call
        apiService.rusherAddOrder112020(appConfig.getToken(), String.valueOf(appConfig.getCurrentOrderId()),  Double.valueOf(price), Integer.valueOf(et_addOrderQuantity.getText().toString()), et_addOrderName.getText().toString())
                .enqueue(new RequestCallback(149, this));
    }



    @Override
    public void onClick( View view) {
        int id = view.getId();

        // Clicks rejected by dialogHelper.isClickAllowed are dropped before the id is examined.
        if (!dialogHelper.isClickAllowed())
            return;
        // Only the save button acts here; the two add-item views are registered as click targets
        // but match no case.
        switch (id) {
            case R.id.btn_saveModifiedOrder:
                submitOrder();
                break;


        }
    }

    @Override
    public void onResponse( ApiResponse serverResponse, String requestTag) {
        // The loading dialog is dismissed first, whatever the outcome.
        dialogHelper.dismissLoadingDialog();

        // A response that is not ok shows requestTag as the message, if there is one, and stops
        // here.
        if (!serverResponse.isResponseOk()) {
            if (!TextUtils.isEmpty(requestTag)) {
                dialogHelper.showDialogMessage(this, dialog, requestTag);
            }
            return;
        }


        // Only replies to the add-item request are handled: success shows a toast and leaves
        // through onBackPressed, while failure shows the server's message when it has one.
        if (serverResponse.getRequestId() == 149) {
            if (serverResponse.isSuccessful()) {
                Toast.makeText(this, "Order item is successfully added", Toast.LENGTH_SHORT).show();
                onBackPressed();
            } else if (!TextUtils.isEmpty(serverResponse.getMessage())) {
                Toast.makeText(this, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onError( ApiResponse serverResponse, String requestTag) {
        // Errors show the server message only when it is non-empty; otherwise nothing is shown.
        if (!TextUtils.isEmpty(serverResponse.getMessage())) {
            dialogHelper.showDialogMessage(this, dialog, serverResponse.getMessage());
        }

    }
}
