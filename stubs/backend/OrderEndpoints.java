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

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;
import backend.OrderData.Option;
import backend.OrderData.Sheet;
import backend.State.Driver;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/** Answers the endpoints of job offers, the ongoing order, pick-up and cancellation. */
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

    private static final List<String> ON_ORDER = Arrays.asList("driver_order_details_011821", "pickup_and_pay",
            "start_order_delivery", "drop_off_delivery", "complete_order_delivery_010421");

    /** The endpoints that act on one of the rusher's accepted orders (ON_ORDER). */
    private static Reply onOrder(OrderData data, Sheet sheet, Call call) {
        switch (call.endpoint) {
            case "driver_order_details_011821":
                return details("Order details", sheet);
            case "pickup_and_pay":
                if (sheet.stage != ACCEPTED && sheet.stage != CONFIRMED) {
                    return Reply.fail(closed(sheet, "This order has already been picked up"));
                }
                sheet.stage = CONFIRMED;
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
}
