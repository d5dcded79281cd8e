/*
 * Lists order items with name, marked-up price and an x-prefixed quantity, each row with edit and
 * delete buttons. Edit opens a custom dialog filled in from the item. Its price field rewrites
 * typed digits as a two-decimal amount and keeps a plain copy in formattedPrice; OK writes the
 * name, quantity and that price back into the shared list and rebinds the row. Delete asks for
 * confirmation and removes the item from the list in place, without any network call. Both buttons
 * first need utils.isClickAllowed() to return true, then notify the optional listener.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.response.order.OrderItem;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.google.android.material.button.MaterialButton;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ModifyOrderAdapter extends RecyclerView.Adapter<ModifyOrderAdapter.ViewHolder> {

    /**
     * utils and sessionPrefs are filled by ModifyOrderAdapter_MembersInjector and stay null until
     * onCreateViewHolder runs the injection.
     */
    public Activity activity;
    /**
     * This is the caller's list itself, not a copy, so edits and deletions change it in place.
     */
    private ArrayList<OrderItem> orderItems;
    public CommonUtils utils;
    public UserPreferences sessionPrefs;
    /**
     * Optional; it receives the row position before either dialog opens.
     */
    private ModifyOrderAdapter.OnItemSelectListener listener;
    /**
     * Shared by all edit dialogs. It is reset to the item's markup price when a dialog opens and
     * replaced on each price edit, and the OK handler stores it as the new markup price.
     */
    private String formattedPrice;

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public ModifyOrderAdapter(Activity activity, ArrayList<OrderItem> orderItems) {
        this.activity = activity;
        this.orderItems = orderItems;
    }


    /**
     * Finds the row views; the listeners set to this here are replaced by the ones
     * onBindViewHolder installs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText, quantityText, priceText;
        private RelativeLayout editButton, deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_itemOrderName);
            quantityText = itemView.findViewById(R.id.tv_itemOrderQty);
            priceText = itemView.findViewById(R.id.tv_itemOrderPrice);
            editButton = itemView.findViewById(R.id.rlt_orderEdit);
            deleteButton = itemView.findViewById(R.id.rlt_orderDelete);

            editButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Injection runs on each holder creation, so utils and sessionPrefs are set before
     * onBindViewHolder first uses them.
     */
    @Override
    public ModifyOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate our layout from our XML

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_add_order_item, parent, false);

        AppController.getAppComponent().inject(this);

        return new ModifyOrderAdapter.ViewHolder(v);
    }

    /**
     * Binds the row and captures position and orderItem in the two button listeners.
     */
    @Override
    public void onBindViewHolder(final ModifyOrderAdapter.ViewHolder holder, final int position) {

        final OrderItem orderItem = getOrderItem(position);

        // Set values on holder
        holder.nameText.setText(orderItem.getName());
        // The price goes through utils.formatAmount, and the quantity gets an x prefix, so 3 shows
        // as x3.
        holder.priceText.setText(utils.formatAmount(String.valueOf(orderItem.getMarkupPrice())));
        holder.quantityText.setText("x" + orderItem.getQuantity());

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (utils.isClickAllowed()) {
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }

                    // Built with the default theme and no title. The transparent window background
                    // leaves only the inflated layout's own background visible.
                    final androidx.appcompat.app.AlertDialog dialogModify = new androidx.appcompat.app.AlertDialog.Builder(activity).create();


                    LayoutInflater inflater = activity.getLayoutInflater();

                    dialogModify.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogModify.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    // Inflated with a null parent because the dialog, not a view group, hosts the
                    // view.
                    View view = inflater.inflate(R.layout.dialog_modifyaddedorder, null);

                    final MaterialButton cancel = view.findViewById(R.id.btn_cancelOrderModified);
                    final MaterialButton ok = view.findViewById(R.id.btn_saveOrderModified);

                    final EditText etName = view.findViewById(R.id.et_modifyOrderName);
                    final EditText etQuantity = view.findViewById(R.id.et_modifyOrderQuantity);
                    EditText etPrice = view.findViewById(R.id.et_modifyOrderPrice);

                    final TextView currency = view.findViewById(R.id.tv_modifyOrderCurrency);

                    // The currency label comes from sessionPrefs.
                    currency.setText(sessionPrefs.getCurrencySymbol());

                    etName.setText(orderItem.getName());
                    // Filled in before the price watcher is attached, so the starting value is not
                    // reformatted; formattedPrice starts as that same raw value.
                    etPrice.setText(String.valueOf(orderItem.getMarkupPrice()));

                    formattedPrice = String.valueOf(orderItem.getMarkupPrice());

                    etQuantity.setText(String.valueOf(orderItem.getQuantity()));

                    // Each watcher sets the state of OK from its own field alone, so the field
                    // edited last decides. A blank name disables OK until a later edit in any
                    // field enables it again.
                    etName.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {


                            if (etName.getText().toString().trim().length() == 0) {
                                ok.setEnabled(false);
                            } else {
                                ok.setEnabled(true);
                            }

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    etQuantity.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (etQuantity.getText().toString().trim().length() == 0) {
                                ok.setEnabled(false);
                            } else {
                                ok.setEnabled(true);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });

                    etPrice.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // A blank price disables OK; any other text is parsed again as cents.
                            if (!s.toString().trim().equals("")) {
                                // text already not empty
                                ok.setEnabled(true);

                                if (!s.toString().equals("")) {
                                    // The watcher is removed while setText rewrites the field;
                                    // otherwise the rewrite would call this method again and
                                    // recurse.
                                    etPrice.removeTextChangedListener(this);

                                    // Dropping $, commas and dots leaves the digits as cents.
                                    // Typing 5 after 12.34 gives 12.345, then 12345, then 123.45.
                                    // Any other character left in the string makes parseDouble
                                    // throw NumberFormatException.
                                    String cleanString = s.toString().replaceAll("[$,.]", "");

                                    double parsed = Double.parseDouble(cleanString);
                                    // The US currency format gives two decimals and comma
                                    // grouping, and the $ is stripped for display. So 1234.56
                                    // shows as 1,234.56, while formattedPrice also drops the
                                    // commas and holds 1234.56.
                                    NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
                                    String formatted = formatter.format((parsed / 100)).replaceAll("[$]", "");

                                    formattedPrice = formatted.replaceAll("[,]", "");

                                    Log.d("ModifyOrderAdapter", "onTextChanged: formatted = " + formattedPrice);

                                    etPrice.setText(formatted);
                                    // Puts the cursor at the end, where the next typed digit goes.
                                    etPrice.setSelection(formatted.length());

                                    etPrice.addTextChangedListener(this);
                                }

                            } else {
                                ok.setEnabled(false);

                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });


                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogModify.dismiss();
                        }
                    });

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Returns without saving when the quantity is blank. Integer.valueOf
                            // below throws NumberFormatException on text that is not an integer.
                            if (etQuantity.getText().toString().trim().length() == 0) {
                                return;
                            }

                            // Writes into the list entry at the captured position and rebinds only
                            // that row; the name is saved untrimmed.
                            orderItems.get(position).setName(etName.getText().toString());
                            orderItems.get(position).setQuantity(Integer.valueOf(etQuantity.getText().toString()));
                            orderItems.get(position).setMarkupPrice(formattedPrice);

                            notifyItemChanged(position);

                            dialogModify.dismiss();
                        }
                    });

                    dialogModify.setView(view);
                    dialogModify.show();
                }

            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (utils.isClickAllowed()) {
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }

                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.JalleDexAlertDialog);
                    builder.setCancelable(false);
                    // The message names the item at the captured position.
                    builder.setMessage("Are you sure you want to delete order item '" + orderItems.get(position).getName() + "'?");
                    builder.setNegativeButton(activity.getResources().getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.setPositiveButton(activity.getResources().getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // do this first
                                    orderItems.remove(position);

                                    // these are for the animations
                                    notifyItemRemoved(position);
                                    // Rows from the removed position onward rebind, so their
                                    // listeners capture the updated positions. With 3 items and
                                    // position 0, two remain and the range is (0, 2).
                                    notifyItemRangeChanged(position, orderItems.size());

                                }
                            });

                    androidx.appcompat.app.AlertDialog deleteDialog = builder.create();
                    deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    deleteDialog.show();
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    private OrderItem getOrderItem(int position) {
        return orderItems.get(position);
    }


}
