package com.jalledex.rusherapp.interfaces;

import com.jalledex.rusherapp.views.main.MainActivity;

/**
 * Implemented by MainActivity so that its fragments can reach it. Fragments ask for
 * getMainActivity, which hands on to the activity's own getActivity.
 */
public interface ActivityListener {
    MainActivity getActivity();

    default MainActivity getMainActivity() {
        return getActivity();
    }
}
