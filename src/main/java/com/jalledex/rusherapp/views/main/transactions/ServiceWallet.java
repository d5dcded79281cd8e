/*
 * Shows service wallet transactions in a fragment, starting from the host CreditActivity's pay
 * items and appending pages fetched as the user scrolls down. The scroll listener, loadHistory and
 * the two reply handlers share pageIndex and loading. Scrolling near the end bumps the page and
 * sets loading, and a good reply appends the items. A failed reply steps the page back and clears
 * loading, so the same page can be requested again. Tapping a row opens TransactionItemActivity
 * with that row's details.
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.wallet.ServiceWalletResponse;
import com.jalledex.rusherapp.wallet.WalletTransaction;
import com.jalledex.rusherapp.interfaces.CreditActivityListener;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Fragment to display the service wallet transaction history
 */

public class ServiceWallet extends Fragment implements ResponseListener, ServiceTransactionsAdapter.OnItemClickListener {


    /**
     * Resolved in onCreateView from the listener's host, falling back to getActivity; used for
     * progress, dialogs and the layout manager.
     */
    private CreditActivity hostActivity;

    @Inject
    public ApiService apiService;
    @Inject
    public UserPreferences session;
    @Inject
    public ConfirmDialogFragment progressDialog;
    @Inject
    public CommonUtils utils;
    @Inject
    public Gson gson;

    @InjectView(R.id.rcViewTransHist)
    public RecyclerView rcView;

    @InjectView(R.id.listemptyTransHist)
    public TextView emView;

    /**
     * Set in onCreate from the host activity.
     */
    private CreditActivityListener activityListener;
    private AlertDialog alertDialog;
    private ServiceTransactionsAdapter adapter;
    /**
     * The host's list; the adapter is built over it, and onItemClick reads rows from it by
     * position.
     */
    private ArrayList<WalletTransaction> transactions;
    /**
     * Kept across view recreation so the same inflated layout is reused.
     */
    private View rootView;

    private LinearLayoutManager layoutManager;

    //for endless scroll
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    /**
     * True from the moment a page is requested until the item count grows or the request fails.
     */
    private boolean loading = false;

    /**
     * Item count when loading was last cleared; a larger count means the previous page has
     * arrived.
     */
    private int previousTotal = 0;
    /**
     * With zero, a load starts only once the last item is visible.
     */
    private int visibleThreshold = 0;
    /**
     * Page number of the latest request; each page holds 10 items, so page 2 starts at offset 20.
     */
    private int pageIndex = 0;

    public ServiceWallet() {
        // Required empty public constructor
    }

    public static ServiceWallet newInstance() {
        return new ServiceWallet();
    }


