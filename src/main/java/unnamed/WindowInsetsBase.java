package unnamed;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class WindowInsetsBase {
    private WindowInsetsBase() {
    }

    /**
     * A native crash counts as the renderer's when its trace names Impeller, the renderer that the
     * session ran with; a crash elsewhere in the process does not switch the renderer.
     */
    public static boolean isConfirmedCrash(byte[] trace) {
        return new String(trace, StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT).contains("impeller");
    }

    public static void checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalStateException(message);
        }
    }
}
