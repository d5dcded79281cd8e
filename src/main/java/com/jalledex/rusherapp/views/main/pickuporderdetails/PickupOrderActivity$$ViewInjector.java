/*
 * Binds the views of a pickup-order screen into fields of PickupOrderActivity, or a subclass,
 * through ButterKnife, and attaches click handlers to four of them: the thumbs-up image, the
 * thumbs-down image, the next button and the back image. inject looks up each view by resource id
 * in source and casts it to the field's declared type. reset clears all of those fields again.
 * inject must run after the layout holding these ids is in place, and reset pairs with it when the
 * views are released.
 */
package com.jalledex.rusherapp.views.main.pickuporderdetails;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalledex.rusherapp.R;
import com.google.android.material.button.MaterialButton;
import com.obs.CustomEditText;
import com.obs.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over T, so one binder serves PickupOrderActivity and its subclasses. It keeps no state
 * of its own, and every value it produces is stored on the target.
 */
public class PickupOrderActivity$$ViewInjector<T extends PickupOrderActivity> implements ButterKnife.Injector<T> {
   /**
    * Bindings run in a fixed order. findRequiredView throws as soon as an id is absent from
    * source, so a failure partway through leaves the earlier fields set and the later ones null.
    * castView throws when the found view cannot be cast to the field's declared type.
    */
   @Override
   public void inject(ButterKnife.Finder finder, final T target, Object source) {
      // The quoted text only describes the binding inside the error raised for a missing or
      // mistyped view. It plays no part in the lookup.
      target.rltFeedback = finder.castView((View)finder.findRequiredView(source, R.id.rltFeedback, "field 'rltFeedback'"), R.id.rltFeedback, "field 'rltFeedback'");
      target.rvIssues = finder.castView((View)finder.findRequiredView(source, R.id.rvIssues, "field 'rvIssues'"), R.id.rvIssues, "field 'rvIssues'");
      // A view that also gets a listener is looked up once into a local, so the same instance is
      // stored on the field and receives the click handler. The description text names a method
      // for error messages only; the listener below calls onThumbsUpClicked.
      View view = finder.findRequiredView(source, R.id.ivThumbs_up, "field 'ivThumbsup' and method 'thumbsUp'");
      target.ivThumbsup = finder.castView(view, R.id.ivThumbs_up, "field 'ivThumbsup'");
      // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
      // main thread, so a fast double tap reaches the handler once. target is declared final so
      // the anonymous class can capture it.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onThumbsUpClicked();
         }
      });
      // Same pattern as the thumbs-up view: one lookup, stored on ivThumbsdown, with clicks routed
      // to onThumbsDownClicked.
      View view2 = finder.findRequiredView(source, R.id.ivThumbs_down, "field 'ivThumbsdown' and method 'thumbsDown'");
      target.ivThumbsdown = finder.castView(view2, R.id.ivThumbs_down, "field 'ivThumbsdown'");
      view2.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onThumbsDownClicked();
         }
      });
      target.rltOrderNotready = finder.castView((View)finder.findRequiredView(source, R.id.rltOrderNotready, "field 'rltOrderNotready'"), R.id.rltOrderNotready, "field 'rltOrderNotready'");
      target.rltpickupRating = finder.castView((View)finder.findRequiredView(source, R.id.rltpickupRating, "field 'rltpickupRating'"), R.id.rltpickupRating, "field 'rltpickupRating'");
      // Clicks on btnNext go to onNextClicked. ButterKnife's debounce flag is shared by all its
      // debouncing listeners, so a tap here right after a tap on another bound view can be
      // dropped.
      View view3 = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'confirm'");
      target.btnNext = finder.castView(view3, R.id.btnNext, "field 'btnNext'");
      view3.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onNextClicked();
         }
      });
      target.tvOrderId = finder.castView((View)finder.findRequiredView(source, R.id.tvOrderId, "field 'tvOrderId'"), R.id.tvOrderId, "field 'tvOrderId'");
      target.tvRestaurantname = finder.castView((View)finder.findRequiredView(source, R.id.tvRestaurantname, "field 'tvRestaurantname'"), R.id.tvRestaurantname, "field 'tvRestaurantname'");
      target.tvEaterName = finder.castView((View)finder.findRequiredView(source, R.id.tvEaterName, "field 'tvEaterName'"), R.id.tvEaterName, "field 'tvEaterName'");
      target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
      // vBottom is the only field stored without castView. It keeps the plain View type and cannot
      // fail a cast.
      target.vBottom = finder.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
      // Clicks on the back image go to onBackClicked on the target; what that does is left to the
      // activity.
      View view4 = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBack'");
      target.ivBack = finder.castView(view4, R.id.ivBack, "field 'ivBack'");
      view4.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onBackClicked();
         }
      });
      // From here on, several field names differ from their ids. For example, tv_eaterAddress is
      // read from R.id.tvEaterAddress, and deliveryFee from R.id.tv_delivFeeamount. Renaming a
      // field needs only the matching assignment changed, while renaming an id in the layout needs
      // the id here changed too.
      target.tv_eaterAddress = finder.castView((View)finder.findRequiredView(source, R.id.tvEaterAddress, "field 'tv_eaterAddress'"), R.id.tvEaterAddress, "field 'tv_eaterAddress'");
      target.deliveryFee = finder.castView((View)finder.findRequiredView(source, R.id.tv_delivFeeamount, "field 'deliveryFee'"), R.id.tv_delivFeeamount, "field 'deliveryFee'");
      target.earnAdjustment = finder.castView((View)finder.findRequiredView(source, R.id.tv_eAdjamount, "field 'earnAdjustment'"), R.id.tv_eAdjamount, "field 'earnAdjustment'");
      target.eadjText = finder.castView((View)finder.findRequiredView(source, R.id.tv_eAdj, "field 'eadjText'"), R.id.tv_eAdj, "field 'eadjText'");
      target.foodPartnerImage = finder.castView((View)finder.findRequiredView(source, R.id.iv_foodPartnerProfilePic, "field 'foodPartnerImage'"), R.id.iv_foodPartnerProfilePic, "field 'foodPartnerImage'");
      target.totalAmount = finder.castView((View)finder.findRequiredView(source, R.id.tv_totalAmount, "field 'totalAmount'"), R.id.tv_totalAmount, "field 'totalAmount'");
      target.tv_distance = finder.castView((View)finder.findRequiredView(source, R.id.tvDist, "field 'tv_distance'"), R.id.tvDist, "field 'tv_distance'");
      target.tv_handOverValue = finder.castView((View)finder.findRequiredView(source, R.id.tv_amountHandOverValue, "field 'tv_handOverValue'"), R.id.tv_amountHandOverValue, "field 'tv_handOverValue'");
      target.btn_cancelPickup = finder.castView((View)finder.findRequiredView(source, R.id.btn_cancelPickup, "field 'btn_cancelPickup'"), R.id.btn_cancelPickup, "field 'btn_cancelPickup'");
      target.btn_pickupAndPay = finder.castView((View)finder.findRequiredView(source, R.id.btn_pickupAndPay, "field 'btn_pickupAndPay'"), R.id.btn_pickupAndPay, "field 'btn_pickupAndPay'");
      target.rlt_driverFees = finder.castView((View)finder.findRequiredView(source, R.id.rlt_driverFees, "field 'rlt_driverFees'"), R.id.rlt_driverFees, "field 'rlt_driverFees'");
      target.rlt_loading = finder.castView((View)finder.findRequiredView(source, R.id.rlt_loading, "field 'rlt_loading'"), R.id.rlt_loading, "field 'rlt_loading'");
      target.tv_delivServiceFeeAmount = finder.castView((View)finder.findRequiredView(source, R.id.tv_delivServiceFeeAmount, "field 'tv_delivServiceFeeAmount'"), R.id.tv_delivServiceFeeAmount, "field 'tv_delivServiceFeeAmount'");
      target.rcv_orderList = finder.castView((View)finder.findRequiredView(source, R.id.rcv_orderList, "field 'rcv_orderList'"), R.id.rcv_orderList, "field 'rcv_orderList'");
      target.edtSpecialNote = finder.castView((View)finder.findRequiredView(source, R.id.edtSpecialNote, "field 'edtSpecialNote'"), R.id.edtSpecialNote, "field 'edtSpecialNote'");
      target.pb_load = finder.castView((View)finder.findRequiredView(source, R.id.pb_load, "field 'pb_load'"), R.id.pb_load, "field 'pb_load'");
      target.rlt_addOrder = finder.castView((View)finder.findRequiredView(source, R.id.rlt_addOrder, "field 'rlt_addOrder'"), R.id.rlt_addOrder, "field 'rlt_addOrder'");
      target.rlt_addedOrdersList = finder.castView((View)finder.findRequiredView(source, R.id.rlt_addedOrdersList, "field 'rlt_addedOrdersList'"), R.id.rlt_addedOrdersList, "field 'rlt_addedOrdersList'");
      target.rcv_addedOrderList = finder.castView((View)finder.findRequiredView(source, R.id.rcv_addedOrderList, "field 'rcv_addedOrderList'"), R.id.rcv_addedOrderList, "field 'rcv_addedOrderList'");
      target.rlt_smallOrders = finder.castView((View)finder.findRequiredView(source, R.id.rlt_smallOrders, "field 'rlt_smallOrders'"), R.id.rlt_smallOrders, "field 'rlt_smallOrders'");
      target.tv_smallOrderAmount = finder.castView((View)finder.findRequiredView(source, R.id.tv_smallOrderAmount, "field 'tv_smallOrderAmount'"), R.id.tv_smallOrderAmount, "field 'tv_smallOrderAmount'");
      target.rlt_delivNotes = finder.castView((View)finder.findRequiredView(source, R.id.rlt_delivNotes, "field 'rlt_delivNotes'"), R.id.rlt_delivNotes, "field 'rlt_delivNotes'");
      target.tv_delivNotes = finder.castView((View)finder.findRequiredView(source, R.id.tv_delivNotes, "field 'tv_delivNotes'"), R.id.tv_delivNotes, "field 'tv_delivNotes'");
      target.rlt_takeReceipt = finder.castView((View)finder.findRequiredView(source, R.id.rlt_takeReceipt, "field 'rlt_takeReceipt'"), R.id.rlt_takeReceipt, "field 'rlt_takeReceipt'");
      target.iv_cameraIcon = finder.castView((View)finder.findRequiredView(source, R.id.iv_cameraIcon, "field 'iv_cameraIcon'"), R.id.iv_cameraIcon, "field 'iv_cameraIcon'");
      target.tv_proofOfPayment = finder.castView((View)finder.findRequiredView(source, R.id.tv_proofOfPayment, "field 'tv_proofOfPayment'"), R.id.tv_proofOfPayment, "field 'tv_proofOfPayment'");
      target.tv_addOrderNew = finder.castView((View)finder.findRequiredView(source, R.id.tv_addOrderNew, "field 'tv_addOrderNew'"), R.id.tv_addOrderNew, "field 'tv_addOrderNew'");
      target.btn_proofOfPayment = finder.castView((View)finder.findRequiredView(source, R.id.btn_proofOfPayment, "field 'btn_proofOfPayment'"), R.id.btn_proofOfPayment, "field 'btn_proofOfPayment'");
      target.tv_discountAmount = finder.castView((View)finder.findRequiredView(source, R.id.tv_discountAmount, "field 'tv_discountAmount'"), R.id.tv_discountAmount, "field 'tv_discountAmount'");
      target.rlt_discount = finder.castView((View)finder.findRequiredView(source, R.id.rlt_discount, "field 'rlt_discount'"), R.id.rlt_discount, "field 'rlt_discount'");
      target.tv_discountNote = finder.castView((View)finder.findRequiredView(source, R.id.tv_discountNote, "field 'tv_discountNote'"), R.id.tv_discountNote, "field 'tv_discountNote'");
      // The receipt checkbox is bound like any other view. No listener is attached here, so the
      // activity must read or listen to its checked state itself.
      target.chb_isReceiptAvail = finder.castView((View)finder.findRequiredView(source, R.id.chb_isReceiptAvail, "field 'chb_isReceiptAvail'"), R.id.chb_isReceiptAvail, "field 'chb_isReceiptAvail'");
      target.rlt_orderModifyTotal = finder.castView((View)finder.findRequiredView(source, R.id.rlt_orderModifyTotal, "field 'rlt_orderModifyTotal'"), R.id.rlt_orderModifyTotal, "field 'rlt_orderModifyTotal'");
      target.rlt_addNewOrders = finder.castView((View)finder.findRequiredView(source, R.id.rlt_addNewOrders, "field 'rlt_addNewOrders'"), R.id.rlt_addNewOrders, "field 'rlt_addNewOrders'");
      target.rlt_servCharge = finder.castView((View)finder.findRequiredView(source, R.id.rlt_servCharge, "field 'rlt_servCharge'"), R.id.rlt_servCharge, "field 'rlt_servCharge'");
      target.tv_servChargeAmnt = finder.castView((View)finder.findRequiredView(source, R.id.tv_servChargeAmnt, "field 'tv_servChargeAmnt'"), R.id.tv_servChargeAmnt, "field 'tv_servChargeAmnt'");
      // These three ids end in 2 while their field names do not. The layout must define the
      // suffixed ids, or inject throws at that lookup.
      target.addtlDisplayDelivery = finder.castView((View)finder.findRequiredView(source, R.id.rlt_addtlDisplayDelivery2, "field 'addtlDisplayDelivery'"), R.id.rlt_addtlDisplayDelivery2, "field 'addtlDisplayDelivery'");
      target.tv_amountHandOverOrigValue = finder.castView((View)finder.findRequiredView(source, R.id.tv_amountHandOverOrigValue2, "field 'tv_amountHandOverOrigValue'"), R.id.tv_amountHandOverOrigValue2, "field 'tv_amountHandOverOrigValue'");
      target.llt_promoDetails = finder.castView((View)finder.findRequiredView(source, R.id.llt_promoDetails2, "field 'llt_promoDetails'"), R.id.llt_promoDetails2, "field 'llt_promoDetails'");
      target.tv_discountAmountTitles = finder.castView((View)finder.findRequiredView(source, R.id.tv_discountAmountTitles, "field 'tv_discountAmountTitles'"), R.id.tv_discountAmountTitles, "field 'tv_discountAmountTitles'");
      target.iv_promoTitles = finder.castView((View)finder.findRequiredView(source, R.id.iv_promoTitles, "field 'iv_promoTitles'"), R.id.iv_promoTitles, "field 'iv_promoTitles'");
      target.rlt_delivFeeDisc = finder.castView((View)finder.findRequiredView(source, R.id.rlt_delivFeeDisc, "field 'rlt_delivFeeDisc'"), R.id.rlt_delivFeeDisc, "field 'rlt_delivFeeDisc'");
      target.iv_delivFeeDisc = finder.castView((View)finder.findRequiredView(source, R.id.iv_delivFeeDisc, "field 'iv_delivFeeDisc'"), R.id.iv_delivFeeDisc, "field 'iv_delivFeeDisc'");
      target.tv_delivFeeDiscFee = finder.castView((View)finder.findRequiredView(source, R.id.tv_delivFeeDiscFee, "field 'tv_delivFeeDiscFee'"), R.id.tv_delivFeeDiscFee, "field 'tv_delivFeeDiscFee'");
      // Last binding: badgeTextView is set only if every lookup above it succeeded.
      target.badgeTextView = finder.castView((View)finder.findRequiredView(source, R.id.badge_text, "field 'badgeTextView'"), R.id.badge_text, "field 'badgeTextView'");
   }

   /**
    * Sets to null each of the 58 fields that inject assigns, so the target stops referring to
    * those views. It does not touch the views themselves, and the click listeners attached during
    * inject stay on them.
    */
   @Override
   public void reset(T target) {
      target.rltFeedback = null;
      target.rvIssues = null;
      target.ivThumbsup = null;
      target.ivThumbsdown = null;
      target.rltOrderNotready = null;
      target.rltpickupRating = null;
      target.btnNext = null;
      target.tvOrderId = null;
      target.tvRestaurantname = null;
      target.tvEaterName = null;
      target.tvTitle = null;
      target.vBottom = null;
      target.ivBack = null;
      target.tv_eaterAddress = null;
      target.deliveryFee = null;
      target.earnAdjustment = null;
      target.eadjText = null;
      target.foodPartnerImage = null;
      target.totalAmount = null;
      target.tv_distance = null;
      target.tv_handOverValue = null;
      target.btn_cancelPickup = null;
      target.btn_pickupAndPay = null;
      target.rlt_driverFees = null;
      target.rlt_loading = null;
      target.tv_delivServiceFeeAmount = null;
      target.rcv_orderList = null;
      target.edtSpecialNote = null;
      target.pb_load = null;
      target.rlt_addOrder = null;
      target.rlt_addedOrdersList = null;
      target.rcv_addedOrderList = null;
      target.rlt_smallOrders = null;
      target.tv_smallOrderAmount = null;
      target.rlt_delivNotes = null;
      target.tv_delivNotes = null;
      target.rlt_takeReceipt = null;
      target.iv_cameraIcon = null;
      target.tv_proofOfPayment = null;
      target.tv_addOrderNew = null;
      target.btn_proofOfPayment = null;
      target.tv_discountAmount = null;
      target.rlt_discount = null;
      target.tv_discountNote = null;
      target.chb_isReceiptAvail = null;
      target.rlt_orderModifyTotal = null;
      target.rlt_addNewOrders = null;
      target.rlt_servCharge = null;
      target.tv_servChargeAmnt = null;
      target.addtlDisplayDelivery = null;
      target.tv_amountHandOverOrigValue = null;
      target.llt_promoDetails = null;
      target.tv_discountAmountTitles = null;
      target.iv_promoTitles = null;
      target.rlt_delivFeeDisc = null;
      target.iv_delivFeeDisc = null;
      target.tv_delivFeeDiscFee = null;
      target.badgeTextView = null;
   }
}
