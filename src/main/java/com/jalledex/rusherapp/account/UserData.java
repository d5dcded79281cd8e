/*
 * Profile data for the logged-in user, nested in the login reply. Gson maps each snake_case key
 * onto a private field, and only getters are exposed, so the object is read-only after parsing.
 */
package com.jalledex.rusherapp.account;

import com.jalledex.rusherapp.model.order.Order;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {
	/**
	 * Integer rather than int, so an absent id reads as null instead of 0.
	 */
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("mobile_number")
	@Expose
	private String mobileNumber;
	@SerializedName("status_text")
	@Expose
	private String statusText;
	@SerializedName("wallet_currency_symbol")
	@Expose
	private String walletCurrencySymbol;
	/**
	 * Nested order object parsed with the order model's own mappings; null when the reply has no
	 * current_order.
	 */
	@SerializedName("current_order")
	@Expose
	private Order currentOrder;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getStatusText() {
		return statusText;
	}

	public String getWalletCurrencySymbol() {
		return walletCurrencySymbol;
	}

	public Order getCurrentOrder() {
		return currentOrder;
	}
}
