/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints of trip history, trip details and earnings.
 */
package backend;

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;
import backend.State.Driver;
import backend.TripData.Trip;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Answers the endpoints of trip history, trip details and earnings. */
final class TripEndpoints {
    private static final DateTimeFormatter ROW_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    private static final DateTimeFormatter TRIP_DATE = DateTimeFormatter.ofPattern("EEEEdd/MM/yyyy hh:mma", Locale.US);
    private static final DateTimeFormatter ROW_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    private TripEndpoints() {
    }

    /** Answers the call when it is one of this area's endpoints, else null. */
    static Reply answer(Endpoints endpoints, Call call) {
        switch (call.endpoint) {
            case "order_today_history":
                return endpoints.signedIn(call, driver -> history(endpoints, call, driver, true));
            case "order_past_history":
                return endpoints.signedIn(call, driver -> history(endpoints, call, driver, false));
            case "particular_order":
                return endpoints.signedIn(call, driver -> particularOrder(endpoints, call, driver));
            case "earning_list":
                return endpoints.signedIn(call, driver -> earningList(endpoints, call, driver));
            default:
                return null;
        }
    }

    /** One page (offset, limit) of today's trips or of the earlier ones, newest first. */
    private static Reply history(Endpoints endpoints, Call call, Driver driver, boolean today) {
        int offset = call.intParam("offset");
        int limit = call.intParam("limit");
        if (offset < 0 || limit < 1) {
            return Reply.fail("Invalid offset or limit");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Trip trip : trips(endpoints, driver)) {
            if ((trip.daysAgo == 0) == today) {
                rows.add(Endpoints.fields("id", trip.id, "trnx_id", trip.trnxId, "status", trip.status,
                        "total_fare", trip.totalFare, "eater_name", trip.eaterName, "eater_address", trip.eaterAddress,
                        "foodpartner_name", trip.foodpartnerName, "date", trip.date().format(ROW_DATE), "time", trip.time));
            }
        }
        List<Map<String, Object>> page = rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size()));
        return Reply.ok("Trip history", Endpoints.fields(today ? "today_delivery" : "past_delivery", page));
    }

    private static Reply particularOrder(Endpoints endpoints, Call call, Driver driver) {
        for (Trip trip : trips(endpoints, driver)) {
            if (trip.id == call.intParam("order_id")) {
                LocalTime time = LocalTime.parse(trip.time);
                return Reply.ok("Trip details", Endpoints.fields("trip_details", Endpoints.fields(
                        "trnx_id", trip.trnxId, "status", String.valueOf(trip.status),
                        "trip_date", trip.date().atTime(time).format(TRIP_DATE),
                        "pickup_location", trip.pickupLocation, "drop_location", trip.dropLocation,
                        "eater_name", trip.eaterName, "foodpartner_name", trip.foodpartnerName,
                        "total_fare", trip.totalFare, "delivery_fee", trip.deliveryFee,
                        "service_bonus", trip.serviceBonus, "jalledex_service_fee", trip.jalledexServiceFee,
                        "earning_adjustment", trip.earningAdjustment, "cancel_payout", trip.cancelPayout,
                        "distance", trip.distance, "duration_hour", trip.durationHour,
                        "duration_min", trip.durationMin, "notes", trip.notes)));
            }
        }
        return Reply.fail("Trip not found");
    }

    /** The earnings of the completed trips on start_date (type daily), newest first. */
    private static Reply earningList(Endpoints endpoints, Call call, Driver driver) {
        if (!"daily".equals(call.param("type"))) {
            return Reply.fail("Unknown earning list type");
        }
        LocalDate start;
        try {
            start = LocalDate.parse(call.param("start_date"));
        } catch (DateTimeParseException e) {
            return Reply.fail("Invalid start date");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Trip trip : trips(endpoints, driver)) {
            if (trip.status == 5 && trip.date().equals(start)) {
                rows.add(Endpoints.fields("id", trip.id, "time", LocalTime.parse(trip.time).format(ROW_TIME),
                        "total_fare", trip.totalFare));
            }
        }
        return Reply.ok("Earning list", Endpoints.fields("trip_earnings", rows));
    }

    private static List<Trip> trips(Endpoints endpoints, Driver driver) {
        State state = endpoints.state;
        return state.area(TripData.class).tripsOf(state, driver.id);
    }
}
