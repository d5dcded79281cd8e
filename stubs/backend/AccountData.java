/*
 * Part of the courier backend stand-in (see CourierBackend): the state of the account tab's
 * endpoints (profiles, working capital amounts, inbox messages, help topics and tickets), read from
 * the seed's keys and changed by the calls.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

/** Profiles, working capital amounts, inbox messages, help topics and tickets of the account tab. */
public final class AccountData {
    public List<Profile> driverProfiles = new ArrayList<>();
    /** The amounts a driver may choose as working capital; "999999.00" means unlimited. */
    public List<String> workingCapitalAmounts = new ArrayList<>();
    public List<InboxMessage> inboxMessages = new ArrayList<>();
    public List<HelpTopic> helpTopics = new ArrayList<>();
    public List<Ticket> helpTickets = new ArrayList<>();
    public int nextTicketNumber;

    /** The account details of a driver that the State's Driver does not hold. */
    public static final class Profile {
        public int driverId;
        public String acceptanceRate;
        public String cancellationRate;
        public String countryCode;
        public String street;
        public String area;
        public String city;
        public String state;
        public String postalCode;
        public String country;
        public String profileImage;
        public String vehicleName;
        public String vehicleNumber;
        public String vehicleType;
        public String vehicleImage;
        public String workingCapital;
        public String zone;
        public String points;
        public String language;
    }

    /** A message in a driver's inbox (a campaign); readState 1 once the driver has seen it. */
    public static final class InboxMessage {
        public int id;
        public int driverId;
        public String title;
        public String from;
        public String timestamp;
        public String subject;
        public String type;
        public String body;
        public int status;
        public int readState;
    }

    /** A topic that a help center ticket can be about. */
    public static final class HelpTopic {
        public String id;
        public String name;
    }

    /** A submitted help center ticket. */
    public static final class Ticket {
        public String transactionCode;
        public int driverId;
        public String emailAddress;
        public String topicId;
        public String comment;
        public String status;
        public String priority;
    }

    /** The driver's profile, or null; callers hold the State's lock. */
    public Profile profile(int driverId) {
        for (Profile profile : driverProfiles) {
            if (profile.driverId == driverId) {
                return profile;
            }
        }
        return null;
    }

    /** The topic with this id, or null. */
    public HelpTopic topic(String id) {
        for (HelpTopic topic : helpTopics) {
            if (topic.id.equals(id)) {
                return topic;
            }
        }
        return null;
    }
}
