/*
 * Holds a Context that the application component injects into the public field on construction.
 */
package com.jalledex.rusherapp.utils;

import android.content.Context;

import com.jalledex.rusherapp.configs.AppController;

public class ContextHolder {

    public Context context;

    public ContextHolder() {
        AppController.getAppComponent().inject(ContextHolder.this);
    }

}
