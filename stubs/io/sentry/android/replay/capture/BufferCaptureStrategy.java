// Stand-in for Sentry replay's buffer-mode strategy (sentry-android-replay is not served): no screen
// is recorded, so the posted step that would buffer a segment has nothing to add.
package io.sentry.android.replay.capture;

import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.protocol.SentryId;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class BufferCaptureStrategy extends BaseCaptureStrategy {
    public static void b(BufferCaptureStrategy strategy, long segmentDurationMs, Date segmentTimestamp, SentryId replayId,
            ScreenshotRecorderConfig config, Function1 onSegmentCreated) {
    }
}
