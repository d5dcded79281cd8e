package com.jalledex.rusherapp.utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Sets up MainActivity's bottom tabs so that all four keep their label shown and stay in place
 * when selected (no shifting mode).
 */
public class NavigationHelper {

    private NavigationHelper() {
    }

    public static void setup(BottomNavigationView navigationView) {
        navigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        navigationView.setItemHorizontalTranslationEnabled(false);
    }
}
