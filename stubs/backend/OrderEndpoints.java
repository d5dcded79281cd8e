/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints of job offers, the ongoing order, pick-up and cancellation.
 */
package backend;

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;

/** Answers the endpoints of job offers, the ongoing order, pick-up and cancellation. */
final class OrderEndpoints {
    private OrderEndpoints() {
    }

    /** Answers the call when it is one of this area's endpoints, else null. */
    static Reply answer(Endpoints endpoints, Call call) {
        switch (call.endpoint) {
            default:
                return null;
        }
    }
}
