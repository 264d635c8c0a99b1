// Stands in for sentry_flutter's plugin (host side). Session-replay frames come from the Flutter
// renderer, which is not here, so no replay recorder is made.
package io.sentry.flutter;

public final class SentryFlutterPlugin {
    public static final class Companion {
        public static Object e(SafeReplayRecorderCallbacks callbacks) {
            return null;
        }
    }
}
