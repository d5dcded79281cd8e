/*
 * Inflates one rating layout, keeps it, and hands the same view back each time the fragment's view
 * is recreated. onCreateView first injects services through the app component. It then either
 * inflates the layout or detaches the kept view from its old parent. onActivityCreated requires
 * the host to implement ActivityListener, and onDestroyView clears that reference again.
 */
package com.jalledex.rusherapp.views.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ActivityListener;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

public class RatingFragment extends Fragment {

    /**
     * These fields are public so this fragment's member injector can assign them from outside the
     * class.
     */
    public ApiService apiService;
    public ConfirmDialogFragment customize;
    public UserPreferences prefs;
    public Gson gson;
    public CommonUtils utils;
    /**
     * Survives view destruction, so later onCreateView calls return this same view instead of
     * inflating a new one.
     */
    private View rootView;
    private ActivityListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            listener = (ActivityListener) getActivity();
        } catch (ClassCastException castException) {
            // A host that does not implement ActivityListener crashes here. The cast's exception
            // is rethrown with this message.
            throw new ClassCastException("Rating must implement ActivityListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppController.getAppComponent().inject(this);
        if (rootView != null) {
            // A view can have only one parent, so the kept view is removed from its previous
            // container before being returned again.
            final ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_rating, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (listener != null) {
            listener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
