package com.jalledex.rusherapp.interfaces;

import com.jalledex.rusherapp.views.main.transactions.CreditActivity;

/**
 * Implemented by CreditActivity so that its wallet fragments can reach it. The fragments ask for
 * getCreditActivity or getHostActivity, which hand on to the activity's own getActivity.
 */
public interface CreditActivityListener {
    CreditActivity getActivity();

    default CreditActivity getCreditActivity() {
        return getActivity();
    }

    default CreditActivity getHostActivity() {
        return getActivity();
    }
}
