/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints of the account tab (profile, inbox, help center, working capital).
 */
package backend;

import backend.AccountData.HelpTopic;
import backend.AccountData.InboxMessage;
import backend.AccountData.Profile;
import backend.AccountData.Ticket;
import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;
import backend.State.Driver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Answers the endpoints of the account tab (profile, inbox, help center, working capital). */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    /** Answers the call when it is one of this area's endpoints, else null. */
    static Reply answer(Endpoints endpoints, Call call) {
        State state = endpoints.state;
        AccountData data = state.area(AccountData.class);
        switch (call.endpoint) {
            case "get_driver_profile":
                return endpoints.signedIn(call, driver -> profile(state, data, driver));
            case "logout":
                return endpoints.signedIn(call, driver -> {
                    state.signOut(call.param("token"));
                    return Reply.ok("You have been logged out", Endpoints.fields());
                });
            case "language":
                return endpoints.signedIn(call, driver -> language(state, data, driver, call));
            case "working_capital_list":
                return endpoints.signedIn(call, driver -> workingCapitalList(state, data, driver));
            case "update_driver_capital":
                return endpoints.signedIn(call, driver -> updateWorkingCapital(state, data, driver, call));
            case "latest_inbox_msg":
                return endpoints.signedIn(call, driver -> latestInbox(state, data, driver, call));
            case "seen_inbox_msg":
                return endpoints.signedIn(call, driver -> seenInbox(state, data, driver, call));
            case "remove_inbox_msg":
                return endpoints.signedIn(call, driver -> removeInbox(state, data, driver, call));
            case "help_topic_list":
                return endpoints.signedIn(call, driver -> helpTopics(state, data, driver));
            case "submit_ticket":
                return endpoints.signedIn(call, driver -> submitTicket(state, data, driver, call));
            default:
                return null;
        }
    }

    /** The driver's status, rates and details as the Account tab shows them. */
    private static Reply profile(State state, AccountData data, Driver driver) {
        synchronized (state) {
            Profile profile = data.profile(driver.id);
            if (profile == null) {
                return Reply.fail("No profile for this rusher");
            }
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("first_name", driver.firstName);
            details.put("last_name", driver.lastName);
            details.put("full_name", driver.fullName());
            details.put("email", driver.email);
            details.put("mobile", driver.mobileNumber);
            details.put("country_code", profile.countryCode);
            details.put("street", profile.street);
            details.put("area", profile.area);
            details.put("city", profile.city);
            details.put("state", profile.state);
            details.put("postal_code", profile.postalCode);
            details.put("country", profile.country);
            details.put("profile_image", profile.profileImage);
            details.put("vehicle_name", profile.vehicleName);
            details.put("vehicle_number", profile.vehicleNumber);
            details.put("vehicle_type", profile.vehicleType);
            details.put("vehicle_image", profile.vehicleImage);
            details.put("working_capital", profile.workingCapital);
            details.put("zone", profile.zone);
            details.put("points", Endpoints.fields("value", profile.points));
            return Reply.ok("Driver profile", Endpoints.fields(
                    "status", driver.statusText,
                    "acceptance_rate", profile.acceptanceRate,
                    "cancellation_rate", profile.cancellationRate,
                    "details", details));
        }
    }

    private static Reply language(State state, AccountData data, Driver driver, Call call) {
        String language = call.param("language").trim();
        if (language.isEmpty()) {
            return Reply.fail("Choose a language");
        }
        synchronized (state) {
            Profile profile = data.profile(driver.id);
            if (profile == null) {
                return Reply.fail("No profile for this rusher");
            }
            profile.language = language;
        }
        return Reply.ok("Language updated", Endpoints.fields("language", language));
    }

    private static Reply workingCapitalList(State state, AccountData data, Driver driver) {
        synchronized (state) {
            Profile profile = data.profile(driver.id);
            if (profile == null) {
                return Reply.fail("No profile for this rusher");
            }
            List<Map<String, Object>> amounts = new ArrayList<>();
            for (String amount : data.workingCapitalAmounts) {
                amounts.add(Endpoints.fields("amount", amount));
            }
            return Reply.ok("Working capital list", Endpoints.fields(
                    "current_capital", profile.workingCapital, "data", amounts));
        }
    }

    /** Sets the working capital to the listed amount that equals the one sent ("1500", "0.00"...). */
    private static Reply updateWorkingCapital(State state, AccountData data, Driver driver, Call call) {
        double requested;
        try {
            requested = Double.parseDouble(call.param("amount").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("Invalid working capital amount");
        }
        synchronized (state) {
            Profile profile = data.profile(driver.id);
            if (profile == null) {
                return Reply.fail("No profile for this rusher");
            }
            for (String amount : data.workingCapitalAmounts) {
                if (Double.parseDouble(amount) == requested) {
                    profile.workingCapital = amount;
                    return Reply.ok("Working capital updated", Endpoints.fields("working_capital", amount));
                }
            }
        }
        return Reply.fail("Choose one of the listed working capital amounts");
    }

    /** One page of the driver's inbox, newest first. */
    private static Reply latestInbox(State state, AccountData data, Driver driver, Call call) {
        int offset = Math.max(0, call.intParam("offset"));
        int limit = call.params.containsKey("limit") ? call.intParam("limit") : 10;
        List<Map<String, Object>> messages = new ArrayList<>();
        synchronized (state) {
            List<InboxMessage> own = new ArrayList<>();
            for (InboxMessage message : data.inboxMessages) {
                if (message.driverId == driver.id) {
                    own.add(message);
                }
            }
            own.sort(Comparator.comparing((InboxMessage m) -> m.timestamp).reversed());
            for (int i = offset; i < own.size() && i < offset + limit; i++) {
                InboxMessage message = own.get(i);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", message.id);
                item.put("title", message.title);
                item.put("from", message.from);
                item.put("timestamp", message.timestamp);
                item.put("subject", message.subject);
                item.put("type", message.type);
                item.put("body", message.body);
                item.put("status", message.status);
                item.put("read_state", message.readState);
                messages.add(item);
            }
        }
        return Reply.ok("Inbox messages", Endpoints.fields("messages", messages));
    }

    private static Reply seenInbox(State state, AccountData data, Driver driver, Call call) {
        synchronized (state) {
            InboxMessage message = message(data, driver, call.param("campaign_id"));
            if (message == null) {
                return Reply.fail("Inbox message not found");
            }
            message.readState = 1;
        }
        return Reply.ok("Inbox message seen", Endpoints.fields());
    }

    /** Removes one message (campaign_id), or all of the driver's with delete_all=1. */
    private static Reply removeInbox(State state, AccountData data, Driver driver, Call call) {
        boolean all = call.intParam("delete_all") == 1;
        synchronized (state) {
            InboxMessage one = all ? null : message(data, driver, call.param("campaign_id"));
            if (!all && one == null) {
                return Reply.fail("Inbox message not found");
            }
            for (Iterator<InboxMessage> it = data.inboxMessages.iterator(); it.hasNext(); ) {
                InboxMessage message = it.next();
                if (message == one || (all && message.driverId == driver.id)) {
                    it.remove();
                }
            }
        }
        return Reply.ok(all ? "Inbox messages removed" : "Inbox message removed", Endpoints.fields());
    }

    private static InboxMessage message(AccountData data, Driver driver, String id) {
        for (InboxMessage message : data.inboxMessages) {
            if (message.driverId == driver.id && String.valueOf(message.id).equals(id.trim())) {
                return message;
            }
        }
        return null;
    }

    /** The topics, and the driver's email that tickets are answered at (absent when none is set). */
    private static Reply helpTopics(State state, AccountData data, Driver driver) {
        Map<String, Object> fields = new LinkedHashMap<>();
        synchronized (state) {
            if (driver.email != null && !driver.email.isEmpty()) {
                fields.put("user_email", driver.email);
            }
            List<Map<String, Object>> options = new ArrayList<>();
            for (HelpTopic topic : data.helpTopics) {
                options.add(Endpoints.fields("id", topic.id, "name", topic.name));
            }
            fields.put("options", options);
        }
        return Reply.ok("Help topics", fields);
    }

    /** Files a ticket about a topic (topic_title carries the topic's id) and hands back its code. */
    private static Reply submitTicket(State state, AccountData data, Driver driver, Call call) {
        String email = call.param("email_address").trim();
        String comment = call.param("comment_text").trim();
        synchronized (state) {
            if (email.isEmpty()) {
                return Reply.fail("An email address is required");
            }
            if (data.topic(call.param("topic_title")) == null) {
                return Reply.fail("Choose a help topic");
            }
            if (comment.isEmpty()) {
                return Reply.fail("Tell us about your concern");
            }
            Ticket ticket = new Ticket();
            ticket.transactionCode = String.format(Locale.US, "HC-%06d", data.nextTicketNumber++);
            ticket.driverId = driver.id;
            ticket.emailAddress = email;
            ticket.topicId = call.param("topic_title");
            ticket.comment = comment;
            ticket.status = call.param("status");
            ticket.priority = call.param("level_priority");
            data.helpTickets.add(ticket);
            return Reply.ok("Ticket submitted", Endpoints.fields("transaction_code", ticket.transactionCode));
        }
    }
}
