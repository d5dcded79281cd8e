package com.jalledex.rusherapp.views.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

/**
 * Home tab of MainActivity. Shows the driver's service and pay credit: the values saved in the
 * session when the view is made, and the ones MainActivity passes to setCreditValues when new
 * balances arrive.
 */
public class HomeFragment extends Fragment {

    public ApiService apiService;
    public CommonUtils utils;
    public ConfirmDialogFragment customize;
    public UserPreferences prefs;
    public Gson gson;
    public PermissionManager appConfig;

    private TextView tvServiceCredit;
    private TextView tvPayCredit;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppController.getAppComponent().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        tvServiceCredit = rootView.findViewById(R.id.tv_homeServiceCredit);
        tvPayCredit = rootView.findViewById(R.id.tv_homePayCredit);
        setCreditValues(prefs.getSavedService(), prefs.getSavedPay());
        return rootView;
    }

    /**
     * Shows the given service and pay credit. Does nothing while the view does not exist.
     */
    public void setCreditValues(String service, String pay) {
        if (tvServiceCredit == null || tvPayCredit == null) {
            return;
        }
        tvServiceCredit.setText(service);
        tvPayCredit.setText(pay);
    }

    @Override
    public void onDestroyView() {
        tvServiceCredit = null;
        tvPayCredit = null;
        super.onDestroyView();
    }
}
