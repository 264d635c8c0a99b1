// Stand-in for Kotlin's text checks (library internal), handing on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class TextChecks {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
