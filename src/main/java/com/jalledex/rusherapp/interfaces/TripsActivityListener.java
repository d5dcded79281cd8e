package com.jalledex.rusherapp.interfaces;

import com.jalledex.rusherapp.views.main.tripdetails.YourTrips;

/**
 * Implemented by YourTrips so that its Upcoming and Past tabs can reach it.
 */
public interface TripsActivityListener {
    YourTrips getActivity();
}
