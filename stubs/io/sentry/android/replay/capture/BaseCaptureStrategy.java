// Stand-in for Sentry replay's capture strategy (sentry-android-replay is not served): no screen is
// recorded, so a strategy has no segment to capture.
package io.sentry.android.replay.capture;

public abstract class BaseCaptureStrategy {
}
