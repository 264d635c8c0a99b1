// Stands in for the protobuf runtime's internal constants under their short name: a is UTF-8.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class t21 {
    public static final Charset a = StandardCharsets.UTF_8;
}
