package com.jalledex.rusherapp.views.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

/**
 * Earnings tab of MainActivity. For now it holds the list of trip earnings and its empty note;
 * filling the list comes later.
 */
public class EarningFragment extends Fragment {

    public ApiService apiService;
    public CommonUtils utils;
    public ConfirmDialogFragment customize;
    public UserPreferences prefs;
    public Gson gson;

    private RecyclerView rcvEarnings;
    private TextView tvEarningsEmpty;

    public static EarningFragment newInstance() {
        return new EarningFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppController.getAppComponent().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_earning, container, false);
        rcvEarnings = rootView.findViewById(R.id.rcv_earnings);
        tvEarningsEmpty = rootView.findViewById(R.id.tv_earningsEmpty);
        rcvEarnings.setLayoutManager(new LinearLayoutManager(getContext()));
        return rootView;
    }
}
