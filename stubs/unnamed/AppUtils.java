// Stands in for the crash reporter's clock data: the device boot time in wall-clock ms, fetched
// once and then kept.
package unnamed;

import android.os.SystemClock;

public final class AppUtils {
    public static final Object requestedAccessTimeLock = new Object();
    public static final Object dataLock = new Object();
    public static boolean preciseTimerActive;
    public static long preciseTimerBootTime;

    public static long fetchBootTime() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
