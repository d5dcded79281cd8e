/*
 * Binds a list of order items into rows built from the order_item_modify layout. Each row shows
 * the item's total and struck-through slashed price, its quantity, name and notes, and its options
 * grouped as variances and add-ons. The injected helpers are filled when a row view is inflated,
 * so bindItem relies on inflateViewHolder having run first. A click on a row's modify area first
 * tells the registered listener the position, then starts ModifyOrderActivity with the item as
 * JSON and request code 8. bindItem groups options by template title, and buildGroupText formats
 * each group map into the row's text.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.response.order.OrderItem;
import com.jalledex.rusherapp.response.order.OrderItemVariant;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Adapter for the items of a pickup order.
 */
public class PickupOrderItemAdapter extends RecyclerView.Adapter<PickupOrderItemAdapter.OrderItemViewHolder> {
    /**
     * Filled by the app component in inflateViewHolder, not by the constructor, so it is null
     * until the first view holder exists.
     */
    @Inject
    public CommonUtils utils;

    @Inject
    public UserPreferences appConfig;

    @Inject
    public Gson gson;

    /**
     * Kept by reference exactly as passed in. getItemCount and bindItem read it directly, so the
     * adapter sees whatever the caller's list holds at that moment.
     */
    private ArrayList<OrderItem> items;

    /**
     * Request code handed to startActivityForResult when a modify area is clicked; the hosting
     * activity receives it back with the result.
     */
    private int requestCode = 8;

    public Activity activity;

    private OnItemModifyListener listener;

    private boolean readOnly, editable;

    /**
     * Works together with readOnly: the modify area is hidden only when readOnly is true and mode
     * is 0.
     */
    private int mode;


    /**
     * Called with the row position just before ModifyOrderActivity is launched. Setting a listener
     * is optional.
     */
    public interface OnItemModifyListener {
        void onItemModify(int position);
    }

    public PickupOrderItemAdapter(Activity context, ArrayList<OrderItem> items, boolean readOnly, int mode, boolean editable) {
        this.activity = context;
        this.items = items;
        this.readOnly = readOnly;
        this.mode = mode;
        this.editable = editable;
    }

    public void setOnItemModifyListener(OnItemModifyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position. Views hidden with GONE in bindItem therefore never carry over
     * into another item's row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final OrderItemViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    private OrderItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Injects this adapter through the app component on every inflation. This must happen before
     * bindItem runs, because bindItem uses utils.
     */
    public OrderItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.order_item_modify, parent, false);

        AppController.getAppComponent().inject(this);

