package com.jalledex.rusherapp.data.local;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Result of one API call as RequestCallback fills it: the request it belongs to, the HTTP code,
 * the raw JSON body, the message to show and whether the body's status_code marked success.
 * Listeners read the same values under several names.
 */
public class ApiResponse {
    private String method = "";
    private String url = "";
    private int requestCode;
    private int responseCode;
    private boolean networkAvailable;
    private boolean success;
    private String message = "";
    private String rawResponse = "";
    private String errorMessage = "";

    /**
     * Clears the values of the previous call, since one instance serves every call of a callback.
     */
    public void reset() {
        method = "";
        url = "";
        requestCode = 0;
        responseCode = 0;
        networkAvailable = false;
        success = false;
        message = "";
        rawResponse = "";
        errorMessage = "";
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getCode() {
        return requestCode;
    }

    public int getRequestId() {
        return requestCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * True when the server answered the call (HTTP 2xx) with a body, whatever its status_code:
     * the listeners that ask this ("successful network call") then read the status themselves
     * (isStatus, isStatusOk, or the body's status_code), as with a retry asked for by status "2".
     */
    public boolean isSuccessful() {
        return responseCode >= 200 && responseCode < 300 && !TextUtils.isEmpty(rawResponse);
    }

    public boolean isValid() {
        return success;
    }

    public boolean isStatus() {
        return success;
    }

    public boolean isStatusOk() {
        return success;
    }

    public boolean isStatusSuccess() {
        return success;
    }

    public boolean isResponseOk() {
        return success;
    }

    public boolean isCompleted() {
        return success;
    }

    public boolean isImageUploaded() {
        return success;
    }

    /**
     * The message to show: the body's status_message, or the failure text. Set by both setMessage
     * and setDisplayMessage; the later call wins.
     */
    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public void setDisplayMessage(String message) {
        setMessage(message);
    }

    public String getMessage() {
        return message;
    }

    public String getStatusMsg() {
        return message;
    }

    public String getStatusMessage() {
        return message;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse == null ? "" : rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public String getData() {
        return rawResponse;
    }

    public String getBody() {
        return rawResponse;
    }

    public String getJson() {
        return rawResponse;
    }

    public String getJsonBody() {
        return rawResponse;
    }

    public String getJsonResponse() {
        return rawResponse;
    }

    public String getResponseBody() {
        return rawResponse;
    }

    public String getResult() {
        return rawResponse;
    }

    /**
     * True when the body carries more than its status: a reply that holds only status_code and
     * status_message has no data.
     */
    public boolean hasData() {
        try {
            Iterator<String> keys = new JSONObject(rawResponse).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!"status_code".equals(key) && !"status_message".equals(key)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    public boolean hasResponseBody() {
        return !TextUtils.isEmpty(rawResponse);
    }

    public boolean isBodyEmpty() {
        return TextUtils.isEmpty(rawResponse);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage == null ? "" : errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
