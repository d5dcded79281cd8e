/*
 * Part of the courier backend stand-in (see CourierBackend): the state of the background polling
 * area, read from the seed.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What a driver sees of an offered order before accepting it, beyond the order itself: pickup
 * place and coordinates, items, fees and earnings (seed key offer_details, one entry per request
 * id), and until when each suspended driver stays suspended.
 */
final class PollingData {
    List<JsonObject> offerDetails = new ArrayList<>();

    /** The details of the offer with this request id, or null. */
    JsonObject details(int requestId) {
        for (JsonObject details : offerDetails) {
            if (details.get("request_id").getAsInt() == requestId) {
                return details;
            }
        }
        return null;
    }
}
