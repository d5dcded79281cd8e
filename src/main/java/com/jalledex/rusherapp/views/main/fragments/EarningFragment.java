/*
 * Loads the driver's earnings for the current day when the view is created and lists them.
 * onCreateView injects the shared services, builds the list and one message dialog, then sends the
 * request. RequestCallback hands the reply back to onSuccess or onFailure, which either fills the
 * list or shows the server's message.
 */
package com.jalledex.rusherapp.views.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.adapters.main.TripEarningsAdapter;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.earnings.TripEarning;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.tripdetails.YourTrips;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Earnings tab of MainActivity: today's trip earnings from earningList, one TripEarningsAdapter
 * row per trip (each opens TripDetails), or the empty note when there are none; its trip history
 * button opens YourTrips.
 */
public class EarningFragment extends Fragment implements ResponseListener {

    /**
     * These five fields are set by the app component's inject call and stay null until it runs.
     */
    public ApiService apiService;
    public CommonUtils utils;
    public ConfirmDialogFragment customize;
    public UserPreferences prefs;
    public Gson gson;

    private RecyclerView rcvEarnings;
    private TextView tvEarningsEmpty;
    private AlertDialog messageDialog;

    public static EarningFragment newInstance() {
        return new EarningFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, because createOkDialog and the request in loadEarnings use the injected
        // utils, apiService and prefs.
        AppController.getAppComponent().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_earning, container, false);
        rcvEarnings = rootView.findViewById(R.id.rcv_earnings);
        tvEarningsEmpty = rootView.findViewById(R.id.tv_earningsEmpty);
        rcvEarnings.setLayoutManager(new LinearLayoutManager(getContext()));
        rootView.findViewById(R.id.btn_tripHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), YourTrips.class));
            }
        });
        // Created once per view and passed to every showDialogMessage call below.
        messageDialog = utils.createOkDialog(getActivity());
        loadEarnings();
        return rootView;
    }

    /** Asks for the daily list that starts today (yyyy-MM-dd). */
    private void loadEarnings() {
        // Locale.US keeps the digits and separators in ASCII whatever the device language, so the
        // server always receives the yyyy-MM-dd shape.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Log.d("EarningFragment", "loadEarnings: " + today);
        apiService.earningList(prefs.getToken(), "daily", today).enqueue(new RequestCallback(this));
    }

    @Override
    public void onSuccess(ApiResponse response, String message) {
        if (response.isSuccess()) {
            // data is a JSON string. It is first parsed into an object, then its trip_earnings
            // array becomes a list of TripEarning items through the TypeToken's list type.
            List<TripEarning> earnings = gson.fromJson(gson.fromJson(response.getData(), JsonObject.class)
                    .get("trip_earnings"), new TypeToken<List<TripEarning>>() {
            }.getType());
            // A new adapter is set on every success, so an empty reply also clears the rows of an
            // earlier load.
            rcvEarnings.setAdapter(new TripEarningsAdapter(getActivity(), earnings));
            // The empty note is shown only for a zero-length list; one or more trips hide it.
            tvEarningsEmpty.setVisibility(earnings.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (!TextUtils.isEmpty(response.getMessage())) {
            utils.showDialogMessage(getActivity(), messageDialog, response.getMessage());
        }
    }

    @Override
    public void onFailure(ApiResponse response, String message) {
        // Only the response's own message is shown; the message argument is not used here.
        if (!TextUtils.isEmpty(response.getMessage())) {
            utils.showDialogMessage(getActivity(), messageDialog, response.getMessage());
        }
    }
}
