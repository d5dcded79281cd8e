/*
 * Part of the courier backend stand-in (see CourierBackend): the endpoints of the pay and service wallets.
 */
package backend;

import backend.CourierBackend.Call;
import backend.CourierBackend.Reply;

/** Answers the endpoints of the pay and service wallets. */
final class WalletEndpoints {
    private WalletEndpoints() {
    }

    /** Answers the call when it is one of this area's endpoints, else null. */
    static Reply answer(Endpoints endpoints, Call call) {
        switch (call.endpoint) {
            default:
                return null;
        }
    }
}
