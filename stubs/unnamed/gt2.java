// Stands in for Kotlin's CharSequence.contains(other, ignoreCase) under this short name, handing on
// to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class gt2 {
    public static boolean E0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
