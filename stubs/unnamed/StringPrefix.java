// Stand-in for Kotlin's string helpers (library internal), handing on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

/**
 * Each method hands straight to kotlin.text.StringsKt, with the case flag fixed or passed on, so
 * results match the library.
 */
public final class StringPrefix {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static boolean textEquals(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    /** Short names: z0 starts with (case-sensitive), y0 ends with. */
    public static boolean z0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean y0(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
