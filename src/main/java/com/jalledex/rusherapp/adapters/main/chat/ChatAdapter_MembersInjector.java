/*
 * Implements Dagger's MembersInjector for ChatAdapter by copying values from three providers into
 * its injected fields. The providers are supplied once, through the constructor or create, and
 * held for the injector's lifetime. Each injectMembers call asks every provider for a value and
 * assigns textFormatter, imageLoader and settings on the given adapter, in that order. The
 * assignments reach ChatAdapter's package-private fields directly, which works because both
 * classes share a package.
 */
package com.jalledex.rusherapp.adapters.main.chat;

import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatAdapter_MembersInjector
    implements MembersInjector<ChatAdapter> {
    private final Provider<CommonUtils> textFormatterProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<UserPreferences> settingsProvider;

    public ChatAdapter_MembersInjector(Provider<CommonUtils> textFormatterProvider, Provider<ImageLoader>
            imageLoaderProvider, Provider<UserPreferences> settingsProvider) {
        // assert only runs when JVM assertions are enabled; otherwise a null provider is accepted
        // here and fails later inside injectMembers.
        assert textFormatterProvider != null;
        this.textFormatterProvider = textFormatterProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<ChatAdapter> create(Provider<CommonUtils> textFormatterProvider, 
        Provider<ImageLoader> imageLoaderProvider, Provider<UserPreferences> settingsProvider) {
        return new ChatAdapter_MembersInjector(textFormatterProvider, imageLoaderProvider, settingsProvider);
    }

    @Override
    public void injectMembers(ChatAdapter instance) {
        // Failing fast here gives a clear message instead of a NullPointerException on the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.textFormatter = textFormatterProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.settings = settingsProvider.get();
    }
}
