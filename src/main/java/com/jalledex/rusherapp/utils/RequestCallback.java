package com.jalledex.rusherapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.views.signinsignup.SigninSignupHomeActivity;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * This is the callback class for an API call
 * The object of this class will convert the server response, status code and status message to Response object
 */
public class RequestCallback implements ResponseListener, Callback<ResponseBody> {
  public ApiResponse response;
  public Context context;
  public UserPreferences session;
  public ApiService apiService;
  public CommonUtils commonUtils;
  /**
   * Zero unless given. It is copied into the response so a listener can tell which call it belongs
   * to; 158 marks the token refresh call.
   */
  private int requestCode = 0;
  /**
   * Passed to the listener alongside the response. On success it is empty unless the device is
   * offline.
   */
  private String errorMessage = "";
  private ResponseListener callback;

  /**
   * Default constructor
   */
  public RequestCallback() {
    // Fills the public fields; response, context, session, apiService and commonUtils are null until
    // this runs.
    AppController.getAppComponent().inject(this);
  }

  /**
   * Creates a callback that tags the response with the given request code and
   * passes it to the listener.
   *
   * @param requestCode <p>request code stored in the response</p>
   * @param callback    <p>ResponseListener</p>
   */
  public RequestCallback(int requestCode, ResponseListener callback) {
    AppController.getAppComponent().inject(this);
    this.callback = callback;
    this.requestCode = requestCode;
  }

  /**
   * This is the class constructor to get response from the Rusher api and return
   * ResponseObject
   *
   * @param callback ResponseListener
   */
  public RequestCallback(ResponseListener callback) {
    AppController.getAppComponent().inject(this);
    this.callback = callback;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    // Arguments are evaluated left to right, so errorMessage is read after getSuccessResponse has
    // updated it.
    callback.onSuccess(getSuccessResponse(call, response), errorMessage);
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    // Failures reach onComplete, not onSuccess, so a listener must handle both.
    callback.onComplete(getFailureResponse(call, t), errorMessage);
  }

