/*
 * Shows service-wallet transactions in a RecyclerView, one row per WalletTransaction from the list
 * passed in. Binding picks which id to show and fills the text views. It then uses the remark and
 * the transaction type to choose between a signed amount and a hidden amount block. Taps reach the
 * OnItemClickListener as adapter positions. The list is kept by reference, so addItem and addItems
 * grow the caller's own list and notify RecyclerView of each insertion.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.wallet.WalletTransaction;

import java.util.ArrayList;

public class ServiceTransactionsAdapter extends RecyclerView.Adapter<ServiceTransactionsAdapter.ServiceTransactionViewHolder>{
    private ArrayList<WalletTransaction> transactions;
    private OnItemClickListener listener;


    private Context context;

    /**
     * Scratch values overwritten on every onBindViewHolder call and read only within that same
     * bind.
     */
    private String transactionId;
    private String date;
    private String eaterName;
    private String fpName;
    private String amountText;

    private WalletTransaction currentTransaction;

    public ServiceTransactionsAdapter(ArrayList<WalletTransaction> transactions, Context context, OnItemClickListener listener) {
        this.transactions = transactions;
        this.context = context;
        this.listener = listener;
        AppController.getAppComponent().inject(this);
    }

    // each position is its own view type
    @Override
    public int getItemViewType(int position) {

        // No two positions share a type, so a recycled holder is only bound again at a position
        // that reports the same type. This keeps the amount block hidden with GONE in one row from
        // being carried into another, at the cost of one inflate per position.
        return position ;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public ServiceTransactionsAdapter.ServiceTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("ServTransItemsAdapter", "onCreateViewHolder: i = "+viewType);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_item_new_layout,parent,false);
        ButterKnife.inject(this,view);
        return new ServiceTransactionViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceTransactionsAdapter.ServiceTransactionViewHolder holder, int position) {
        currentTransaction = transactions.get(position);
        // TextUtils.isEmpty covers both null and the empty string, so a missing order transaction
        // id falls back to the plain transaction id.
        if(!TextUtils.isEmpty(currentTransaction.getOrderTrnxId())){
            transactionId = currentTransaction.getOrderTrnxId();
        }else{
            transactionId = currentTransaction.getTrnxId();
        }
        date = currentTransaction.getDate();

        eaterName = currentTransaction.getEaterName();
        fpName = currentTransaction.getFoodpartnerName();
        holder.transIdView.setText(transactionId);
        holder.dateView.setText(date);
        holder.eaterNameView.setText(eaterName);

        holder.fpNameView.setText(fpName);
        // cash-ins and admin-triggered deductions show an amount
        if(currentTransaction.getRemarks().equals("ADDTOSERV")||currentTransaction.getRemarks().equals("CASHINTOSERV")||currentTransaction.getRemarks().equals("GCASHINTOSERV")
                ||currentTransaction.getRemarks().equals("SUBTOSERV")&&currentTransaction.getTrnxType().equals("ADMIN_TRIGGER")){
            // Reached for the three cash-in remarks, or for SUBTOSERV with type ADMIN_TRIGGER.
            // Because && binds tighter than ||, a SUBTOSERV row of any other type falls to the
            // else branch, and getTrnxType is read only for SUBTOSERV rows. Both cases get the
            // cash-in kind label. getRemarks() must not be null, as equals is called on it.
            holder.kindView.setText(context.getResources().getString(R.string.cashin_transhist));
            // Repeats the cash-in test so that only the admin-triggered SUBTOSERV row reaches the
            // else branch below.
            if(currentTransaction.getRemarks().equals("ADDTOSERV")||currentTransaction.getRemarks().equals("CASHINTOSERV")||currentTransaction.getRemarks().equals("GCASHINTOSERV")){
                // An amount of "50.00" shows as "+50.00" in the positive view. The negative view
                // is hidden with INVISIBLE, so it still takes its space.
                amountText = "+"+currentTransaction.getAmount();
                holder.amountNegView.setVisibility(View.INVISIBLE);
                holder.amountPosView.setVisibility(View.VISIBLE);
                holder.amountPosView.setText(amountText);
            }
            else{
                // An admin-triggered SUBTOSERV of "20" shows "-20" in the negative view.
                amountText = "-"+currentTransaction.getAmount();
                holder.amountPosView.setVisibility(View.INVISIBLE);
                holder.amountNegView.setVisibility(View.VISIBLE);
                holder.amountNegView.setText(amountText);
            }
        }else {
            Log.d("ServTransItemsAdapter", "onBindViewHolder: ");
            // Rows with any other remark show no amount at all: the whole amount block is removed
            // from layout and kindView is left as inflated.
            holder.amountDetailsLayout.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return transactions.size();
    }
    public void addItem(WalletTransaction newTransaction){
        // Appends to the same list object the caller passed to the constructor, then notifies the
        // new last index.
        transactions.add(newTransaction);
        notifyItemInserted(transactions.size()-1);
    }
    public void addItems(ArrayList<WalletTransaction> newTransactions){
        // Notifies once per element: adding three items to a list of ten notifies positions 10, 11
        // and 12 in turn.
        for(WalletTransaction newTransaction : newTransactions){
            addItem(newTransaction);
        }
    }

    public class ServiceTransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        private RelativeLayout pointsLayout;
        private TextView fpNameView;
        private TextView eaterNameView;
        private TextView transIdView;
        private TextView dateView;
        private TextView amountPosView;
        private TextView amountNegView;
        private TextView kindView;
        private RelativeLayout amountDetailsLayout;
        OnItemClickListener listener;

        public ServiceTransactionViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            fpNameView = itemView.findViewById(R.id.tv_transFpName);
            eaterNameView = itemView.findViewById(R.id.tv_transEaterName);
            transIdView = itemView.findViewById(R.id.tv_transId);
            dateView = itemView.findViewById(R.id.tv_transDate);
            amountPosView = itemView.findViewById(R.id.tv_transAmountPos);
            amountNegView = itemView.findViewById(R.id.tv_transAmountNeg);
            kindView = itemView.findViewById(R.id.tv_transKind);
            pointsLayout = itemView.findViewById(R.id.rlt_transPoints);
            amountDetailsLayout = itemView.findViewById(R.id.rlt_amountDetails);

            this.listener = listener;
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v){
            // While the item is being removed or layout is pending, this can be
            // RecyclerView.NO_POSITION (-1), and then the tap is ignored.
            int position = getAdapterPosition();
            if(position != RecyclerView.NO_POSITION){
                listener.onItemClick(position);
            }
        }

    }

}
