// Stands in for Kotlin's string trimming helper; hands on to kotlin.text.StringsKt.
package unnamed;

import kotlin.text.StringsKt;

public final class StringsExt {

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
