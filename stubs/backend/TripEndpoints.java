/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints of trip history, trip details and earnings.
 */
package backend;

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;

/** Answers the endpoints of trip history, trip details and earnings. */
final class TripEndpoints {
    private TripEndpoints() {
    }

    /** Answers the call when it is one of this area's endpoints, else null. */
    static Reply answer(Endpoints endpoints, Call call) {
        switch (call.endpoint) {
            default:
                return null;
        }
    }
}
