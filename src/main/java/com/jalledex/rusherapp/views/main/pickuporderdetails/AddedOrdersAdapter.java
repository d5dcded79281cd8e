/*
 * Lists the items added to an order, each with quantity, name, marked-up price and, when it
 * differs, a note with the base price. The modify button asks the user to confirm, then sends a
 * remove request through apiService. Every reply passes through deleteListener, which restores the
 * request's id and the item's current index, and then reaches onResponse. A status_code of "1" or
 * an empty body removes the row and reloads the parent PickupOrderActivity. Any other code shows
 * an alert whose OK resends the request with confirmFlag 1. The injected fields stay null until
 * onCreateViewHolder runs the injection, so binding has to come after creation.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.response.order.AddedOrderItem;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;

import java.util.ArrayList;

public class AddedOrdersAdapter extends RecyclerView.Adapter<AddedOrdersAdapter.ViewHolder> implements ResponseListener {

    /**
     * Held as a plain Activity so it can build dialogs and toasts; the constructor also keeps the
     * same object, cast, as pickupActivity.
     */
    public Activity activity;
    /**
     * This is the caller's own list, not a copy, so deletions remove from it directly and the
     * caller sees them too.
     */
    private ArrayList<AddedOrderItem> items;
    /**
     * After a deletion this is used to reload the order details and to hide the list container
     * once no rows remain.
     */
    private PickupOrderActivity pickupActivity;
    /**
     * Optional; when it is null, a click on the modify button only opens the delete dialog.
     */
    private OnItemSelectListener listener;

    private int visibilityGone = 8;

    /**
     * utils, sessionPrefs, gson and apiService are public so that
     * AddedOrdersAdapter_MembersInjector can fill them; they stay null until onCreateViewHolder
     * runs the injection.
     */
    public CommonUtils utils;

    public UserPreferences sessionPrefs;

    public com.google.gson.Gson gson;

    public ApiService apiService;


    /**
     * Receives the adapter position of a row whose modify button passed the click check, before
     * the delete dialog opens.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    /**
     * Each delete request restores its own id and position when its reply arrives, so a late
     * reply removes the row it was sent for.
     */
    private String pendingOrderId;
    /**
     * pendingRemovePosition is -1 when the item a reply refers to is no longer in items, and then
     * onDeleteSuccess removes nothing. confirmFlag is sent as 0 on a first delete request and as 1
     * on the resend from showAlert.
     */
    private int pendingRemovePosition, confirmFlag;
    /**
     * Holds the alert most recently built by showAlert; its button handlers dismiss it through
     * this field.
     */
    private androidx.appcompat.app.AlertDialog dialog;

    /**
     * Finds the row views once; the click listener set on modifyButton here is replaced by the one
     * onBindViewHolder installs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView qtyText;
        private TextView nameText;
        private TextView totalPriceText;
        private TextView noteText;
        private RelativeLayout modifyButton;
        private RelativeLayout nameAndNoteLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            qtyText = itemView.findViewById(R.id.tv_orderAddedQty);
            nameText = itemView.findViewById(R.id.tv_orderAddedName);
            totalPriceText = itemView.findViewById(R.id.tv_orderAddedTotalPrice);
            modifyButton = itemView.findViewById(R.id.rlt_orderAddedModify);

            nameAndNoteLayout = itemView.findViewById(R.id.rlt_nameAndNote);
            noteText = itemView.findViewById(R.id.tv_addedOrderNote);

            modifyButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Throws ClassCastException unless activity is a PickupOrderActivity.
     */
    public AddedOrdersAdapter(Activity activity, ArrayList<AddedOrderItem> items) {
        this.activity = activity;
        this.items = items;

        pickupActivity = (PickupOrderActivity) activity;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the injection on each holder creation, so utils and apiService are set before
     * onBindViewHolder first needs them. The row is inflated without attaching, because
     * RecyclerView adds it itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate our layout from our XML

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_added_items, parent, false);
        AppController.getAppComponent().inject(this);

        return new ViewHolder(v);
    }

    /**
     * Binds the prices, quantity and name, and installs a modify-button listener that captures
     * this position and this item for the delete flow.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final AddedOrderItem addedOrderItem = getItem(position);

        // Each bind resets the shared confirmFlag to 0.
        confirmFlag = 0;
        
        // A null price string leaves its value at 0.0; a string that Double.valueOf cannot parse
        // throws NumberFormatException.
        double markupOrderItemPrice = 0.0;
        double orderItemPrice = 0.0;

        if (addedOrderItem.getMarkupOrderItemPrice() != null) {
            markupOrderItemPrice = Double.valueOf(addedOrderItem.getMarkupOrderItemPrice());
        }

        if (addedOrderItem.getOrderItemPrice() != null) {
            orderItemPrice = Double.valueOf(addedOrderItem.getOrderItemPrice());
        }



        // The row always shows the marked-up price.
        holder.totalPriceText.setText(utils.formatAmount(String.valueOf(markupOrderItemPrice)));

        // The note appears only when a nonzero base price differs from the markup. For base 100
        // and markup 110 it reads *(formatted 100.0 + commission); 110/110 or 0/110 hide it.
        if (orderItemPrice == markupOrderItemPrice) {
            holder.noteText.setVisibility(View.GONE);
        }else if (orderItemPrice == 0) {
            holder.noteText.setVisibility(View.GONE);
        } else {
            String text = "*(" + utils.formatAmount(String.valueOf(orderItemPrice)) + " + commission)";

            holder.noteText.setText(text);
            holder.noteText.setVisibility(View.VISIBLE);
        }

        holder.qtyText.setText(String.valueOf(items.get(position).getQuantity()));
        holder.nameText.setText(items.get(position).getName());

        holder.modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless utils.isClickAllowed() returns true.
                if (utils.isClickAllowed()) {
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }

                    // The item's id as a string, which the request sent from the OK handler reads.
                    pendingOrderId = String.valueOf(addedOrderItem.getOrderItemId());
                    Log.d("AddedOrdersAdapter", "onClick: " + pendingOrderId);

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.JalleDexAlertDialog);
                    // Back press and outside touch do not close it, so only Cancel or OK does.
                    builder.setCancelable(false);
                    builder.setMessage("Are you sure you want to delete this order?");
                    builder.setNegativeButton(activity.getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.setPositiveButton(activity.getResources().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // A provisional index; deleteListener replaces it with the
                                    // item's current index when the reply arrives.
                                    pendingRemovePosition = position;
                                    confirmFlag = 0;

                                    // Sends the session token, the current order id, the item id
                                    // and confirmFlag 0. The reply reaches onResponse or onError
                                    // through deleteListener, which carries this id and this item.
                                    apiService.rusherRemoveOrdersRecent112020(sessionPrefs.getToken(), String.valueOf(sessionPrefs.getCurrentOrderId()), pendingOrderId, confirmFlag).enqueue(new RequestCallback(deleteListener(pendingOrderId, addedOrderItem)));

                                }
                            });

                    androidx.appcompat.app.AlertDialog deleteDialog = builder.create();

                    // Requested before show, since window features must be set before the dialog's
                    // content is created.
                    deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    deleteDialog.show();
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returning the position makes every position its own view type. RecyclerView then reuses a
     * holder only for the same position, and otherwise creates and injects a new one.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private AddedOrderItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Wraps this adapter as the callback for one delete request. On a reply it restores orderId
     * and finds the item again with indexOf, so a row that moved is still found: if row 0 was
     * deleted in the meantime, an item sent from position 2 is removed at 1. onError passes
     * straight through and leaves the pending fields unchanged.
     */
    private ResponseListener deleteListener(final String orderId, final AddedOrderItem item) {
        return new ResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse, String requestId) {
                pendingOrderId = orderId;
                pendingRemovePosition = items.indexOf(item);
                AddedOrdersAdapter.this.onResponse(apiResponse, requestId);
            }

            @Override
            public void onError(ApiResponse apiResponse, String requestId) {
                AddedOrdersAdapter.this.onError(apiResponse, requestId);
            }
        };
    }

    /**
     * Decides the outcome of a delete reply. A failed call shows requestId in an OK dialog when it
     * is non-empty. A successful call counts as a deletion when isBodyEmpty() reports true.
     * Otherwise a status_code of "1", in any case, counts as a deletion; any other code shows
     * status_message with the option to resend as confirmed. Any exception while reading or
     * comparing the fields shows the raw body instead, and an empty body string falls through with
     * no action.
     */
    @Override
    public void onResponse(ApiResponse apiResponse, String requestId) {

        if (!apiResponse.isSuccessful()) {
            // request failed
            if (!TextUtils.isEmpty(requestId)) {
                utils.showDialogMessage(activity, utils.createOkDialog(activity), requestId);
            }

            return;
        }

        // successful network call
        if (apiResponse.isBodyEmpty()) {
            // response is empty
            onDeleteSuccess();

        } else {
            // response is not empty

            if (!TextUtils.isEmpty(apiResponse.getBody())) {
                try {
                    String statusCode = (String) utils.getJsonValue(apiResponse.getJsonBody(), "status_code", String.class);
                    String statusMessage = (String) utils.getJsonValue(apiResponse.getJsonBody(), "status_message", String.class);

                    if (statusCode.equalsIgnoreCase("1")) {
                        onDeleteSuccess();
                    } else {
                        showAlert(statusCode, statusMessage, 2);
                    }
                } catch (Exception e) {
                    showAlert("1", apiResponse.getBody(), 1);
                }
            }
        }
    }

    /**
     * Removes the row at pendingRemovePosition and notifies from there to the end, so later rows
     * rebind with their new positions. For 4 rows and position 1, the list drops to 3 and
     * notifyItemRangeChanged(1, 3) runs. Order details are reloaded in every case, even when no
     * row was removed.
     */
    private void onDeleteSuccess() {
        Toast.makeText(activity, "Order item is deleted", Toast.LENGTH_SHORT).show();

        // The row is removed first, so the size used below and the empty check already reflect the
        // deletion.
        // A reply whose row is no longer listed (the list was reloaded meanwhile) removes nothing.
        if (pendingRemovePosition >= 0) {
            items.remove(pendingRemovePosition);
            notifyItemRemoved(pendingRemovePosition);
            notifyItemRangeChanged(pendingRemovePosition, items.size());
        }

        pickupActivity.fetchOrderDetails();

        // Hides the parent's list container once the last row is gone.
        if (items.size() == 0) {
            pickupActivity.rlt_addedOrdersList.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the error body in a message dialog and shows nothing when the body is empty; the
     * pending id and position are not changed.
     */
    @Override
    public void onError(ApiResponse apiResponse, String requestId) {

        if (!TextUtils.isEmpty(apiResponse.getBody())) {
            utils.createMessageDialog(activity, apiResponse.getBody())
                    .show();
        }
    }

    /**
     * Shows a server status message. Type 2 offers Cancel and OK, and OK resends the delete with
     * confirmFlag 1. Type 1 offers only OK, and any other type shows the message with no buttons.
     */
    private void showAlert(String statusCode, String statusMessage, int type) {
        // The id and item are captured now, so the resend targets this row even if later replies
        // change the pending fields. With position -1 the item is null, and the resend's reply
        // removes no row unless the list holds a null.
        final String orderId = pendingOrderId;
        final AddedOrderItem item = pendingRemovePosition < 0 ? null : items.get(pendingRemovePosition);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.JalleDexAlertDialog);
        builder.setCancelable(true);
        builder.setMessage(statusMessage);

        if (type == 2) {
            builder.setPositiveButton(activity.getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            AddedOrdersAdapter.this.dialog.dismiss();
                            confirmFlag = 1;
                            apiService.rusherRemoveOrdersRecent112020(sessionPrefs.getToken(), String.valueOf(sessionPrefs.getCurrentOrderId()), orderId, confirmFlag).enqueue(new RequestCallback(deleteListener(orderId, item)));
                        }
                    });
            builder.setNegativeButton(activity.getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            AddedOrdersAdapter.this.dialog.dismiss();
                        }
                    });

        } else if (type == 1) {
            builder.setPositiveButton(activity.getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            AddedOrdersAdapter.this.dialog.dismiss();
                        }
                    });
        }

        // Stored before show because the button handlers dismiss the alert through this field.
        dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not close it, but back still does, since setCancelable(true) was set.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
