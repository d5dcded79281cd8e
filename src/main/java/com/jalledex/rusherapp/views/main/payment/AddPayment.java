/*
 * Shows the add-payment screen with a title and bottom bar. Save closes it directly, and back
 * closes it through the normal back handling.
 */
package com.jalledex.rusherapp.views.main.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.obs.CustomButton;

public class AddPayment extends AppCompatActivity {

    @InjectView(R.id.save)
    public CustomButton save;
    @InjectView(R.id.tvTitle)
    public TextView tvTitle;
    @InjectView(R.id.vBottom)
    public View vBottom;
    @InjectView(R.id.ivBack)
    public ImageView ivBack;

    @OnClick(R.id.save)
    public void onSaveClicked() {
        // Save only closes the screen; nothing is read or stored, and no result is set for the
        // caller.
        finish();

    }
    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment);
        ButterKnife.inject(this);
        // Binding and component injection have to run before tvTitle and vBottom are used below.
        AppController.getAppComponent().inject(this);

        tvTitle.setText(getResources().getString(R.string.addpayment));
        // show the bottom view
        vBottom.setVisibility(View.VISIBLE);

    }

}
