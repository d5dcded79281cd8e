/*
 * Feeds a spinner from a list of strings, using one layout for both the closed spinner and its
 * drop-down rows, so both view methods go through one shared helper.
 */
package com.jalledex.rusherapp.adapters.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalledex.rusherapp.R;

import java.util.ArrayList;

public class SpinnerItemAdapter extends ArrayAdapter<String> {

    public SpinnerItemAdapter(Context context, ArrayList<String> items) {
        // Resource id 0 is passed because both view methods are overridden and inflate
        // spinner_item themselves.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getSpinnerView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getSpinnerView(position, convertView, parent);
    }

    // Common method to populate the spinner view (for both normal and dropdown views)
    private View getSpinnerView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is passed and inflates only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent, false);
        }

        TextView vehicletypename = convertView.findViewById(R.id.valueAmount);
        String item = getItem(position);
        // A null item leaves the text view as it was.
        if (item != null) {
            vehicletypename.setText(item);
        }
        return convertView;
    }
}
