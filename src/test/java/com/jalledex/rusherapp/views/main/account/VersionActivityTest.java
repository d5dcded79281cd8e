/*
 * Opens About from the Account tab and checks that it shows the version code saved in
 * UserPreferences. It then checks that tapping the version card opens DeveloperSettingsActivity on
 * the fifth tap and not before. Started activities are read from Robolectric's shadow queue rather
 * than actually run.
 */
package com.jalledex.rusherapp.views.main.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.jalledex.rusherapp.AppHost;
import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.views.main.developer.DeveloperSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.CourierBackend;

/** About shows the version; five taps open developer settings. */
@RunWith(RobolectricTestRunner.class)
public class VersionActivityTest {
    @Test
    public void aboutShowsTheSavedVersionAndFiveTapsOpenDeveloperSettings() throws Exception {
        AppHost.newProcess();
        CourierBackend.start();
        Activity about = AppHost.openAccountRow(AppHost.signInToMain(), R.id.aboutlayout);

        // The label is compared with whatever UserPreferences holds, so the test does not depend
        // on a fixed version number.
        String saved = new UserPreferences().getSavedVersionCode();
        assertNotEquals("x", saved);
        assertEquals("Version: " + saved, ((TextView) about.findViewById(R.id.tv_versionCode)).getText().toString());

        // After four taps the shadow's queue must be empty; getNextStartedActivity returns null
        // only if no intent was recorded.
        for (int tap = 1; tap <= 4; tap++) {
            AppHost.click(about, R.id.mcv_version);
        }
        assertNull(shadowOf(about).getNextStartedActivity());
        // The fifth tap must record exactly the intent to developer settings.
        AppHost.click(about, R.id.mcv_version);
        assertEquals(DeveloperSettingsActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
