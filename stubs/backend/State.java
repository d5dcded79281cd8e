/*
 * Part of the courier backend stand-in (see CourierBackend): the state that it keeps in memory,
 * loaded from the seed file and changed by the calls.
 */
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Drivers, orders and the signed-in sessions; each area of endpoints keeps the rest. */
public final class State {
    static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    public int tokenMinutes;
    public List<Driver> drivers = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();

    private final transient Map<String, Session> sessions = new HashMap<>();
    private final transient Map<Class<?>, Object> areas = new HashMap<>();
    private transient JsonObject seed;

    static State load(String seed) {
        State state = SEED_GSON.fromJson(seed, State.class);
        state.seed = JsonParser.parseString(seed).getAsJsonObject();
        return state;
    }

    /**
     * The state of one area of endpoints (a class of its own, such as the wallet's), read from
     * the seed's keys that its fields name the first time it is asked for.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(Class<T> type) {
        return (T) areas.computeIfAbsent(type, t -> SEED_GSON.fromJson(seed, t));
    }

    /** A registered driver. */
    public static final class Driver {
        public int id;
        public String googleId;
        public String firstName;
        public String lastName;
        public String email;
        public String mobileNumber;
        public String currencySymbol;
        public String statusText;
        public int rusherStatus;
        public String uniquePhoneId = "";
        public String deviceId = "";
        public String payWallet;
        public String serviceWallet;

        public String fullName() {
            return firstName + " " + lastName;
        }
    }

    /** An order with the driver it is offered to or assigned to. */
    public static final class Order {
        public int id;
        public int requestId;
        public int driverId;
        public int status;
        public String restaurantName;
        public String customerName;
        public String customerAddress;
        public String totalAmount;
    }

    /** A token handed out at sign-in, and until when it holds. */
    static final class Session {
        final Driver driver;
        long expiresAt;

        Session(Driver driver, long expiresAt) {
            this.driver = driver;
            this.expiresAt = expiresAt;
        }
    }

    public synchronized Driver driverByGoogleId(String googleId) {
        for (Driver driver : drivers) {
            if (driver.googleId.equals(googleId)) {
                return driver;
            }
        }
        return null;
    }

    public synchronized Driver driverByMobile(String mobile) {
        for (Driver driver : drivers) {
            if (driver.mobileNumber.equals(mobile)) {
                return driver;
            }
        }
        return null;
    }

    /** Hands out a new token for the driver. */
    public synchronized String signIn(Driver driver) {
        String token = "tok-" + UUID.randomUUID();
        sessions.put(token, new Session(driver, System.currentTimeMillis() + tokenMinutes * 60_000L));
        return token;
    }

    synchronized Session session(String token) {
        return sessions.get(token);
    }

    /** Ends every session's lifetime now, as time passing would. */
    public synchronized void expireSessions() {
        for (Session session : sessions.values()) {
            session.expiresAt = System.currentTimeMillis() - 1;
        }
    }

    /** Forgets every token, as when the account's sessions are revoked. */
    public synchronized void revokeSessions() {
        sessions.clear();
    }

    /** Forgets one token, as when the driver signs out. */
    public synchronized void signOut(String token) {
        sessions.remove(token);
    }
}
