/*
 * Shows today's trips as a paged list on the first page of the YourTrips screen. onCreateView
 * resolves the host activity, injects dependencies, binds views, resets the paging state and
 * requests the first ten records through orderHistoryToday. A scroll listener requests further
 * pages of ten as the list nears its end. The first successful reply hides the shimmer, toggles
 * the empty-state text and fills the adapter; later replies append. A failed reply or an error
 * hands back a pending page through releasePendingPage, so the same offset is asked for again.
 */
package com.jalledex.rusherapp.views.main.tripdetails;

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

public class Upcoming extends Fragment implements ResponseListener {
    public ApiService apiService;
    @InjectView(R.id.rcView)
    public RecyclerView rcView;
    @InjectView(R.id.listempty)
    public TextView emView;
    @InjectView(R.id.shimmerYourTrips)
    public ShimmerFrameLayout shimmerYourTrips;
    /**
     * loading marks a page request in flight, and firstLoad decides whether a reply is handled as
     * the first set. On each scroll, firstVisibleIndex holds the attached child count,
     * lastVisibleIndex the total item count and visibleCount the first visible position.
     */
    private boolean loading = false;
    private boolean firstLoad = true;
    private int visibleCount;
    private int firstVisibleIndex;
    private int lastVisibleIndex;
    private int maxLastVisible = 0;
    private int prefetchThreshold = 0;

    private LinearLayoutManager layoutManager;
    private TripsAdapter adapter;

    private int page = 0; //Start with 0 here & As we are using this initial page to get offset=0

    private YourTrips activity;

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
        // fail here with a ClassCastException carrying this message.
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
        // which onCreate sets.
        resolveActivity();
        AppController.getAppComponent().inject(this);

        // A root view kept from an earlier onCreateView is detached from its old parent before it
        // is reused, because a view can have only one parent. Otherwise the layout is inflated.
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
        loading = false;
        maxLastVisible = 0;
        firstLoad = true;
        showShimmer();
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
                if(dy > 0){
                    // A total count larger than any seen before means a page has arrived, so
                    // loading is released.
                    if (lastVisibleIndex > maxLastVisible) {
                        loading = false;
                        maxLastVisible = lastVisibleIndex;
                    }
                    if (!loading) {
                        // Example: 20 items, 8 rows attached and first visible position 12 give 20
                        // - 8 = 12 <= 12 + 0. page becomes 2 and offset 20 is requested, provided
                        // page was 1 before.
                        if ((lastVisibleIndex - firstVisibleIndex) <= (visibleCount + prefetchThreshold)) {
                            page++;
                            loadAnotherSet();
                            loading = true;
                        }
                    }
                }
            }
        });

        // The adapter starts on the empty list, and replies add rows to it through addTrips.
        adapter = new TripsAdapter(items, activity);
        rcView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    public void loadFirstSet() {
        Log.d("Upcoming", "loadFirstSet: ");
        // The first set always asks for offset 0 and limit 10, both sent as strings.
        apiService.orderHistoryToday(appSettings.getToken(), String.valueOf(0)
                , String.valueOf(10)).enqueue(new RequestCallback(this));
    }

    public void loadAnotherSet() {
        Log.d("Upcoming", "loadAnotherSet: ");
        // The offset grows by ten per page, so page 2 asks for records from offset 20.
        int offset = page * 10;
        apiService.orderHistoryToday(appSettings.getToken(), String.valueOf(offset)
                , String.valueOf(10)).enqueue(new RequestCallback(this));
    }

    /**
     * Undoes the page increment of a request still marked as loading, so the next qualifying
     * scroll asks for that offset again. When nothing is pending, or page is 0, the state is left
     * alone.
     */
    private void releasePendingPage() {
        if (loading && page > 0) {
            page--;
            loading = false;
        }
    }

    private void resolveActivity() {
        if (activityListener == null)
            return;

        activity = activityListener.getActivity() != null
                ? activityListener.getActivity()
                : (YourTrips) getActivity();
    }

    @Override
    public void onResponse(ApiResponse response, String tag) {

        // A reply is handled when it is valid or when its tag is empty. Any other reply is dropped
        // silently and leaves loading set.
        if (response.isValid() || TextUtils.isEmpty(tag)) {

            if (response.isSuccess()) {

                DeliveryHistory cat = gson.fromJson(response.getData(), DeliveryHistory.class);

                // Only a non-null first reply hides the shimmer and clears firstLoad. A null parse
                // keeps the next reply treated as the first.
                if (firstLoad) {
                    if (cat != null) {
                        hideShimmer();
                        Log.d("Upcoming", "onSuccess: First set of data");
                        items = cat.getTodayDelivery();
                        // The empty-state text is set only from the first reply, and appended
                        // pages never change it.
                        if (items.size() <= 0) {
                            emView.setVisibility(View.VISIBLE);
                        } else {
                            emView.setVisibility(View.GONE);
                        }
                        adapter.addTrips(items);
                        firstLoad = false;
                    }
                } else {

                    if (cat != null) {
                        ArrayList<DeliveryRecord> itemsNew = cat.getTodayDelivery();
                        adapter.addTrips(itemsNew);
                    }
                }

            } else {
                // A failed reply releases the pending page the same way onError does, before any
                // message is shown.
                releasePendingPage();
                if (!TextUtils.isEmpty(response.getMessage()))
                    dialogHelper.showDialogMessage(activity, messageDialog, response.getMessage());

            }
        }

    }

    @Override
    public void onError(ApiResponse response, String tag) {
        releasePendingPage();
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
