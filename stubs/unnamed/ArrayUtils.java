// Stands in for the media library's numeric helpers (durations, sample counts, speeds, PCM encodings,
// clamping, CRC-8, bundle keys) and the Kotlin runtime's array-to-list helper (kotlin-stdlib).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    public static final String TAG = "Util";
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /** CRC-8 with the polynomial x^8 + x^2 + x + 1 (0x07), one entry per byte value. */
    public static final int[] CRC8_TABLE = crc8Table();

    private static int[] crc8Table() {
        int[] table = new int[256];
        for (int value = 0; value < 256; value++) {
            int crc = value;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            table[value] = crc;
        }
        return table;
    }

    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    /** A field index as its bundle key (see Stubs2). */
    public static String intToKey(int index) {
        return Stubs2.requireIndex(index);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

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

    public static long multiplyDivide(long value, long multiplier, int divisor, RoundingMode roundingMode) {
        return scaleLargeValue(value, multiplier, divisor, roundingMode);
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

    /**
     * Index of the first element of the sorted array that is at least value (inclusive) or above it
     * (not inclusive); the array's length when there is none.
     */
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** A render time in elapsed-realtime milliseconds as microseconds. */
    public static long toRenderTime(long elapsedRealtimeMs) {
        return msToUs(elapsedRealtimeMs);
    }

    /** A handler on this thread's looper (the main looper when the thread has none). */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    public static boolean post(Handler handler, Runnable task) {
        return handler.post(task);
    }
}
