/*
 * Gson model for one order as the server sends it: people, addresses, coordinates, fees, promos
 * and status, each bound by @SerializedName to a snake_case JSON key. Reading is through getters
 * only, and nothing here computes or checks values, so every amount, coordinate and distance stays
 * the raw string from the JSON. Nested lists of OrderItem, AddedOrderItem and PromoEntry hold the
 * item and promo detail. The class is Serializable so a whole order can be passed along, which at
 * runtime needs those element types to be serializable as well.
 */
package com.jalledex.rusherapp.response.order;

import com.jalledex.rusherapp.wallet.PromoEntry;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetails implements Serializable {

	@SerializedName(value = "order_id")
	@Expose
	private Integer orderId;
	@SerializedName(value = "eater_name")
	@Expose
	private String eaterName;
	@SerializedName(value = "eater_mobile_number")
	@Expose
	private String eaterMobileNumber;
	@SerializedName(value = "eater_thumb_image")
	@Expose
	private String eaterThumbImage;
	@SerializedName(value = "restaurant_name")
	@Expose
	private String restaurantName;
	@SerializedName(value = "restaurant_mobile_number")
	@Expose
	private String restaurantMobileNumber;
	@SerializedName(value = "restaurant_thumb_image")
	@Expose
	private String restaurantThumbImage;
	@SerializedName(value = "pickup_location")
	@Expose
	private String pickupLocation;
	@SerializedName(value = "drop_location")
	@Expose
	private String dropLocation;
	/**
	 * Coordinates are kept as strings, so a caller needing numbers must parse them itself and deal
	 * with null or non-numeric text.
	 */
	@SerializedName(value = "pickup_latitude")
	@Expose
	private String pickupLatitude;
	@SerializedName(value = "pickup_longitude")
	@Expose
	private String pickupLongitude;
	@SerializedName(value = "drop_latitude")
	@Expose
	private String dropLatitude;
	@SerializedName(value = "drop_longitude")
	@Expose
	private String dropLongitude;
	/**
	 * As a primitive int, a missing status reads as 0 and cannot be told apart from a sent 0;
	 * order_status below is read separately as a nullable Integer.
	 */
	@SerializedName(value = "status")
	@Expose
	private int status;
	@SerializedName(value = "order_eater_note")
	@Expose
	private String orderEaterNote;
	/**
	 * When the key is absent the list is null rather than empty, so code iterating it must check
	 * first.
	 */
	@SerializedName(value = "order_items")
	@Expose
	private ArrayList<OrderItem> orderItems;
	@SerializedName(value = "added_order_items")
	@Expose
	private ArrayList<AddedOrderItem> addedOrderItems;

	/**
	 * Money fields from here on are strings exactly as sent, and no arithmetic is done on them in
	 * this class.
	 */
	@SerializedName(value = "earnings_adjustment")
	@Expose
	private String earningsAdjustment;
	@SerializedName(value = "delivery_fee")
	@Expose
	private String deliveryFee;
	@SerializedName(value = "distance")
	@Expose
	private String distance;

	@SerializedName(value = "handover")
	@Expose
	private String handover;

	@SerializedName(value = "rusher_service_fee")
	@Expose
	private String rusherServiceFee;

	@SerializedName(value = "markup_collect_cash")
	@Expose
	private String markupCollectCash;
	/**
	 * The Java name differs from the JSON key jalledex_rusher_net, and since the annotation fixes
	 * the key, renaming the field does not change what Gson reads.
	 */
	@SerializedName(value = "jalledex_rusher_net")
	@Expose
	private String rusherNet;
	@SerializedName(value = "small_order_fee")
	@Expose
	private String smallOrderFee;
	@SerializedName(value = "trnx_id")
	@Expose
	private String trnxId;

	@SerializedName(value = "delivery_note")
	@Expose
	private String deliveryNote;
	@SerializedName(value = "eater_house_number")
	@Expose
	private String eaterHouseNumber;

	@SerializedName(value = "promo_amount")
	@Expose
	private String promoAmount;
	@SerializedName(value = "discount_note")
	@Expose
	private String discountNote;
	@SerializedName(value = "order_status")
	@Expose
	private Integer orderStatus;

	/**
	 * Read as text, not a boolean, so whatever string the server sends is kept unchanged.
	 */
	@SerializedName(value = "free_delivery")
	@Expose
	private String freeDelivery;

	@SerializedName(value = "fp_type")
	@Expose
	private String fpType;

	@SerializedName(value = "pabuy_service_charge")
	@Expose
	private String pabuyServiceCharge;

	@SerializedName(value = "jalledex_fp_remit_origin")
	@Expose
	private String jalledexFpRemitOrigin;

	@SerializedName(value = "foodpartner_promo")
	@Expose
	private ArrayList<PromoEntry> foodpartnerPromo;

	@SerializedName(value = "total_amount")
	@Expose
	private String totalAmount;

	/**
	 * Read independently of orderItems and never checked against that list's size; a missing key
	 * gives 0.
	 */
	@SerializedName(value = "order_item_count")
	@Expose
	private int orderItemCount;

	@SerializedName(value = "subtotal")
	@Expose
	private String subtotal;

	@SerializedName(value = "promo_voucher_code")
	@Expose
	private String promoVoucherCode;

	@SerializedName(value = "eater_device_id")
	@Expose
	private String eaterDeviceId;

	/**
	 * Primitive int, so a missing device type reads as 0.
	 */
	@SerializedName(value = "eater_device_type")
	@Expose
	private int eaterDeviceType;

	@SerializedName(value = "delivery_fee_discount_code")
	@Expose
	private String deliveryFeeDiscountCode;

	@SerializedName(value = "delivery_fee_discount_price")
	@Expose
	private String deliveryFeeDiscountPrice;

	/**
	 * Primitive, so a missing id reads as 0.
	 */
	@SerializedName(value = "id")
	@Expose
	private int id;

	/**
	 * newOrderId (string), orderId (Integer) and id (int) are three separate keys read
	 * independently, and none is derived from another.
	 */
	@SerializedName(value = "new_order_id")
	@Expose
	private String newOrderId;

	@SerializedName(value = "eater_id")
	@Expose
	private String eaterId;

	@SerializedName(value = "discount_amount")
	@Expose
	private String discountAmount;

	@SerializedName(value = "promo_title")
	@Expose
	private String promoTitle;

	@SerializedName(value = "delivery_fee_discount_title")
	@Expose
	private String deliveryFeeDiscountTitle;

	/**
	 * May return null, and unboxing the result into an int would then throw a
	 * NullPointerException.
	 */
	public Integer getOrderId() {
		return orderId;
	}

	public String getEaterName() {
		return eaterName;
	}

	public String getEaterMobileNumber() {
		return eaterMobileNumber;
	}

	public String getEaterThumbImage() {
		return eaterThumbImage;
	}

	public String getRestaurantName() {
		return restaurantName;
	}

	public String getRestaurantMobileNumber() {
		return restaurantMobileNumber;
	}

	public String getRestaurantThumbImage() {
		return restaurantThumbImage;
	}

	public String getPickupLocation() {
		return pickupLocation;
	}

	public String getDropLocation() {
		return dropLocation;
	}

	public String getPickupLatitude() {
		return pickupLatitude;
	}

	public String getPickupLongitude() {
		return pickupLongitude;
	}

	public String getDropLatitude() {
		return dropLatitude;
	}

	public String getDropLongitude() {
		return dropLongitude;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Returns the field's own list, so changes a caller makes show up in this order.
	 */
	public ArrayList<OrderItem> getOrderItems() {
		return orderItems;
	}

	public String getOrderEaterNote() {
		return orderEaterNote;
	}

	public String getEarningsAdjustment() {
		return earningsAdjustment;
	}

	public String getDeliveryFee() {
		return deliveryFee;
	}

	public String getDistance() {
		return distance;
	}

	public String getHandover() {
		return handover;
	}

	public String getRusherServiceFee() {
		return rusherServiceFee;
	}

	public String getMarkupCollectCash() {
		return markupCollectCash;
	}

	public String getRusherNet() {
		return rusherNet;
	}

	public String getSmallOrderFee() {
		return smallOrderFee;
	}

	public ArrayList<AddedOrderItem> getAddedOrderItems() {
		return addedOrderItems;
	}

	public String getTrnxId() {
		return trnxId;
	}

	public String getDeliveryNote() {
		return deliveryNote;
	}

	public String getEaterHouseNumber() {
		return eaterHouseNumber;
	}

	public String getPromoAmount() {
		return promoAmount;
	}

	public String getDiscountNote() {
		return discountNote;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public String getFreeDelivery() {
		return freeDelivery;
	}

	public String getFpType() {
		return fpType;
	}

	public String getPabuyServiceCharge() {
		return pabuyServiceCharge;
	}

	public String getJalledexFpRemitOrigin() {
		return jalledexFpRemitOrigin;
	}

	public ArrayList<PromoEntry> getFoodpartnerPromo() {
		return foodpartnerPromo;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public int getOrderItemCount() {
		return orderItemCount;
	}

	public String getSubtotal() {
		return subtotal;
	}

	public String getPromoVoucherCode() {
		return promoVoucherCode;
	}

	public String getEaterDeviceId() {
		return eaterDeviceId;
	}

	public int getEaterDeviceType() {
		return eaterDeviceType;
	}

	public String getDeliveryFeeDiscountCode() {
		return deliveryFeeDiscountCode;
	}

	public String getDeliveryFeeDiscountPrice() {
		return deliveryFeeDiscountPrice;
	}

	/**
	 * Returns 0 both for a missing key and for a sent 0.
	 */
	public int getId() {
		return id;
	}

	public String getNewOrderId() {
		return newOrderId;
	}

	public String getEaterId() {
		return eaterId;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public String getPromoTitle() {
		return promoTitle;
	}

	public String getDeliveryFeeDiscountTitle() {
		return deliveryFeeDiscountTitle;
	}
}
