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
 * Replaces the response with a synthetic offline response when the device reports no connected
 * network.
 */
public class ConnectivityInterceptor implements Interceptor {

    private Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response;

        // The request is sent before connectivity is checked, so an IOException from proceed
        // propagates and no substitute is built.
        response = chain.proceed(chain.request());

        try {
            // Without a connection the response is replaced by a synthetic one with code 600
            if (!isNetworkAvailable(context)) {
                // 600 is outside the standard HTTP status range, so callers can tell this case
                // apart from any server reply.
                Response original = response;
                response = new Response.Builder()
                        .protocol(Protocol.HTTP_1_1)
                        .message("No internet")
                        .body(buildOfflineResponse(response))
                        .code(600)
                        .request(chain.request())
                        .build();
                original.body().close();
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

    private ResponseBody buildOfflineResponse(Response response) {
        JSONObject jsonObject = new JSONObject();

        // The substitute body keeps the content type of the real response body.
        MediaType contentType = response.body().contentType();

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
