/*
 * Fills the three service fields that InboxItemActivity reads in onCreate from Dagger providers.
 * The providers are stored at construction. Each injectMembers call takes one value from each
 * provider and assigns it to the activity field of the same name.
 */
package com.jalledex.rusherapp.views.main.inbox;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.utils.CommonUtils;

public final class InboxItemActivityMembersInjector implements MembersInjector<InboxItemActivity> {

    private final Provider<CommonUtils> dialogHelper;
    private final Provider<ApiService> apiService;
    private final Provider<UserPreferences> userSession;

    /**
     * The null checks on providers run only when assertions are enabled.
     */
    public InboxItemActivityMembersInjector(Provider<CommonUtils> dialogHelper,
                                            Provider<ApiService> apiService,
                                            Provider<UserPreferences> userSession
    ) {
        assert dialogHelper != null;
        this.dialogHelper = dialogHelper;
        assert apiService != null;
        this.apiService = apiService;
        assert userSession != null;
        this.userSession = userSession;
    }

    /**
     * Forwards to the constructor in the same order: dialogHelper, apiService, userSession.
     */
    public static MembersInjector<InboxItemActivity> create(Provider<CommonUtils> dialogHelper,
                                                            Provider<ApiService> apiService,
                                                            Provider<UserPreferences> userSession
    ) {
        return new InboxItemActivityMembersInjector(dialogHelper, apiService, userSession);
    }

    @Override
    public void injectMembers(InboxItemActivity instance) {
        // A null activity is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // These must be set before onCreate uses dialogHelper, apiService and userSession.
        instance.dialogHelper = dialogHelper.get();
        instance.apiService = apiService.get();
        instance.userSession = userSession.get();
    }

}
