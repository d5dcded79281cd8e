/*
 * Gson model wrapping the single order_details object; the getter returns null when the response
 * lacks that key.
 */
package com.jalledex.rusherapp.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailsResponse {

	@SerializedName(value = "order_details")
	@Expose
	private OrderDetails orderDetails;

	public OrderDetails getOrderDetails() {
		return orderDetails;
	}
}