  //region Failure Response
  private ApiResponse getFailureResponse(Call<ResponseBody> call, Throwable t) {
    // Any exception is printed and swallowed, and the response is returned as far as it was
    // filled.
    try {
      // The same response object serves every callback on this instance, so values from the
      // previous call are cleared first.
      response.reset();
      if (call != null) {
        if (call.request() != null) {
          response.setMethod(call.request().method());
          response.setRequestCode(requestCode);
          response.setUrl(call.request().url().toString());
          LogUtils.logError(call.request().toString());
        }
      }

      response.setNetworkAvailable(isNetworkAvailable());
      response.setMessage(t.getMessage());
      response.setSuccess(false);
      Log.d("RequestCallback", "getFailureResponse: internal server error test");
      // An IOException shows the network failure text; any other throwable shows the internal
      // server error text.
      if (t instanceof IOException) {
        response.setDisplayMessage(context.getResources().getString(R.string.network_failure));
      } else {
        response.setDisplayMessage(context.getResources().getString(R.string.internal_server_error));
      }
      // The listener gets the network message only when offline, otherwise the throwable's own
      // message.
      errorMessage = context != null && !isNetworkAvailable()
          ? context.getResources().getString(R.string.network_failure)
          : t.getMessage();
      LogUtils.logDebug(t.getMessage());
      LogUtils.logDebug(String.valueOf(requestCode));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return response;
  }
  //endregion

  //region Success Response
  private ApiResponse getSuccessResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    try {
      this.response.reset();
      if (call != null) {
        if (call.request() != null) {
          this.response.setMethod(call.request().method());
          this.response.setRequestCode(requestCode);
          this.response.setUrl(call.request().url().toString());
          LogUtils.logError(call.request().toString());
        }
      }

      if (response != null) {
        this.response.setResponseCode(response.code());
        int respCode = response.code();
        String respBody;
        String bodyStatusCode;
        // Starts as a failure with the generic message; parsing below overwrites both.
        this.response.setSuccess(false);
        Log.d("RequestCallback", "getSuccessResponse (response != null): internal server error test");
        this.response.setDisplayMessage(context.getResources().getString(R.string.internal_server_error));
        // The status body is parsed only when isSuccessful() holds, body() is non-null and the HTTP
        // code is not 500; otherwise errorBody() is read instead.
        if (response.isSuccessful() && response.body() != null && respCode != 500) {
          String jsonString = response.body().string();
          this.response.setRawResponse(jsonString);
          this.response.setDisplayMessage(getStatusMessage(jsonString));
          // This is status_code from the JSON body, not the HTTP code. It is "" when the body is
          // empty, the key is missing or the value is not a string.
          bodyStatusCode = getStatusCode(jsonString);
          Log.d("RequestCallback", "getSuccessResponse: respCode is " + bodyStatusCode);
          if (this.response.getMessage().equalsIgnoreCase("Token has expired and can no longer be refreshed")
              || this.response.getMessage().equalsIgnoreCase("Token Expired")) {
            Log.d("RequestCallback", "getSuccessResponse (token expired): internal server error test");
            this.response.setDisplayMessage(context.getResources().getString(R.string.network_failure));
          }
          // A body status of "401" starts a token refresh, but success is still decided by the
          // body.
          if (bodyStatusCode.equalsIgnoreCase("401")) {
            refreshAccessToken();
            this.response.setSuccess(isStatusSuccess(jsonString));
          } else if (bodyStatusCode.equalsIgnoreCase("500")) {
            this.response.setDisplayMessage("We encountered an error while processing your request. We " +
                "apologize for the inconvenience. Please try again.\n\nIf you continue to encounter this " +
                "error contact our rusher support.");
            this.response.setSuccess(false);
          } else {
            this.response.setSuccess(isStatusSuccess(jsonString));
          }
          // A body status of "0" forces failure, whatever the branches above decided.
          if (bodyStatusCode.equalsIgnoreCase("0")) {
            this.response.setSuccess(false);
          }
          LogUtils.logDebug(jsonString);
        } else {
          if (response.errorBody() != null) {
            respBody = response.errorBody().string();
            this.response.setMessage(respBody);
            this.response.setRawResponse(respBody);
            this.response.setDisplayMessage(getStatusMessage(respBody));
            if (this.response.getMessage().equalsIgnoreCase("Token has expired and can no longer be refreshed")
                || this.response.getMessage().equalsIgnoreCase("Token Expired")) {
              this.response.setDisplayMessage(context.getResources().getString(R.string.network_failure));
            }
            // From here on the HTTP status code decides, not the body.
            switch (response.code()) {
              case 401:
                refreshAccessToken();
                break;

              // 404 is treated as a lost session. Saved data is cleared, sign-in starts as a new
              // task, and the current activities are finished.
              case 404:
                session.clearToken();
                session.clearAll();
                Intent intent = new Intent(context, SigninSignupHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                ((Activity) context).finish();
                ((Activity) context).finishAffinity();
                break;
              case 500:
                this.response.setDisplayMessage("We encountered an error while processing your request. We " +
                    "apologize for the inconvenience. Please try again.\n\nIf you continue to encounter this " +
                    "error contact our rusher support.");
                Log.d("RequestCallback", "internal server error");
                break;
            }
          }
        }

        this.response.setNetworkAvailable(isNetworkAvailable());
        // Empty while online, so the listener can treat a non-empty value as "offline".
        errorMessage = context != null && !isNetworkAvailable()
            ? context.getResources().getString(R.string.network_failure)
            : "";
        this.response.setErrorMessage(errorMessage);

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return this.response;
  }
  //endregion

  /**
   * This will refresh the access token
   */
  private void refreshAccessToken() {
    // 158 is the request code of the token refresh call
    if (requestCode == 158) {
      return;
    }
    apiService.refreshToken(session.getPhoneNumber()).enqueue(new RequestCallback(158, this));
  }

  /**
   * @return true for internet availability else false
   */
  private boolean isNetworkAvailable() {
    // With no context the device is reported as offline.
    if (context == null) {
      return false;
    }
    ConnectivityManager connectivityManager = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    return activeNetwork != null && activeNetwork.isConnected();
  }

  /**
   * True only when status_code is exactly the string "1". A numeric 1 fails the String cast and
   * yields false.
   */
  private boolean isStatusSuccess(String respBody) {
    boolean isStatusSuccess = false;
    try {
      if (!TextUtils.isEmpty(respBody)) {
        String statusCode = (String) getJsonValue(respBody, "status_code", String.class);
        String SUCCESS_CODE = "1";
        if (!TextUtils.isEmpty(statusCode)) {
          if (SUCCESS_CODE.equals(statusCode)) {
            isStatusSuccess = true;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return isStatusSuccess;
  }

  /**
   * Returns status_message, or "" for an empty body. If it is missing or not a string, the "error"
   * field is used instead.
   */
  private String getStatusMessage(String respBody) {
    String statusMessage;
    try {
      if (!TextUtils.isEmpty(respBody)) {
        statusMessage = (String) getJsonValue(respBody, "status_message", String.class);
        // A "Token Expired" body also carries refresh_token, which replaces the saved token.
        if ("Token Expired".equalsIgnoreCase(statusMessage)) {
          String refreshToken = (String) getJsonValue(respBody, "refresh_token", String.class);
          session.setToken(refreshToken);
        }
      } else {
        statusMessage = "";
      }
    } catch (Exception e) {
      statusMessage = getErrorMessage(respBody);
      e.printStackTrace();
    }
    return statusMessage;
  }

  /**
   * This function is to get the error message from the response
   *
   * @param respBody - response body which is in the json format
   * @return - return the error message
   */
  private String getErrorMessage(String respBody) {
    String errorMessage = "";
    try {
      errorMessage = (String) getJsonValue(respBody, "error", String.class);
      // Maps token_not_provided to a fixed message; any other error value is returned as is.
      if ("token_not_provided".equalsIgnoreCase(errorMessage)) {
        return "The token has been blacklisted";
      }
    } catch (Exception e) {
      Log.d("RequestCallback", "getStatusMsg: cannot get the error code");
    }
    return errorMessage;
  }

  private String getStatusCode(String respBody) {
    String respCode = "";
    try {
      if (!TextUtils.isEmpty(respBody)) {
        respCode = (String) getJsonValue(respBody, "status_code", String.class);
        Log.d("RequestCallback", "getStatusCode: resp is " + respCode);
      } else {
        Log.d("RequestCallback", "getStatusCode: not able to get the value");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return respCode;
  }

  /**
   * This function will get the Object from a given key from the json object through key
   *
   * @param respBody     - respBody is the data in the format of json
   * @param key          - key name which is to be fetched from the response
   * @param defaultValue - if value is not found in the response body then use the default value
   * @return value for the key passed
   */
  private Object getJsonValue(String respBody, String key, Object defaultValue) {
    // A missing key returns defaultValue itself, and callers pass String.class, so their String
    // cast throws. Unparseable JSON gives defaultValue as well.
    Object val;
    try {
      JSONObject jsonObject = new JSONObject(respBody);
      val = jsonObject.has(key) ? jsonObject.get(key) : defaultValue;
    } catch (Exception e) {
      e.printStackTrace();
      val = defaultValue;
    }
    return val;
  }

  /**
   * Handles the response of the token refresh call started by this callback
   *
   * @param response     - APIresponse
   * @param errorMessage - String error message
   */
  @Override
  public void onSuccess(ApiResponse response, String errorMessage) {
    // Handled when the response is completed or arrives without an error message.
    if (response.isCompleted() || TextUtils.isEmpty(errorMessage)) {
      // Only the token refresh response (code 158) is handled here; its access_token replaces the
      // saved token.
      if (response.getRequestCode() == 158) {
        Log.d("RequestCallback", "onSuccess: token refresh response received");
        if (response.isSuccess()) {
          String access_token = (String) commonUtils.getJsonValue(response.getRawResponse(), "access_token", String.class);
          Log.d("RequestCallback", "onSuccess: access token received");
          session.setToken(access_token);
        } else if (!TextUtils.isEmpty(response.getMessage())) {
          Log.d("RequestCallback", "onSuccess: jsonResp not successful");
        }
      }
    }
  }

  /**
   * Handles a failed token refresh call started by this callback
   *
   * @param response - APIresponse
   * @param error    - String error message
   */
  @Override
  public void onComplete(ApiResponse response, String error) {
    // A failed token refresh is only logged, so the saved token stays unchanged.
    if (response.getRequestCode() == 158) {
      Log.d("RequestCallback", "onSuccess: jsonResp = " + response.getRawResponse());
      if (response.isSuccess()) {
        Log.d("RequestCallback", "onSuccess: jsonResp is successful");
      } else if (!TextUtils.isEmpty(response.getMessage())) {
        Log.d("RequestCallback", "onSuccess: jsonResp not successful");
      }
    }
  }
}