    /**
     * A host that is not an CreditActivityListener fails here with a ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the host activity has to provide the listener
        try {
            activityListener = (CreditActivityListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Past must implement ActivityListener");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before injection; when activityListener is null, hostActivity is left as it was.
        resolveHostActivity();
        AppController.getAppComponent().inject(this);
        // A reused root may still be attached to the previous container, and a view that has a
        // parent cannot be added to another one, so it is removed first.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_transhist, container, false);
        }
        // Rebinds rcView and emView every time, whether the root is new or reused.
        ButterKnife.inject(this, rootView);
        alertDialog = utils.createOkDialog(hostActivity);

        transactions = ((CreditActivity) getActivity()).getPayItems();
        layoutManager = new LinearLayoutManager(hostActivity);
        rcView.setHasFixedSize(true);
        rcView.setLayoutManager(layoutManager);
        adapter = new ServiceTransactionsAdapter(transactions, hostActivity, this);

        // Clearing first keeps a reused RecyclerView from piling up one scroll listener per
        // recreated view.
        rcView.clearOnScrollListeners();
        rcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                ServiceWallet.this.visibleItemCount = layoutManager.getChildCount();
                Log.d("ServiceWallet", "onScrolled: visibleItemCount = " + ServiceWallet.this.visibleItemCount);
                ServiceWallet.this.totalItemCount = layoutManager.getItemCount();
                Log.d("ServiceWallet", "onScrolled: totalItemCount = " + ServiceWallet.this.totalItemCount);
                ServiceWallet.this.pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                Log.d("ServiceWallet", "onScrolled: pastVisibleItems = " + ServiceWallet.this.pastVisibleItems);
                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    // A total above previousTotal means the last requested page arrived, so a new
                    // one may be requested.
                    if (ServiceWallet.this.totalItemCount > ServiceWallet.this.previousTotal) {
                        ServiceWallet.this.loading = false;
                        Log.d("ServiceWallet", "onScrolled: isLoading = false");
                        ServiceWallet.this.previousTotal = ServiceWallet.this.totalItemCount;
                    }

                    // Example: with 10 items, 5 visible and the first visible at position 5, 10-5
                    // <= 5+0 holds, so the next page is requested. loading then blocks further
                    // requests until the count exceeds 10.
                    if (!ServiceWallet.this.loading && (ServiceWallet.this.totalItemCount - ServiceWallet.this.visibleItemCount)
                            <= (ServiceWallet.this.pastVisibleItems + ServiceWallet.this.visibleThreshold)) {

                        ServiceWallet.this.hostActivity.showProgress();
                        Toast.makeText(ServiceWallet.this.hostActivity, "Loading more items...", Toast.LENGTH_SHORT).show();
                        // The page is bumped before loadHistory, which reads it for the offset.
                        ServiceWallet.this.pageIndex++;
                        loadHistory();
                        ServiceWallet.this.loading = true;
                    }
                }
            }
        });

        // The empty label is made visible only when the host list starts empty.
        if (transactions.size() <= 0) {
            emView.setVisibility(View.VISIBLE);
        }

        rcView.setAdapter(adapter);
        return rootView;
    }

    private void loadHistory() {
        // The offset is pageIndex times the page size of 10; for example, page 3 asks for 10 items
        // starting at offset 30.
        int offset = pageIndex * 10;
        apiService.serviceWalletHistory102220(session.getToken(), String.valueOf(offset), String.valueOf(10)).enqueue(new RequestCallback(138, this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Leaves hostActivity unchanged when onCreate did not set a listener.
     */
    private void resolveHostActivity() {
        if (activityListener == null)
            return;
        hostActivity = (CreditActivity) (activityListener.getHostActivity() != null ? activityListener.getHostActivity() : getActivity());
    }


    @Override
    public void onSuccess(ApiResponse response, String message) {

        // A failed reply with a message hides progress, shows the message and allows the page to
        // be requested again. One with an empty message falls through to isValid.
        if (!response.isSuccessful() && !TextUtils.isEmpty(message)) {
            hostActivity.hideProgress();
            utils.showDialogMessage(hostActivity, alertDialog, message);
            loading = false;
            pageIndex--;
            return;
        }
        // Each row's date and amount are rewritten in display format before the page is appended.
        if (response.isValid()) {
            ServiceWalletResponse walletHistoryResponse = gson.fromJson(response.getData(), ServiceWalletResponse.class);
            ArrayList<WalletTransaction> txHist = walletHistoryResponse
                    .getServiceTransactionHistory();
            for (int i = 0; i < txHist.size(); i++) {
                String amountAsString = txHist.get(i).getAmount();
                String dateAsString = txHist.get(i).getDate();
                txHist.get(i).setDate(utils.formatDateTime(dateAsString));
                txHist.get(i).setAmount(utils.formatAmount(amountAsString));
            }
            // loading stays true here; the scroll listener clears it once it sees the item count
            // grow.
            adapter.addItems(txHist);
            hostActivity.hideProgress();
        } else {
            // Progress is hidden and the page released; a dialog is shown only when there is a
            // message.
            hostActivity.hideProgress();
            loading = false;
            pageIndex--;
            if (!TextUtils.isEmpty(response.getMessage())) {
                utils.showDialogMessage(hostActivity, alertDialog, response.getMessage());
            }
        }


    }

    /**
     * Hides progress and releases the page without showing any message.
     */
    @Override
    public void onFailure(ApiResponse response, String message) {
        hostActivity.hideProgress();
        loading = false;
        pageIndex--;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(hostActivity, TransactionItemActivity.class);

        WalletTransaction wTrans = transactions.get(position);
        String paymentId = wTrans.getTrnxId();
        String servName = wTrans.getTrnxType();
        String remarks = wTrans.getRemarks();
        intent.putExtra("trnx_id", paymentId);
        intent.putExtra("type", servName);
        intent.putExtra("remarks", remarks);
        intent.putExtra("date", wTrans.getDate());
        intent.putExtra("servFee", wTrans.getPaymayaServiceCharge());
        intent.putExtra("cashinId",wTrans.getCashinId());
        intent.putExtra("amount",wTrans.getAmount());
        intent.putExtra("comment",wTrans.getComment());
        startActivity(intent);

    }
}
