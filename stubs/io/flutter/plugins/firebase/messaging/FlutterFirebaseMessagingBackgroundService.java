// Stands in for the Firebase messaging plugin's background service: y holds messages that arrive
// before the background executor z runs (r tells whether it does). No Dart isolate starts here.
package io.flutter.plugins.firebase.messaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FlutterFirebaseMessagingBackgroundService extends a {
    public static final List y = Collections.synchronizedList(new ArrayList());
    public static final BackgroundExecutor z = new BackgroundExecutor();

    public static final class BackgroundExecutor {
        public final AtomicBoolean r = new AtomicBoolean();
    }
}
