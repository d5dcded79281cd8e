/*
 * Builds a read-only vehicle screen from Intent extras. onCreate inflates the layout and has the
 * app component set commonUtils through VehicleInfoPresenter. It then loads the vehicle photo and
 * fills the three text views from their extras.
 */
package com.jalledex.rusherapp.views.main.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.utils.CommonUtils;

/**
 * Shows the driver's vehicle that AccountFragment hands over in extras: its photo, name, plate
 * number and type.
 */
public class VehicleInformation extends AppCompatActivity {

    // Filled by VehicleInfoPresenter through the app component.
    public CommonUtils commonUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_information);
        // Runs after setContentView and before the extras are read, in the same order
        // DriverProfile uses.
        AppController.getAppComponent().inject(this);

        Intent intent = getIntent();
        // A failed image load leaves rusher_motor in the view. Absent text extras are null, which
        // TextView.setText shows as empty.
        Glide.with(this).load(intent.getStringExtra("vehicleimage"))
                .error(R.drawable.rusher_motor)
                .into((ImageView) findViewById(R.id.iv_vehicleImage));
        ((TextView) findViewById(R.id.tv_vehicleName)).setText(intent.getStringExtra("vehiclename"));
        ((TextView) findViewById(R.id.tv_vehicleNumber)).setText(intent.getStringExtra("vehiclenum"));
        ((TextView) findViewById(R.id.tv_vehicleType)).setText(intent.getStringExtra("vehicletype"));

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating to onBackPressed gives the arrow the same result as the system back
                // key.
                onBackPressed();
            }
        });
    }
}
