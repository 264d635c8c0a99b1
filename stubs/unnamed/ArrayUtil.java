// Stands in for the media library's time helpers and device description.
package unnamed;

import android.os.Build;

public final class ArrayUtil {
    public static final String deviceDebugInfo = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    /** Milliseconds to microseconds; the unset and end-of-source values pass through. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }

    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000L;
    }

    /** The valid indices of the list, 0 to size - 1. */
    public static IndexRange toList(java.util.List list) {
        return new IndexRange(0, list.size() - 1);
    }
}
