/*
 * Binds WalletTransaction rows into one shared layout for either the pay wallet (mode 1) or the
 * service wallet (mode 0), choosing a status label and a signed amount from the transaction's
 * remark. Each branch writes text into one of two amount views and flips their visibility. Every
 * row then gets its date and transaction id. The list is held by reference, and addItem and
 * addItems append to it with one insert notification each. Row taps reach the OnItemClickListener
 * as adapter positions, and any other mode value leaves the inflated row unbound.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.content.Context;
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
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.wallet.WalletTransaction;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder>{

    /**
     * Public so that TransactionsAdapterInjector can assign them.
     */
    public UserPreferences appConfig;
    public ApiService apiService;
    public CommonUtils commonUtils;
    public ConfirmDialogFragment customizeHelper;
    public ImageLoader formatter;
    public Gson gson;

    private ArrayList<WalletTransaction> transactions;
    private OnItemClickListener listener;
    /**
     * Fixed at construction; any value other than 0 and 1 makes onBindViewHolder set nothing on
     * the row.
     */
    private int mode;
    private String amount;
    private String type;

    private String status;
    private String transactionCode;
    private String time;
    public Context context;
    private WalletTransaction currentTransaction;


    /**
     * The list is stored without copying, so items appended through addItem also appear in the
     * caller's list.
     */
    public TransactionsAdapter(ArrayList<WalletTransaction> transactions, Context context, int mode, OnItemClickListener listener) {
        this.transactions = transactions;
        this.context = context;
        this.listener = listener;
        AppController.getAppComponent().inject(this);
        this.mode = mode;
    }

    /**
     * Receives the adapter position of a tapped row; the holder never passes NO_POSITION.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public TransactionsAdapter.TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TransactionsAdapter", "onCreateViewHolder: i = "+viewType);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_item_layout,parent,false);
        ButterKnife.inject(this,view);
        return new TransactionViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionsAdapter.TransactionViewHolder holder, int position) {
        // getItemViewType is not overridden, so all rows share view type 0 and any holder may be
        // recycled into any position. Each branch below therefore sets the visibility of both
        // amount views, or a view hidden for a previous row would stay hidden.
        currentTransaction = transactions.get(position);
        amount = currentTransaction.getAmount();
        type = currentTransaction.getRemarks();
        transactionCode = currentTransaction.getTrnxId();
        time = currentTransaction.getDate();
        status = currentTransaction.getOrderId();
        if(mode==1){// pay wallet
            // Remarks are compared with equals on getRemarks(), so a null remark throws here.
            if(currentTransaction.getRemarks().equals("SUBTOPAY")){
                holder.statusView.setText("Cashout");
                String amountText = "";
                // Keeps an amount that already starts with '-' and prefixes one otherwise: "25.00"
                // becomes "-25.00", and "-25.00" stays as is. The amount must be non-empty, as
                // charAt(0) throws on an empty string.
                if(currentTransaction.getAmount().charAt(0)=='-') amountText = currentTransaction.getAmount();
                else amountText = "-"+currentTransaction.getAmount();
                holder.amountPaymentView.setText(amountText);
                // Payment rows hide the cash-in view with INVISIBLE, which keeps its layout space.
                holder.amountCashinView.setVisibility(View.INVISIBLE);
                holder.amountPaymentView.setVisibility(View.VISIBLE);
            }
            else if(currentTransaction.getRemarks().equals("ADDTOPAY")){
                // Only pay credit types 3 and 4 get a label here. Other types show the remark as
                // it is.
                switch (currentTransaction.getPayCreditType()){
                    case 3:
                        holder.statusView.setText(R.string.earning_incentives);
                        break;
                    case 4:
                        holder.statusView.setText(R.string.rusher_bonus);
                        break;
                    default:
                        holder.statusView.setText(currentTransaction.getRemarks());
                        break;
                }
                // Every ADDTOPAY row gets a plus prefix whatever its credit type, so "100" shows
                // as "+100".
                String amountText = "+"+currentTransaction.getAmount();
                holder.amountCashinView.setText(amountText);
                holder.amountPaymentView.setVisibility(View.INVISIBLE);
                holder.amountCashinView.setVisibility(View.VISIBLE);
            }
            else if(currentTransaction.getRemarks().equalsIgnoreCase("DISCOUNTREIMBURSEMENT")){
                // Matched with equalsIgnoreCase, unlike the other remarks, so
                // DISCOUNTREIMBURSEMENT in any letter case lands here.
                holder.statusView.setText(R.string.discount_reimbursement);
                String amountText = "+"+currentTransaction.getAmount();
                holder.amountCashinView.setText(amountText);
                holder.amountPaymentView.setVisibility(View.INVISIBLE);
                holder.amountCashinView.setVisibility(View.VISIBLE);

            }else{
                // Pay-wallet remarks not matched above show the raw remark text and the amount
                // unchanged, with no sign added, in the cash-in view.
                holder.statusView.setText(currentTransaction.getRemarks());
                String amountText = currentTransaction.getAmount();
                holder.amountCashinView.setText(amountText);
                holder.amountPaymentView.setVisibility(View.INVISIBLE);
                holder.amountCashinView.setVisibility(View.VISIBLE);

            }
            // Set after the branch, so every pay-wallet row gets its date and transaction id
            // whatever its remark.
            holder.timeView.setText(currentTransaction.getDate());
            holder.transactionCodeView.setText(currentTransaction.getTrnxId());
        }
    else if(mode == 0){// service wallet
            // Remarks other than the four below are shown as they are, with the unsigned amount
            // in the cash-in view.
            if(currentTransaction.getRemarks().equals("SUBTOSERV")){
                holder.statusView.setText(context.getResources().getString(R.string.payment_transhist));
                String amountText = "";
                // Same sign rule as SUBTOPAY: a leading '-' is kept, otherwise one is added, and
                // an empty amount throws at charAt(0).
                if(currentTransaction.getAmount().charAt(0)=='-') amountText = currentTransaction.getAmount();
                else amountText = "-"+currentTransaction.getAmount();
                holder.amountPaymentView.setText(amountText);
                Log.d("TransactionsAdapter", "onBindViewHolder (serv) tvAmountPayment = "+holder.amountPaymentView.getText()+", tv_status = "+holder.statusView.getText());
                holder.amountCashinView.setVisibility(View.INVISIBLE);
                holder.amountPaymentView.setVisibility(View.VISIBLE);
            }
            else if(currentTransaction.getRemarks().equals("ADDTOSERV")){
                // ADDTOSERV and CASHINTOSERV bind the same way, except that only ADDTOSERV logs.
                // Both get the cash-in label and a plus sign, so "40" shows as "+40".
                holder.statusView.setText(context.getResources().getString(R.string.cashin_transhist));
                String amountText = "+"+currentTransaction.getAmount();
                holder.amountCashinView.setText(amountText);
                Log.d("TransactionsAdapter", "onBindViewHolder (serv) tvAmountPayment = "+holder.amountPaymentView.getText()+", tv_status = "+holder.statusView.getText());
                holder.amountPaymentView.setVisibility(View.INVISIBLE);
                holder.amountCashinView.setVisibility(View.VISIBLE);
            }
            else if(currentTransaction.getRemarks().equals("CASHINTOSERV")) {
                holder.statusView.setText(context.getResources().getString(R.string.cashin_transhist));
                String amountText = "+"+currentTransaction.getAmount();
                holder.amountCashinView.setText(amountText);
                holder.amountPaymentView.setVisibility(View.INVISIBLE);
                holder.amountCashinView.setVisibility(View.VISIBLE);
            }
            else if(currentTransaction.getRemarks().equalsIgnoreCase("DISCOUNTREIMBURSEMENT")){
                // Case-insensitive match, as in pay mode.
                holder.statusView.setText(R.string.discount_reimbursement);
                String amountText = "+"+currentTransaction.getAmount();
                holder.amountCashinView.setText(amountText);
                holder.amountPaymentView.setVisibility(View.INVISIBLE);
                holder.amountCashinView.setVisibility(View.VISIBLE);
            }
            else{
                holder.statusView.setText(currentTransaction.getRemarks());
                String amountText = currentTransaction.getAmount();
                holder.amountCashinView.setText(amountText);
                holder.amountPaymentView.setVisibility(View.INVISIBLE);
                holder.amountCashinView.setVisibility(View.VISIBLE);
            }
            // As in pay mode, every service-wallet row gets its date and transaction id.
            holder.timeView.setText(currentTransaction.getDate());
            holder.transactionCodeView.setText(currentTransaction.getTrnxId());
        }


    }


    @Override
    public int getItemCount() {
        return transactions.size();
    }
    public void addItem(WalletTransaction newTransaction){
        // Appends to the caller's list itself and notifies the index just filled, size minus one.
        transactions.add(newTransaction);
        notifyItemInserted(transactions.size()-1);
    }
    public void addItems(ArrayList<WalletTransaction> newTransactions){
        // One notification per element: adding two items to a list of five notifies 5, then 6.
        for(WalletTransaction newTransaction : newTransactions){
            addItem(newTransaction);
        }
    }


    public class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{



        private TextView amountPaymentView;
        private RelativeLayout itemLayout;
        private TextView statusView;
        private TextView transactionCodeView;
        private TextView amountCashinView;
        private TextView timeView;
        OnItemClickListener listener;

        public TransactionViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            // Looks up the views once per holder, so each bind only sets text and visibility.
            transactionCodeView = itemView.findViewById(R.id.tv_transactionCode);
            statusView = itemView.findViewById(R.id.tv_status);
            amountPaymentView = itemView.findViewById(R.id.tv_amountPayment);
            amountCashinView = itemView.findViewById(R.id.tv_amountCashin);
            timeView = itemView.findViewById(R.id.tv_time);
            itemLayout = itemView.findViewById(R.id.rlt_transactionItem);


            this.listener = listener;
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v){
            // This can be RecyclerView.NO_POSITION (-1) while the item is being removed, and then
            // the tap is ignored.
            int position = getAdapterPosition();
            if(position != RecyclerView.NO_POSITION){
                listener.onItemClick(position);
            }
        }

    }
}
