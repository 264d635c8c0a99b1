package unnamed;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class WindowInsetsBase {
    public WindowInsetsBase() {
    }

    /** As the insets controller's base: light status bars are not supported, so nothing changes. */
    public void setLightStatusBars(boolean light) {
    }

    public void setLightNavigationBars(boolean light) {
    }

    /**
     * A native crash counts as the renderer's when its trace names Impeller, the renderer that the
     * session ran with; a crash elsewhere in the process does not switch the renderer.
     */
    public static boolean isConfirmedCrash(byte[] trace) {
        return new String(trace, StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT).contains("impeller");
    }

    public static boolean objectsEqual(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    /** A new active job, as a context element. */
    public static JobLike newJob() {
        return new JobLike();
    }

    /** Throws the cancellation of the context's job when that job was cancelled. */
    public static void ensureActive(CoroutineContextLike context) {
        Object job = context.get(ProgressPayload.JOB_KEY);
        if (job instanceof JobLike && !((JobLike) job).isActive()) {
            throw ((JobLike) job).cancellation;
        }
    }

    public static void checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalStateException(message);
        }
    }

    public static void requireNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static boolean equal(Object first, Object second) {
        return objectsEqual(first, second);
    }

    /** A hint that the static state read just before is initialized: reading it already did that. */
    public static void ensureReady() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
