/*
 * Builds the HTTP stack for ApiService. The interceptors and Gson feed provideOkHttpBuilder and
 * provideRetrofit, and their result feeds provideApiService; the factories in this package make
 * those calls in that order. The base URL given to the constructor becomes Retrofit's fixed base.
 * The BaseUrlInterceptor shared across clients can rewrite each request's scheme, host, port and
 * leading path segment once its setBaseUrl has been called.
 */
package com.jalledex.rusherapp.di2;

import android.content.Context;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interceptors.AuthInterceptor;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.interceptors.ConnectivityInterceptor;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    private String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    BaseUrlInterceptor provideBaseUrlInterceptor() {
        // Returns the process-wide singleton, so a setBaseUrl call anywhere changes the
        // destination of every client built with it.
        return BaseUrlInterceptor.getInstance();
    }

    public HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // HEADERS logs the request line and headers of each call but not the bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return interceptor;
    }

    public Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        // Maps Java field names to snake_case JSON keys, for example userName to user_name.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return builder.create();
    }

    public OkHttpClient.Builder provideOkHttpBuilder(Context context, HttpLoggingInterceptor cache, UserPreferences authConfig, BaseUrlInterceptor baseUrlInterceptor) {

        // Read and write time out after 5 minutes each; the connect timeout keeps OkHttp's
        // default.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(baseUrlInterceptor)
                .writeTimeout(5, TimeUnit.MINUTES);

        // Application interceptors run in the order they were added: URL rewrite, logging,
        // connectivity check, then the auth header. Logging therefore sees the rewritten URL but
        // not the Authorization header. It also runs even when the connectivity interceptor
        // answers offline with code 600.
        builder.addInterceptor(cache);
        builder.addInterceptor(new ConnectivityInterceptor(context));
        builder.addInterceptor(new AuthInterceptor(authConfig));

        return builder;
    }

    public Retrofit provideRetrofit(OkHttpClient.Builder okHttpBuilder, Gson gson) {
        // Retrofit rejects a base URL whose path does not end in '/'. Each call builds a new
        // OkHttpClient from the passed builder.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpBuilder.build())
                .build();
    }

    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

}
