/*
 * Shows the payment screen. Its payment row opens AddPayment on top of it, and its back icon
 * leaves through the normal back handling. onCreate binds the views, runs component injection,
 * sets the title and shows the bottom bar.
 */
package com.jalledex.rusherapp.views.main.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;

public class PaymentPage extends AppCompatActivity {
    @InjectView(R.id.payment)
    public RelativeLayout payment;
    @InjectView(R.id.tvTitle)
    public TextView tvTitle;
    @InjectView(R.id.vBottom)
    public View vBottom;
    @InjectView(R.id.ivBack)
    public ImageView ivBack;

    @OnClick(R.id.payment)
    public void onPaymentClicked() {
        Intent paymentPage = new Intent(PaymentPage.this, AddPayment.class);
        // AddPayment is started without a request code, so nothing is returned here when it
        // closes.
        startActivity(paymentPage);
    }
    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_page);
        ButterKnife.inject(this);
        AppController.getAppComponent().inject(this);

        // tvTitle is non-null only after the ButterKnife.inject call above.
        tvTitle.setText(getResources().getString(R.string.payment));
        // show the bottom view
        vBottom.setVisibility(View.VISIBLE);

    }

}
