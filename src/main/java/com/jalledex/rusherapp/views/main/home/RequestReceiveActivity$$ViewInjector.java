/*
 * Attaches each on-screen view of the job offer screen to its matching field on the activity, and
 * detaches them all again on reset. `inject` runs one lookup-and-assign pair per field against the
 * source, using the same resource IDs as the field annotations in the activity. The `Finder`
 * decides whether the source is searched as an activity or as a view. Each description string
 * names the field, so a missing view or a view of the wrong type fails with a message that points
 * at the field. `reset` must run only after `inject`, and it sets the same 25 fields back to null.
 */
package com.jalledex.rusherapp.views.main.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.utils.CircularMusicProgressBar;
import com.obs.CustomTextView;

import io.github.krtkush.lineartimer.LinearTimerView;

/**
 * T is bounded to `RequestReceiveActivity` so every assignment below can reach that class's public
 * view fields directly, and subclasses of the activity reuse this same injector.
 */
public class RequestReceiveActivity$$ViewInjector<T extends com.jalledex.rusherapp.views.main.home.RequestReceiveActivity> implements ButterKnife.Injector<T> {
    /**
     * Views are looked up one at a time through the shared `view` local. `findRequiredView` fails
     * when the ID is absent from the source. `castView` then converts the found `View` to the
     * declared field type, such as `CircularMusicProgressBar`, `CustomTextView`, `Button` or a
     * layout class. For all this to work, the activity's content view must already be set before
     * this method is called.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cprogressbar, "field 'cprogressbar'");
        target.cprogressbar = finder.castView(view, R.id.cprogressbar, "field 'cprogressbar'");
        view = finder.findRequiredView(source, R.id.linearTimer, "field 'linearTimerView'");
        target.linearTimerView = finder.castView(view, R.id.linearTimer, "field 'linearTimerView'");
        view = finder.findRequiredView(source, R.id.rrdlayout, "field 'request_receive_dialog_layout'");
        target.request_receive_dialog_layout = finder.castView(view, R.id.rrdlayout, "field 'request_receive_dialog_layout'");
        view = finder.findRequiredView(source, R.id.map_snap, "field 'map_snap'");
        target.map_snap = finder.castView(view, R.id.map_snap, "field 'map_snap'");
        view = finder.findRequiredView(source, R.id.tvReqMin, "field 'tvReqMin'");
        target.tvReqMin = finder.castView(view, R.id.tvReqMin, "field 'tvReqMin'");
        view = finder.findRequiredView(source, R.id.tvReqAddress, "field 'tvReqAddress'");
        target.tvReqAddress = finder.castView(view, R.id.tvReqAddress, "field 'tvReqAddress'");
        view = finder.findRequiredView(source, R.id.tvReqRestaurantName, "field 'tvReqRestaurantName'");
        target.tvReqRestaurantName = finder.castView(view, R.id.tvReqRestaurantName, "field 'tvReqRestaurantName'");
        view = finder.findRequiredView(source, R.id.btn_acceptRequest, "field 'btn_accept'");
        target.btn_accept = finder.castView(view, R.id.btn_acceptRequest, "field 'btn_accept'");
        view = finder.findRequiredView(source, R.id.countDown, "field 'countDown'");
        target.countDown = finder.castView(view, R.id.countDown, "field 'countDown'");
        view = finder.findRequiredView(source, R.id.rlt_countDownTimer, "field 'countdownTimer'");
        target.countdownTimer = finder.castView(view, R.id.rlt_countDownTimer, "field 'countdownTimer'");
        view = finder.findRequiredView(source, R.id.rlt_buttons, "field 'buttonLayout'");
        target.buttonLayout = finder.castView(view, R.id.rlt_buttons, "field 'buttonLayout'");
        view = finder.findRequiredView(source, R.id.tv_feeDelivValue, "field 'delivFeeValue'");
        target.delivFeeValue = finder.castView(view, R.id.tv_feeDelivValue, "field 'delivFeeValue'");
        view = finder.findRequiredView(source, R.id.tv_totalAmountValue, "field 'totalValue'");
        target.totalValue = finder.castView(view, R.id.tv_totalAmountValue, "field 'totalValue'");
        view = finder.findRequiredView(source, R.id.tv_customerName, "field 'eaterName'");
        target.eaterName = finder.castView(view, R.id.tv_customerName, "field 'eaterName'");
        view = finder.findRequiredView(source, R.id.tv_customerPlace, "field 'eaterAddress'");
        target.eaterAddress = finder.castView(view, R.id.tv_customerPlace, "field 'eaterAddress'");
        view = finder.findRequiredView(source, R.id.tv_deliveryType, "field 'deliveryType'");
        target.deliveryType = finder.castView(view, R.id.tv_deliveryType, "field 'deliveryType'");
        // No `castView` here, because `separatorLine` is declared as a plain `View`, so the found
        // view can be stored as is. The required lookup above still fails if the ID is absent.
        view = finder.findRequiredView(source, R.id.separatorline, "field 'separatorLine'");
        target.separatorLine = view;
        view = finder.findRequiredView(source, R.id.tv_itemAmount, "field 'totalQty'");
        target.totalQty = finder.castView(view, R.id.tv_itemAmount, "field 'totalQty'");
        view = finder.findRequiredView(source, R.id.llt_additionalDetails, "field 'llt_additionalDetails'");
        target.llt_additionalDetails = finder.castView(view, R.id.llt_additionalDetails, "field 'llt_additionalDetails'");
        view = finder.findRequiredView(source, R.id.tv_itemAmountValue, "field 'tv_itemAmountValue'");
        target.tv_itemAmountValue = finder.castView(view, R.id.tv_itemAmountValue, "field 'tv_itemAmountValue'");
        view = finder.findRequiredView(source, R.id.rlt_smallOrderFee, "field 'rlt_smallOrderFee'");
        target.rlt_smallOrderFee = finder.castView(view, R.id.rlt_smallOrderFee, "field 'rlt_smallOrderFee'");
        view = finder.findRequiredView(source, R.id.tv_smallOrderFeeValue, "field 'tv_smallOrderFeeValue'");
        target.tv_smallOrderFeeValue = finder.castView(view, R.id.tv_smallOrderFeeValue, "field 'tv_smallOrderFeeValue'");
        view = finder.findRequiredView(source, R.id.tv_jobOrderDist, "field 'tv_jobOrderDist'");
        target.tv_jobOrderDist = finder.castView(view, R.id.tv_jobOrderDist, "field 'tv_jobOrderDist'");
        view = finder.findRequiredView(source, R.id.badge_text, "field 'badgeTextView'");
        target.badgeTextView = finder.castView(view, R.id.badge_text, "field 'badgeTextView'");
        view = finder.findRequiredView(source, R.id.rlt_iconsDisplay, "field 'rlt_iconsDisplay'");
        target.rlt_iconsDisplay = finder.castView(view, R.id.rlt_iconsDisplay, "field 'rlt_iconsDisplay'");
    }

    /**
     * Clears every field that `inject` set, in the same order, so the activity no longer holds
     * references to the views. Afterwards any use of these fields throws `NullPointerException`
     * until `inject` runs again.
     */
    @Override public void reset(T target) {
        target.cprogressbar = null;
        target.linearTimerView = null;
        target.request_receive_dialog_layout = null;
        target.map_snap = null;
        target.tvReqMin = null;
        target.tvReqAddress = null;
        target.tvReqRestaurantName = null;
        target.btn_accept = null;
        target.countDown = null;
        target.countdownTimer = null;
        target.buttonLayout = null;
        target.delivFeeValue = null;
        target.totalValue = null;
        target.eaterName = null;
        target.eaterAddress = null;
        target.deliveryType = null;
        target.separatorLine = null;
        target.totalQty = null;
        target.llt_additionalDetails = null;
        target.tv_itemAmountValue = null;
        target.rlt_smallOrderFee = null;
        target.tv_smallOrderFeeValue = null;
        target.tv_jobOrderDist = null;
        target.badgeTextView = null;
        target.rlt_iconsDisplay = null;
    }
}
