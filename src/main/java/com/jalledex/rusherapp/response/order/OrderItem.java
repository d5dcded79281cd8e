/*
 * Gson model for one ordered menu item: ids, name, quantity, notes, prices kept as strings, an
 * image nested as OriginalMessage and a list of OrderItemVariant add-ons. Most fields are
 * read-only, but name, quantity and markupPrice have setters, so an instance can be altered after
 * parsing. It and its nested types are Serializable, so it can travel inside OrderDetails.
 */
package com.jalledex.rusherapp.response.order;

import com.jalledex.rusherapp.response.OriginalMessage;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderItem implements Serializable {

	@SerializedName(value = "order_item_id")
	@Expose
	private Integer orderItemId;
	@SerializedName(value = "menu_item_id")
	@Expose
	private String menuItemId;
	/**
	 * The image arrives as a JSON object whose original key holds the string;
	 * getMenuImage().getOriginal() throws a NullPointerException when that object is absent.
	 */
	@SerializedName(value = "menu_image")
	@Expose
	private OriginalMessage menuImage;
	@SerializedName(value = "eater_notes")
	@Expose
	private String eaterNotes;
	@SerializedName(value = "description")
	@Expose
	private String description;
	@SerializedName(value = "name")
	@Expose
	private String name;
	/**
	 * Boxed Integer, null when missing, and setQuantity accepts null too.
	 */
	@SerializedName(value = "quantity")
	@Expose
	private Integer quantity;
	@SerializedName(value = "order_item_variants_addon")
	@Expose
	private ArrayList<OrderItemVariant> orderItemVariantsAddon;

	@SerializedName(value = "markup_price")
	@Expose
	private String markupPrice;

	@SerializedName(value = "slashed_price")
	@Expose
	private String slashedPrice;

	/**
	 * totalPrice has no setter and is never recomputed, so changing quantity or markupPrice leaves
	 * it at the value that was parsed.
	 */
	@SerializedName(value = "total_price")
	@Expose
	private String totalPrice;

	public Integer getOrderItemId() {
		return orderItemId;
	}

	public String getMenuItemId() {
		return menuItemId;
	}

	public OriginalMessage getMenuImage() {
		return menuImage;
	}

	public String getEaterNotes() {
		return eaterNotes;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public ArrayList<OrderItemVariant> getOrderItemVariantsAddon() {
		return orderItemVariantsAddon;
	}

	public String getMarkupPrice() {
		return markupPrice;
	}

	public void setMarkupPrice(String markupPrice) {
		this.markupPrice = markupPrice;
	}

	public String getSlashedPrice() {
		return slashedPrice;
	}

	public String getTotalPrice() {
		return totalPrice;
	}
}
