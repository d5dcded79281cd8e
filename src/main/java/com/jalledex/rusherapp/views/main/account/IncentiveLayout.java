/*
 * Shows the incentives screen, which binds its views, injects dependencies through the app
 * component, sets the title from a string resource and closes when the back icon is tapped.
 */
package com.jalledex.rusherapp.views.main.account;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;

public class IncentiveLayout extends AppCompatActivity {

    @InjectView(R.id.tvTitle)
    public TextView tvTitle;

    @OnClick(R.id.ivBack)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentives);
        ButterKnife.inject(this);
        // Injection runs after the views are bound, although this screen declares no injected
        // fields.
        AppController.getAppComponent().inject(this);
        tvTitle.setText(getResources().getString(R.string.incentives));
    }
}
