/*
 * Gson model wrapping the driver_order_details array as an ArrayList of OrderDetails; the getter
 * hands out that same list, so caller edits change the response.
 */
package com.jalledex.rusherapp.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DriverOrdersResponse {

	@SerializedName(value = "driver_order_details")
	@Expose
	private ArrayList<OrderDetails> driverOrderDetails;

	public ArrayList<OrderDetails> getDriverOrderDetails() {
		return driverOrderDetails;
	}
}
