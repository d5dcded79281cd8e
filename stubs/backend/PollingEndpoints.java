/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints of the background polling for offers and status.
 */
package backend;

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;
import backend.State.Driver;
import backend.State.Order;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answers the endpoints of the background polling for offers and status. An order whose status is
 * OFFERED is an open offer to its driver (its request id names the offer); the app verifies an
 * offer before it shows it.
 */
final class PollingEndpoints {
    /** Order status of an order offered to its driver and not yet taken or refused. */
    static final int OFFERED = 1;
    /** How long a suspension lasts. */

    private PollingEndpoints() {
    }

    /** Answers the call when it is one of this area's endpoints, else null. */
    static Reply answer(Endpoints endpoints, Call call) {
        switch (call.endpoint) {
            case "background_every_five_seconds_110420":
                return endpoints.signedIn(call, driver -> everyFiveSeconds(endpoints.state, call, driver));
            case "background_every_one_minute":
                return endpoints.signedIn(call, driver ->
                        Reply.ok("Rusher status", Endpoints.fields("rusher_status", driver.rusherStatus)));
            case "verify_job_order_010421":
                return endpoints.signedIn(call, driver -> verifyJobOrder(endpoints.state, call, driver));
            default:
                return null;
        }
    }

    /**
     * Reports the driver's open offer ("check job order"), else the status of the orders that the
     * app holds (order_id: "5001, 5003, " or "0"), with both wallet balances either way.
     */
    private static Reply everyFiveSeconds(State state, Call call, Driver driver) {
        Map<String, Object> fields;
        synchronized (state) {
            Order offer = null;
            for (Order order : state.orders) {
                if (order.driverId == driver.id && order.status == OFFERED) {
                    offer = order;
                    break;
                }
            }
            if (offer != null) {
                fields = Endpoints.fields("action", "check job order", "new_req_id", offer.requestId,
                        "new_order_id", offer.id);
            } else {
                List<Map<String, Object>> items = new ArrayList<>();
                for (String held : call.param("order_id").split(",")) {
                    for (Order order : state.orders) {
                        if (held.trim().equals(String.valueOf(order.id)) && order.driverId == driver.id) {
                            items.add(Endpoints.fields("id", order.id, "order_id", order.id,
                                    "status", order.status, "type", order.status));
                        }
                    }
                }
                fields = Endpoints.fields("action", "check order status", "status_items", items);
            }
            fields.put("credit_value", driver.serviceWallet);
            fields.put("wallet_value", driver.payWallet);
            fields.put("status", driver.statusText);
        }
        return Reply.ok("Background fetch", fields);
    }

    /** Hands out the offer's full details while it is still open to this driver. */
    private static Reply verifyJobOrder(State state, Call call, Driver driver) {
        synchronized (state) {
            for (Order order : state.orders) {
                if (order.requestId == call.intParam("request_id") && order.id == call.intParam("order_id")
                        && order.driverId == driver.id && order.status == OFFERED) {
                    JsonObject details = state.area(PollingData.class).details(order.requestId);
                    JsonObject data = details == null ? new JsonObject() : details.deepCopy();
                    data.addProperty("request_id", order.requestId);
                    data.addProperty("order_id", order.id);
                    data.addProperty("restaurant", order.restaurantName);
                    data.addProperty("eater_name", order.customerName);
                    data.addProperty("eater_address", order.customerAddress);
                    data.addProperty("markup_total_amount", order.totalAmount);
                    JsonObject custom = new JsonObject();
                    custom.addProperty("type", "order_request");
                    custom.addProperty("title", "New delivery request from " + order.restaurantName);
                    custom.addProperty("request_id", order.requestId);
                    custom.add("request_data", data);
                    return Reply.ok("Job order verified",
                            Endpoints.fields("custom", custom, "rusher_status", driver.rusherStatus));
                }
            }
        }
        return Reply.fail("This job order is no longer available.");
    }
}
