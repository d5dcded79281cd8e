/*
 * Binds the chat activity's view fields to views in its layout, and clears them again. inject
 * looks up each required view in source through the Finder and casts it to the field's declared
 * type. reset sets the same fields back to null.
 */
package com.jalledex.rusherapp.views.main.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * T is bounded by InAppChatActivity, so every assignment below writes straight into that
 * activity's fields. Those fields must be visible to this class, which is why the activity
 * declares them public.
 */
public class InAppChatActivity$$ViewInjector<T extends InAppChatActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each line finds the view by id in source, then casts it to the field's type. The quoted
        // field text names the field when the Finder reports that a required id is missing from
        // the layout.
        target.ivCall = finder.castView((View) finder.findRequiredView(source, R.id.ivCall, "field 'ivCall'"), R.id.ivCall, "field 'ivCall'");
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'"), R.id.ivBack, "field 'ivBack'");
        target.ivBack1 = finder.castView((View) finder.findRequiredView(source, R.id.ivBack1, "field 'ivBack1'"), R.id.ivBack1, "field 'ivBack1'");
        // The send button field is bound from the btn_send id, not from an id that matches the
        // field's name.
        target.ivSend = finder.castView((View) finder.findRequiredView(source, R.id.btn_send, "field 'ivSend'"), R.id.btn_send, "field 'ivSend'");
        target.tvCustomerName = finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"), R.id.tv_customer_name, "field 'tvCustomerName'");
        target.rvConversation = finder.castView((View) finder.findRequiredView(source, R.id.rv_conversation, "field 'rvConversation'"), R.id.rv_conversation, "field 'rvConversation'");
        target.ivQuickResponse = finder.castView((View) finder.findRequiredView(source, R.id.iv_quick_response, "field 'ivQuickResponse'"), R.id.iv_quick_response, "field 'ivQuickResponse'");
        target.ivCamera = finder.castView((View) finder.findRequiredView(source, R.id.iv_camera_icon, "field 'ivCamera'"), R.id.iv_camera_icon, "field 'ivCamera'");
        target.edtMessage = finder.castView((View) finder.findRequiredView(source, R.id.edt_message, "field 'edtMessage'"), R.id.edt_message, "field 'edtMessage'");
        target.rltFullView = finder.castView((View) finder.findRequiredView(source, R.id.fullView, "field 'rltFullView'"), R.id.fullView, "field 'rltFullView'");
        target.photoFullView = finder.castView((View) finder.findRequiredView(source, R.id.fullviewImg, "field 'photoFullView'"), R.id.fullviewImg, "field 'photoFullView'");
        target.crdNewMessage = finder.castView((View) finder.findRequiredView(source, R.id.crd_newMessage, "field 'crdNewMessage'"), R.id.crd_newMessage, "field 'crdNewMessage'");
        target.rlt_send = finder.castView((View) finder.findRequiredView(source, R.id.rlt_send, "field 'rlt_send'"), R.id.rlt_send, "field 'rlt_send'");
        target.rlt_rusher_info = finder.castView((View) finder.findRequiredView(source, R.id.rlt_rusher_info, "field 'rlt_rusher_info'"), R.id.rlt_rusher_info, "field 'rlt_rusher_info'");
        // The mobile number label is bound from the tv_rusher_vehicle id.
        target.tvCustomerMobileNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_rusher_vehicle, "field 'tvCustomerMobileNumber'"), R.id.tv_rusher_vehicle, "field 'tvCustomerMobileNumber'");
    }

    @Override
    public void reset(T target) {
        // Nulls exactly the fields that inject sets, so the views are no longer held after reset.
        // Any field added to inject needs a matching line here.
        target.ivCall = null;
        target.ivBack = null;
        target.ivBack1 = null;
        target.ivSend = null;
        target.tvCustomerName = null;
        target.rvConversation = null;
        target.ivQuickResponse = null;
        target.ivCamera = null;
        target.edtMessage = null;
        target.rltFullView = null;
        target.photoFullView = null;
        target.crdNewMessage = null;
        target.rlt_send = null;
        target.rlt_rusher_info = null;
        target.tvCustomerMobileNumber = null;
    }
}
