/*
 * Part of the courier backend stand-in (see CourierBackend): the trips that trip history, trip
 * details and the earnings list read, from the seed's "trips" key.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The drivers' trips. A trip's day is kept relative to today (days_ago), so the seed's trips fall
 * on "today" and "past" whenever the stand-in runs; a trip that is one of the State's orders takes
 * that order's current status.
 */
public final class TripData {
    public List<Trip> trips = new ArrayList<>();

    /** One delivery with the fare breakdown and the figures that trip details show. */
    public static final class Trip {
        public int id;
        public int driverId;
        public int status;
        public String trnxId;
        public int daysAgo;
        /** Time of day, HH:mm:ss. */
        public String time;
        public String eaterName;
        public String eaterAddress;
        public String foodpartnerName;
        public String pickupLocation;
        public String dropLocation;
        public String totalFare;
        public String deliveryFee;
        public String serviceBonus;
        public String jalledexServiceFee;
        public String earningAdjustment;
        public String cancelPayout;
        public String distance;
        public String durationHour;
        public String durationMin;
        public String notes;

        public LocalDate date() {
            return LocalDate.now().minusDays(daysAgo);
        }
    }

    /** The driver's trips, newest first; statuses as the orders now stand. */
    public List<Trip> tripsOf(State state, int driverId) {
        List<Trip> found = new ArrayList<>();
        synchronized (state) {
            for (Trip trip : trips) {
                if (trip.driverId != driverId) {
                    continue;
                }
                for (State.Order order : state.orders) {
                    if (order.id == trip.id) {
                        trip.status = order.status;
                    }
                }
                found.add(trip);
            }
        }
        found.sort((a, b) -> a.daysAgo != b.daysAgo ? Integer.compare(a.daysAgo, b.daysAgo) : b.time.compareTo(a.time));
        return found;
    }
}
