/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints of the main screen (duty switch, device, version, balances).
 */
package backend;

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;
import backend.State.Driver;

/** Answers the endpoints of the main screen (duty switch, device, version, balances). */
final class MainEndpoints {
    private MainEndpoints() {
    }

    /** Answers the call when it is one of this area's endpoints, else null. */
    static Reply answer(Endpoints endpoints, Call call) {
        State state = endpoints.state;
        switch (call.endpoint) {
            case "toggle_rusher_status":
                return endpoints.signedIn(call, driver -> toggle(state, state.area(MainData.class), call, driver));
            case "update_device_id":
                return endpoints.signedIn(call, driver -> updateDeviceId(state, state.area(MainData.class), call, driver));
            case "check_latest_version":
                return Reply.ok("Latest version",
                        Endpoints.fields("rusher_android", state.area(MainData.class).rusherAndroid));
            case "home_rusher_010421":
                return endpoints.signedIn(call, driver -> home(state.area(MainData.class), driver));
            default:
                return null;
        }
    }

    /**
     * Status 1 puts the driver on duty at the latitude, longitude and city sent, unless suspended
     * or not active (then the reply keeps rusher_status 0 and says why); status 0 takes the driver
     * off duty.
     */
    private static Reply toggle(State state, MainData data, Call call, Driver driver) {
        String status = call.param("status");
        if (!status.equals("0") && !status.equals("1")) {
            return Reply.fail("The selected status is invalid.");
        }
        if (status.equals("0")) {
            synchronized (state) {
                driver.rusherStatus = 0;
            }
            return Reply.ok("You are now offline.", Endpoints.fields("rusher_status", 0,
                    "application_status", driver.statusText));
        }
        if (call.param("latitude").isEmpty() || call.param("longitude").isEmpty()) {
            return Reply.fail("The latitude field is required.");
        }
        String suspensionEnd = data.suspensionEnd(driver.id);
        if (suspensionEnd != null) {
            return Reply.ok("Your account is suspended until " + suspensionEnd + ".",
                    Endpoints.fields("rusher_status", 0, "application_status", "suspended"));
        }
        if (!"active".equals(driver.statusText)) {
            return Reply.ok("Your account is " + driver.statusText + ". Please contact rusher support.",
                    Endpoints.fields("rusher_status", 0, "application_status", driver.statusText));
        }
        synchronized (state) {
            driver.rusherStatus = 1;
            data.duty.put(driver.id, new MainData.Duty(call.param("latitude"), call.param("longitude"),
                    call.param("city")));
        }
        return Reply.ok("You are now online.", Endpoints.fields("rusher_status", 1,
                "application_status", driver.statusText));
    }

    /** Records the device's push id and app version; the reply tells the default currency. */
    private static Reply updateDeviceId(State state, MainData data, Call call, Driver driver) {
        if (call.param("device_id").isEmpty()) {
            return Reply.fail("The device id field is required.");
        }
        synchronized (state) {
            driver.deviceId = call.param("device_id");
            data.appVersions.put(driver.id, call.param("user_app_version"));
        }
        return Reply.ok("Device id updated", Endpoints.fields("default_currency_symbol", driver.currencySymbol));
    }

    /** The driver's pay and service balances, and the suspension, if any, with the server's time. */
    private static Reply home(MainData data, Driver driver) {
        String suspensionEnd = data.suspensionEnd(driver.id);
        return Reply.ok("Rusher home", Endpoints.fields(
                "rusher_id", String.valueOf(driver.id),
                "pay_wallet_balance", driver.payWallet,
                "service_wallet_balance", driver.serviceWallet,
                "application_status", suspensionEnd != null ? "suspended" : driver.statusText,
                "suspension_expiration", suspensionEnd != null ? suspensionEnd : "",
                "server_time", MainData.format(System.currentTimeMillis())));
    }
}
