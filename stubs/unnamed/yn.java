// Stands in for Kotlin's Charsets holder: a is UTF-8.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class yn {
    public static final Charset a = StandardCharsets.UTF_8;
}
