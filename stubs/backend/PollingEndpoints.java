/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints of the background polling for offers and status.
 */
package backend;

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;

/** Answers the endpoints of the background polling for offers and status. */
final class PollingEndpoints {
    private PollingEndpoints() {
    }

    /** Answers the call when it is one of this area's endpoints, else null. */
    static Reply answer(Endpoints endpoints, Call call) {
        switch (call.endpoint) {
            default:
                return null;
        }
    }
}
