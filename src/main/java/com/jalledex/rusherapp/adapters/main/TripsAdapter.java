/*
 * Binds delivery records to rows showing trip id, status, fare, customer, address, partner name,
 * date and time, and routes taps by status. A tap on a cancelled (2 or 6) or completed (5) trip
 * opens TripDetails. Any other status counts as ongoing: the tap saves the trip into driverSession
 * as the current trip and switches to RequestAcceptActivity. A null status is treated as 2 in both
 * binding and tapping. Injection runs in the constructor, so driverSession and appUtils are ready
 * before the first bind. addTrip and addTrips append records and notify the list one insert at a
 * time.
 */
package com.jalledex.rusherapp.adapters.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.trips.model.DeliveryRecord;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivity;
import com.jalledex.rusherapp.views.main.tripdetails.TripDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public UserPreferences driverSession;

    public CommonUtils appUtils;

    /**
     * Must be an Activity whenever an ongoing trip is tapped, because the click handler casts it
     * to Activity in order to finish it.
     */
    public Context context;
    /**
     * The caller's list; addTrip appends to this same list.
     */
    public ArrayList<DeliveryRecord> trips;

    public TripsAdapter(ArrayList<DeliveryRecord> trips, Context context) {
        super();
        this.trips = trips;
        this.context = context;
        // Fills driverSession and appUtils before any bind or click uses them.
        AppController.getAppComponent().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trips_item_layout, parent, false);
        ButterKnife.inject(this, v);
        return new TripViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Set trip ID
        if (!TextUtils.isEmpty(trips.get(position).getTripId())) {
            ((TripViewHolder) holder).dateTimeText.setText(trips.get(position).getTripId());
        } else {
            ((TripViewHolder) holder).dateTimeText.setText(context.getResources().getString(R.string.trip_id) + trips.get(position).getId());
        }

        // A missing status defaults to 2, so a record without a status is shown as cancelled.
        int status = (trips.get(position).getStatus() != null) ? trips.get(position).getStatus() : 2;

        //Set total price
        if ("0".equalsIgnoreCase(context.getResources().getString(R.string.layout_direction))) {
            ((TripViewHolder) holder).amountText.setText(appUtils.formatAmount(trips.get(position).getTotalFare()));
        } else {
            ((TripViewHolder) holder).amountText.setText(trips.get(position).getTotalFare() + " " + driverSession.getCurrencySymbol());
        }

        // Maps statuses to labels: 0 accepted, 1 confirmed, 3 picked, 4 delivered, 5 completed, 2
        // or 6 canceled, and anything else pending. Only status 5 shows the fare. Every branch
        // sets the fare's visibility explicitly so recycled rows do not keep it. The fare text set
        // just above uses appUtils.formatAmount when the layout_direction string is "0", and
        // otherwise the raw fare followed by the currency symbol.
        if (status == 0) {
            ((TripViewHolder) holder).statusText.setText(context.getResources().getString(R.string.accepted));
            ((TripViewHolder) holder).amountText.setVisibility(View.GONE);
        } else if (status == 1) {
            ((TripViewHolder) holder).statusText.setText(context.getResources().getString(R.string.confirmed));
            ((TripViewHolder) holder).amountText.setVisibility(View.GONE);
        } else if (status == 3) {
            ((TripViewHolder) holder).statusText.setText(context.getResources().getString(R.string.picked));
            ((TripViewHolder) holder).amountText.setVisibility(View.GONE);
        } else if (status == 4) {
            ((TripViewHolder) holder).statusText.setText(context.getResources().getString(R.string.delivered));
            ((TripViewHolder) holder).amountText.setVisibility(View.GONE);
        } else if (status == 5) {
            ((TripViewHolder) holder).statusText.setText(context.getResources().getString(R.string.completed));
            ((TripViewHolder) holder).amountText.setVisibility(View.VISIBLE);
        } else if (status == 2 || status == 6) {
            ((TripViewHolder) holder).statusText.setText(context.getResources().getString(R.string.canceled));
            ((TripViewHolder) holder).amountText.setVisibility(View.GONE);
        } else {
            ((TripViewHolder) holder).statusText.setText(context.getResources().getString(R.string.pending));
            ((TripViewHolder) holder).amountText.setVisibility(View.GONE);
        }

        // Set Eater Name
        ((TripViewHolder) holder).customerNameText.setText(trips.get(position).getEaterName());

        // Set Eater Address
        ((TripViewHolder) holder).addressText.setText(trips.get(position).getEaterAddress());

        // Set Food Partner Name
        ((TripViewHolder) holder).partnerNameText.setText(trips.get(position).getFoodpartnerName());

        // Set Date
        String formattedDate = formatDate(trips.get(position).getDate());
        ((TripViewHolder) holder).dateText.setText(formattedDate);

        // Set Time
        String formattedTime = formatTime(trips.get(position).getTime());
        ((TripViewHolder) holder).timeText.setText(formattedTime);

        // Click listener on row layout
        ((TripViewHolder) holder).rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless appUtils.isClickAllowed returns true.
                if (appUtils.isClickAllowed()) {
                    // Get the status for this index
                    int clickedStatus = (trips.get(position).getStatus() != null) ? trips.get(position).getStatus() : 2;
                    // The status is read again at tap time from the list, with the same null-to-2
                    // default. For example, status 3 (picked) resumes the trip, while status 5
                    // opens the details screen.
                    if (clickedStatus != 2 && clickedStatus != 6 && clickedStatus != 5) {
                        // Driver status 2, the trip status, the trip id and the ongoing order
                        // string are all written to driverSession before RequestAcceptActivity
                        // starts, so they are in place when it opens.
                        driverSession.setDriverStatus(2);
                        Log.d("TripsAdapter", "TripsAdapter set driver status to 2");
                        driverSession.setTripStatus(clickedStatus);
                        driverSession.setTripId(trips.get(position).getId());
                        driverSession.setOngoingOrder(String.valueOf(trips.get(position).getId()));

                        Intent i = new Intent(context, RequestAcceptActivity.class);
                        // After starting RequestAcceptActivity with these flags, the list's own
                        // activity is finished.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        ((Activity) context).finish();
                    } else {
                        Intent i = new Intent(context, TripDetails.class);
                        i.putExtra("tripid", trips.get(position).getId());
                        // The customer name is taken from this row's text view, which holds the
                        // name bound for this position.
                        i.putExtra("eater_name", String.valueOf(((TripViewHolder) holder).customerNameText.getText()));
                        context.startActivity(i);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    // Utility methods to format date and time
    private String formatDate(String date) {
        // Parses MM/dd/yyyy in the US locale and rewrites it as a three-letter month, two-digit
        // day, comma and four-digit year. Text that fails to parse is returned unchanged.
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Date parsedDate = null;
        try {
            parsedDate = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        return outputFormat.format(parsedDate);
    }

    private String formatTime(String time) {
        // Converts 24-hour HH:mm:ss to 12-hour time with AM/PM; for example, "14:05:00" becomes
        // "02:05 PM". Text that fails to parse is returned as is.
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        Date parsedTime = null;
        try {
            parsedTime = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        return outputFormat.format(parsedTime);
    }

    public void addTrip(DeliveryRecord trip) {
        trips.add(trip);
        // After the append, the new record's index is size minus one; for example, a record added
        // to three existing ones gets index 3.
        notifyItemInserted(trips.size() - 1);
    }

    /**
     * The parameter shadows the field: the loop reads the argument, and addTrip appends each
     * element to the field list, notifying one insert at a time.
     */
    public void addTrips(ArrayList<DeliveryRecord> trips) {
        for (DeliveryRecord trip : trips) {
            addTrip(trip);
        }
    }

    /**
     * Looks up the nine row views once per holder, so each bind only sets their contents.
     */
    public static class TripViewHolder extends RecyclerView.ViewHolder {
        private TextView dateTimeText;
        private TextView statusText;
        private TextView amountText;
        private RelativeLayout rowLayout;
        private TextView customerNameText;
        private TextView dateText;
        private TextView timeText;
        private TextView addressText;
        private TextView partnerNameText;

        public TripViewHolder(View itemView) {
            super(itemView);
            dateTimeText = itemView.findViewById(R.id.datetime);
            statusText = itemView.findViewById(R.id.status);
            amountText = itemView.findViewById(R.id.tv_amountTotalCash);
            rowLayout = itemView.findViewById(R.id.relLay);
            customerNameText = itemView.findViewById(R.id.customerName);
            dateText = itemView.findViewById(R.id.date);
            timeText = itemView.findViewById(R.id.time);
            addressText = itemView.findViewById(R.id.address);
            partnerNameText = itemView.findViewById(R.id.foodPartnerName);
        }
    }
}
