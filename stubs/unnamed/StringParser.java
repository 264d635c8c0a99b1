// Stand-in for kotlin-stdlib's toIntOrNull and toLongOrNull, handed on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class StringParser {
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
