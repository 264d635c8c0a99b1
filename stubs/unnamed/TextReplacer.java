// Stands in for kotlin-stdlib's String.replace(oldValue, newValue) as the catch-up macro resolver
// calls it; kotlin-stdlib does the work.
package unnamed;

import kotlin.text.StringsKt;

public final class TextReplacer {
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
