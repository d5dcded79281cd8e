/*
 * Part of the courier backend stand-in (see CourierBackend): the wallet area's own state, read
 * from the seed's wallet_history, cashin_payments and cashout_requests and changed by the wallet
 * endpoints. The balances themselves live on State.Driver (pay_wallet, service_wallet).
 */
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Wallet history entries, cash-in payments at the providers, and cash-out requests. */
public final class WalletData {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Both wallets' entries, newest first. */
    public List<Entry> walletHistory = new ArrayList<>();
    public List<Payment> cashinPayments = new ArrayList<>();
    public List<Cashout> cashoutRequests = new ArrayList<>();
    /** What a provider charges on top of a cash-in, shown on its checkout page. */
    public String cashinServiceCharge;

    /** One entry of a driver's pay or service wallet, with the keys the app's history rows read. */
    public static final class Entry {
        public String trnxId;
        public int driverId;
        /** "pay" or "service". */
        public String wallet;
        public String trnxType;
        public String remarks;
        public String amount;
        public String date;
        public String orderId;
        public String orderTrnxId;
        public String cashoutId;
        public String cashinId;
        public String paymayaServiceCharge;
        public String comment;
        public String foodpartnerName;
        public String eaterName;
        public int payCreditType;
        /** For an order's commission: the delivery fee that it was taken from. */
        public String deliveryFee;
        /** What the details of an entry without an order say about it. */
        public String description;

        /** The row as the history endpoints send it (absent keys left out). */
        Map<String, Object> row() {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("trnx_id", trnxId);
            row.put("trnx_type", trnxType);
            row.put("remarks", remarks);
            row.put("amount", amount);
            row.put("date", date);
            row.put("order_id", orderId);
            row.put("order_trnx_id", orderTrnxId);
            row.put("cashout_id", cashoutId);
            row.put("cashin_id", cashinId);
            row.put("paymaya_service_charge", paymayaServiceCharge);
            row.put("comment", comment);
            row.put("foodpartner_name", foodpartnerName);
            row.put("eater_name", eaterName);
            row.put("pay_credit_type", payCreditType);
            row.values().removeIf(value -> value == null);
            return row;
        }
    }

    /** A cash-in started at GCash or PayMaya; PENDING until its checkout page is paid or left. */
    public static final class Payment {
        public String paymentId;
        public int driverId;
        public String provider;
        public String amount;
        public String status;
    }

    /** A request to pay out pay credit to the driver's account. */
    public static final class Cashout {
        public String cashoutId;
        public int driverId;
        public String amount;
        /** "0" not yet released, "1" for processing, "2" for release. */
        public String releaseStatus;
        public String releaseReference;
    }

    /** The driver's entries of one wallet, newest first. */
    List<Entry> history(int driverId, String wallet) {
        List<Entry> entries = new ArrayList<>();
        for (Entry entry : walletHistory) {
            if (entry.driverId == driverId && entry.wallet.equals(wallet)) {
                entries.add(entry);
            }
        }
        return entries;
    }

    Entry entry(int driverId, String trnxId) {
        for (Entry entry : walletHistory) {
            if (entry.driverId == driverId && entry.trnxId.equals(trnxId)) {
                return entry;
            }
        }
        return null;
    }

    Payment payment(String paymentId) {
        for (Payment payment : cashinPayments) {
            if (payment.paymentId.equals(paymentId)) {
                return payment;
            }
        }
        return null;
    }

    Cashout cashout(int driverId, String cashoutId) {
        for (Cashout cashout : cashoutRequests) {
            if (cashout.driverId == driverId && cashout.cashoutId.equals(cashoutId)) {
                return cashout;
            }
        }
        return null;
    }

    /** Records a new entry at the top of the history, with the next transaction number. */
    Entry add(int driverId, String wallet, String trnxType, String remarks, BigDecimal amount) {
        Entry entry = new Entry();
        entry.trnxId = next("TRX-");
        entry.driverId = driverId;
        entry.wallet = wallet;
        entry.trnxType = trnxType;
        entry.remarks = remarks;
        entry.amount = money(amount);
        entry.date = LocalDateTime.now().format(DATE);
        walletHistory.add(0, entry);
        return entry;
    }

    /** A new id with this prefix, numbered after every id that the wallet's records hold. */
    String next(String prefix) {
        List<String> ids = new ArrayList<>();
        for (Entry entry : walletHistory) {
            ids.add(entry.trnxId);
            ids.add(entry.cashinId);
            ids.add(entry.cashoutId);
        }
        for (Payment payment : cashinPayments) {
            ids.add(payment.paymentId);
        }
        int last = 10000;
        for (String id : ids) {
            if (id != null && id.matches("[A-Z]+-\\d+")) {
                last = Math.max(last, Integer.parseInt(id.substring(id.indexOf('-') + 1)));
            }
        }
        return prefix + (last + 1);
    }

    /** An amount as the app sends and reads it: two decimals, no grouping. */
    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
