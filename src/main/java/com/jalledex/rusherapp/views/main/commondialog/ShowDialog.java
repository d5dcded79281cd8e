/*
 * Shows a small dialog-style activity with no title bar and a transparent background, built from
 * intent extras. onCreate reads "title", "message", "showIcon", "type" and "tripid". The only
 * button calls handleOkay, which picks the next screen from the type. Touches outside the window
 * and the back key do nothing. Types 4 and 5 relaunch this same activity with type 3, which the
 * default branch simply closes.
 */
package com.jalledex.rusherapp.views.main.commondialog;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivity;
import com.jalledex.rusherapp.views.main.tripdetails.TripDetails;
import com.google.android.material.button.MaterialButton;
import com.obs.CustomTextView;

public class ShowDialog extends AppCompatActivity {
    private TextView titleView, messageView;

    private ImageView iconView;
    private MaterialButton okayButton;
    private int dialogType=0,tripId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme and the no-title feature are set before setContentView, because the window
        // feature must be requested before content is attached.
        setTheme(R.style.Theme_MaterialComponents_Dialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_show_dialog);
        setFinishOnTouchOutside(false);
        // Portrait is forced only below Android O (API 26). On newer versions the orientation is
        // left to the manifest and system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        messageView = findViewById(R.id.tvMessage);
        titleView = findViewById(R.id.title);
        okayButton = findViewById(R.id.btn_okay_exit);
        iconView = findViewById(R.id.iv_connectivityIcon);

        String title = getIntent().getStringExtra("title");
        // A null or empty title hides the title row, so the message alone fills the dialog.
        if (title != null && !title.equals(""))
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        else {
            titleView.setVisibility(View.GONE);
        }
        // The icon is only ever made visible here. With the extra missing or false, it keeps
        // whatever visibility the layout gives it.
        if (getIntent().getBooleanExtra("showIcon", false)) {
            iconView.setVisibility(View.VISIBLE);
        }
        messageView.setText(getIntent().getStringExtra("message"));

        // Missing extras default to 0, and a type of 0 takes the plain finish branch in
        // handleOkay.
        dialogType = getIntent().getIntExtra("type",0);
        tripId = getIntent().getIntExtra("tripid",0);

        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOkay();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back button is ignored; the dialog closes only through its button
    }

    /**
     * Maps the type to the next step. Type 2 opens TripDetails for tripId with type 1. Type 4
     * opens MainActivity and then a type-3 "Great Job!" dialog. Type 5 shows only that dialog. Any
     * other value, including 3, just closes this activity.
     */
    private void handleOkay() {
        if(dialogType == 2){
            // The static tripDetailsOpened flag on RequestAcceptActivity is raised before
            // TripDetails is started.
            RequestAcceptActivity.tripDetailsOpened = true;
            Intent intent = new Intent(getApplicationContext(), TripDetails.class);
            intent.putExtra("tripid", tripId);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
        }else if(dialogType==4){
            // MainActivity is started before the follow-up dialog, so the type-3 dialog is
            // launched after it and appears on top.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            Intent i =new Intent(getApplicationContext(), ShowDialog.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("title", "Great Job!");
            i.putExtra("message", "Get ready for your next order!");
            i.putExtra("type",3);
            startActivity(i);
            finish();

        }else if(dialogType==5){
            Intent i =new Intent(getApplicationContext(), ShowDialog.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("title", "Great Job!");
            i.putExtra("message", "Get ready for your next order!");
            i.putExtra("type",3);
            startActivity(i);
            finish();

        } else {
            finish();
        }


    }
}
