/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints of job offers, the ongoing order, pick-up and cancellation.
 */
package backend;

import static backend.OrderData.ACCEPTED;
import static backend.OrderData.CANCELLED;
import static backend.OrderData.COMPLETED;
import static backend.OrderData.CONFIRMED;
import static backend.OrderData.DELIVERED;
import static backend.OrderData.OFFERED;
import static backend.OrderData.PICKED;
import static backend.OrderData.money;

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;
import backend.OrderData.Item;
import backend.OrderData.Option;
import backend.OrderData.Sheet;
import backend.State.Driver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers the endpoints of job offers, the ongoing order, pick-up and cancellation. Changes to an
 * order placed by the customer (an item's quantity, a removal, the paid subtotal) are validated
 * first: without is_validated 1 the reply tells the new total with status_code "2" and changes
 * nothing; sent again with is_validated 1 the change is made.
 */
final class OrderEndpoints {
    private OrderEndpoints() {
    }

    /** Answers the call when it is one of this area's endpoints, else null. */
    static Reply answer(Endpoints endpoints, Call call) {
        State state = endpoints.state;
        OrderData data = state.area(OrderData.class);
        switch (call.endpoint) {
            case "accept_request_010421":
                return endpoints.signedIn(call, driver -> accept(state, data, call, driver));
            case "rusher_refuse_order":
                return endpoints.signedIn(call, driver -> refuse(state, data, call, driver));
            case "rusher_current_orders":
                return endpoints.signedIn(call, driver -> currentOrders(state, data, driver));
            case "get_cancel_reason_rusher_110420":
                return endpoints.signedIn(call, driver -> Reply.ok("Cancel reasons",
                        Endpoints.fields("reasons", data.cancelReasons)));
            default:
                if (!ON_ORDER.contains(call.endpoint)) {
                    return null;
                }
                return endpoints.signedIn(call, driver -> {
                    synchronized (state) {
                        Sheet sheet = ownSheet(state, data, call.intParam("order_id"), driver);
                        if (sheet == null) {
                            return Reply.fail("Order not found");
                        }
                        Reply reply = onOrder(data, sheet, call);
                        order(state, sheet.orderId).status = sheet.stage;
                        return reply;
                    }
                });
        }
    }

    private static final List<String> ON_ORDER = Arrays.asList("driver_order_details_011821", "pickup_data",
            "upload_receipt", "pickup_and_pay", "start_order_delivery", "drop_off_delivery",
            "complete_order_delivery_010421", "rusher_cancel_order_010421", "rusher_add_order_item_112020",
            "rusher_modify_order_112020", "rusher_remove_order_112020", "rusher_modify_subtotal");

    /** The endpoints that act on one of the rusher's accepted orders (ON_ORDER). */
    private static Reply onOrder(OrderData data, Sheet sheet, Call call) {
        switch (call.endpoint) {
            case "driver_order_details_011821":
                return details("Order details", sheet);
            case "pickup_data":
                return Reply.ok("Pick-up issues", Endpoints.fields("issues", data.pickupIssues));
            case "upload_receipt":
                return uploadReceipt(sheet, call);
            case "pickup_and_pay":
                if (sheet.stage != ACCEPTED && sheet.stage != CONFIRMED) {
                    return Reply.fail(closed(sheet, "This order has already been picked up"));
                }
                if (call.intParam("is_thumbs") != 1 && call.param("issues").isEmpty()) {
                    return Reply.fail("Rate the pick-up first: thumbs up, or thumbs down and what went wrong");
                }
                sheet.stage = CONFIRMED;
                sheet.pickupIssueIds = call.param("issues");
                return Reply.ok("Order picked up and paid", Endpoints.fields());
            case "start_order_delivery":
                if (sheet.stage != CONFIRMED) {
                    return Reply.fail(closed(sheet, "Pick up and pay for the order first"));
                }
                sheet.stage = PICKED;
                return Reply.ok("Trip started", Endpoints.fields("issues", data.dropoffOptions));
            case "drop_off_delivery":
                if (sheet.stage != PICKED) {
                    return Reply.fail(closed(sheet, "Start the trip first"));
                }
                if (option(data.dropoffOptions, call.intParam("recipient")) == null) {
                    return Reply.fail("Select who received the order");
                }
                sheet.stage = DELIVERED;
                sheet.recipient = call.intParam("recipient");
                return Reply.ok("Order dropped off", Endpoints.fields());
            case "complete_order_delivery_010421":
                if (sheet.stage != DELIVERED) {
                    return Reply.fail(closed(sheet, "Drop off the order first"));
                }
                sheet.stage = COMPLETED;
                return Reply.ok("Delivery completed", Endpoints.fields());
            case "rusher_cancel_order_010421":
                if (sheet.stage == CANCELLED) {
                    return Reply.fail("Rusher already remove in order");
                }
                if (sheet.stage >= DELIVERED) {
                    return Reply.fail(closed(sheet, "This order can no longer be cancelled"));
                }
                if (reason(data, call.intParam("cancel_reason")) == null) {
                    return Reply.fail("Select a reason");
                }
                sheet.stage = CANCELLED;
                sheet.cancelReason = call.intParam("cancel_reason");
                return Reply.ok("Order cancelled", Endpoints.fields());
            case "rusher_add_order_item_112020":
                return addItem(sheet, call);
            case "rusher_modify_order_112020":
                return modifyItem(sheet, call);
            case "rusher_remove_order_112020":
                return removeItem(sheet, call);
            case "rusher_modify_subtotal":
                return modifySubtotal(sheet, call);
            default:
                return null;
        }
    }

    private static Reply accept(State state, OrderData data, Call call, Driver driver) {
        synchronized (state) {
            State.Order order = order(state, call.intParam("order_id"));
            Sheet sheet = data.sheet(call.intParam("order_id"));
            if (order == null || sheet == null || order.driverId != driver.id
                    || order.requestId != call.intParam("request_id") || order.status == CANCELLED
                    || order.status == COMPLETED || order.status == 6) {
                return Reply.fail("This job order is no longer available");
            }
            if (sheet.stage != OFFERED) {
                return Reply.fail("This job order has already been accepted");
            }
            sheet.stage = ACCEPTED;
            order.status = ACCEPTED;
            return details("Job order accepted", sheet);
        }
    }

    /** Refuses an offer: it is no longer the rusher's to take. */
    private static Reply refuse(State state, OrderData data, Call call, Driver driver) {
        synchronized (state) {
            State.Order order = order(state, call.intParam("order_id"));
            Sheet sheet = data.sheet(call.intParam("order_id"));
            if (order == null || sheet == null || order.driverId != driver.id
                    || order.requestId != call.intParam("request_id") || sheet.stage != OFFERED) {
                return Reply.fail("This job order is no longer available");
            }
            order.driverId = 0;
            return Reply.ok("Job order refused", Endpoints.fields());
        }
    }

    /** The rusher's accepted orders that are neither completed nor cancelled. */
    private static Reply currentOrders(State state, OrderData data, Driver driver) {
        synchronized (state) {
            List<Object> orders = new ArrayList<>();
            for (State.Order order : state.orders) {
                Sheet sheet = data.sheet(order.id);
                if (order.driverId == driver.id && sheet != null && sheet.stage >= ACCEPTED
                        && sheet.stage != CANCELLED && sheet.stage != COMPLETED) {
                    orders.add(sheet.details());
                }
            }
            return Reply.ok("Current orders", Endpoints.fields("driver_order_details", orders));
        }
    }

    private static Reply uploadReceipt(Sheet sheet, Call call) {
        byte[] image = filePart(call);
        if (image == null || image.length == 0) {
            return Reply.fail("Attach the receipt photo");
        }
        sheet.receipt = image;
        return Reply.ok("Receipt uploaded", Endpoints.fields("receipt_size", image.length));
    }

    private static Reply addItem(Sheet sheet, Call call) {
        if (sheet.stage != ACCEPTED) {
            return Reply.fail(closed(sheet, "Items can't be added after pick-up"));
        }
        double price = number(call.param("markup_price"));
        if (call.param("menu_name").trim().isEmpty() || price <= 0 || call.intParam("quantity") <= 0) {
            return Reply.fail("Enter the item's name, price and quantity");
        }
        Item item = new Item();
        item.orderItemId = sheet.nextItemId();
        item.name = call.param("menu_name").trim();
        item.quantity = call.intParam("quantity");
        item.markupPrice = money(price);
        sheet.addedItems.add(item);
        return Reply.ok("Order item added", Endpoints.fields("order_item_id", item.orderItemId));
    }

    private static Reply modifyItem(Sheet sheet, Call call) {
        Item item = sheet.item(call.intParam("order_item_id"), sheet.items);
        if (sheet.stage != ACCEPTED) {
            return Reply.fail(closed(sheet, "Items can't be changed after pick-up"));
        }
        if (item == null || item.menuItemId != call.intParam("menu_item_id")) {
            return Reply.fail("Order item not found");
        }
        int quantity = call.intParam("quantity");
        if (quantity < 1) {
            return Reply.fail("The quantity must be at least 1");
        }
        int before = item.quantity;
        item.quantity = quantity;
        String total = money(sheet.total());
        if (call.intParam("is_validated") != 1) {
            item.quantity = before;
            return askFirst("Change " + item.name + " from x" + before + " to x" + quantity
                    + "? The order total will be " + total + ".");
        }
        return Reply.ok("Order item changed", Endpoints.fields("total_amount", total));
    }

    /** Removes an ordered item (order_item_id) or an item the rusher added (added_order_item_id). */
    private static Reply removeItem(Sheet sheet, Call call) {
        boolean added = call.params.containsKey("added_order_item_id");
        List<Item> list = added ? sheet.addedItems : sheet.items;
        Item item = sheet.item(call.intParam(added ? "added_order_item_id" : "order_item_id"), list);
        if (sheet.stage != ACCEPTED) {
            return Reply.fail(closed(sheet, "Items can't be changed after pick-up"));
        }
        if (item == null) {
            return Reply.fail("Order item not found");
        }
        if (!added && sheet.items.size() == 1) {
            return Reply.fail("You must cancel the order");
        }
        list.remove(item);
        String total = money(sheet.total());
        if (call.intParam("is_validated") != 1) {
            list.add(item);
            return askFirst("Remove " + item.name + " (x" + item.quantity + ")? The order total will be "
                    + total + ".");
        }
        return Reply.ok("Order item removed", Endpoints.fields("total_amount", total));
    }

    /** Sets what the rusher paid for the items of a Pabuy (buy-for-me) order. */
    private static Reply modifySubtotal(Sheet sheet, Call call) {
        double amount = number(call.param("amount"));
        if (!"2".equals(sheet.fpType)) {
            return Reply.fail("Only a Pabuy order's total can be changed");
        }
        if (sheet.stage != ACCEPTED) {
            return Reply.fail(closed(sheet, "The total can't be changed after pick-up"));
        }
        if (amount <= 0) {
            return Reply.fail("Enter an amount above zero");
        }
        if (call.intParam("is_validated") != 1) {
            return askFirst("The items' total will change from " + money(sheet.subtotal()) + " to "
                    + money(amount) + ". Continue?");
        }
        sheet.paidSubtotal = money(amount);
        return Reply.ok("Total changed", Endpoints.fields("total_amount", money(sheet.total())));
    }

    private static Reply askFirst(String message) {
        return Reply.json(200, "2", message, Endpoints.fields());
    }

    private static Reply details(String message, Sheet sheet) {
        return Reply.ok(message, Endpoints.fields("order_details", sheet.details()));
    }

    /** The message for an order that is no longer open, else the given one. */
    private static String closed(Sheet sheet, String message) {
        if (sheet.stage == CANCELLED) {
            return "This order has been cancelled";
        }
        return sheet.stage == COMPLETED ? "This order has been completed" : message;
    }

    /** The sheet of an order that the driver has accepted; null if there is none. */
    private static Sheet ownSheet(State state, OrderData data, int orderId, Driver driver) {
        State.Order order = order(state, orderId);
        Sheet sheet = data.sheet(orderId);
        return order != null && sheet != null && order.driverId == driver.id && sheet.stage != OFFERED
                ? sheet : null;
    }

    private static State.Order order(State state, int id) {
        for (State.Order order : state.orders) {
            if (order.id == id) {
                return order;
            }
        }
        return null;
    }

    private static Option option(List<Option> options, int id) {
        for (Option option : options) {
            if (option.id == id) {
                return option;
            }
        }
        return null;
    }

    private static OrderData.Reason reason(OrderData data, int id) {
        for (OrderData.Reason reason : data.cancelReasons) {
            if (reason.id == id) {
                return reason;
            }
        }
        return null;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The content of the multipart body's first file part (one with a filename), or null. */
    private static byte[] filePart(Call call) {
        int at = call.contentType.indexOf("boundary=");
        if (!call.contentType.startsWith("multipart/") || at < 0) {
            return null;
        }
        byte[] boundary = ("--" + call.contentType.substring(at + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(call.body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(call.body, blank, start);
            int next = indexOf(call.body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(call.body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                return Arrays.copyOfRange(call.body, headersEnd + blank.length, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
