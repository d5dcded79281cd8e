/*
 * Shows one inbox message passed in the launching intent, marks it read locally and on the server,
 * and lets the user delete it or open its link. onCreate injects services and views, reads the
 * InboxItem and list position from the extras, fills the text views, sets up the delete and link
 * buttons, and loads the message URL into a WebView. Server replies arrive through onSuccess and
 * onFailure and are told apart by request codes 160 (seen) and 161 (remove). On closing, finish
 * hands the position back under "to_delete" if the message was deleted or the screen was resumed.
 */
package com.jalledex.rusherapp.views.main.inbox;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.InboxDao;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.model.inbox.InboxItem;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InboxItemActivity extends AppCompatActivity implements ResponseListener {

    @InjectView(R.id.ivBack)
    public ImageView ivBack;

    @InjectView(R.id.tv_body)
    public TextView tv_body;
    @InjectView(R.id.tv_title)
    public TextView tv_title;
    @InjectView(R.id.rlt_deleteInbox)
    public RelativeLayout rlt_deleteInbox;
    @InjectView(R.id.tv_date)
    public TextView tv_date;
    @InjectView(R.id.wbv_main)
    public WebView wbv_main;

    @InjectView(R.id.rlt_button)
    public RelativeLayout rlt_button;
    @InjectView(R.id.btn_inboxBtn)
    public MaterialButton btn_inboxBtn;

    /**
     * Set by the Dagger injection in onCreate, not by ButterKnife.
     */
    public CommonUtils dialogHelper;
    public ApiService apiService;
    public UserPreferences userSession;

    /**
     * One OK dialog, built in onCreate and reused for every message shown through dialogHelper.
     */
    private AlertDialog dialog;
    private String url;
    private InboxItem inboxMessage;
    /**
     * Index of the message in the caller's list, 0 when the extra is absent; it is returned
     * unchanged in the result.
     */
    private int position;
    /**
     * Either flag makes finish report RESULT_OK with the position.
     */
    private boolean deleted = false, seen = false;

    /**
     * Only buttonText starts as an empty string; the other three stay null unless the intent
     * carries extras.
     */
    private String link, category, title, buttonText = "";

    @OnClick(R.id.ivBack)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inbox_message_layout);

        // Dagger injection must come before createOkDialog uses dialogHelper, and ButterKnife must
        // follow setContentView so the views exist.
        AppController.getAppComponent().inject(this);
        ButterKnife.inject(this);

        dialog = dialogHelper.createOkDialog(this);

        Intent intent = getIntent();
        // Without extras nothing is bound and no read marking happens; url stays null, so no web
        // content loads.
        if (getIntent().getExtras() != null) {
            inboxMessage = (InboxItem) getIntent().getSerializableExtra("inboxItem");
            position = intent.getIntExtra("position", 0);
            bindViews();

            // A message with a server msgId is marked read locally by that id and reported as seen
            // with request code 160; a message without one is only marked read locally by its id.
            if (inboxMessage.getMsgId() != null) {
                InboxDao.markInboxItemReadByMsgId(inboxMessage.getMsgId(), this);
                apiService.seenInboxMessage(userSession.getToken(), inboxMessage.getMsgId()).enqueue(new RequestCallback(160, this));
            } else {
                InboxDao.markInboxItemReadById(inboxMessage.getId(), this);
            }

            title = inboxMessage.getTitle();
            url = inboxMessage.getUrl();
            link = inboxMessage.getLink();
            category = inboxMessage.getCategory();

            buttonText = inboxMessage.getButtonText();

            // The action button appears only when both link and button text are non-empty;
            // otherwise it keeps the layout's visibility.
            if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(buttonText)) {
                rlt_button.setVisibility(View.VISIBLE);
            }
        }

        rlt_deleteInbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network the tap does nothing, since a deletion also notifies the server.
                if (dialogHelper.isNetworkAvailable(InboxItemActivity.this)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InboxItemActivity.this, R.style.JalleDexAlertDialog);
                    builder.setCancelable(false);
                    builder.setMessage("Are you sure you want to delete this inbox item?");
                    builder.setNegativeButton(InboxItemActivity.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton(InboxItemActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Local deletion comes first, and its result decides both the server
                            // call and whether the screen closes.
                            if (inboxMessage.getMsgId() != null) {
                                deleted = InboxDao.deleteInboxItemByMsgId(inboxMessage.getMsgId(), InboxItemActivity.this);
                            } else {
                                deleted = InboxDao.deleteInboxItemById(inboxMessage.getId(), InboxItemActivity.this);
                            }

                            if (deleted) {
                                // Only messages with a msgId are removed on the server, under
                                // request code 161; the screen finishes without waiting for the
                                // reply.
                                if (inboxMessage.getMsgId() != null) {
                                    apiService.removeInboxMessage(userSession.getToken(), inboxMessage.getMsgId(), 0).enqueue(new RequestCallback(161, InboxItemActivity.this));
                                }
                                finish();
                            }
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    // Hides the dialog's title area so only the message and the buttons show.
                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    alertDialog.show();
                }
            }
        });

        btn_inboxBtn.setText(buttonText);

        btn_inboxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens in whatever app handles ACTION_VIEW for its URI; with an empty
                // link the tap does nothing.
                if (!TextUtils.isEmpty(link)) {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    startActivity(intent);

                }
            }
        });

        // Web content loads only when the message carries a url.
        if (!TextUtils.isEmpty(url)) {
            loadWebContent(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume sets seen, so once the screen has been shown, finish always returns the
        // position.
        seen = true;
    }

    /**
     * Fills the title, body and date from inboxMessage, which must already be set.
     */
    private void bindViews() {

        tv_title.setText(inboxMessage.getTitle());
        tv_body.setText(inboxMessage.getBody());
        // The input uses a zero-padded 12-hour clock with an AM/PM marker and is rewritten as
        // month abbreviation, day, year and unpadded hour; for example, the time part "02:30PM"
        // becomes "2:30 PM".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mma", Locale.US);
        SimpleDateFormat targetformat = new SimpleDateFormat("MMM dd, yyyy h:mm aa", Locale.US);
        Date newDate = null;
        String date;
        try {
            newDate = sdf.parse(inboxMessage.getDate());
            Log.d("InboxItemActivity", "onBindViewHolder: newDate got converted");
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            Log.d("InboxItemActivity", "onBindViewHolder: newDate did not get converted");
        }
        // On a parse failure tv_date keeps the layout's text.
        if (newDate != null) {
            date = targetformat.format(newDate);
            tv_date.setText(date);
        }
    }

    private void loadWebContent(String url) {
        // Sets up the WebView to fit wide pages to the screen in a single column, with zoom,
        // JavaScript and DOM storage enabled.
        final WebSettings webSettings = wbv_main.getSettings();

        /*Enable Javascript*/
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setUseWideViewPort(true);

        /*enable zooming*/
        webSettings.setSupportZoom(true);

        /*Keeping in one column */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        /* enable DOM storage */
        webSettings.setDomStorageEnabled(true);

        wbv_main.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        //fade scrollbars out when idle
        wbv_main.setScrollbarFadingEnabled(true);

        wbv_main.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Uses cached copies when they exist, even stale ones, and goes to the network only
        // otherwise.
        wbv_main.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wbv_main.getSettings().setAppCacheEnabled(true);

        // Uses hardware layers from KitKat up and software rendering below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wbv_main.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        } else {
            wbv_main.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        /* get html content  */
        wbv_main.loadUrl(url);
        // A transparent background lets the activity's own background show through.
        wbv_main.setBackgroundColor(0x00000000);
        wbv_main.setWebViewClient(new WebViewClient() {

            // Loads every followed link inside this WebView and returns true so the system does
            // not hand it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("Webview url " + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Runs after each finished page, including pages reached by following links.
            @Override
            public void onPageFinished(WebView view, String url) {
                // pass the content of the page's 'json' element to the JavaScript bridge
                wbv_main.loadUrl("javascript:android.showHTML(document.getElementById('json').innerHTML);");

            }
        });

    }

    /**
     * Calling finish here sets the deleted/seen result on this path too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Example: the user opens the message at position 3 and presses back; seen is true from
     * onResume, so the caller gets RESULT_OK with to_delete=3. If neither flag is set, no result
     * is set here.
     */
    @Override
    public void finish() {
        if (deleted || seen) {
            Intent intent = new Intent();
            intent.putExtra("to_delete", position);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * A failed response shows the tag as the message, if there is one, and skips the request-code
     * switch.
     */
    @Override
    public void onSuccess(ApiResponse data, String tag) {
        if (!data.isSuccessful()) {
            if (!TextUtils.isEmpty(tag)) {
                dialogHelper.showDialogMessage(this, dialog, tag);
            }
            return;
        }
        // The codes match those given to RequestCallback, 160 for seen and 161 for remove, and
        // other codes are ignored; each case only logs on success and otherwise shows the server's
        // message.
        int requestCode = data.getRequestCode();
        switch (requestCode) {
            case 160: // seen request
                if (data.isStatus()) {
                    Log.d("InboxItemActivity", "onSuccess: Seen is successful");
                } else {
                    if (!TextUtils.isEmpty(data.getMessage())) {
                        dialogHelper.showDialogMessage(this, dialog, data.getMessage());
                    }
                }
                break;
            case 161: // remove request
                if (data.isStatus()) {
                    Log.d("InboxItemActivity", "onSuccess: Deletion is successful");
                } else {
                    if (!TextUtils.isEmpty(data.getMessage())) {
                        dialogHelper.showDialogMessage(this, dialog, data.getMessage());
                    }
                }
                break;
        }
    }

    /**
     * Shows the server's message if it is non-empty; the tag is not used here.
     */
    @Override
    public void onFailure(ApiResponse data, String tag) {
        if (!TextUtils.isEmpty(data.getMessage())) {
            dialogHelper.showDialogMessage(this, dialog, data.getMessage());
        }
    }
}
