package com.jalledex.rusherapp.di2;

import android.app.Application;

/**
 * Holds the Application passed at construction and returns that same instance on every call.
 */
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public Application provideApplication() {
        return application;
    }
}
