/*
 * Shows instructions for either the service or the pay wallet, chosen by the type extra, and
 * closes when the okay button is tapped. onCreate inflates the layout, binds the views and runs
 * dependency injection before loadType reveals one panel. The button handler then leaves through
 * onBackPressed.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.android.material.button.MaterialButton;

public class TransactionDirections extends AppCompatActivity {

    @InjectView(R.id.llt_directionsService) public LinearLayout directionsService;
    @InjectView(R.id.llt_directionsPay) public LinearLayout directionsPay;
    @InjectView(R.id.btn_okay) public MaterialButton btn_okay;

    public UserPreferences sessionManager;


    public CommonUtils appUtils;
    public ApiService apiService;

    public ConfirmDialogFragment customDialog;

    private String type = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate ( savedInstanceState );
        setContentView(R.layout.activity_directions);

        ButterKnife.inject(this);

        // appUtils has no assignment in this class and is read by the click handler below, so this
        // call runs before any tap can reach it.
        AppController.getAppComponent ( ).inject ( this );

        loadType();

        btn_okay.setOnClickListener ( new View.OnClickListener ( ) {
            @Override
            public void onClick(View view) {

                // Closes only when appUtils.isClickAllowed() returns true; otherwise the tap does
                // nothing.
                if (appUtils.isClickAllowed()) {
                    onBackPressed();
                }

            }
        } );

    }


    /**
     * The intent must carry extras with a type string, since both are dereferenced without checks.
     * service reveals directionsService and pay reveals directionsPay. Any other value leaves both
     * panels at their layout visibility.
     */
    public void loadType() {
        Bundle intentParams = getIntent().getExtras();
        type = intentParams.getString("type");

        if (type.equals("service")) {

            // display the service directions view
            directionsService.setVisibility(View.VISIBLE);

        } else if(type.equals("pay")) {
            // pay show pay directions
            directionsPay.setVisibility(View.VISIBLE);

        }
    }
}
