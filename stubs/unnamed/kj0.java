// Stands in for Firebase messaging's request runnable under its short name: it runs a request of
// messaging on its executor and completes source with the outcome. Each kind (2 the token, 1 the
// other request FirebaseMessagingTask makes) needs the messaging server, so each fails as messaging
// does when the service can't be reached.
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class kj0 implements Runnable {
    public final FirebaseMessaging messaging;
    public final yw2 source;
    public final int kind;

    public kj0(FirebaseMessaging messaging, yw2 source, int kind) {
        this.messaging = messaging;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.source.a(FirebaseMessaging.serviceNotAvailable());
    }
}
