/*
 * Shows past trips as a paged list on one page of the YourTrips screen. onCreateView resolves the
 * host activity, injects dependencies, binds views, resets the paging state, opens a local cursor
 * and requests the first ten records. A scroll listener then requests further pages of ten as the
 * list nears its end. Replies come back through onResponse and onError via RequestCallback: the
 * first successful reply hides the shimmer and fills the adapter, and later replies append to it.
 * The scroll listener and both callbacks share page, loading and maxLastVisible.
 */
package com.jalledex.rusherapp.views.main.tripdetails;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.adapters.main.TripsAdapter;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.DatabaseWrapper;
import com.jalledex.rusherapp.database.PastTripsDao;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interfaces.TripsActivityListener;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.trips.model.DeliveryHistory;
import com.jalledex.rusherapp.trips.model.DeliveryRecord;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Past extends Fragment implements ResponseListener {
    public ApiService apiService;
    @InjectView(R.id.rcView)
    public RecyclerView rcView;
    @InjectView(R.id.listempty)
    public TextView emView;
    @InjectView(R.id.shimmerYourTrips)
    public ShimmerFrameLayout shimmerYourTrips;
    /**
     * loading holds back further page requests until a larger item count is seen or onError clears
     * it. firstLoad decides whether a reply is handled as the first set or as an appended page.
     */
    private boolean loading = false;
    private boolean firstLoad = true;
    /**
     * These are refreshed on every scroll. firstVisibleIndex holds the attached child count,
     * lastVisibleIndex holds the adapter's total item count and visibleCount holds the first
     * visible position.
     */
    private int visibleCount;
    private int firstVisibleIndex;
    private int lastVisibleIndex;
    private boolean hasMore = true;
    /**
     * maxLastVisible is the largest item count seen so far; a count above it shows that a page has
     * arrived. prefetchThreshold adds rows of slack to the load test, and at 0 it adds none.
     */
    private int maxLastVisible = 0;
    private int prefetchThreshold = 0;

    private LinearLayoutManager layoutManager;
    private TripsAdapter adapter;

    private int page = 0; //Start with 0 here & As we are using this initial page to get offset=0

    private YourTrips activity;

    private DatabaseWrapper sessionManager;

    /**
     * This cursor over stored past trips is opened each time the view is built and closed in
     * onDestroyView.
     */
    private Cursor cursor;

    private androidx.appcompat.app.AlertDialog messageDialog;

    public CommonUtils dialogHelper;
    public ConfirmDialogFragment customizeHelper;
    public UserPreferences appSettings;
    public Gson gson;


    ArrayList<DeliveryRecord> items;

    private View rootView;
    private TripsActivityListener activityListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must implement TripsActivityListener. Any other activity makes the fragment
        // fail here with a ClassCastException that carries this class's own message.
        try {
            activityListener = (TripsActivityListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Past must implement ActivityListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This must run first because everything below uses activity. It reads activityListener,
        // which onCreate sets; if that is unset, activity stays null.
        resolveActivity();
        AppController.getAppComponent().inject(this);

        // A root view kept from an earlier onCreateView is detached from its old parent before it
        // is returned again, because a view can have only one parent. The layout is inflated only
        // when no root view exists yet.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_yourtrips, container, false);
        }
        ButterKnife.inject(this, rootView);

        // Paging state is reset on every view creation, so the list restarts at offset 0 with an
        // empty item list even when rootView was reused.
        messageDialog = dialogHelper.createOkDialog(activity);
        items = new ArrayList<>();
        page = 0;
        maxLastVisible = 0;
        loading = false;
        firstLoad = true;
        showShimmer();
        sessionManager = DatabaseWrapper.getInstance(activity);
        cursor = PastTripsDao.getPastTripsCursor(activity);
        // The reply to this request is handled in onResponse, which adds rows through the adapter
        // assigned further down.
        loadFirstSet();

        layoutManager = new LinearLayoutManager(activity);
        rcView.setHasFixedSize(true);
        rcView.setLayoutManager(layoutManager);
        // Clearing the scroll listeners first stops a reused RecyclerView from collecting one more
        // listener on each re-creation.
        rcView.clearOnScrollListeners();
        rcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisibleIndex = layoutManager.getChildCount();
                lastVisibleIndex = layoutManager.getItemCount();
                visibleCount = layoutManager.findFirstVisibleItemPosition();

                // Request the next page once the list nears its end while scrolling down
                if (dy > 0) {
                    // A total count larger than any seen before means a requested page has landed,
                    // so loading is released for the next request.
                    if (lastVisibleIndex > maxLastVisible) {
                        loading = false;
                        maxLastVisible = lastVisibleIndex;

                    }
                    if (!loading) {
                        // Example: 10 items, 7 rows attached and first visible position 3 give 10
                        // - 7 = 3 <= 3 + 0. page then becomes 1, offset 10 is requested, and
                        // loading blocks repeats until the count grows past 10.
                        if ((lastVisibleIndex - firstVisibleIndex) <= (visibleCount + prefetchThreshold)) {
                            page++;
                            loadAnotherSet();
                            loading = true;
                        }
                    }
                }
            }
        });

        // The adapter receives the fresh empty list, and replies grow it through addTrips instead
        // of replacing the adapter.
        adapter = new TripsAdapter(items, activity);
        rcView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        super.onDestroyView();
    }

    public void loadFirstSet() {
        Log.d("Past", "loadFirstSet: ");
        // Offset and limit are sent as strings. The first set always asks for offset 0 and limit
        // 10.
        apiService.orderHistoryPast(appSettings.getToken(), String.valueOf(0)
                , String.valueOf(10)).enqueue(new RequestCallback(this));
    }

    public void loadAnotherSet() {
        Log.d("Past", "loadAnotherSet: ");
        // The offset grows by ten per page, so page 3 asks for records from offset 30.
        int offset = page * 10;
        apiService.orderHistoryPast(appSettings.getToken(), String.valueOf(offset)
                , String.valueOf(10)).enqueue(new RequestCallback(this));
    }

    /**
     * Uses the listener's activity if it has one, otherwise casts getActivity() to YourTrips. With no
     * listener, activity stays unchanged.
     */
    private void resolveActivity() {
        if (activityListener == null)
            return;

        activity = activityListener.getActivity() != null
                ? activityListener.getActivity()
                : (YourTrips) getActivity();
    }

    @Override
    public void onResponse(ApiResponse response, String tag) {

        sessionManager = DatabaseWrapper.getInstance(activity);

        // A reply is handled when it is valid or when its tag is empty. Any other reply is dropped
        // without a message.
        if (response.isValid() || TextUtils.isEmpty(tag)) {

            if (response.isSuccess()) {

                DeliveryHistory cat = gson.fromJson(response.getData(), DeliveryHistory.class);

                // Only a non-null first reply hides the shimmer and clears firstLoad. A null parse
                // leaves the shimmer running, and the next reply is treated as the first again.
                if (firstLoad) {
                    if (cat != null) {
                        hideShimmer();
                        Log.d("Past", "onSuccess: First set of data");
                        items = cat.getPastDelivery();
                        adapter.addTrips(items);
                        firstLoad = false;
                    }
                } else {

                    if (cat != null) {
                        ArrayList<DeliveryRecord> itemsNew = cat.getPastDelivery();
                        adapter.addTrips(itemsNew);
                    }
                }

            } else {
                // A failed reply shows its server message in the shared OK dialog, and only when a
                // message is present.
                if (!TextUtils.isEmpty(response.getMessage()))
                    dialogHelper.showDialogMessage(activity, messageDialog, response.getMessage());

            }
        }
    }

    @Override
    public void onError(ApiResponse response, String tag) {
        // A failed request hands back its page number, so the next qualifying scroll asks for the
        // same offset again. loading is cleared only in this branch, and at page 0 nothing
        // changes.
        if (page > 0) {
            page--;
            loading = false;
        }
        if (!TextUtils.isEmpty(response.getMessage()))
            dialogHelper.showDialogMessage(activity, messageDialog, response.getMessage());
    }

    public void showShimmer() {
        shimmerYourTrips.startShimmer();
    }

    public void hideShimmer() {
        // This stops the animation and swaps the placeholder for the list.
        shimmerYourTrips.stopShimmer();
        shimmerYourTrips.setVisibility(View.GONE);
        rcView.setVisibility(View.VISIBLE);
    }
}
