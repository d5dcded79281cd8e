/*
 * Shows the driver's inbox as a paged list that is served from a local database and refilled from
 * the server. On the first open in a session, it queues a request for the first 10 messages. Each
 * reply is written row by row through InboxDao, and showInboxList then reads the whole table back
 * and rebuilds the RecyclerView. Server replies come back through onSuccess or onFailure, keyed by
 * request code: 159 for fetching messages and 161 for deleting all of them. The scroll listener,
 * loadNextPage and releaseFailedPage share the paging fields previousTotal, currentPage and
 * isLoading.
 */
package com.jalledex.rusherapp.views.main.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.adapters.main.InboxAdapter;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.InboxDao;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.model.inbox.InboxItem;
import com.jalledex.rusherapp.model.inbox.InboxListResponse;
import com.jalledex.rusherapp.model.inbox.InboxMessageResponse;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.main.inbox.InboxItemActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InboxActivity extends AppCompatActivity implements
        InboxAdapter.InboxAdapterListener, ResponseListener {

    @Inject
    public CommonUtils appInfo;
    @InjectView(R.id.tvTitle)
    public TextView tvTitle;
    @InjectView(R.id.rcViewInbox)
    public RecyclerView rView;
    @InjectView(R.id.tv_inboxIsEmpty)
    public TextView tv_inboxIsEmpty;
    @InjectView(R.id.shimmerInbox)
    public ShimmerFrameLayout shimmerInbox;
    @InjectView(R.id.rlt_mainLayout)
    public RelativeLayout rlt_mainLayout;
    @InjectView(R.id.iv_deleteInboxHeader)
    public ImageView iv_deleteInbox;
    @InjectView(R.id.swr_inboxItems)
    public SwipeRefreshLayout swr_inboxItems;
    @Inject
    public ApiService apiService;
    @Inject
    public UserPreferences session;
    public InboxAdapter adapter;
    /**
     * Holds the rows from the last database read, starting empty. Click positions and the delete
     * button's empty check both rely on it.
     */
    List<InboxItem> inboxItems;
    @Inject
    public Gson gson;
    /**
     * One OK dialog is built in onCreate and reused for every server message.
     */
    private AlertDialog messageDialog;
    /**
     * previousTotal is the list size seen at the last growth. A rise above it means the requested
     * page has arrived.
     */
    private int previousTotal = 0;
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;
    private int currentPage = 0;
    /**
     * With a threshold of 0, the next page is requested only when the last item is on screen.
     */
    private int visibleThreshold = 0;
    private boolean isLoading = false;
    /**
     * This stays null until the first non-empty showInboxList, so the first rebuild has no scroll
     * state to keep.
     */
    private LinearLayoutManager layoutManager;

    @OnClick(R.id.ivBack)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("InboxActivity", "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        ButterKnife.inject(this);
        AppController.getAppComponent().inject(this);
        // appInfo must be injected on the line above before it can build the dialog.
        messageDialog = appInfo.createOkDialog(this);
        iv_deleteInbox.setVisibility(View.VISIBLE);

        tvTitle.setText(getResources().getString(R.string.inbox_driver));

        inboxItems = new ArrayList<>();

        /*  SHIMMER LAYOUT */
        if (!session.hasInboxLoaded()) {
            // The loaded flag is set right after the request is queued, not when it succeeds. So a
            // later open in the same session shows the stored rows, even if this fetch failed.
            shimmerInbox.startShimmer();
            loadInbox();
            session.setInboxLoaded(true);
        } else {
            hideShimmer();
            showInboxList();
        }

        // Deletion asks for confirmation first, then removes the local rows. The server request
        // (code 161) is sent only if the local delete reports success.
        iv_deleteInbox.setOnClickListener(
                new View.OnClickListener() {
                    // confirmDelete keeps the result of the last local delete; it is read only
                    // within the same OK click.
                    boolean confirmDelete;

                    @Override
                    public void onClick(View v) {
                        if (appInfo.isClickAllowed()) {
                            // inboxItems reflects the last database read, so rows saved since then
                            // are not counted until the list is shown again.
                            if (inboxItems.size() > 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(InboxActivity.this, R.style.JalleDexAlertDialog);
                                builder.setCancelable(false);
                                builder.setMessage("Are you sure you want to delete the inbox items?");
                                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        confirmDelete = InboxDao.deleteAllInboxItems(InboxActivity.this);
                                        if (confirmDelete) {
                                            apiService.removeInboxMessage(session.getToken(), "", 1).enqueue(new RequestCallback(161, InboxActivity.this));
                                        }
                                    }
                                });
                                AlertDialog dialog = builder.create();
                                // The window feature must be requested before show, or it has no
                                // effect on the dialog.
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.show();
                            } else {
                                Toast.makeText(InboxActivity.this, "Inbox is already empty!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });

        // A pull-to-refresh asks again for offset 0 with 10 items, and the spinner is hidden at
        // once instead of waiting for the reply.
        swr_inboxItems.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadInbox();
                swr_inboxItems.setRefreshing(false);
            }
        });

        swr_inboxItems.setColorSchemeColors(getResources().getColor(R.color.app_orange));
    }

    /**
     * When there is no network, the screen falls back to whatever rows are already stored.
     */
    private void loadInbox() {
        if (appInfo.isNetworkAvailable(this)) {
            apiService.latestInboxMessages(session.getToken(), 0, 10).enqueue(new RequestCallback(159, this));
        } else {
            hideShimmer();
            showInboxList();
        }
    }

    /**
     * Each message is upserted by msg_id. The screen then re-reads the whole table, so it shows
     * every stored row, not only this reply. The list must not be null, because toInboxMessages
     * calls size on it.
     */
    public void saveInboxItems(ArrayList<InboxMessageResponse> inboxMessageResponses) {
        ArrayList<InboxItem> messages = toInboxMessages(inboxMessageResponses);
        int size = messages.size();
        for (int i = 0; i < size; i++) {
            InboxDao.updateInboxItem(this, messages.get(i));
        }
        showInboxList();
    }

    /**
     * Maps each server message to an InboxItem in the same order. The id and body go through
     * String.valueOf, and every item gets the same button text.
     */
    private ArrayList<InboxItem> toInboxMessages(ArrayList<InboxMessageResponse> inboxMessageResponses) {
        ArrayList<InboxItem> inboxMessages = new ArrayList<>();
        for (int i = 0; i < inboxMessageResponses.size(); i++) {
            //Create a new inbox message
            InboxItem messageItem = new InboxItem();
            //set its id, the msg_id that InboxDao keys the row by
            messageItem.setMsgId(String.valueOf(inboxMessageResponses.get(i).getId()));
            //set its title
            messageItem.setTitle(inboxMessageResponses.get(i).getTitle());
            //set its from
            messageItem.setFrom(inboxMessageResponses.get(i).getFrom());
            //set its timestamp
            messageItem.setTimestamp(inboxMessageResponses.get(i).getTimestamp());
            //set its subject
            messageItem.setSubject(inboxMessageResponses.get(i).getSubject());
            //set its type
            messageItem.setType(inboxMessageResponses.get(i).getType());
            //set its body
            messageItem.setBody(String.valueOf(inboxMessageResponses.get(i).getBody()));
            //set its status
            messageItem.setStatus(inboxMessageResponses.get(i).getStatus());
            //set its read state
            messageItem.setReadState(inboxMessageResponses.get(i).getReadState());
            //set the button text as a Click here
            messageItem.setButtonText("CLICK HERE");
            //Add the newly inboxItems to the list
            inboxMessages.add(messageItem);
        }
        inboxMessages.size();
        //Return the inboxMessages list
        return inboxMessages;
    }

    /**
     * On an SQLiteException, inboxItems keeps its previous contents, and the branch below runs on
     * those. Each call rebuilds the layout manager, adapter and scroll listener from scratch.
     */
    public void showInboxList() {
        // check if db has inboxItems
        try {
            // if there is at least one inbox item in the db we load it
            inboxItems = InboxDao.getInboxItems(this);
        } catch (SQLiteException e) {
            Log.d("InboxActivity", "getMessages: no items!");
        }
        // if inbox isn't empty
        if (inboxItems.size() > 0) {
            //make the empty inbox invisible
            tv_inboxIsEmpty.setVisibility(View.GONE);
            rView.setVisibility(View.VISIBLE);
            // Keep the current scroll position across the rebuild
            Parcelable scrollState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
            // Help us manage the layout of the Inbox activity manually
            layoutManager = new LinearLayoutManager(this);
            // Mark the recycler view as having a fixed size
            rView.setHasFixedSize(true);
            // enable nested scrolling for rView
            rView.setNestedScrollingEnabled(true);
            // set setLayoutManager
            rView.setLayoutManager(layoutManager);
            // Initialize an inbox adapter to load cardViews
            adapter = new InboxAdapter(this, inboxItems, this);
            // Reading item 0 is valid here because this branch requires at least one item.
            Log.d("InboxActivity", "getInboxItems: inboxMessages(0) is " + inboxItems.get(0).getTitle());
            // Removing the old listener first keeps listeners from piling up on repeated rebuilds,
            // each of which would request pages on its own.
            rView.clearOnScrollListeners();
            rView.addOnScrollListener(
                    new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // items currently shown
                            visibleItemCount = layoutManager.getChildCount();
                            Log.d("InboxActivity", "onScrolled: visibleItemCount = " + visibleItemCount);
                            // items in the list
                            totalItemCount = layoutManager.getItemCount();
                            Log.d("InboxActivity", "onScrolled: totalItemCount = " + totalItemCount);
                            // items scrolled past
                            pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                            Log.d("InboxActivity", "onScrolled: pastVisibleItems = " + pastVisibleItems);
                            Log.d("InboxActivity", "onScrolled: dy = " + dy);

                            // Only downward scrolls can trigger paging; upward scrolls just update
                            // the counts.
                            if (dy > 0) {
                                // Growth past previousTotal means the requested page has landed,
                                // so loading is released and the new size is recorded.
                                if (totalItemCount > previousTotal) {
                                    isLoading = false;
                                    Log.d("InboxActivity", "onScrolled: isLoading = false");
                                    previousTotal = totalItemCount;
                                }
                                if (!isLoading) {
                                    // load the next page once the end of the list is reached
                                    if ((totalItemCount - visibleItemCount) <= (pastVisibleItems + visibleThreshold)) {
                                        // page 0 is already loaded, so the next one is fetched
                                        Toast.makeText(InboxActivity.this, "Loading more items...", Toast.LENGTH_SHORT).show();
                                        // The page number is raised before the call because
                                        // loadNextPage derives its offset from it.
                                        currentPage++;
                                        loadNextPage();
                                        // isLoading blocks further requests until the list grows
                                        // past previousTotal, or until releaseFailedPage undoes a
                                        // failed page.
                                        isLoading = true;
                                    }
                                }
                            }
                        }
                    });
            // bind recycler view adapter
            rView.setAdapter(adapter);
            // The saved position is restored only after the new adapter is set, so the rebuilt
            // list does not jump back to the top.
            if (scrollState != null) {
                layoutManager.onRestoreInstanceState(scrollState);
            }
        } else {
            rView.setVisibility(View.GONE);
            tv_inboxIsEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position indexes inboxItems, and the adapter was built from that same list, so the two
     * agree. The read flag is changed only on the in-memory item that is passed along.
     */
    @Override
    public void onItemClick(int position) {
        /* Get the message at position and mark it as read */
        InboxItem item = inboxItems.get(position);
        item.setReadState(1);
        Intent intent = new Intent(this, InboxItemActivity.class);
        intent.putExtra("inboxItem", item);
        intent.putExtra("position", position);
        // 5469 is the request code that onActivityResult matches.
        startActivityForResult(intent, 5469);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("InboxActivity", "onPause: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("InboxActivity", "onResume: ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("InboxActivity", "onRestart: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("InboxActivity", "onDestroy: ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK re-reads the database; any other result leaves the list as it was.
        if (requestCode == 5469) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    showInboxList();
                    break;
            }
        }
    }

    @Override
    public void onSuccess(ApiResponse response, String message) {
        Log.d("InboxActivity", "onSuccess: ");
        // isSuccessful covers the HTTP exchange, while isStatusOk below checks the status inside
        // the reply.
        if (response.isSuccessful()) {
            switch (response.getRequestCode()) {
                case 159: //latestMessages
                    hideShimmer();
                    if (response.isStatusOk()) {
                        // Read response body
                        InboxListResponse result = gson.fromJson(response.getData(), InboxListResponse.class);
                        // Save into the database
                        saveInboxItems(result.getMessages());
                    } else {
                        // When the status is not OK and the message is empty, nothing is shown and
                        // the list is not re-read. The shimmer has still been hidden.
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            showInboxList();
                            appInfo.showDialogMessage(this, messageDialog, response.getMessage());
                        }
                    }
                    break;
                // After the delete reply, the list is re-read whatever its status. The local rows
                // were already removed before the request went out.
                case 161: //removeInboxMessages
                    if (response.isStatusOk()) {
                        showInboxList();
                    } else {
                        showInboxList();
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            appInfo.showDialogMessage(this, messageDialog, response.getMessage());
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // The message parameter is shown here, while onFailure shows the response's own
            // message.
            if (!TextUtils.isEmpty(message)) {
                appInfo.showDialogMessage(this, messageDialog, message);
            }
            // A next page or delete that fails offline is undone as in onFailure.
            if (response.getRequestCode() == 159) {
                releaseFailedPage();
            }
            if (response.getRequestCode() == 161) {
                showInboxList();
            }
        }
    }

    /**
     * The dialog text comes from response.getMessage(), not from the message parameter.
     */
    @Override
    public void onFailure(ApiResponse response, String message) {
        Log.d("InboxActivity", "FIX ISSUE onFailure: ");
        // show error response
        if (!TextUtils.isEmpty(response.getMessage())) {
            appInfo.showDialogMessage(this, messageDialog, response.getMessage());
        }
        // A failed fetch falls back to the stored rows so the screen does not stay on the shimmer.
        // A failed delete shows the message and re-reads the list, since the local rows stay deleted.
        switch (response.getRequestCode()) {
            case 159://latestMessages
                hideShimmer();
                releaseFailedPage();
                showInboxList();
                break;
            case 161://removeInboxMessages
                showInboxList();
                break;
            default:
                break;
        }
    }

    /**
     * A failed next page is undone so that it can be requested again. A page that did arrive (the
     * list grew past previousTotal) stays counted.
     */
    private void releaseFailedPage() {
        // Example: with previousTotal 10, a failed request for page 1 leaves 10 items. isLoading
        // clears and currentPage drops back to 0, so the next scroll asks for offset 10 again. A
        // failure of the first fetch, with isLoading false, changes nothing.
        if (isLoading && inboxItems.size() <= previousTotal) {
            isLoading = false;
            currentPage--;
        }
    }

    /**
     * Stops the placeholder animation and swaps it for the real layout. Both the fetch replies and
     * the offline path call it.
     */
    public void hideShimmer() {
        shimmerInbox.stopShimmer();
        shimmerInbox.setVisibility(View.GONE);
        rlt_mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Example: currentPage 2 gives offset 20. The reply uses code 159 like the first page, so it
     * is saved and the whole table is re-read.
     */
    private void loadNextPage() {
        // int offset tells from where to start getting the results; each page holds 10 messages
        int offset = currentPage * 10;
        apiService.latestInboxMessages(session.getToken(), offset, 10).
                enqueue(new RequestCallback(159, this));
    }

}
