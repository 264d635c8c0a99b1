// Stands in for the Kotlin charset constants that the app was built with; hands on to the JDK.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private TextEncoding() {
    }
}
