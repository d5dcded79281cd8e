/*
 * Shows the app version on an About screen and opens developer settings after repeated taps on the
 * version card. The shown version comes from the saved preferences. When the saved value is still
 * "x", it is first replaced with the version that CommonUtils reports.
 */
package com.jalledex.rusherapp.views.main.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.main.developer.DeveloperSettingsActivity;
import com.google.android.material.card.MaterialCardView;

import javax.inject.Inject;

public class VersionActivity extends AppCompatActivity {

    @InjectView(R.id.tvTitle)
    public TextView tvTitle;
    @InjectView(R.id.tv_versionCode)
    public TextView tv_versionCode;
    @InjectView(R.id.mcv_version)
    public MaterialCardView mcv_version;

    /**
     * The tap counter is never reset, so the fifth tap opens developer settings and so does every
     * tap after it.
     */
    private int devTapCount = 0;

    @Inject
    public UserPreferences session;

    @Inject
    public CommonUtils appInfo;
    @Inject
    public BaseUrlInterceptor repository;

    @OnClick(R.id.ivBack)
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("VersionActivity", "onCreate: ");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_version);
        ButterKnife.inject(this);
        AppController.getAppComponent().inject(this);

        tvTitle.setText("About");

        mcv_version.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        devTapCount++;
                        if (devTapCount >= 5) {
                            Intent intent = new Intent(VersionActivity.this, DeveloperSettingsActivity.class);
                            startActivity(intent);
                        }
                    }
                });

        // The version is written to preferences only while the stored value is "x", so later opens
        // show the saved value.
        if (session.getSavedVersionCode().equalsIgnoreCase("x")) {
            session.setSavedVersionCode(appInfo.getAppVersion(this));
        }

        tv_versionCode.setText("Version: " + session.getSavedVersionCode());
    }
}
