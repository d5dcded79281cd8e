package com.jalledex.rusherapp.interceptors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers with a synthetic offline response, without sending the request, when the device reports
 * no connected network.
 */
public class ConnectivityInterceptor implements Interceptor {

    private Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response = null;

        // Offline, the request is not sent: proceed would throw an IOException before any
        // substitute could be built.
        if (isNetworkAvailable(context)) {
            response = chain.proceed(chain.request());
        }

        try {
            // Without a connection the response is a synthetic one with code 600
            if (response == null) {
                // 600 is outside the standard HTTP status range, so callers can tell this case
                // apart from any server reply.
                response = new Response.Builder()
                        .protocol(Protocol.HTTP_1_1)
                        .message("No internet")
                        .body(buildOfflineResponse())
                        .code(600)
                        .request(chain.request())
                        .build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A null
     * NetworkInfo counts as offline.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private ResponseBody buildOfflineResponse() {
        JSONObject jsonObject = new JSONObject();

        // No request was sent, so the substitute body is typed as the JSON that it holds.
        MediaType contentType = MediaType.parse("application/json");

        try {
            // The resulting body is {"code":600,"status":"Cancel","message":"No network
            // connection"}.
            jsonObject.put("code", 600);
            jsonObject.put("status", "Cancel");
            jsonObject.put("message", "No network connection");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ResponseBody.create(contentType, jsonObject.toString());
    }
}
