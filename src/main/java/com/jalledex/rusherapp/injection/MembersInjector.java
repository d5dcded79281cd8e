package com.jalledex.rusherapp.injection;

import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.views.main.MainActivity;

/**
 * Entry point MainActivity.onCreate uses to inject itself: it hands the activity to the app
 * component's inject(MainActivity), so the fields get the component's singletons. Use only after
 * AppController.onCreate has built the component.
 */
public class MembersInjector {

    private static final MembersInjector INSTANCE = new MembersInjector();

    private MembersInjector() {
    }

    public static MembersInjector getInstance() {
        return INSTANCE;
    }

    public void injectMembers(MainActivity activity) {
        AppController.getAppComponent().inject(activity);
    }
}
