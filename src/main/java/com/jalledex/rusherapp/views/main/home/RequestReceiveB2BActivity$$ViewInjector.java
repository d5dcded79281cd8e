/*
 * Binds each view field of RequestReceiveB2BActivity to its view in the given source, and clears
 * those fields again. inject looks up each id through the Finder, casts the result to the field's
 * declared type and assigns it straight to the activity's public field. reset nulls the same
 * fields so the activity stops holding its views. The two methods must cover the same fields as
 * the activity's @InjectView annotations, so adding a bound view there means adding a lookup here
 * and a matching null in reset.
 */
package com.jalledex.rusherapp.views.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;
import com.google.android.material.button.MaterialButton;
import com.obs.CustomTextView;

/**
 * T is bounded by the activity so each assignment can reach its public view fields directly.
 */
public class RequestReceiveB2BActivity$$ViewInjector<T extends RequestReceiveB2BActivity>
        implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails with the quoted field description when the id is absent from source,
     * so a layout missing any of these ids stops injection at that field. The string passed with
     * each id names the field that failed.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // castView converts the found View to the field's type, here a MaterialButton; a view of
        // another type in the layout fails at this point.
        target.btn_reject = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.btn_reject,
                        "field 'btn_reject'"),
                R.id.btn_reject, "field 'btn_reject'");
        target.btn_info = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.btn_info,
                        "field 'btn_info'"),
                R.id.btn_info, "field 'btn_info'");
        target.rlt_orderSummary = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.rlt_orderSummary,
                        "field 'rlt_orderSummary'"),
                R.id.rlt_orderSummary,
                "field 'rlt_orderSummary'");
        target.rlt_orderFullDetails = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.rlt_orderFullDetails,
                        "field 'rlt_orderFullDetails'"),
                R.id.rlt_orderFullDetails,
                "field" + " '" + "rlt_orderFullDetails'");
        target.ctv_restaurantName = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.ctv_restaurantName,
                        "field 'ctv_restaurantName'"),
                R.id.ctv_restaurantName,
                "field 'ctv_restaurantName'");
        target.ctv_reqAddress = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.ctv_reqAddress,
                        "field 'ctv_reqAddress'"),
                R.id.ctv_reqAddress, "field 'ctv_reqAddress'");
        target.tv_customerName = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.tv_customerName,
                        "field 'tv_customerName'"),
                R.id.tv_customerName,
                "field 'tv_customerName'");
        target.tv_customerPlace = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.tv_customerPlace,
                        "field 'tv_customerPlace'"),
                R.id.tv_customerPlace,
                "field 'tv_customerPlace'");
        target.tv_jobOrderSummary = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.tv_jobOrderSummary,
                        "field 'tv_jobOrderSummary'"),
                R.id.tv_jobOrderSummary,
                "field 'tv_jobOrderSummary'");
        // separatorline is a plain View field, so the found view is assigned without a cast.
        target.separatorline = finder.findRequiredView(
                source,
                R.id.separatorline,
                "field 'separatorline'");
        target.llt_additionalDetails = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.llt_additionalDetails,
                        "field 'llt_additionalDetails'"),
                R.id.llt_additionalDetails,
                "field 'llt_additionalDetails'");
        target.tv_countDown = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.tv_countDown,
                        "field 'tv_countDown'"),
                R.id.tv_countDown,
                "field 'tv_countDown'");
        target.rlt_fpTypeDisplay = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.rlt_fpTypeDisplay,
                        "field 'rlt_fpTypeDisplay'"),
                R.id.rlt_fpTypeDisplay,
                "field 'rlt_fpTypeDisplay'");
        target.rlt_arrowUpward = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.rlt_arrowUpward,
                        "field 'rlt_arrowUpward'"),
                R.id.rlt_arrowUpward,
                "field 'rlt_arrowUpward'");
        // The field name and the layout id differ: rlt_jobOrder is bound to
        // rlt_incomingJobOrderB2B, the same view the activity also looks up as its transition
        // container.
        target.rlt_jobOrder = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.rlt_incomingJobOrderB2B,
                        "field 'rlt_jobOrder'"),
                R.id.rlt_incomingJobOrderB2B,
                "field 'rlt_jobOrder'");
        // badgeTextView comes from the badge_text id, which does not follow the field name.
        target.badgeTextView = finder.castView(
                (View) finder.findRequiredView(
                        source,
                        R.id.badge_text,
                        "field 'badgeTextView'"),
                R.id.badge_text,
                "field 'badgeTextView'");
    }

    /**
     * Clears every field that inject set, in the same order, so no view reference outlives the
     * binding.
     */
    @Override
    public void reset(T target) {
        target.btn_reject = null;
        target.btn_info = null;
        target.rlt_orderSummary = null;
        target.rlt_orderFullDetails = null;
        target.ctv_restaurantName = null;
        target.ctv_reqAddress = null;
        target.tv_customerName = null;
        target.tv_customerPlace = null;
        target.tv_jobOrderSummary = null;
        target.separatorline = null;
        target.llt_additionalDetails = null;
        target.tv_countDown = null;
        target.rlt_fpTypeDisplay = null;
        target.rlt_arrowUpward = null;
        target.rlt_jobOrder = null;
        target.badgeTextView = null;
    }
}
