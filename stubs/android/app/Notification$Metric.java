// Stands in for android.app.Notification.Metric (API 36; the class path is API 35): a metric shown in
// a notification. TimeDifference is a running or paused timer or stopwatch, shown from the given
// instant or duration with the given format.
package android.app;

import java.time.Duration;
import java.time.Instant;

public final class Notification$Metric {
    public static final class TimeDifference {
        public final Instant zeroTime;
        public final Duration pausedDuration;
        public final boolean isTimer;
        public final int format;

        private TimeDifference(Instant zeroTime, Duration pausedDuration, boolean isTimer, int format) {
            this.zeroTime = zeroTime;
            this.pausedDuration = pausedDuration;
            this.isTimer = isTimer;
            this.format = format;
        }

        public static TimeDifference forTimer(Instant countdownEnd, int format) {
            return new TimeDifference(countdownEnd, null, true, format);
        }

        public static TimeDifference forPausedTimer(Duration remaining, int format) {
            return new TimeDifference(null, remaining, true, format);
        }

        public static TimeDifference forStopwatch(Instant start, int format) {
            return new TimeDifference(start, null, false, format);
        }

        public static TimeDifference forPausedStopwatch(Duration elapsed, int format) {
            return new TimeDifference(null, elapsed, false, format);
        }
    }
}
