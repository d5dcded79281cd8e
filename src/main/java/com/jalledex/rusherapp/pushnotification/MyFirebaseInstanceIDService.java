/*
 * Extends the Firebase instance-ID service and acts as an API response listener, with its
 * dependencies held in injectable fields. No request is sent from here, and only the two listener
 * callbacks have bodies. A successful response is read for its request code with no further
 * effect, and a failed one closes the loading dialog.
 */
package com.jalledex.rusherapp.pushnotification;

import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.gson.Gson;

import javax.inject.Inject;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService implements ResponseListener {
    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Inject
    public CommonUtils appUtils;
    @Inject
    public ApiService apiService;
    @Inject
    public Gson gson;
    @Inject
    public ConfirmDialogFragment progressDialog;

    @Inject
    public PermissionManager appConfig;

    @Inject
    public UserPreferences sessionManager;

    public MyFirebaseInstanceIDService() {
    }


    @Override
    public void onSuccess(ApiResponse jsonResp, String tag) {
        // Responses not marked successful return at once; for the others the request code is read
        // and its value discarded.
        if (!jsonResp.isSuccess()) {
            return;
        }
        jsonResp.getRequestCode();
    }

    @Override
    public void onFailure(ApiResponse jsonResp, String call_type) {
        appUtils.dismissLoadingDialog();
    }
}
