/*
 * Holds a driver profile that Gson builds from JSON. Each field takes the key named by its
 * SerializedName, and Expose keeps it in both directions when the Gson instance handles only
 * annotated fields. A DriverStats has the top-level status, the rate strings and the validity
 * flag, plus one nested Details with the person, address and vehicle strings, which in turn holds
 * one Points. Every value but valid stays a string exactly as the JSON gives it. No getter
 * converts, trims or defaults anything, so a key missing from the JSON leaves its field null.
 */
package com.jalledex.rusherapp.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The driver's profile as get_driver_profile returns it: account status, acceptance and
 * cancellation rates, and the personal and vehicle details. AccountFragment also caches it as JSON
 * in rusherDetails; valid marks a profile that came from a successful reply, and travels with the
 * cached copy.
 */
public class DriverStats {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Kept as text, so any formatting such as a percent sign is whatever the reply sent; nothing
     * here parses or rounds it.
     */
    @SerializedName("acceptance_rate")
    @Expose
    private String acceptanceRate;

    @SerializedName("cancellation_rate")
    @Expose
    private String cancellationRate;

    /**
     * Null when the JSON has no details object, so code that reads nested values through
     * getDetails has to check for null first.
     */
    @SerializedName("details")
    @Expose
    private Details details;

    /**
     * A primitive, so JSON without this key yields false: a profile stays not valid until the key
     * is present or setValid(true) is called. Because it is a serialized key, the flag is written
     * out and read back with the rest of the profile.
     */
    @SerializedName("valid")
    @Expose
    private boolean valid;

    public String getStatus() {
        return status;
    }

    public String getAcceptanceRate() {
        return acceptanceRate;
    }

    public String getCancellationRate() {
        return cancellationRate;
    }

    public Details getDetails() {
        return details;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * The only setter in the class; every other field changes only through deserialization.
     */
    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Personal, address and vehicle details of the driver, with the working capital, the zone
     * code (MM, BG, SG) and the driver's points.
     */
    public static class Details {

        @SerializedName("first_name")
        @Expose
        private String firstName;

        @SerializedName("last_name")
        @Expose
        private String lastName;

        /**
         * A key of its own, not built here from first_name and last_name, so the three can
         * disagree if the JSON values do.
         */
        @SerializedName("full_name")
        @Expose
        private String fullName;

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("mobile")
        @Expose
        private String mobile;

        /**
         * Held apart from mobile; nothing here joins the two into one number.
         */
        @SerializedName("country_code")
        @Expose
        private String countryCode;

        @SerializedName("street")
        @Expose
        private String street;

        @SerializedName("area")
        @Expose
        private String area;

        @SerializedName("city")
        @Expose
        private String city;

        @SerializedName("state")
        @Expose
        private String state;

        @SerializedName("postal_code")
        @Expose
        private String postalCode;

        @SerializedName("country")
        @Expose
        private String country;

        @SerializedName("profile_image")
        @Expose
        private String profileImage;

        @SerializedName("vehicle_name")
        @Expose
        private String vehicleName;

        @SerializedName("vehicle_number")
        @Expose
        private String vehicleNumber;

        @SerializedName("vehicle_type")
        @Expose
        private String vehicleType;

        @SerializedName("vehicle_image")
        @Expose
        private String vehicleImage;

        @SerializedName("working_capital")
        @Expose
        private String workingCapital;

        @SerializedName("zone")
        @Expose
        private String zone;

        /**
         * Null when the details object has no points key, as with any missing nested object.
         */
        @SerializedName("points")
        @Expose
        private Points points;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getFullName() {
            return fullName;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getStreet() {
            return street;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getCountry() {
            return country;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getVehicleImage() {
            return vehicleImage;
        }

        public String getWorkingCapital() {
            return workingCapital;
        }

        public String getZone() {
            return zone;
        }

        public Points getPoints() {
            return points;
        }
    }

    /**
     * The driver's points (iPoints); value is shown as it comes.
     */
    public static class Points {

        /**
         * Typed as a string, so arithmetic on points needs a parse first.
         */
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }
    }
}
