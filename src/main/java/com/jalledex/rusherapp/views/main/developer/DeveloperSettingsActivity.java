/*
 * Developer screen that shows the stored base URL, access token, unique device id and FCM token.
 * The user can copy the last three, and can pick, add or delete API base URLs stored through
 * ServerDao. onCreate binds views with ButterKnife and dependencies through the app component;
 * setupViews then attaches one shared click listener and fills the value rows from appSettings. A
 * single overlay, rlt_dialog, holds every popup, and handleClick switches its content between the
 * server picker and a copyable value. The picker rows come from serverList, which
 * refreshServerList ends with one synthetic "Add" entry.
 */
package com.jalledex.rusherapp.views.main.developer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.ServerDao;
import com.jalledex.rusherapp.query.PageQuery;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;

import java.util.ArrayList;

public class DeveloperSettingsActivity extends AppCompatActivity {

    @InjectView(R.id.rlt_base_url)
    public RelativeLayout rlt_base_url;
    @InjectView(R.id.rlt_access_token)
    public RelativeLayout rlt_access_token;
    @InjectView(R.id.rlt_unique_id)
    public RelativeLayout rlt_unique_id;
    @InjectView(R.id.rlt_fcm_token)
    public RelativeLayout rlt_fcm_token;
    @InjectView(R.id.rlt_dialog)
    public RelativeLayout rlt_dialog;
    @InjectView(R.id.tv_title)
    public TextView tv_title;
    @InjectView(R.id.tv_value)
    public TextView tv_value;
    @InjectView(R.id.llt_copy)
    public LinearLayout llt_copy;
    @InjectView(R.id.btn_save)
    public Button btnSave;
    @InjectView(R.id.tv_copy)
    public TextView tv_copy;
    @InjectView(R.id.tv_base_url_value)
    public TextView tv_base_url_value;
    @InjectView(R.id.tv_accesstoken_value)
    public TextView tv_accesstoken_value;
    @InjectView(R.id.tv_uniqueid_value)
    public TextView tv_uniqueid_value;
    @InjectView(R.id.tv_fcm_token_value)
    public TextView tv_fcm_token_value;
    @InjectView(R.id.llt_server)
    public LinearLayout llt_server;
    @InjectView(R.id.rlt_add_new_server)
    public RelativeLayout rlt_add_new_server;
    @InjectView(R.id.edt_server)
    public EditText edt_server;
    @InjectView(R.id.btn_cancel)
    public Button btn_cancel;
    @InjectView(R.id.btn_save_server)
    public Button btn_save_server;
    @InjectView(R.id.crd_dialog)
    public CardView crd_dialog;
    @InjectView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * appSettings and baseUrlValidator are never assigned in this class. setupViews dereferences
     * appSettings, so it must be set by the time onCreate reaches that call.
     */
    public UserPreferences appSettings;
    public BaseUrlInterceptor baseUrlValidator;
    /**
     * The URL last tapped in the picker. It stays null until a row is tapped, and returns to null
     * when that server is deleted.
     */
    String selectedServer;
    /**
     * Backing list for the picker rows. Because refreshServerList appends an "Add" entry, its size
     * is one more than the stored server count after a redraw.
     */
    private ArrayList<PageQuery> serverList = new ArrayList<>();