        return new OrderItemViewHolder(itemView);
    }

    public void bindItem(final OrderItemViewHolder holder, final int position) {

        final OrderItem item = getItem(position);
        HashMap<String, ArrayList<String>> variancesMap = new HashMap<>();
        HashMap<String, ArrayList<String>> addonsMap = new HashMap<>();

        String strTotalPrice = "", strSlashedPrice = "";
        double iTotalPrice = 0, iSlashedPrice = 0;
        strTotalPrice = item.getTotalPrice();
        // TextUtils.isEmpty treats null and an empty string alike, giving 0. Any other non-numeric
        // text makes parseDouble throw NumberFormatException.
        iTotalPrice = TextUtils.isEmpty(strTotalPrice) ? 0.00 : Double.parseDouble(strTotalPrice);

        strSlashedPrice = item.getSlashedPrice();
        iSlashedPrice = TextUtils.isEmpty(strSlashedPrice) ? 0.00 : Double.parseDouble(strSlashedPrice);

        // The total is formatted from the parsed double, e.g. "12.50" becomes "12.5" before
        // formatAmount. The slashed price keeps its original string.
        holder.totalPrice.setText(utils.formatAmount(String.valueOf(iTotalPrice)));
        // The slashed price shows, struck through, only when it is above zero. For example, "0" or
        // an empty string hides the view.
        if (iSlashedPrice > 0) {
            holder.slashedPrice.setText(String.valueOf(utils.formatAmount(strSlashedPrice)));
            holder.slashedPrice.setPaintFlags(holder.slashedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else holder.slashedPrice.setVisibility(View.GONE);

        holder.quantityText.setText(String.valueOf(items.get(position).getQuantity()));
        holder.nameText.setText(items.get(position).getName());

        // In the else branch, this listener replaces the one the holder set on the same layout in
        // its constructor.
        if (readOnly && mode == 0) holder.modifyQuantityLayout.setVisibility(View.GONE);
        else holder.modifyQuantityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the listener callback and the launch run only when utils.isClickAllowed()
                // returns true.
                if (utils.isClickAllowed()) {
                    if (listener != null) {
                        listener.onItemModify(position);
                    }

                    Intent intent = new Intent(activity, ModifyOrderActivity.class);
                    // The item captured in this bind is serialized with a new Gson instance, not
                    // the injected one, under the extra key orderItem.
                    intent.putExtra("orderItem", new Gson().toJson(item));
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        });

        if (!TextUtils.isEmpty(item.getEaterNotes())) {
            holder.noteText.setText(item.getEaterNotes());
        } else holder.notesLayout.setVisibility(View.GONE);

        // getOrderItemVariantsAddon must not return null. Type 1 goes to variances, type 2 to add-ons, and any
        // other type is dropped. Repeated options are kept.
        ArrayList<OrderItemVariant> variants = item.getOrderItemVariantsAddon();
        // Example: Size/Large with type 1, plus Extras/Cheese and Extras/Bacon with type 2, give
        // variances {Size=[Large]} and add-ons {Extras=[Cheese, Bacon]}.
        for (int i = 0; i < variants.size(); i++) {
            String groupName = variants.get(i).getTemplateTitle();
            String optionName = variants.get(i).getName();

            if (variants.get(i).getType() == 1) {
                if (!variancesMap.containsKey(groupName))
                    variancesMap.put(groupName, new ArrayList<>());
                ArrayList<String> stringArrayList = variancesMap.get(groupName);
                stringArrayList.add(optionName);
                variancesMap.put(groupName, stringArrayList);

            } else if (variants.get(i).getType() == 2) {
                if (!addonsMap.containsKey(groupName))
                    addonsMap.put(groupName, new ArrayList<>());
                ArrayList<String> stringArrayList = addonsMap.get(groupName);
                stringArrayList.add(optionName);
                addonsMap.put(groupName, stringArrayList);
            }
        }

        // Each text view is filled only if its map holds a group. Otherwise it keeps the
        // visibility and text it already has.
        if (variancesMap.size() >= 1) buildGroupText(variancesMap, holder.variancesText);
        if (addonsMap.size() >= 1) buildGroupText(addonsMap, holder.addonsText);
    }

    /**
     * Turns a map of group titles to option names into one spannable text, with option names in
     * bold black. Groups follow HashMap iteration order, which is unspecified. For example,
     * {Size=[Large], Extras=[Cheese, Bacon]} may give "Size: Large\nExtras: \n\tCheese\n\tBacon",
     * with a newline only between groups.
     */
    private void buildGroupText(HashMap<String, ArrayList<String>> variancesMap, TextView textView) {

        StringBuilder stringBuilder = new StringBuilder();
        // Counts the groups written so far, so that no separating newline follows the last one.
        int temp = 0;

        SpannableStringBuilder strVariances = new SpannableStringBuilder();
        SpannableStringBuilder strOptVariances = new SpannableStringBuilder();

        for (Map.Entry<String, ArrayList<String>> row : variancesMap.entrySet()) {

            /**
             * Several options in the group, one per line
             */
            if (row.getValue().size() > 1) {
                strVariances.append(row.getKey()).append(": ");

                for (String str : row.getValue()) {
                    strOptVariances.clear();
                    strOptVariances = new SpannableStringBuilder(str);
                    strOptVariances.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    strOptVariances.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 0)), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    strVariances.append("\n").append("\t").append(strOptVariances);
                }

                /**
                 * A single option, on the group's line
                 */
            } else if (row.getValue().size() == 1) {
                // count is the option's length, so both spans cover exactly the option name.
                int count = row.getValue().get(0).length();
                strOptVariances.clear();
                strOptVariances = new SpannableStringBuilder(row.getValue().get(0));
                strOptVariances.setSpan(new StyleSpan(Typeface.BOLD), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                strOptVariances.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 0)), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                strVariances.append(row.getKey()).append(": ").append(strOptVariances);
            }

            temp++;
            if (temp < variancesMap.size()) strVariances.append("\n");
        }

        // The view is made visible here because bindItem calls this method only when there is text
        // to show.
        if (textView.getVisibility() == View.GONE) textView.setVisibility(View.VISIBLE);
        textView.setText(strVariances, TextView.BufferType.SPANNABLE);
    }

    /**
     * Holds one row's views. Its own onClick does nothing, and bindItem replaces that listener
     * unless the modify area is hidden.
     */
    public class OrderItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView totalPrice, slashedPrice, nameText, quantityText, noteText, variancesText, addonsText;
        private LinearLayout varianceLayout, addonsLayout;
        private RelativeLayout modifyQuantityLayout, notesLayout;
        private ImageView editIcon;

        public OrderItemViewHolder(View itemView) {
            super(itemView);

            totalPrice = itemView.findViewById(R.id.tv_orderTotalPrice);
            slashedPrice = itemView.findViewById(R.id.tv_orderSlashedPrice);
            nameText = itemView.findViewById(R.id.tv_orderName);
            quantityText = itemView.findViewById(R.id.tv_orderQuantity);
            modifyQuantityLayout = itemView.findViewById(R.id.rlt_orderModifyQuantity);
            notesLayout = itemView.findViewById(R.id.rlt_addtlNotes);
            noteText = itemView.findViewById(R.id.tv_orderNoteContent);
            editIcon = itemView.findViewById(R.id.iv_editQuantity);
            varianceLayout = itemView.findViewById(R.id.llt_variance);
            addonsLayout = itemView.findViewById(R.id.llt_addons);
            variancesText = itemView.findViewById(R.id.tv_variances);
            addonsText = itemView.findViewById(R.id.tv_addons);

            modifyQuantityLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
