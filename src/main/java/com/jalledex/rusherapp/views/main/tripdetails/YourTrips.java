/*
 * Hosts the trip history screen: two tabs over a ViewPager2 whose pages are an Upcoming fragment
 * at position 0 and a Past fragment at position 1. onCreate binds views, injects dependencies and
 * builds the pager. Listeners on the tabs and on the pager keep tab selection and page swipes in
 * step. The activity is also the TripsActivityListener its fragments use to reach it, and a
 * ResponseListener whose successful replies fill upcomingTrips and pastTrips and rebuild the
 * pager.
 */
package com.jalledex.rusherapp.views.main.tripdetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interfaces.TripsActivityListener;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.trips.model.DeliveryHistory;
import com.jalledex.rusherapp.trips.model.DeliveryRecord;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

public class YourTrips extends androidx.appcompat.app.AppCompatActivity implements ResponseListener, TripsActivityListener, TabLayout.OnTabSelectedListener {
    public ApiService apiService;
    @InjectView(R.id.tabLayout)
    public TabLayout tabLayout;
    @InjectView(R.id.vpager2)
    public ViewPager2 vpager2;
    @InjectView(R.id.tvTitle)
    public TextView tvTitle;
    @InjectView(R.id.vBottom)
    public View vBottom;
    public CommonUtils dialogHelper;
    public ConfirmDialogFragment customizeHelper;
    public UserPreferences appSettings;
    public Gson gson;
    @InjectView(R.id.ivBack)
    public ImageView ivBack;
    private androidx.appcompat.app.AlertDialog messageDialog;
    public ArrayList<DeliveryRecord> upcomingTrips = new ArrayList<>();
    public ArrayList<DeliveryRecord> pastTrips = new ArrayList<>();

    private void setupViewPager() {
        // The adapter is tied to this activity's fragment manager and lifecycle, so the pages are
        // created and restored with the activity.
        YourTrips.TripsPagerAdapter adapter = new YourTrips.TripsPagerAdapter(getSupportFragmentManager(), this.getLifecycle());
        adapter.createFragment(0);
        adapter.createFragment(1);
        this.vpager2.setAdapter(adapter);
        this.tabLayout.addTab(this.tabLayout.newTab().setText(this.getString(R.string.todaytrip)));
        this.tabLayout.addTab(this.tabLayout.newTab().setText(this.getString(R.string.pasttrip)));
        // The tab listener and the page callback mirror each other: picking a tab moves the pager,
        // and swiping the pager selects the matching tab.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                YourTrips.this.vpager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        this.vpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // getTabAt(position) matches the pager position because the tabs are added in page
                // order: today first, then past.
                YourTrips.this.tabLayout.selectTab(YourTrips.this.tabLayout.getTabAt(position));
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.vpager2.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @OnClick(R.id.ivBack)
    public void onBack() {
        this.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_your_trips);
        // Views are bound and dependencies injected before anything else, because dialogHelper,
        // vpager2 and tabLayout are all used in the steps below.
        ButterKnife.inject(this);
        AppController.getAppComponent().inject(this);
        this.messageDialog = this.dialogHelper.createOkDialog(this);
        this.setupViewPager();
        this.dialogHelper.rotateForLayoutDirection(this.ivBack, this);
        this.tvTitle.setText(this.getResources().getString(R.string.triphistory));
    }

    @Override
    public void onResponse(ApiResponse response, String tag) {
        // The loading dialog is dismissed on every reply, success or not, before the reply is
        // handled.
        this.dialogHelper.dismissLoadingDialog();
        if (response.isSuccess()) {
            this.handleTripHistory(response);
        } else if (!TextUtils.isEmpty(response.getMessage())) {
            this.dialogHelper.showDialogMessage(this, this.messageDialog, response.getMessage());
        }

    }

    @Override
    public void onError(ApiResponse response, String tag) {
        if (!TextUtils.isEmpty(response.getMessage())) {
            this.dialogHelper.showDialogMessage(this, this.messageDialog, response.getMessage());
        }

    }

    public void handleTripHistory(ApiResponse response) {
        // A null parse leaves both lists and the pager as they were.
        DeliveryHistory cat = this.gson.fromJson(response.getData(), DeliveryHistory.class);
        if (cat != null) {
            this.upcomingTrips = cat.getPastDelivery();
            this.pastTrips = cat.getTodayDelivery();
            this.setupViewPager();
        }

    }

    @Override
    public YourTrips getActivity() {
        return this;
    }

    /**
     * Creates pages on demand. getItemCount fixes the count at 2, so only positions 0 and 1 are
     * ever requested.
     */
    private class TripsPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
        public TripsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            // Position 0 gives Upcoming, and any other position gives Past.
            return position == 0 ? new Upcoming() : new Past();
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
