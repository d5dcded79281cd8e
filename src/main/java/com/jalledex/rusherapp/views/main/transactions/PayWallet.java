/*
 * Shows wallet payment history in a RecyclerView, seeded from the host CreditActivity's list and
 * extended page by page as the user scrolls down. The scroll listener bumps page and calls
 * loadHistory, which requests ten items at offset page*10; replies come back through onSuccess or
 * onFailure. Success formats each item's date and amount and appends them to the adapter, while
 * any failure decrements page and clears isLoading so the same page can be asked for again.
 * isLoading and previousTotalItemCount together keep one request in flight. Tapping a row opens
 * TransactionDialogActivity with the item as JSON.
 */
package com.jalledex.rusherapp.views.main.transactions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.wallet.PayWalletResponse;
import com.jalledex.rusherapp.wallet.WalletTransaction;
import com.jalledex.rusherapp.interfaces.CreditActivityListener;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PayWallet extends Fragment implements ResponseListener, TransactionsAdapter.OnItemClickListener {

    @Inject
    public ApiService apiService;

    @InjectView(R.id.rcViewTransHist)
    public RecyclerView rcView;
    @InjectView(R.id.listemptyTransHist)
    public TextView emView;
    private View rootView;
    /**
     * Resolved in onCreateView from the listener, falling back to the hosting activity; used for
     * progress and dialogs.
     */
    private CreditActivity activity;
    private CreditActivityListener activityListener;
    @Inject
    public CommonUtils utils;

    private TransactionsAdapter adapter;
    private ArrayList<WalletTransaction> transactions = new ArrayList<>();

    @Inject
    public Gson gson;

    private LinearLayoutManager layoutManager;
    /**
     * These three are overwritten on every scroll event from the layout manager and only feed the
     * load check.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;

    //Flag to show if it is already loading
    private boolean isLoading = false;

    //Total Items count prior to loading
    private int previousTotalItemCount = 0;

    //Adjusting number of threshold items while loading
    private int visibleThreshold = 0;

    //Page number for api call where each count is a 'skip' to a certain result index
    private int page = 0;

    /**
     * Built once per onCreateView and reused for every error message.
     */
    private AlertDialog dialog;

    @Inject
    public ConfirmDialogFragment customizer;

    @Inject
    public UserPreferences userPrefs;


    public static PayWallet newInstance() {
        return new PayWallet();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The host activity must implement CreditActivityListener. Any other host fails here with a
            // ClassCastException.
            activityListener = (CreditActivityListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Past must implement ActivityListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before anything touches activity, which the dialog, layout manager and adapter
        // all use.
        resolveActivity();
        AppController.getAppComponent().inject(this);

        // A view kept from an earlier creation is detached from its old parent so it can be
        // returned again; only the first call inflates.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_transhist, container, false);
        }

        ButterKnife.inject(this, rootView);
        dialog = utils.createOkDialog(activity);

        // The adapter and onItemClick both read this list, so click positions index into the
        // host's items.
        transactions = ((CreditActivity) getActivity()).getServiceItems();

        layoutManager = new LinearLayoutManager(activity);
        rcView.setHasFixedSize(true);
        rcView.setLayoutManager(layoutManager);

        adapter = new TransactionsAdapter(transactions, activity, 1, PayWallet.this);

        // Clearing first keeps a reused RecyclerView from collecting one scroll listener per
        // onCreateView call.
        rcView.clearOnScrollListeners();
        rcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = layoutManager.getChildCount();
                Log.d("PayWallet", "onScrolled: visibleItemCount = " + visibleItemCount);

                totalItemCount = layoutManager.getItemCount();
                Log.d("PayWallet", "onScrolled: totalItemCount = " + totalItemCount);

                pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                Log.d("PayWallet", "onScrolled: pastVisibleItems = " + pastVisibleItems);

                // Only downward scrolls can trigger a load; a grown item count means the last page
                // arrived, which releases isLoading.
                if (dy > 0) {
                    if (totalItemCount > previousTotalItemCount) {
                        isLoading = false;
                        Log.d("PayWallet", "onScrolled: isLoading = false");
                        previousTotalItemCount = totalItemCount;
                    }

                    // With a threshold of 0, a total of 20, 5 visible and first visible position
                    // 15 give 15 <= 15, so page goes up and the next ten are requested.
                    if (!isLoading && (totalItemCount - visibleItemCount) <= (pastVisibleItems + visibleThreshold)) {

                        activity.showProgress();

                        Toast.makeText(activity, "Loading more items...", Toast.LENGTH_SHORT).show();

                        page++;
                        loadHistory();
                        // Set after the call so further scroll events skip loading until the count
                        // grows or a callback clears it. A page that adds no items leaves the
                        // count unchanged and the flag set.
                        isLoading = true;
                    }
                }

            }
        });

        // The empty label is only made visible here, based on the seeded list.
        if (transactions.size() <= 0) {
            emView.setVisibility(View.VISIBLE);
        }

        rcView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    private void loadHistory() {

        // Page size is ten, so page 3 asks the server for items 30 to 39.
        int skip = page * 10;

        apiService.payWalletHistory(userPrefs.getToken(), String.valueOf(skip), String.valueOf(10))
                .enqueue(new RequestCallback(137, this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void resolveActivity() {
        if (activityListener == null) {
            return;
        }

        activity = activityListener.getCreditActivity() != null ? activityListener.getCreditActivity() : (CreditActivity) getActivity();
    }

    @Override
    public void onSuccess(ApiResponse response, String tripId) {
        // The second argument is shown as the message when the response is not valid and that
        // argument is non-empty.
        if (response.isValid() || TextUtils.isEmpty(tripId)) {

            if (response.isSuccess()) {

                PayWalletResponse payWalletResponse = gson.fromJson(response.getData(), PayWalletResponse.class);
                ArrayList<WalletTransaction> transactionsResponse = payWalletResponse.getPayTransactionHistory();

                // Each item's date and amount are rewritten in place to display form before the
                // batch reaches the adapter.
                for (int i = 0; i < transactionsResponse.size(); i++) {
                    String amount = transactionsResponse.get(i).getAmount();
                    String date = transactionsResponse.get(i).getDate();
                    transactionsResponse.get(i).setDate(utils.formatDateTime(date));
                    transactionsResponse.get(i).setAmount(utils.formatAmount(amount));
                }

                // page stays as incremented and isLoading is left for the scroll listener to clear
                // once the count grows.
                adapter.addItems(transactionsResponse);

                activity.hideProgress();
            } else {
                // The progress indicator is hidden and the page is released so that scrolling can
                // request it again. A dialog is shown only when there is a message.
                activity.hideProgress();
                page--;
                isLoading = false;
                if (!TextUtils.isEmpty(response.getMessage())) {
                    utils.showDialogMessage(activity, dialog, response.getMessage());
                }
            }

        } else {
            // A failed reply with a message, such as the offline one, releases the page as well.
            activity.hideProgress();
            page--;
            isLoading = false;
            utils.showDialogMessage(activity, dialog, tripId);
        }
    }

    @Override
    public void onFailure(ApiResponse response, String tripId) {
        activity.hideProgress();
        // Undoes the increment made before the request, e.g. a failed page 3 goes back to 2 and
        // the next trigger asks for 3 again.
        page--;
        isLoading = false;
        if (!TextUtils.isEmpty(response.getMessage())) {
            utils.showDialogMessage(activity, dialog, response.getMessage());
        }
    }

    @Override
    public void onItemClick(int position) {
        Log.d("PayWallet", "onTransactionItemClick: You clicked " + transactions.get(position).getTrnxId());
        Intent intent = new Intent(activity, TransactionDialogActivity.class);

        // The row at position is passed as a Gson JSON string with type pay, for the dialog
        // activity to read back.
        String serialized = this.gson.toJson(transactions.get(position));
        intent.putExtra("type", "pay");
        intent.putExtra("transactionItem", serialized);

        startActivity(intent);
    }
}
