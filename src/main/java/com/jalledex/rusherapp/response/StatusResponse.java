/*
 * Gson model holding only the status_message string, which stays null when the key is absent.
 */
package com.jalledex.rusherapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {
	@SerializedName(value = "status_message")
	@Expose
	private String statusMessage;

	public String getStatusMessage() {
		return statusMessage;
	}
}
