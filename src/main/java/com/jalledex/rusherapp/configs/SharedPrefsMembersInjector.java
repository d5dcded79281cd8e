/*
 * Fills the prefs field of an already built UserPreferences with a SharedPreferences taken from
 * the Provider given at construction, as a Dagger MembersInjector; create is a static factory
 * around the constructor, and injectMembers must run before prefs is read.
 */
package com.jalledex.rusherapp.configs;

import android.content.SharedPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharedPrefsMembersInjector implements MembersInjector<UserPreferences> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public SharedPrefsMembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is accepted
        // and fails later inside injectMembers.
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<UserPreferences> create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SharedPrefsMembersInjector(sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(UserPreferences instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get() again, so whether instances share one SharedPreferences
            // depends on the provider's binding.
            instance.prefs = sharedPreferencesProvider.get();
        }
    }
}
