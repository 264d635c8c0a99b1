// Stands in for sentry_flutter's callbacks through which the Flutter side records session-replay frames.
package io.sentry.flutter;

public final class SafeReplayRecorderCallbacks {
}
