package com.jalledex.rusherapp.interceptors;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Process-wide singleton that can redirect every request to a base URL chosen at runtime.
 */
public final class BaseUrlInterceptor implements Interceptor {

    private String baseHost, basePath, baseScheme;
    private int basePort;
    private static BaseUrlInterceptor instance = null;

    /**
     * Creates the instance lazily. NetworkModule hands out this same object, so calling setBaseUrl
     * here changes where the already-built client sends requests.
     */
    public static BaseUrlInterceptor getInstance() {
        if (instance == null) {
            instance = new BaseUrlInterceptor();
        }
        return instance;
    }


    private BaseUrlInterceptor() {
    }

    /**
     * Requests are rewritten only once both baseHost and basePath have been stored from the given
     * string.
     */
    public void setBaseUrl(final String baseUrlString) {
        HttpUrl baseUrl = HttpUrl.parse(baseUrlString);
        baseScheme = baseUrl.scheme();
        basePort = baseUrl.port();
        baseHost = baseUrl.host();
        basePath = baseUrl.encodedPath();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Leave the request untouched until a base URL has been set
        if (baseHost == null || basePath == null)
            return chain.proceed(request);

        // Starts from the request's own URL, so anything not overwritten by the stored scheme,
        // host, port and path carries over. basePath takes the place of the first path segment
        // (the default base URL's "/api/"), so the endpoint after it is kept.
        HttpUrl newUrl = request.url()
                .newBuilder()
                .scheme(baseScheme)
                .host(baseHost)
                .port(basePort)
                .encodedPath(basePath + request.url().encodedPath().replaceFirst("^/[^/]*/", ""))
                .build();

        request = request.newBuilder()
                .url(newUrl)
                .build();


        return chain.proceed(request);
    }
}
