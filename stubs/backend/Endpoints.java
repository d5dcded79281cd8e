/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints that the app's jobs
 * call, each reading and changing the State.
 */
package backend;

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;
import backend.State.Driver;
import backend.State.Session;

import java.util.LinkedHashMap;
import java.util.Map;

/** Answers each endpoint by name. */
final class Endpoints {
    volatile State state;

    Endpoints(State state) {
        this.state = state;
    }

    Reply answer(Call call) {
        switch (call.endpoint) {
            case "google_login":
                return googleLogin(call);
            case "refresh_token":
                return refreshToken(call);
            case "user_unique_phone_id":
                return signedIn(call, driver -> uniquePhoneId(call, driver));
            default:
                Reply reply = MainEndpoints.answer(this, call);
                reply = reply != null ? reply : PollingEndpoints.answer(this, call);
                reply = reply != null ? reply : OrderEndpoints.answer(this, call);
                reply = reply != null ? reply : ChatEndpoints.answer(this, call);
                reply = reply != null ? reply : TripEndpoints.answer(this, call);
                reply = reply != null ? reply : WalletEndpoints.answer(this, call);
                reply = reply != null ? reply : AccountEndpoints.answer(this, call);
                return reply != null ? reply : Reply.status(404, "0", "No such endpoint: " + call.endpoint);
        }
    }

    /** Runs the endpoint for the driver whose token the call carries. */
    Reply signedIn(Call call, java.util.function.Function<Driver, Reply> endpoint) {
        Session session = state.session(call.param("token"));
        if (session == null) {
            return Reply.status(404, "0", "User not found");
        }
        if (session.expiresAt < System.currentTimeMillis()) {
            return Reply.json(200, "401", "Token Expired", fields("refresh_token", state.signIn(session.driver)));
        }
        return endpoint.apply(session.driver);
    }

    private Reply googleLogin(Call call) {
        Driver driver = state.driverByGoogleId(call.param("provider_id"));
        if (driver == null || call.param("google_token").isEmpty()) {
            return Reply.ok("This Google account is not registered as a rusher. Sign up first.", fields());
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", driver.id);
        user.put("name", driver.fullName());
        user.put("mobile_number", driver.mobileNumber);
        user.put("status_text", driver.statusText);
        user.put("wallet_currency_symbol", driver.currencySymbol);
        return Reply.ok("Login successful", fields("access_token", state.signIn(driver), "user_data", user));
    }

    private Reply refreshToken(Call call) {
        Driver driver = state.driverByMobile(call.param("mobile_number"));
        if (driver == null) {
            return Reply.fail("Mobile number not found");
        }
        return Reply.ok("Token refreshed", fields("access_token", state.signIn(driver)));
    }

    /** With unique_phone_id, records the device the driver signed in on; without, tells it. */
    private Reply uniquePhoneId(Call call, Driver driver) {
        if (call.params.containsKey("unique_phone_id")) {
            synchronized (state) {
                driver.uniquePhoneId = call.param("unique_phone_id");
            }
            return Reply.ok("Phone id saved", fields("unique_phone_id", driver.uniquePhoneId));
        }
        return Reply.ok("Phone id", fields("unique_phone_id", driver.uniquePhoneId));
    }

    static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            fields.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return fields;
    }
}
