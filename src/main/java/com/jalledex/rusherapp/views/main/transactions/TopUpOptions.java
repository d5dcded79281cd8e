/*
 * Offers two ways to add credit. The pay-credit button opens TransferActivity for a top-up, and
 * the voucher button opens a dialog whose Confirm passes the typed text to submitVoucher, which
 * opens RequestSentActivity.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;

public class TopUpOptions extends AppCompatActivity {

    @InjectView(R.id.btn_payCredit)
    public Button btn_payCredit;
    @InjectView(R.id.btn_voucher)
    public Button btn_voucher;
    @InjectView(R.id.tvTitle)
    public TextView tvTitle;

    @OnClick(R.id.ivBack)
    public void onBack() {
        onBackPressed();
    }

    /**
     * TransferActivity receives the type as a plain extra, not inside the detailBundle that
     * RequestSentActivity reads.
     */
    @OnClick(R.id.btn_payCredit)
    public void toPayCredit() {
        Intent intent = new Intent(this, TransferActivity.class);
        intent.putExtra("transferType", "topUp");
        startActivity(intent);
    }

    @OnClick(R.id.btn_voucher)
    public void addVoucher() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.JalleDexAlertDialog);
        // Not cancelable, so only Confirm or Cancel closes the dialog.
        builder.setCancelable(false);

        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.dialog_voucher_code, null);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(dialogView);

        // Add action buttons
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // This layout's views live in the dialog, so the field is found through
                // dialogView. It is read when Confirm is tapped, and an empty entry is passed as
                // an empty string.
                EditText input = dialogView.findViewById(R.id.edt_voucherCode);
                String voucherString = input.getText().toString();
                submitVoucher(voucherString);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    /**
     * Views are bound before the title is set, since tvTitle stays null until ButterKnife.inject
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_options);
        ButterKnife.inject(this);
        AppController.getAppComponent().inject(this);
        tvTitle.setText(getResources().getString(R.string.topup_options));
    }

    /**
     * Fills the detailBundle keys RequestSentActivity reads with fixed transferType,
     * transferAmount and transferAccountNo values, and sets no transaction number, date or time.
     */
    public void submitVoucher(String voucherCode) {
        Intent intent = new Intent(this, RequestSentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("transferType", "topUp");
        bundle.putString("transferAmount", String.valueOf(700));
        bundle.putString("transferAccountNo", "******7539");
        intent.putExtra("detailBundle", bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        Log.d("DESTROYED", "TopUpOptions is destroyed");
        super.onDestroy();
    }
}
