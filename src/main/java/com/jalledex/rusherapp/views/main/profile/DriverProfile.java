/*
 * Builds a read-only driver profile screen purely from Intent extras. onCreate first inflates the
 * layout and then has the app component set the public fields. It then copies each extra into its
 * view, and join assembles the name, phone and address lines from whichever pieces are present.
 * The back arrow closes the screen through the normal back handling.
 */
package com.jalledex.rusherapp.views.main.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

/**
 * Shows the driver's profile that AccountFragment hands over in extras: photo, name, email,
 * mobile number and address.
 */
public class DriverProfile extends AppCompatActivity {

    // Filled by DriverProfilePresenter through the app component.
    public ApiService apiService;
    /**
     * DriverProfilePresenter assigns each of these fields directly, so renaming or retyping one
     * here breaks that injector.
     */
    public CommonUtils commonUtils;
    public ConfirmDialogFragment confirmDialog;
    public UserPreferences userSession;
    public Gson gson;
    public PermissionManager permissionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_profile);
        // Injection runs after the layout is set and before the extras are read, so any code added
        // below that uses these fields can rely on them being set.
        AppController.getAppComponent().inject(this);

        // An extra the caller did not put comes back as null. join drops such parts, and
        // TextView.setText shows a null value as empty text.
        Intent intent = getIntent();
        // If the profile image load fails, the view shows default_user_img. Glide.with(this) ties
        // the request to this activity's lifecycle.
        Glide.with(this).load(intent.getStringExtra("profile"))
                .error(R.drawable.default_user_img)
                .into((ImageView) findViewById(R.id.iv_profileImage));
        ((TextView) findViewById(R.id.tv_profileName)).setText(join(" ",
                intent.getStringExtra("first_name"), intent.getStringExtra("last_name")));
        ((TextView) findViewById(R.id.tv_profileEmail)).setText(intent.getStringExtra("email"));
        ((TextView) findViewById(R.id.tv_profileMobile)).setText(join(" ",
                intent.getStringExtra("countrycode"), intent.getStringExtra("mobile")));
        ((TextView) findViewById(R.id.tv_profileAddress)).setText(join(", ",
                intent.getStringExtra("street"), intent.getStringExtra("area"),
                intent.getStringExtra("city"), intent.getStringExtra("state"),
                intent.getStringExtra("postalcode"), intent.getStringExtra("country")));

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating to onBackPressed makes the arrow behave like the system back key.
                onBackPressed();
            }
        });
    }

    /** Joins the non-empty parts with the separator; null and empty parts are left out. */
    private static String join(String separator, String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            // Null and empty parts are skipped before the separator check, so no doubled or
            // trailing separator appears. For example, street "5 Hill Rd", area "", city "Pune"
            // and the rest null gives "5 Hill Rd, Pune".
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            // A separator goes in only between two kept parts. If every part is null or empty, the
            // result is the empty string.
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(part);
        }
        return joined.toString();
    }
}
