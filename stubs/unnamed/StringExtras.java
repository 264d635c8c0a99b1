// Stands in for kotlin-stdlib's string helpers as the HTTP cache entry calls them, handing on to
// kotlin.text.StringsKt. The last argument of indexOfChar is the default-arguments mask: 2 leaves
// startIndex at 0, 4 leaves ignoreCase off (it is always off here).
package unnamed;

import kotlin.text.StringsKt;

public final class StringExtras {
    public static int indexOfChar(CharSequence text, char c, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, c, (defaultsMask & 2) != 0 ? 0 : startIndex, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
