// Stand-in for Sentry replay's session-mode strategy (sentry-android-replay is not served): no screen
// is recorded, so the posted step that would send a segment has nothing to send.
package io.sentry.android.replay.capture;

import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.protocol.SentryId;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SessionCaptureStrategy extends BaseCaptureStrategy {
    public static void c(SessionCaptureStrategy strategy, long segmentDurationMs, Date segmentTimestamp, SentryId replayId,
            ScreenshotRecorderConfig config, Function1 onSegmentCreated) {
    }

    public static void a(SessionCaptureStrategy strategy, Function2 onSegmentReady, long segmentDurationMs,
            ScreenshotRecorderConfig config) {
    }
}
