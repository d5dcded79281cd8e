/*
 * Part of the courier backend stand-in (see CourierBackend): the state of job offers and ongoing
 * orders (each order's items, added items, totals and stage, the cancellation reasons, the pick-up
 * issues and the drop-off options), read from the seed keys order_sheets, cancel_reasons,
 * pickup_issues and dropoff_options.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Order sheets and the option lists of the order endpoints. */
final class OrderData {
    /**
     * Stages of an order, as the app's trip list reads them (TripsAdapter); once accepted, the
     * order's status in State follows its stage.
     */
    static final int OFFERED = -1, ACCEPTED = 0, CONFIRMED = 1, CANCELLED = 2, PICKED = 3, DELIVERED = 4,
            COMPLETED = 5;

    List<Sheet> orderSheets = new ArrayList<>();
    List<Reason> cancelReasons = new ArrayList<>();
    List<Option> pickupIssues = new ArrayList<>();
    List<Option> dropoffOptions = new ArrayList<>();

    /** One order: its people and places, fees, items and the rusher's progress on it. */
    static final class Sheet {
        int orderId;
        String newOrderId;
        String eaterId;
        String eaterName;
        String eaterMobileNumber;
        String eaterDeviceId;
        int eaterDeviceType;
        String eaterThumbImage = "";
        String dropLocation;
        String dropLatitude;
        String dropLongitude;
        String restaurantName;
        String restaurantMobileNumber;
        String restaurantThumbImage = "";
        String pickupLocation;
        String pickupLatitude;
        String pickupLongitude;
        String fpType;
        String deliveryOption;
        String minTime;
        String deliveryFee;
        String freeDelivery;
        String smallOrderFee;
        String pabuyServiceCharge;
        String distance;
        String jalledexRusherNet;
        List<Item> items = new ArrayList<>();
        List<Item> addedItems = new ArrayList<>();

        /** What the rusher did: stage, the paid subtotal if changed, and what the calls sent. */
        transient int stage = OFFERED;
        transient String paidSubtotal;
        transient String originalSubtotal;
        transient byte[] receipt;
        transient String pickupIssueIds;
        transient int recipient;
        transient int cancelReason;

        double subtotal() {
            if (paidSubtotal != null) {
                return Double.parseDouble(paidSubtotal);
            }
            double sum = 0;
            for (Item item : items) {
                sum += item.total();
            }
            for (Item item : addedItems) {
                sum += item.total();
            }
            return sum;
        }

        double total() {
            double fee = "1".equals(freeDelivery) ? 0 : Double.parseDouble(deliveryFee);
            return subtotal() + fee + Double.parseDouble(smallOrderFee) + Double.parseDouble(pabuyServiceCharge);
        }

        Item item(int orderItemId, List<Item> list) {
            for (Item item : list) {
                if (item.orderItemId == orderItemId) {
                    return item;
                }
            }
            return null;
        }

        int nextItemId() {
            int max = 0;
            for (Item item : items) {
                max = Math.max(max, item.orderItemId);
            }
            for (Item item : addedItems) {
                max = Math.max(max, item.orderItemId);
            }
            return max + 1;
        }

        /** The order_details object that the app's OrderDetails reads. */
        JsonObject details() {
            if (originalSubtotal == null) {
                originalSubtotal = money(subtotal());
            }
            JsonObject json = State.SEED_GSON.toJsonTree(this).getAsJsonObject();
            json.remove("items");
            json.remove("added_items");
            json.addProperty("id", orderId);
            json.addProperty("status", stage);
            json.addProperty("order_status", stage);
            JsonArray orderItems = new JsonArray();
            for (Item item : items) {
                JsonObject row = new JsonObject();
                row.addProperty("order_item_id", item.orderItemId);
                row.addProperty("menu_item_id", String.valueOf(item.menuItemId));
                row.addProperty("name", item.name);
                row.addProperty("description", item.description);
                row.addProperty("quantity", item.quantity);
                row.addProperty("markup_price", item.markupPrice);
                row.addProperty("total_price", money(item.total()));
                row.add("menu_image", new JsonObject());
                row.getAsJsonObject("menu_image").addProperty("original", "");
                row.add("order_item_variants_addon", new JsonArray());
                orderItems.add(row);
            }
            json.add("order_items", orderItems);
            JsonArray added = new JsonArray();
            for (Item item : addedItems) {
                JsonObject row = new JsonObject();
                row.addProperty("order_item_id", item.orderItemId);
                row.addProperty("name", item.name);
                row.addProperty("quantity", item.quantity);
                row.addProperty("markup_order_item_price", money(item.total()));
                row.addProperty("order_item_price", money(item.total()));
                added.add(row);
            }
            json.add("added_order_items", added);
            json.addProperty("order_item_count", items.size() + addedItems.size());
            json.addProperty("subtotal", money(subtotal()));
            json.addProperty("handover", money(subtotal()));
            json.addProperty("jalledex_fp_remit_origin", originalSubtotal);
            json.addProperty("total_amount", money(total()));
            json.addProperty("discount_amount", "0.00");
            json.addProperty("delivery_fee_discount_price", "0.00");
            return json;
        }
    }

    /** An ordered item, or an item the rusher added at pick-up. */
    static final class Item {
        int orderItemId;
        int menuItemId;
        String name;
        String description = "";
        int quantity;
        String markupPrice;

        double total() {
            return quantity * Double.parseDouble(markupPrice);
        }
    }

    /** A cancellation reason. */
    static final class Reason {
        int id;
        String reason;
    }

    /** A pick-up issue or a drop-off option (who received the order). */
    static final class Option {
        int id;
        String name;
    }

    Sheet sheet(int orderId) {
        for (Sheet sheet : orderSheets) {
            if (sheet.orderId == orderId) {
                return sheet;
            }
        }
        return null;
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
