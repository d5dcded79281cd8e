package com.jalledex.rusherapp.interfaces;

import com.jalledex.rusherapp.data.local.ApiResponse;

/**
 * Listener of an API call made through RequestCallback, which calls onSuccess when the server
 * answered and onComplete when the call failed. Listeners name these two callbacks in several
 * ways; each default hands on to the next name, so the one a listener overrides is the one that
 * runs.
 */
public interface ResponseListener {
    default void onSuccess(ApiResponse response, String message) {
        onResponse(response, message);
    }

    default void onResponse(ApiResponse response, String message) {
        onResponseSuccess(response, message);
    }

    default void onResponseSuccess(ApiResponse response, String message) {
    }

    default void onComplete(ApiResponse response, String message) {
        onFailure(response, message);
    }

    default void onFailure(ApiResponse response, String message) {
        onError(response, message);
    }

    default void onError(ApiResponse response, String message) {
        onResponseError(response, message);
    }

    default void onResponseError(ApiResponse response, String message) {
    }
}
