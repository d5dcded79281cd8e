/*
 * Lists per-trip earnings as rows showing each trip's time and formatted total fare; tapping a row
 * opens TripDetails for that trip's id. The formatting and click-gating helper appUtils is filled
 * in by injection when a view holder is created. That means it is set before any row is bound,
 * because binding only happens on holders that already exist.
 */
package com.jalledex.rusherapp.adapters.main;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.earnings.TripEarning;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.main.tripdetails.TripDetails;

import java.util.List;

public class TripEarningsAdapter extends RecyclerView.Adapter<TripEarningsAdapter.EarningViewHolder> {

    /**
     * Set by injection but not read anywhere in this class.
     */
    public UserPreferences driverSession;

    public CommonUtils appUtils;

    public Activity activity;
    private List<TripEarning> earnings;

    public TripEarningsAdapter(Activity activity, List<TripEarning> earnings) {
        this.earnings = earnings;
        this.activity = activity;
    }

    @Override
    public EarningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_earning_layout, parent, false);
        // Fills driverSession and appUtils through the app component. It runs again for every new
        // view holder, always before onBindViewHolder reads appUtils.
        AppController.getAppComponent().inject(this);
        return new EarningViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EarningViewHolder holder, int position) {
        TripEarning earning = getEarning(position);
        holder.tripText.setText(earning.getTime());
        holder.amountText.setText(appUtils.formatAmount(earning.getTotalFare()));

        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen is started only when appUtils.isClickAllowed returns true;
                // otherwise the tap is dropped.
                if (appUtils.isClickAllowed()) {
                    Intent intent = new Intent(activity, TripDetails.class);
                    // The trip id goes under the "tripid" extra key. The stored activity both
                    // starts TripDetails and gets its slide transition overridden.
                    intent.putExtra("tripid", getEarning(position).getId());
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.ub__slide_in_right, R.anim.ub__slide_out_left);
                }
            }
        });

        // Runs on every bind, so recycled rows also get the arrow adjusted for the current layout
        // direction.
        appUtils.rotateTextForLayoutDirection(holder.arrowText, activity);
    }

    @Override
    public int getItemCount() {
        return earnings.size();
    }

    private TripEarning getEarning(int position) {
        return earnings.get(position);
    }

    public class EarningViewHolder extends RecyclerView.ViewHolder {
        private TextView tripText;
        private TextView amountText;
        private RelativeLayout rowLayout;
        private TextView arrowText;

        public EarningViewHolder(View itemView) {
            super(itemView);
            tripText = itemView.findViewById(R.id.dailytrip);
            amountText = itemView.findViewById(R.id.dailyamount);
            rowLayout = itemView.findViewById(R.id.rellay);
            arrowText = itemView.findViewById(R.id.dailyarrow);
        }
    }
}
