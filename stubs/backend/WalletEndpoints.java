/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints of the pay and service wallets.
 * GCash and PayMaya are not rebuilt: a cash-in gets a plain checkout page served here, whose
 * links lead to the success or failure URLs that the app's web views judge by.
 */
package backend;

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;
import backend.State.Driver;
import backend.State.Order;
import backend.WalletData.Cashout;
import backend.WalletData.Entry;
import backend.WalletData.Payment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Answers the endpoints of the pay and service wallets. */
final class WalletEndpoints {
    /** Where the stand-in serves the providers' checkout pages. */
    static final String CHECKOUT = "https://127.0.0.1/api/checkout/";

    private WalletEndpoints() {
    }

    /** Answers the call when it is one of this area's endpoints, else null. */
    static Reply answer(Endpoints endpoints, Call call) {
        State state = endpoints.state;
        WalletData wallet = state.area(WalletData.class);
        if (call.endpoint.startsWith("cashinrequest/")) {
            return paymayaCashin(state, wallet, call.endpoint.split("/"));
        }
        if (call.endpoint.startsWith("checkout/")) {
            return checkout(state, wallet, call.endpoint.split("/"));
        }
        switch (call.endpoint) {
            case "pay_wallet_history":
                return endpoints.signedIn(call, driver -> history(state, wallet, call, driver, "pay"));
            case "service_wallet_history_102220":
                return endpoints.signedIn(call, driver -> history(state, wallet, call, driver, "service"));
            case "check_payment_pending":
                return endpoints.signedIn(call, driver -> checkPayment(state, wallet, call, driver));
            case "view_transaction":
                return endpoints.signedIn(call, driver -> viewTransaction(state, wallet, call, driver));
            case "view_transaction_010421":
                return endpoints.signedIn(call, driver -> viewServiceTransaction(state, wallet, call, driver));
            case "gcash-pay":
                return gcashCashin(state, wallet, call);
            case "add_cashout_request":
                return endpoints.signedIn(call, driver -> cashout(state, wallet, call, driver));
            case "transfer_pay_to_service":
                return endpoints.signedIn(call, driver -> payToService(state, wallet, call, driver));
            default:
                return null;
        }
    }

