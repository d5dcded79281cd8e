/*
 * Adds the stored token as an Authorization header to each outgoing OkHttp request, or passes the
 * request on unchanged when there is no token. The token is read from UserPreferences on every
 * request, so a token saved after the client is built still applies.
 */
package com.jalledex.rusherapp.interceptors;

import com.jalledex.rusherapp.configs.UserPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    /**
     * Read on each intercept call, never cached, so the header follows the currently stored token.
     */
    private UserPreferences authConfig;

    public AuthInterceptor(UserPreferences authConfig) {
        this.authConfig = authConfig;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder requestBuilder = null;
        try {
            Request original = chain.request();
            // Attach the stored token as the Authorization header when one is available
            if (authConfig.getToken() != null) {
                // header() replaces any Authorization value already on the request instead of
                // adding a second one.
                requestBuilder = original.newBuilder()
                        .header("Authorization", authConfig.getToken())
                        .method(original.method(), original.body());
            }else {
                // Rebuilding with the same method and body leaves the request as it was, so both
                // branches produce a builder.
                requestBuilder = original.newBuilder()
                        .method(original.method(), original.body());
            }


        } catch (Exception e) {
            // An exception here is only printed; the method still goes on to chain.proceed.
            e.printStackTrace();
        }

        return chain.proceed(requestBuilder.build());
    }
}
