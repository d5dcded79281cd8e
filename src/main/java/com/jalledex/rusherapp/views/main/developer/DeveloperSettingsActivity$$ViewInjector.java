/*
 * Binds DeveloperSettingsActivity's view fields and its back-icon click through ButterKnife's
 * Finder. inject looks up each view id in the source, casts it to the field's type and stores it
 * in the target. It then attaches a debounced listener on ivBack that calls target.onBack. reset
 * nulls the same fields so the target drops its view references. Lookups run in a fixed order, so
 * a missing id stops injection with the earlier fields already set.
 */
package com.jalledex.rusherapp.views.main.developer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;

/**
 * The type bound lets one binder serve the activity or a subclass, since every field is reached
 * through T.
 */
public class DeveloperSettingsActivity$$ViewInjector<T extends DeveloperSettingsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup. Each value is needed only between a find and the
    // cast that follows it.
    View view;
    // findRequiredView fails, quoting the description text, when the id is absent. castView
    // converts to the field's type, inferred from the assignment, and quotes the same text if the
    // view has a different class.
    view = finder.findRequiredView(source, R.id.rlt_base_url, "field 'rlt_base_url'");
    target.rlt_base_url = finder.castView(view, R.id.rlt_base_url, "field 'rlt_base_url'");
    view = finder.findRequiredView(source, R.id.rlt_access_token, "field 'rlt_access_token'");
    target.rlt_access_token = finder.castView(view, R.id.rlt_access_token, "field 'rlt_access_token'");
    view = finder.findRequiredView(source, R.id.rlt_unique_id, "field 'rlt_unique_id'");
    target.rlt_unique_id = finder.castView(view, R.id.rlt_unique_id, "field 'rlt_unique_id'");
    view = finder.findRequiredView(source, R.id.rlt_fcm_token, "field 'rlt_fcm_token'");
    target.rlt_fcm_token = finder.castView(view, R.id.rlt_fcm_token, "field 'rlt_fcm_token'");
    view = finder.findRequiredView(source, R.id.rlt_dialog, "field 'rlt_dialog'");
    target.rlt_dialog = finder.castView(view, R.id.rlt_dialog, "field 'rlt_dialog'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_value, "field 'tv_value'");
    target.tv_value = finder.castView(view, R.id.tv_value, "field 'tv_value'");
    view = finder.findRequiredView(source, R.id.llt_copy, "field 'llt_copy'");
    target.llt_copy = finder.castView(view, R.id.llt_copy, "field 'llt_copy'");
    // The id btn_save is stored in the field btnSave. The description names the field, so an error
    // here mentions btnSave rather than the id.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tv_copy'");
    target.tv_copy = finder.castView(view, R.id.tv_copy, "field 'tv_copy'");
    view = finder.findRequiredView(source, R.id.tv_base_url_value, "field 'tv_base_url_value'");
    target.tv_base_url_value = finder.castView(view, R.id.tv_base_url_value, "field 'tv_base_url_value'");
    view = finder.findRequiredView(source, R.id.tv_accesstoken_value, "field 'tv_accesstoken_value'");
    target.tv_accesstoken_value = finder.castView(view, R.id.tv_accesstoken_value, "field 'tv_accesstoken_value'");
    view = finder.findRequiredView(source, R.id.tv_uniqueid_value, "field 'tv_uniqueid_value'");
    target.tv_uniqueid_value = finder.castView(view, R.id.tv_uniqueid_value, "field 'tv_uniqueid_value'");
    view = finder.findRequiredView(source, R.id.tv_fcm_token_value, "field 'tv_fcm_token_value'");
    target.tv_fcm_token_value = finder.castView(view, R.id.tv_fcm_token_value, "field 'tv_fcm_token_value'");
    view = finder.findRequiredView(source, R.id.llt_server, "field 'llt_server'");
    target.llt_server = finder.castView(view, R.id.llt_server, "field 'llt_server'");
    view = finder.findRequiredView(source, R.id.rlt_add_new_server, "field 'rlt_add_new_server'");
    target.rlt_add_new_server = finder.castView(view, R.id.rlt_add_new_server, "field 'rlt_add_new_server'");
    view = finder.findRequiredView(source, R.id.edt_server, "field 'edt_server'");
    target.edt_server = finder.castView(view, R.id.edt_server, "field 'edt_server'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    view = finder.findRequiredView(source, R.id.btn_save_server, "field 'btn_save_server'");
    target.btn_save_server = finder.castView(view, R.id.btn_save_server, "field 'btn_save_server'");
    view = finder.findRequiredView(source, R.id.crd_dialog, "field 'crd_dialog'");
    target.crd_dialog = finder.castView(view, R.id.crd_dialog, "field 'crd_dialog'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The ivBack view goes into no field. Only its click listener keeps it in use, and the
    // description names the method it serves.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onBack'");
    // DebouncingOnClickListener drops further clicks until the next frame after one is handled, so
    // rapid taps call onBack once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBack();
        }
      });
  }

  /**
   * Clears all twenty-one fields that inject set. The ivBack listener stays attached to its view.
   */
  @Override public void reset(T target) {
    target.rlt_base_url = null;
    target.rlt_access_token = null;
    target.rlt_unique_id = null;
    target.rlt_fcm_token = null;
    target.rlt_dialog = null;
    target.tv_title = null;
    target.tv_value = null;
    target.llt_copy = null;
    target.btnSave = null;
    target.tv_copy = null;
    target.tv_base_url_value = null;
    target.tv_accesstoken_value = null;
    target.tv_uniqueid_value = null;
    target.tv_fcm_token_value = null;
    target.llt_server = null;
    target.rlt_add_new_server = null;
    target.edt_server = null;
    target.btn_cancel = null;
    target.btn_save_server = null;
    target.crd_dialog = null;
    target.tvTitle = null;
  }
}
