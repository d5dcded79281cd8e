/*
 * Lets the user pick a predefined reason and then either cancel an order or refuse a request.
 * onCreate reads the order id, order status and request id from the intent, disables submitting
 * and fetches the reasons. Every server reply comes back to onSuccess or onFailure, sorted by
 * request code: 114 for reasons, 115 for cancel and 109 for refuse. After a successful cancel,
 * navigateAfterCancel removes the order locally and chooses the next screen, and each finish sends
 * a broadcast that says whether a refusal completed.
 */
package com.jalledex.rusherapp.views.main.cancel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.cancellation.CancelReason;
import com.jalledex.rusherapp.cancellation.CancelReasons;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.database.CurrentOrdersDao;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CancelActivity extends AppCompatActivity implements ResponseListener {
    private AlertDialog alertDialog;
    public ApiService apiService;
    public CommonUtils dialogHelper;
    @InjectView(R.id.edtCancelReason)
    public EditText edtCancelReason;
    @InjectView(R.id.spinner)
    public Spinner spinner;
    @InjectView(R.id.btnCancelReason)
    public Button btnCancelReason;
    @InjectView(R.id.tvTitle)
    public TextView tvTitle;
    @InjectView(R.id.vBottom)
    public View vBottom;
    @InjectView(R.id.ivBack)
    public ImageView ivBack;
    public ConfirmDialogFragment progressDialog;
    public ConfirmDialogFragment errorDialog;
    public UserPreferences sessionManager;
    public Gson gson;
    public ImageLoader appUtils;

    static final String TAG = "CancelActivity";
    /**
     * Index 0 holds the placeholder added by showCancelReasons, so each spinner position is also
     * an index into this list.
     */
    public ArrayList<CancelReason> cancelReasons = new ArrayList<>();
    public int orderId = 0;
    /**
     * Sent with every reasons request, and changed from 8 to 9 when a cancel is rejected with a
     * message.
     */
    public int orderStatus = 0;
    @InjectView(R.id.tv_cancellationRateNote)
    public TextView tv_cancellationRateNote;

    public int requestId; // -1 when cancelling an order, otherwise the request being refused

    /**
     * Becomes true only after a refusal succeeds (code 109), and finish sends it in its broadcast.
     */
    private boolean finishJobOrder = false;

    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        this.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);
        // The component injection must come before dialogHelper is used below, and
        // ButterKnife.inject must follow setContentView so the required views exist.
        AppController.getAppComponent().inject(this);
        ButterKnife.inject(this);

        alertDialog = dialogHelper.createOkDialog(this);

        dialogHelper.rotateForLayoutDirection(ivBack, this);

        tvTitle.setText(getString(R.string.cancel_order));
        btnCancelReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogHelper.isClickAllowed()) {
                    submitCancel();
                }
            }
        });

        // With no extras, orderId and orderStatus are 0 and requestId is -1, which selects the
        // cancel path in submitCancel.
        orderId = getIntent().getIntExtra("orderId", 0);
        orderStatus = getIntent().getIntExtra("order_status", 0);
        requestId = getIntent().getIntExtra("request_id", -1);

        if (requestId != -1) {
            tv_cancellationRateNote.setText(R.string.cancel_rate_not_affected);
        }

        // Stays disabled until the spinner listener in showCancelReasons sees a real reason
        // selected.
        btnCancelReason.setEnabled(false);
        loadCancelReasons();
    }

    private void loadCancelReasons() {
        Log.d(TAG, "getCancelReason: ");
        dialogHelper.showLoadingDialog(this, progressDialog);

        // Code 114 sends the reply to the reasons branch of onSuccess, which also dismisses this
        // loading dialog.
        apiService.getCancelReasons110420(orderStatus, sessionManager.getToken()).enqueue(new RequestCallback(114, this));
    }

    public void submitCancel() {
        final String reason = edtCancelReason.getText().toString();
        final int item_no = spinner.getSelectedItemPosition();

        // Position 0 is the placeholder, so only a positive position counts as a real choice;
        // position 2, for example, reads cancelReasons.get(2), the second reason from the server.
        if (item_no > 0) {
            dialogHelper.showLoadingDialog(this, progressDialog);
            // Cancelling sends the reason id and the free text; refusing sends the reason text and
            // requestId, without the free text.
            if (requestId == -1) {
                int rsnId = cancelReasons.get(item_no).getId();
                String token = sessionManager.getToken();
                apiService.cancelOrder010421(rsnId, reason, orderId, token).enqueue(new RequestCallback(115, this));
            } else {
                apiService.refuseOrder(orderId, requestId, sessionManager.getToken(), cancelReasons.get(item_no).getReason()).enqueue(new RequestCallback(109, this));
            }
        } else {
            dialogHelper.showDialogMessage(this, alertDialog, getString(R.string.select_reason));
        }


    }

    @Override
    public void onSuccess(ApiResponse response, String msgType) {
        Log.d(TAG, "onSuccess: initial");
        dialogHelper.dismissLoadingDialog();
        // Only when isSuccessful holds are the request code and isStatus inspected; otherwise
        // msgType, if it is non-empty, is the only message shown.
        if (response.isSuccessful()) {
            switch (response.getRequestCode()) {
                case 114: // on success of getting cancellation pre-defined reasons
                    Log.d(TAG, "onSuccess: " + "REQ_GET_CANCEL_REASONS");
                    if (response.isStatus()) {
                        showCancelReasons(response);
                    } else {
                        if (!TextUtils.isEmpty(response.getStatusMsg())) {
                            dialogHelper.showDialogMessage(this, alertDialog, response.getStatusMsg());

                        }
                    }
                    break;
                case 115:
                    if (response.isStatus()) {
                        Log.d(TAG, "REQ_CANCEL_ORDER onSuccess: ");
                        navigateAfterCancel();
                    } else {
                        if (!TextUtils.isEmpty(response.getStatusMsg())) {
                            Log.d(TAG, "REQ_CANCEL_ORDER onSuccess getStatusMsg(): " + response.getStatusMsg());
                            // This exact status message, compared ignoring case, is handled like a
                            // successful cancel.
                            if (response.getStatusMsg().equalsIgnoreCase("Rusher already remove in order"))
                                navigateAfterCancel();
                            else {
                                dialogHelper.showDialogMessage(this, alertDialog, response.getStatusMsg());

                                // Any other rejection shows its message and reloads the reasons,
                                // swapping status 8 for 9 first, so the spinner is rebuilt from
                                // the new list.
                                if (orderStatus == 8)
                                    orderStatus = 9;
                                apiService.getCancelReasons110420(orderStatus, sessionManager.getToken()).enqueue(new RequestCallback(114, this));
                            }

                        }
                    }

                    break;
                case 109:
                    if (response.isStatus()) {
                        // Set before finish so that the broadcast sent by finish carries true.
                        finishJobOrder = true;
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(response.getStatusMsg())) {
                            dialogHelper.showDialogMessage(this, alertDialog, response.getStatusMsg());
                        }
                    }
            }

        } else {
            if (!TextUtils.isEmpty(msgType)) {
                dialogHelper.showDialogMessage(this, alertDialog, msgType);
            }

        }
    }

    @Override
    public void onFailure(ApiResponse response, String msgType) {
        Log.d(TAG, "onFailure: ");
        dialogHelper.dismissLoadingDialog();
        // A failure shows the status message when one is present and otherwise closes the loading
        // dialog without a message.
        if (!TextUtils.isEmpty(response.getStatusMsg())) {
            dialogHelper.showDialogMessage(this, alertDialog, response.getStatusMsg());
        }
    }

    public void showCancelReasons(ApiResponse response) {
        Log.d(TAG, "onSuccessCancelReason: ");
        // If parsing yields null, the list and the spinner's current adapter are left as they
        // were.
        CancelReasons reasonsResponse = gson.fromJson(response.getData(), CancelReasons.class);
        if (reasonsResponse != null) {
            // Clearing first stops a reload after a rejected cancel from adding the reasons a
            // second time.
            cancelReasons.clear();
            CancelReason defaultReason = new CancelReason();
            defaultReason.setId(0);
            defaultReason.setReason(getString(R.string.select_reason));
            cancelReasons.add(defaultReason);
            cancelReasons.addAll(reasonsResponse.getReasons());

            // The labels array matches cancelReasons index for index, so the placeholder text sits
            // at position 0.
            final String[] reasons = new String[cancelReasons.size()];
            for (int i = 0; i < cancelReasons.size(); i++) {
                reasons[i] = cancelReasons.get(i).getReason();
            }

            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.cancel_reason_layout, reasons);
            spinner.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The check compares text rather than position, so a server reason whose text
                    // equals the placeholder string also keeps the button disabled.
                    if (!reasons[i].equals(getString(R.string.select_reason))) {
                        btnCancelReason.setEnabled(true);
                    } else {
                        btnCancelReason.setEnabled(false);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }


    /**
     * Proceeds only when CurrentOrdersDao.deleteOrder removes the order from the current orders.
     * Otherwise it only shows a toast and the screen stays open.
     */
    private void navigateAfterCancel() {

        boolean isOrderDeleted = CurrentOrdersDao.deleteOrder(orderId, this);

        if (isOrderDeleted) {

            // Deletes this order's node under live_tracking in the Firebase Realtime Database.
            FirebaseDatabase.getInstance().getReference("live_tracking").child(String.valueOf(orderId)).removeValue();

            // If other orders remain, it returns to RequestAcceptActivity and broadcasts a
            // refresh; if none remain, it resets the session to a state with no order and opens
            // MainActivity.
            if (CurrentOrdersDao.countOrders(this) > 0) {

                sessionManager.setCurrentOrderId(-1);

                Intent i = new Intent(getApplicationContext(), RequestAcceptActivity.class);
                // REORDER_TO_FRONT brings an existing RequestAcceptActivity forward rather than
                // stacking a new copy.
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);

                Intent intent = new Intent();
                intent.setAction("refresh_indicator");
                intent.putExtra("refresh_order_allowed", true);
                sendBroadcast(intent);

                finish();

            } else {

                // Go to MainActivity
                sessionManager.setAreThereOngoingOrders(false);
                sessionManager.setCurrentOrderId(-1);
                sessionManager.setDriverStatus(1);
                sessionManager.setTripStatus(-1);
                sessionManager.setTripId(0);
                sessionManager.setReqIdNow(0);
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();

            }
        } else {
            Toast.makeText(getApplicationContext(), "Order not deleted!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void finish() {
        // Each call to finish, including the ones from navigateAfterCancel, sends this broadcast;
        // the flag is false unless a refusal succeeded.
        Intent intent = new Intent();
        intent.setAction("finish_b2b_job_order");
        intent.putExtra("finish_job_order", finishJobOrder);
        sendBroadcast(intent);
        super.finish();
    }
}
