package com.jalledex.rusherapp.views.main.pickuporderdetails;

import androidx.appcompat.app.AppCompatActivity;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;

/**
 * DI target only: AppComponent has inject(DeliveryEnrouteActivity) and DaggerAppComponent fills it
 * through DeliveryEnrouteActivity_MembersInjector, but nothing in the app starts it. It holds just
 * the public fields that injector sets.
 */
public class DeliveryEnrouteActivity extends AppCompatActivity {
    public CommonUtils commonUtils;

    public UserPreferences userSession;
}
