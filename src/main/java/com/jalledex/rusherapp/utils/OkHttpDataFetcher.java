/*
 * Glide data fetcher that downloads a GlideUrl with OkHttp. loadData builds a GET request carrying
 * the URL's headers, runs it synchronously through the supplied Call.Factory and returns the body
 * as a stream tied to its content length. Glide calls cleanup afterwards to close that stream and
 * body, and cancel can abort the in-flight call at any time. getId supplies the URL's cache key.
 */
package com.jalledex.rusherapp.utils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDataFetcher implements DataFetcher {
    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;
    private InputStream stream;
    private ResponseBody response;
    /**
     * Volatile because cancel can run on another thread while openStream assigns the call.
     */
    private volatile Call call;

    @Override
    public Object loadData(Priority priority) throws IOException {
        return openStream(priority);
    }

    public OkHttpDataFetcher(Call.Factory client, GlideUrl gUrl) {
        callFactory = client;
        glideUrl = gUrl;
    }

    public InputStream openStream(Priority priority) throws IOException {
        // Each header from the GlideUrl is copied onto the request.
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        Map<String, String> headers = glideUrl.getHeaders();
        for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        Response response;
        call = callFactory.newCall(request);
        // execute blocks until the response arrives, so this must run off the main thread.
        response = call.execute();
        // The body is kept before the status check so cleanup can still close it when a failing
        // status throws.
        this.response = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }
        long contentLength = this.response.contentLength();
        // Wraps the body stream with its declared content length so reads can be checked against
        // it.
        stream = ContentLengthInputStream.obtain(this.response.byteStream(), contentLength);
        return stream;
    }

    @Override
    public void cleanup() {
        // A failure closing the stream is ignored so the body below still gets closed.
        try {
            if (stream != null)
                stream.close();
        } catch (IOException e) {
        }

        ResponseBody respBody = response;
        if (respBody != null)
            respBody.close();
    }

    @Override
    public String getId() {
        // Glide keys its caches on this value, so URLs with the same cache key share cached data.
        return glideUrl.getCacheKey();
    }

    @Override
    public void cancel() {
        // Reading the volatile field once keeps the null check and the cancel on the same call;
        // before openStream runs, cancel does nothing.
        Call local = call;
        if (local != null)
            local.cancel();
    }

}