    @OnClick(R.id.ivBack)
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_settings);
        // Views must be bound before setupViews, which calls methods on them at once.
        ButterKnife.inject(this);
        AppController.getAppComponent().inject(this);
        tvTitle.setText("Developer Settings");
        setupViews();

    }

    public void setupViews() {
        // Every row and button shares clickListener. As a field initialiser it is already set when
        // onCreate runs, so these calls never attach null.
        rlt_base_url.setOnClickListener(clickListener);
        rlt_access_token.setOnClickListener(clickListener);
        rlt_unique_id.setOnClickListener(clickListener);
        rlt_fcm_token.setOnClickListener(clickListener);
        rlt_dialog.setOnClickListener(clickListener);
        btnSave.setOnClickListener(clickListener);
        tv_copy.setOnClickListener(clickListener);
        btn_save_server.setOnClickListener(clickListener);
        btn_cancel.setOnClickListener(clickListener);
        tv_base_url_value.setText(appSettings.getBaseUrl());
        tv_accesstoken_value.setText(appSettings.getToken());
        tv_uniqueid_value.setText(appSettings.getPhoneId());
        tv_fcm_token_value.setText(appSettings.getDeviceId());
    }

    public View.OnClickListener clickListener = v -> {
        handleClick(v);
    };

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_base_url:
                // Opening the picker greys out Save until a server other than the current one is
                // tapped. It then reloads servers from storage and rebuilds the rows.
                btnSave.setEnabled(false);
                btnSave.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                // The old list is emptied and then replaced by the DAO's result. refreshServerList
                // handles a null result.
                serverList.clear();
                serverList = ServerDao.getServers(this);
                refreshServerList();

                rlt_dialog.setVisibility(View.VISIBLE);
                tv_title.setText("Select API Base URL");
                llt_server.setVisibility(View.VISIBLE);
                tv_value.setVisibility(View.GONE);
                llt_copy.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);

                break;
            case R.id.rlt_access_token:
                // The token, device id and FCM branches open the overlay only when the stored
                // value is non-empty. Otherwise the tap does nothing.
                if (appSettings.getToken() != null && !appSettings.getToken().equalsIgnoreCase("")) {
                    rlt_dialog.setVisibility(View.VISIBLE);
                    tv_title.setText("Access Token");
                    tv_value.setText(appSettings.getToken());
                    llt_copy.setVisibility(View.VISIBLE);
                    llt_server.setVisibility(View.GONE);
                    tv_value.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                }
                break;
            case R.id.rlt_unique_id:
                if (appSettings.getPhoneId() != null && !appSettings.getPhoneId().equalsIgnoreCase("")) {
                    rlt_dialog.setVisibility(View.VISIBLE);
                    tv_title.setText("Unique Device ID");
                    llt_server.setVisibility(View.GONE);
                    tv_value.setVisibility(View.VISIBLE);
                    tv_value.setText(appSettings.getPhoneId());
                    llt_copy.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                }
                break;
            case R.id.rlt_fcm_token:
                if (appSettings.getDeviceId() != null && !appSettings.getDeviceId().equalsIgnoreCase("")) {
                    rlt_dialog.setVisibility(View.VISIBLE);
                    tv_title.setText("FCM Token");
                    llt_server.setVisibility(View.GONE);
                    tv_value.setVisibility(View.VISIBLE);
                    tv_value.setText(appSettings.getDeviceId());
                    llt_copy.setVisibility(View.VISIBLE);
                    btnSave.setVisibility(View.GONE);
                }
                break;

            case R.id.btn_save:
                // Save applies selectedServer to the interceptor, stores it in preferences, then
                // marks it default in the database. If any step throws, a toast appears and the
                // list is redrawn, but the steps before the failure stay applied.
                try {
                    baseUrlValidator.setBaseUrl(selectedServer);
                    appSettings.setBaseUrl(selectedServer);
                    ServerDao.setServerDefault(1,selectedServer,this);
                    tv_base_url_value.setText(appSettings.getBaseUrl());
                } catch (Exception e) {
                    Toast.makeText(this, "Unable to use this server", Toast.LENGTH_SHORT).show();
                    refreshServerList();
                }
                // Sandbox mode is recomputed from the stored base URL after the attempt. For
                // example, a URL containing "sandbox" turns it on, and any other URL turns it off.
                appSettings.setSandBoxMode(appSettings.getBaseUrl().contains("sandbox"));
                rlt_dialog.setVisibility(View.INVISIBLE);

                break;
            case R.id.tv_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled with the popup title, and the value is trimmed of
                // surrounding whitespace.
                ClipData data = ClipData.newPlainText(tv_title.getText(), tv_value.getText().toString().trim());
                clipboard.setPrimaryClip(data);
                rlt_dialog.setVisibility(View.INVISIBLE);
                Toast.makeText(this, tv_title.getText() + " copied to clipboard!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rlt_dialog:
                // A tap on the overlay acts like Back, so an open add-server form closes first.
                onBackPressed();
                break;

            case R.id.btn_save_server:
                saveNewServer();
                break;
            case R.id.btn_cancel:

                // Cancel closes the add form, clears its input and shows the picker card again,
                // leaving the overlay open.
                rlt_add_new_server.setVisibility(View.GONE);
                edt_server.setText("");
                crd_dialog.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Rebuilds every picker row from serverList. It queries ServerDao for the stored count, and
     * when the list is longer it drops the trailing "Add" left by the previous call before
     * appending a new one. Example: with 2 stored servers and 3 items after a row tap, 3 > 2
     * removes the old "Add" and re-adds it, keeping 3 items.
     */
    public void refreshServerList() {
        llt_server.removeAllViews();
        // A null list is replaced with an empty one so the "Add" row can still be appended.
        if(serverList==null){
            serverList = new ArrayList<>();
        }

        // Drop the trailing "Add" entry left from the previous refresh
        if(serverList.size()>ServerDao.getServers(this).size()){
            serverList.remove(serverList.size()-1);
        }

        serverList.add(  new PageQuery("Add", 3, 0));

        if (serverList != null && serverList.size() > 0) {
            for (PageQuery server : serverList) {
                View addressView = LayoutInflater.from(this).inflate(R.layout.layout_urls, null);
                TextView tv_server = addressView.findViewById(R.id.tv_server);
                ImageView iv_selector = addressView.findViewById(R.id.iv_selector);
                ImageView iv_delete = addressView.findViewById(R.id.iv_delete);
                tv_server.setText(server.getQuery());
                // A page of 1 marks the chosen row with the selected icon and bold text. A page of
                // 3 with the text "Add" gets the add icon.
                if (server.getPage() == 1) {
                    iv_selector.setImageDrawable(getResources().getDrawable(R.drawable.selected_item));
                    tv_server.setTypeface(tv_server.getTypeface(), Typeface.BOLD);
                }
                if (server.getQuery().equalsIgnoreCase("Add") && server.getPage() == 3) {
                    iv_selector.setImageDrawable(getResources().getDrawable(R.drawable.add_circle_24px));

                }
                // The delete icon shows only for entries whose size value is 1.
                if (server.getSize() == 1) {
                    iv_delete.setVisibility(View.VISIBLE);
                }

                iv_delete.setOnClickListener(v -> onDeleteClicked(server, v));

                addressView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping any row clears every page mark first. For the "Add" row the form
                        // opens with no redraw, so the old highlight stays on screen until the
                        // next refresh.
                        for (PageQuery server_ : serverList) {
                            server_.setPage(0);
                        }
                        if (server.getQuery().equalsIgnoreCase("Add")) {
                            showAddServerForm();
                            return;
                        }
                        selectedServer = server.getQuery();
                        Log.d("servercomparison",selectedServer+"-"+appSettings.getBaseUrl());
                        // Save is enabled only when the tapped URL differs from the stored one,
                        // compared ignoring case.
                        if(appSettings.getBaseUrl().equalsIgnoreCase(selectedServer)){
                            btnSave.setEnabled(false);
                            btnSave.setBackgroundTintList(getResources().getColorStateList(R.color.gray));

                        }else{
                            btnSave.setEnabled(true);
                            btnSave.setBackgroundTintList(getResources().getColorStateList(R.color.app_orange));
                        }
                        // The mark is set after the reset loop and the list is redrawn, so only
                        // the tapped row shows as selected.
                        server.setPage(1);
                        refreshServerList();
                    }
                });
                llt_server.addView(addressView);
            }
        }
    }

    private void onDeleteClicked(PageQuery server, View v) {
        // The server currently in use cannot be deleted, with the comparison ignoring case.
        if (appSettings.getBaseUrl().equalsIgnoreCase(server.getQuery())) {
            Toast.makeText(this, "Unable to delete currently using server!", Toast.LENGTH_SHORT).show();
        } else {
            confirmDelete(server.getQuery());
        }
    }

    private void confirmDelete(String baseUrl) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            onDeleteConfirmed(baseUrl,dialog, which);
        };

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.JalleDexAlertDialog);
        builder.setMessage("Are you sure you want to delete this server?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();

    }
    /**
     * Yes deletes the URL from storage and reloads the list. If that URL was the pending
     * selection, the selection is cleared and Save disabled, so a deleted URL cannot be applied.
     * No just dismisses the dialog.
     */
    private void onDeleteConfirmed(String baseUrl,DialogInterface dialog, int which){
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                ServerDao.deleteServer(baseUrl,this);
                if (baseUrl.equalsIgnoreCase(selectedServer)) {
                    selectedServer = null;
                    btnSave.setEnabled(false);
                    btnSave.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                }
                serverList.clear();
                serverList.addAll(ServerDao.getServers(this));
                refreshServerList();

                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();

                break;
        }
    }
    public void showAddServerForm() {
        crd_dialog.setVisibility(View.GONE);
        rlt_add_new_server.setVisibility(View.VISIBLE);
    }

    public void saveNewServer() {
        // Input is trimmed and checked against Android's WEB_URL pattern. On a match it is
        // lowercased, stored through ServerDao and the list is reloaded from storage, then the
        // form gives way to the picker card.
        if (Patterns.WEB_URL.matcher(edt_server.getText().toString().trim()).matches()) {
            Toast.makeText(this, "Valid baseurl!", Toast.LENGTH_SHORT).show();
            ArrayList<PageQuery> pageQueries = new ArrayList<>();
            pageQueries.add(new PageQuery(edt_server.getText().toString().trim().toLowerCase(),0,1));
            edt_server.setText("");
            serverList.clear();
            ServerDao.insertServers(this, pageQueries);
            serverList.addAll(ServerDao.getServers(this));
            refreshServerList();
            crd_dialog.setVisibility(View.VISIBLE);
            rlt_add_new_server.setVisibility(View.GONE);
        } else {
            Toast.makeText(this, "Invalid baseurl!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes one layer at a time: the add form first, then the overlay, and only then the
        // activity.
        if (rlt_dialog.getVisibility() == View.VISIBLE) {
            if (rlt_add_new_server.getVisibility() == View.VISIBLE) {
                rlt_add_new_server.setVisibility(View.GONE);
                edt_server.setText("");
                crd_dialog.setVisibility(View.VISIBLE);
                return;
            }
            rlt_dialog.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