    /** One page (offset, limit) of a wallet's history with its balance. */
    private static Reply history(State state, WalletData wallet, Call call, Driver driver, String which) {
        synchronized (state) {
            List<Entry> entries = wallet.history(driver.id, which);
            int from = Math.min(Math.max(call.intParam("offset"), 0), entries.size());
            int to = Math.min(from + Math.max(call.intParam("limit"), 0), entries.size());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Entry entry : entries.subList(from, to)) {
                rows.add(entry.row());
            }
            if (which.equals("pay")) {
                return Reply.ok("Pay credit history", Endpoints.fields(
                        "pay_wallet_balance", driver.payWallet, "pay_transaction_history", rows));
            }
            Map<String, Object> fields = Endpoints.fields(
                    "service_wallet_balance", driver.serviceWallet, "service_transaction_history", rows);
            for (Payment payment : wallet.cashinPayments) {
                if (payment.driverId == driver.id && payment.status.equals("PENDING")) {
                    fields.put("paymentid", payment.paymentId);
                }
            }
            return Reply.ok("Service credit history", fields);
        }
    }

    /** Status "0" PENDING while the payment waits at its provider, "1" once it is paid or left. */
    private static Reply checkPayment(State state, WalletData wallet, Call call, Driver driver) {
        synchronized (state) {
            Payment payment = wallet.payment(call.param("paymentid"));
            if (payment == null || payment.driverId != driver.id) {
                return Reply.fail("Payment not found");
            }
            if (payment.status.equals("PENDING")) {
                return Reply.status(200, "0", "PENDING");
            }
            return Reply.ok(payment.status, Endpoints.fields("paymentid", payment.paymentId));
        }
    }

    /** A pay credit entry's details: its cash-out request, or the order that it came from. */
    private static Reply viewTransaction(State state, WalletData wallet, Call call, Driver driver) {
        synchronized (state) {
            if (!call.param("cashout_id").isEmpty()) {
                Cashout cashout = wallet.cashout(driver.id, call.param("cashout_id"));
                if (cashout == null) {
                    return Reply.fail("Cash out request not found");
                }
                return Reply.ok("Cash out details", Endpoints.fields("trnx_details", Endpoints.fields(
                        "cashout_id", cashout.cashoutId, "release_status", cashout.releaseStatus,
                        "release_reference", cashout.releaseReference)));
            }
            Order order = order(state, driver, call.param("order_id"));
            if (order == null) {
                return Reply.fail("Order not found");
            }
            String trnxId = null;
            BigDecimal earnings = BigDecimal.ZERO;
            for (Entry entry : wallet.history(driver.id, "pay")) {
                if (String.valueOf(order.id).equals(entry.orderId)) {
                    trnxId = trnxId == null ? entry.trnxId : trnxId;
                    earnings = earnings.add(new BigDecimal(entry.amount));
                }
            }
            return Reply.ok("Order transaction", Endpoints.fields("trnx_details", Endpoints.fields(
                    "trnx_id", trnxId, "order_id", String.valueOf(order.id), "foodpartner_name", order.restaurantName,
                    "eater_name", order.customerName, "earning_adjustment", WalletData.money(earnings))));
        }
    }

    /**
     * A service credit entry's details: for an order's commission, the order's breakdown; for
     * anything else, an empty trnx_id with the entry's remarks and date.
     */
    private static Reply viewServiceTransaction(State state, WalletData wallet, Call call, Driver driver) {
        synchronized (state) {
            Entry entry = wallet.entry(driver.id, call.param("trnx_credit_id"));
            if (!call.param("trnx_type").equals("service_credit") || entry == null || !entry.wallet.equals("service")) {
                return Reply.fail("Transaction not found");
            }
            Order order = entry.orderId == null ? null : order(state, driver, entry.orderId);
            if (order == null) {
                return Reply.ok("Transaction details", Endpoints.fields("trnx_details", Endpoints.fields(
                        "trnx_id", "", "remarks", entry.description, "date", entry.date)));
            }
            BigDecimal total = new BigDecimal(order.totalAmount);
            BigDecimal fee = new BigDecimal(entry.deliveryFee == null ? "0" : entry.deliveryFee);
            BigDecimal commission = new BigDecimal(entry.amount);
            BigDecimal incentives = BigDecimal.ZERO;
            for (Entry pay : wallet.history(driver.id, "pay")) {
                if (entry.orderId.equals(pay.orderId) && pay.payCreditType == 3) {
                    incentives = incentives.add(new BigDecimal(pay.amount));
                }
            }
            Map<String, Object> details = Endpoints.fields(
                    "trnx_id", entry.orderTrnxId != null ? entry.orderTrnxId : entry.trnxId,
                    "eater_name", order.customerName, "foodpartner_name", order.restaurantName,
                    "order_details", rows("Order Total", total, "Delivery Fee", fee,
                            "Amount to pay to Food Partner", total.subtract(fee)),
                    "jalledex_commission", rows("Commission Total", commission),
                    "rusher_earnings", rows("Delivery Fee", fee, "Commission", commission.negate(),
                            "Earnings Total", fee.subtract(commission)),
                    "rusher_incentives", rows("Incentives", incentives),
                    "promo", rows("Promo Total", BigDecimal.ZERO),
                    "service_credits", rows("Commission Total", commission),
                    "order_date", entry.date, "remarks", entry.remarks, "date", entry.date);
            return Reply.ok("Transaction details", Endpoints.fields("trnx_details", details));
        }
    }

    /** Key/value rows of a breakdown section. */
    private static List<Map<String, Object>> rows(Object... keysAndAmounts) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < keysAndAmounts.length; i += 2) {
            rows.add(Endpoints.fields("key", keysAndAmounts[i], "value", WalletData.money((BigDecimal) keysAndAmounts[i + 1])));
        }
        return rows;
    }

    /** GCash (POST gcash-pay, no token): a pending payment and the checkout page to pay it on. */
    private static Reply gcashCashin(State state, WalletData wallet, Call call) {
        synchronized (state) {
            Driver driver = driver(state, call.param("rusherId"));
            BigDecimal amount = amount(call.param("amount"));
            if (driver == null) {
                return Reply.fail("Rusher not found");
            }
            if (amount == null) {
                return Reply.fail("Enter an amount above 0");
            }
            Payment payment = newPayment(wallet, driver, "gcash", amount);
            return Reply.ok("Checkout created", Endpoints.fields("message", "Success",
                    "checkout_url", CHECKOUT + payment.paymentId, "response", payment.status));
        }
    }

    /**
     * PayMaya's cash-in URL, paymaya/cashinrequest/{rusherId}/{amount}/{sandbox} on the server's
     * host; the app's base URL rewrite puts the server's /api/ in place of "paymaya", so it
     * arrives as cashinrequest/... .
     */
    private static Reply paymayaCashin(State state, WalletData wallet, String[] path) {
        synchronized (state) {
            Driver driver = path.length == 4 ? driver(state, path[1]) : null;
            BigDecimal amount = path.length == 4 ? amount(path[2]) : null;
            if (driver == null) {
                return Reply.fail("Rusher not found");
            }
            if (amount == null) {
                return Reply.fail("Enter an amount above 0");
            }
            Payment payment = newPayment(wallet, driver, "paymaya", amount);
            return Reply.ok("Checkout created", Endpoints.fields(
                    "redirectUrl", CHECKOUT + payment.paymentId, "paymentId", payment.paymentId));
        }
    }

    private static Payment newPayment(WalletData wallet, Driver driver, String provider, BigDecimal amount) {
        Payment payment = new Payment();
        payment.paymentId = wallet.next(provider.equals("gcash") ? "GC-" : "PM-");
        payment.driverId = driver.id;
        payment.provider = provider;
        payment.amount = WalletData.money(amount);
        payment.status = "PENDING";
        wallet.cashinPayments.add(payment);
        return payment;
    }

    /**
     * The provider's checkout page (checkout/{id}), and the success and failure URLs that its
     * links lead to (checkout/{id}/{provider}success or ...failure). Paying credits the amount to
     * the service credit once; leaving cancels the payment.
     */
    private static Reply checkout(State state, WalletData wallet, String[] path) {
        synchronized (state) {
            Payment payment = path.length >= 2 ? wallet.payment(path[1]) : null;
            if (payment == null) {
                return page(404, "Checkout", "<p>No such payment.</p>");
            }
            Driver driver = driver(state, String.valueOf(payment.driverId));
            String provider = payment.provider.equals("gcash") ? "GCash" : "PayMaya";
            if (path.length == 2) {
                BigDecimal amount = new BigDecimal(payment.amount);
                BigDecimal charge = new BigDecimal(wallet.cashinServiceCharge);
                String base = CHECKOUT + payment.paymentId + "/" + payment.provider;
                return page(200, provider + " checkout", !payment.status.equals("PENDING")
                        ? "<p>Payment " + payment.paymentId + " is " + payment.status + ".</p>"
                        : "<p>Cash in " + driver.currencySymbol + payment.amount + " to the service credit of "
                        + driver.fullName() + "</p><p>Service charge " + driver.currencySymbol + WalletData.money(charge)
                        + "</p><p><a id=\"pay\" href=\"" + base + "success\">Pay " + driver.currencySymbol
                        + WalletData.money(amount.add(charge)) + "</a></p><p><a id=\"cancel\" href=\"" + base
                        + "failure\">Cancel</a></p>");
            }
            if (path.length == 3 && path[2].equals(payment.provider + "success")) {
                if (payment.status.equals("PENDING")) {
                    payment.status = "PAID";
                    BigDecimal amount = new BigDecimal(payment.amount);
                    driver.serviceWallet = WalletData.money(new BigDecimal(driver.serviceWallet).add(amount));
                    Entry entry = wallet.add(driver.id, "service", payment.provider.toUpperCase(),
                            payment.provider.equals("gcash") ? "GCASHINTOSERV" : "CASHINTOSERV", amount);
                    entry.cashinId = payment.paymentId;
                    entry.paymayaServiceCharge = wallet.cashinServiceCharge;
                }
                return page(200, provider, "<p>Payment " + payment.paymentId + " is " + payment.status + ".</p>");
            }
            if (path.length == 3 && path[2].equals(payment.provider + "failure")) {
                if (payment.status.equals("PENDING")) {
                    payment.status = "CANCELLED";
                }
                return page(200, provider, "<p>Payment " + payment.paymentId + " is " + payment.status + ".</p>");
            }
            return page(404, provider, "<p>No such page.</p>");
        }
    }

    private static Reply page(int code, String title, String body) {
        return new Reply(code, "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>", "text/html; charset=utf-8");
    }

    /** Moves pay credit out to the driver's account as a cash-out request. */
    private static Reply cashout(State state, WalletData wallet, Call call, Driver driver) {
        synchronized (state) {
            BigDecimal amount = amount(call.param("amount"));
            if (amount == null) {
                return Reply.fail("Enter an amount above 0");
            }
            BigDecimal pay = new BigDecimal(driver.payWallet);
            if (amount.compareTo(pay) > 0) {
                return Reply.fail("Your pay credit is not enough for this cash out");
            }
            Cashout cashout = new Cashout();
            cashout.cashoutId = wallet.next("CO-");
            cashout.driverId = driver.id;
            cashout.amount = WalletData.money(amount);
            cashout.releaseStatus = "0";
            cashout.releaseReference = "";
            wallet.cashoutRequests.add(cashout);
            driver.payWallet = WalletData.money(pay.subtract(amount));
            Entry entry = wallet.add(driver.id, "pay", "CASHOUT", "SUBTOPAY", amount);
            entry.cashoutId = cashout.cashoutId;
            return Reply.ok("Cash out request sent", Endpoints.fields(
                    "cashout_transaction_code", entry.trnxId, "cashout_id", cashout.cashoutId));
        }
    }

    /** Moves pay credit to service credit for the rusher that rusher_id names (the signed-in one). */
    private static Reply payToService(State state, WalletData wallet, Call call, Driver driver) {
        synchronized (state) {
            BigDecimal amount = amount(call.param("pay_amount"));
            if (!call.param("rusher_id").equals(String.valueOf(driver.id))) {
                return Reply.fail("Rusher not found");
            }
            if (amount == null) {
                return Reply.fail("Enter an amount above 0");
            }
            BigDecimal pay = new BigDecimal(driver.payWallet);
            if (amount.compareTo(pay) > 0) {
                return Reply.fail("Your pay credit is not enough for this transfer");
            }
            driver.payWallet = WalletData.money(pay.subtract(amount));
            driver.serviceWallet = WalletData.money(new BigDecimal(driver.serviceWallet).add(amount));
            wallet.add(driver.id, "pay", "RUSHER_TRIGGER", "SUBTOPAY", amount);
            Entry entry = wallet.add(driver.id, "service", "RUSHER_TRIGGER", "ADDTOSERV", amount);
            return Reply.ok("Transfer successful", Endpoints.fields("transaction_id", entry.trnxId,
                    "pay_wallet_balance", driver.payWallet, "service_wallet_balance", driver.serviceWallet));
        }
    }

    /** A positive amount, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Driver driver(State state, String id) {
        for (Driver driver : state.drivers) {
            if (String.valueOf(driver.id).equals(id.trim())) {
                return driver;
            }
        }
        return null;
    }

    private static Order order(State state, Driver driver, String orderId) {
        for (Order order : state.orders) {
            if (String.valueOf(order.id).equals(orderId) && order.driverId == driver.id) {
                return order;
            }
        }
        return null;
    }
}
