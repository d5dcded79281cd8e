/*
 * Base for dialog fragments whose content is one layout resource: the layout id and style flag are
 * set before the fragment is created, onCreate applies a no-title style chosen by that flag, and
 * onCreateView inflates the layout and hands it to initView. Subclasses override initView to bind
 * their views and call super, which stops touches outside the dialog from closing it. onAttach
 * keeps the host as activity when it is an Activity, otherwise null.
 */
package com.jalledex.rusherapp.views.customize;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.jalledex.rusherapp.R;

public class BaseDialogFragment extends DialogFragment {
    protected Activity activity;
    private int layoutResId;
    private boolean useShareStyle = true;

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setShareStyle(boolean shareStyle) {
        useShareStyle = shareStyle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useShareStyle) {
            setStyle(STYLE_NO_TITLE, R.style.share_dialog);
        } else {
            setStyle(STYLE_NO_TITLE, R.style.progress_dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, container, false);
        initView(view);
        return view;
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

    public void initView(View view){
        getDialog().setCanceledOnTouchOutside(false);
    }
}
