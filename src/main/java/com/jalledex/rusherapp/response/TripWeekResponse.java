/*
 * Gson model turning the trip_week_details array into a list of WeeklyEarning; the getter returns
 * that stored list itself, or null when the key is missing.
 */
package com.jalledex.rusherapp.response;

import com.jalledex.rusherapp.trips.model.WeeklyEarning;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripWeekResponse {

	@SerializedName(value = "trip_week_details")
	@Expose
	private List<WeeklyEarning> tripWeekDetails;

	public List<WeeklyEarning> getTripWeekDetails() {
		return tripWeekDetails;
	}
}
