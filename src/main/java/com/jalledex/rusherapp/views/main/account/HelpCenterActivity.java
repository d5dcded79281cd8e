/*
 * Shows a help center screen that lists support options fetched from the server and lets the user
 * send a ticket with a comment for the chosen option. onCreate binds views, injects services and
 * starts the options request; both requests report back through onSuccess or onFailure, told apart
 * by request codes 142 and 143. A 142 reply with a user email shows the driver greeting and the
 * option list, while one without an email shows a dialog that leaves the screen. Tapping an option
 * stores its id and name and reveals the comment box; submitting sends those with the stored email
 * and comment and shows the returned reference ID.
 */
package com.jalledex.rusherapp.views.main.account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.adapters.main.OptionsAdapter;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.model.help.HelpOption;
import com.jalledex.rusherapp.model.help.HelpOptionsResponse;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.HorizontalDividerDecoration;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.obs.CustomEditText;

import java.util.ArrayList;

/**
 * Acts as its own click listener for the submit button and as the ResponseListener for both API
 * calls.
 */
public class HelpCenterActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    /**
     * View fields are public so the view injector can assign and clear them directly.
     */
    @InjectView(R.id.tvTitle) public TextView tvTitle;
    @InjectView(R.id.btn_submit) public Button btn_submit;
    @InjectView(R.id.rc_viewOptions) public RecyclerView rcView;
    @InjectView(R.id.rlt_commentLayout) public RelativeLayout rlt_comment;
    @InjectView(R.id.tv_driverName) public TextView driverName;
    @InjectView(R.id.rlt_driver) public RelativeLayout rlt_driverDetails;
    @InjectView(R.id.shimmerHelpCenter) public ShimmerFrameLayout shm_helpCenter;
    @InjectView(R.id.commentHelpCenter) public CustomEditText cet_comment;

    /**
     * onCreate relies on these services being set by the app component's inject call, since
     * loadHelpCenter uses apiService and session right after it.
     */
    public Gson gson;
    public ApiService apiService;

    public OptionsAdapter optionsAdapter;
    public CommonUtils utilityHelper;
    public UserPreferences session;

    /**
     * Holds the dialog most recently created here; it is passed to showDialogMessage as the dialog
     * to use.
     */
    private AlertDialog dialog;
    /**
     * Filled by bindDriverDetails; the option click listener indexes options by the tapped
     * position.
     */
    private ArrayList<HelpOption> options;
    private HelpOptionsResponse optionsResponse;


    @OnClick(R.id.ivBack)
    public void onBack() {
        onBackPressed();
    }

    /**
     * Copies the text before clearing the field, since submitTicket reads the comment field rather
     * than the view; clearing also fires the text watcher, which disables the submit button again.
     */
    public void submitComment() {
        comment = cet_comment.getText().toString();
        cet_comment.getText().clear();
        submitTicket();
    }

    /**
     * State gathered across callbacks: userEmail comes from the 142 reply, selectedId and
     * selectedName from the last tapped option, comment from submitComment and referenceId from
     * the 143 reply.
     */
    private String comment;
    private String userEmail;
    private String selectedId;
    private String selectedName;
    private String referenceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject must follow setContentView because it looks views up in that layout,
        // and both injections must precede setupSubmitButton and loadHelpCenter, which use the
        // bound views and injected services.
        setContentView(R.layout.activity_help_center);
        ButterKnife.inject(this);
        AppController.getAppComponent().inject(this);

        setupSubmitButton();
        loadHelpCenter();
        tvTitle.setText(getResources().getString(R.string.helpcenter));
        // Comment box stays hidden and submit disabled until an option is tapped and text is
        // typed.
        rlt_comment.setVisibility(View.GONE);
        btn_submit.setEnabled(false);
        cet_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // checks if EditText is blank or not
                if (charSequence.toString().trim().length()==0) {
                    // Whitespace-only input such as "  " trims to length 0 and keeps the button
                    // disabled.
                    btn_submit.setEnabled(false);
                } else {
                    btn_submit.setEnabled(true);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }



    private void showDriverName() {
        // Greets with the intent extra "name": "Ann" gives "Hi, Ann!", an empty string gives the
        // generic greeting.
        String driver = getIntent().getStringExtra("name");
        if (!driver.isEmpty()) {
            String text = "Hi, " + driver+"!";
            driverName.setText(text);
        } else {
            driverName.setText("Hi there!");
        }
    }

    private void loadHelpCenter() {
        // The shimmer keeps running until a 142 reply that carries an email calls hideShimmer.
        showShimmer();
        // Request code 142 is handed to RequestCallback and comes back as
        // response.getRequestCode(), which onSuccess switches on.
        apiService.helpCenter(session.getToken())
                .enqueue(new RequestCallback(142, this));
    }

    public void submitTicket() {
        // Sends the email from the options reply, the chosen option's id and name and the stored
        // comment; the reply is routed to case 143.
        apiService.submitTicket(
                session.getToken(),
                userEmail,
                selectedId,
                comment,
                "1",
                selectedName )
                .enqueue(new RequestCallback(143, this));
    }

    public void showShimmer() {
        shm_helpCenter.startShimmer();
    }

    public void hideShimmer() {
        // Stopping the animation alone would leave the placeholder on screen, so the view is also
        // hidden.
        shm_helpCenter.stopShimmer();
        shm_helpCenter.setVisibility(View.GONE);
    }

    public void bindDriverDetails(ApiResponse response) {

        rlt_driverDetails.setVisibility(View.VISIBLE);
        // Parses the same data payload that carried user_email and keeps its option list for the
        // adapter.
        optionsResponse = gson.fromJson(response.getData(), HelpOptionsResponse.class);
        options = optionsResponse.getOptions();
        showDriverName();

        if (optionsResponse != null) setupOptionList();

    }

    public void showResultDialog(int type) {

        // Type 0 shows the missing-email text; any other value shows the ticket confirmation with
        // the referenceId stored by the 143 reply.
        dialog = utilityHelper.createOkDialog(this);

        if (type == 0) {
            dialog.setMessage("Your account has not set any email address. Add an email address first to be able to use the Help Center!");
        } else {
            dialog.setMessage(
                    "Thank you for submitting a support ticket.\n\n"+
                            "Here is your reference ID: "+referenceId+"\n\n"+
                            "We shall get in touch with you soon. Please regularly check your email or SMS messages.");
        }

        // Only the dialog's own button closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
    public void setupOptionList() {

        // Runs on each successful options reply; addItemDecoration adds rather than replaces, so a
        // repeated call stacks dividers.
        rcView.addItemDecoration(new HorizontalDividerDecoration(this));
        rcView.setHasFixedSize(false);
        rcView.setNestedScrollingEnabled(true);
        rcView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        optionsAdapter = new OptionsAdapter(this,options);
        optionsAdapter.setOnOptionClickListener(new OptionsAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(int position) {
                // The position indexes the same list handed to the adapter; tapping another option
                // overwrites the previous choice.
                selectedId = options.get(position).getId();
                selectedName = options.get(position).getName();
                rlt_comment.setVisibility(View.VISIBLE);
            }
        });
        rcView.setAdapter(optionsAdapter);


    }


    @Override
    public void onSuccess(ApiResponse response, String param) {

        // A reply that is not a success shows param when it is non-empty and skips the
        // request-code handling entirely.
        if (!response.isSuccess()) {
            if (!TextUtils.isEmpty(param)) {
                utilityHelper.showDialogMessage(this, dialog, param);
            }
            return;
        } else {
            switch (response.getRequestCode()) {

                // get options
                case 142:

                    if (response.isStatusOk()) {

                        // Missing user_email yields null, which leads to the leave-screen dialog;
                        // hideShimmer is not called on that path.
                        userEmail = (String) utilityHelper.getJsonValue(response.getData(), "user_email", null);
                        Log.d("HelpCenterActivity", "onSuccess: email = "+userEmail);
                        if (userEmail != null) {
                            hideShimmer();
                            bindDriverDetails(response);
                        } else {
                            // no email set: show a dialog that leaves the help center
                            AlertDialog.Builder builder =
                                    new AlertDialog.Builder(this, R.style.JalleDexAlertDialog);
                            builder.setCancelable(true);
                            builder.setMessage("Your account has not set any email address. Add an email address first on your profile to be able to use the Help Center!");
                            builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Inside this listener dialog is the DialogInterface
                                    // parameter, not the field; going back after dismissing leaves
                                    // a screen that can't be used without an email.
                                    dialog.dismiss();
                                    onBackPressed();
                                }
                            });
                            dialog = builder.create();
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    } else if (!TextUtils.isEmpty(response.getMessage())){
                        utilityHelper.showDialogMessage(this, dialog, response.getMessage());
                    }
                    break;

                // submit ticket
                case 143:

                    if (response.isStatusOk()) {
                        // transaction_code becomes the reference ID shown in the confirmation
                        // dialog.
                        referenceId = (String) utilityHelper.getJsonValue(response.getData(), "transaction_code", String.class);
                        showResultDialog(1);
                    } else if (!TextUtils.isEmpty(response.getMessage())) {
                        utilityHelper.showDialogMessage(this, dialog, response.getMessage());
                    }
                    break;

                default:

                    break;
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response, String param) {

        // Failures with an empty message show nothing.
        if (!TextUtils.isEmpty(response.getMessage())) {
            utilityHelper.createMessageDialog(this, response.getMessage()).show();
        }

    }

    public void setupSubmitButton() {
        // Uses the activity's onClick rather than a ButterKnife binding, so the isClickAllowed
        // check applies to submit.
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // isClickAllowed is checked before the view id, so a refused click is dropped silently.
        if (utilityHelper.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.btn_submit:
                    submitComment();
                    break;
                default:
                    break;
            }
        }


    }
}
