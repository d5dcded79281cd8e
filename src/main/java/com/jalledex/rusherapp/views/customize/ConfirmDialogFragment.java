/*
 * Shows either a message with one or two buttons, or a progress layout, from the same layout
 * resource. The constructors store the message, optional title, button text and allow listener in
 * fields, and initView reads them once the view is inflated: it picks the visible layout, hides an
 * empty title, and shows only the allow button when button text is given, otherwise both buttons
 * with their default texts. Each button runs its listener, if set, and then dismisses the dialog;
 * since the dialog is not cancelable, a button or a caller's dismiss() closes it.
 */
package com.jalledex.rusherapp.views.customize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.jalledex.rusherapp.R;
import com.obs.CustomTextView;

@SuppressLint("ValidFragment")
public class ConfirmDialogFragment extends BaseDialogFragment {

    private CustomTextView allowButton;
    private CustomTextView denyButton;
    
    private RelativeLayout alertLayout;
    private RelativeLayout progressLayout;

    private String title = "";

    private String message = "";

    private String defaultAllowText = "";

    private String defaultDenyText = "";

    private String allowButtonText = "";

    private int allowTextColor = -1;

    private ConfirmDialogFragment.OnAllowListener allowListener;

    private ConfirmDialogFragment.OnDenyListener denyListener;

    private boolean progressMode = false;

    /**
     * Leaves every text field at its initial value and only chooses the layout.
     */
    public ConfirmDialogFragment() {
        setLayoutResId(R.layout.activity_custom_dialog);
    }

    public ConfirmDialogFragment(String message, String allowButtonText, ConfirmDialogFragment.OnAllowListener allowListener) {
        this.message = message;
        this.allowButtonText = allowButtonText;
        this.allowListener = allowListener;
        activity = null;
        allowTextColor = -1;
        setLayoutResId(R.layout.activity_custom_dialog);
    }

    public ConfirmDialogFragment(String title, String message, String allowButtonText, ConfirmDialogFragment.OnAllowListener allowListener) {
        this.title = title;
        this.message = message;
        this.allowButtonText = allowButtonText;
        this.allowListener = allowListener;
        activity = null;
        allowTextColor = -1;
        setLayoutResId(R.layout.activity_custom_dialog);
    }

    /**
     * Progress form: setShareStyle(false) runs here, before onCreate, so the base class applies
     * the progress style instead of the share style.
     */
    public ConfirmDialogFragment(boolean progressMode){
        this.progressMode = progressMode;
        activity = null;
        allowTextColor = -1;
        setShareStyle(false);
        setLayoutResId(R.layout.activity_custom_dialog);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        CustomTextView titleTextView = view.findViewById(R.id.tv_dialog_title);
        CustomTextView messageTextView = view.findViewById(R.id.tv_message);
        allowButton = view.findViewById(R.id.tv_allow);
        denyButton = view.findViewById(R.id.tv_deny);

        alertLayout = view.findViewById(R.id.rlt_alert_dialog_layout);
        progressLayout = view.findViewById(R.id.llt_progress_dialog);
        messageTextView.setText(message);

        if(progressMode){
            progressLayout.setVisibility(View.VISIBLE);
            alertLayout.setVisibility(View.GONE);
        }    else{
            progressLayout.setVisibility(View.GONE);
            alertLayout.setVisibility(View.VISIBLE);
            // An empty title is hidden with GONE so the layout keeps no space for it.
            if (!title.equals("")) {
                titleTextView.setText(title);
                titleTextView.setVisibility(View.VISIBLE);
            } else {
                titleTextView.setVisibility(View.GONE);
            }
            // Given button text means a single-button notice: deny is removed and allow shows that
            // text; otherwise both buttons show their default texts.
            if (!TextUtils.isEmpty(allowButtonText)) {
                denyButton.setVisibility(View.GONE);
                allowButton.setVisibility(View.VISIBLE);

                allowButton.setText(allowButtonText);

            } else {
                allowButton.setVisibility(View.VISIBLE);
                denyButton.setVisibility(View.VISIBLE);

                allowButton.setText(defaultAllowText);
                denyButton.setText(defaultDenyText);
            }
            if (allowTextColor >= 0) {
                allowButton.setTextColor(ContextCompat.getColor(activity, R.color.color_accent));
            }
        }

        // Listeners are attached in both modes; each button runs its callback first and then
        // dismisses the dialog.
        setupClickListeners();

        // Together with the base class's outside-touch setting, this also stops the back key from
        // cancelling, so only a button or a caller's dismiss() closes the dialog.
        setCancelable(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
    }

    private void setupClickListeners(){
        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allowListener != null) {
                    allowListener.onAllow();
                }
                dismiss();
            }
        });

        denyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (denyListener != null) {
                    denyListener.onDeny();
                }
                dismiss();
            }
        });
    }

    public interface OnAllowListener {
        void onAllow();
    }

    public interface OnDenyListener {
        void onDeny();
    }
}
