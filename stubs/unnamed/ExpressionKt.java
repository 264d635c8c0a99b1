// Stands in for the Kotlin text library's string helpers; kotlin-stdlib does the work.
package unnamed;

import kotlin.text.StringsKt;

public final class ExpressionKt {
    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
