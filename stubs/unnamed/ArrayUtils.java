// Stands in for the media library's numeric helpers (durations, sample counts, speeds, PCM encodings).
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ArrayUtils {
    /** The media duration that plays out in the given time at a speed. */
    public static long scaleDuration(long playoutDurationUs, float speed) {
        return speed == 1.0f ? playoutDurationUs : Math.round(playoutDurationUs * (double) speed);
    }

    public static long mediaDurationForPlayout(long playoutDurationUs, float speed) {
        return scaleDuration(playoutDurationUs, speed);
    }

    /** The time it takes to play a media duration at a speed. */
    public static long playoutDurationForMedia(long mediaDurationUs, float speed) {
        return speed == 1.0f ? mediaDurationUs : Math.round(mediaDurationUs / (double) speed);
    }

    public static long samplesToDurationUs(long sampleCount, int sampleRate) {
        return scaleLargeValue(sampleCount, 1000000L, sampleRate, RoundingMode.DOWN);
    }

    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValue();
    }

    public static long msToUs(long timeMs) {
        return ArrayUtil.msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        return ArrayUtil.usToMs(timeUs);
    }

    /** 16-, 24- and 32-bit integer, 8-bit, float and 24/32-bit big-endian PCM. */
    public static boolean isLinearPcm(int encoding) {
        return encoding == 3 || encoding == 2 || encoding == 268435456 || encoding == 21 || encoding == 1342177280
                || encoding == 22 || encoding == 1610612736 || encoding == 4;
    }
}
