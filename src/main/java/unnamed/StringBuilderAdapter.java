/*
 * A JSON type adapter for StringBuilder. It reads a string token into a new builder, writes a
 * builder's toString value, and passes nulls through in both directions.
 */
package unnamed;

import java.io.IOException;

public class StringBuilderAdapter extends TypeAdapterBase {
    @Override
    public final Object read(JsonInput s) {
        // Peek code 9 is treated as null: the token is consumed and null is returned.
        if (s.peek() == 9) {
            s.nextNull();
            return null;
        }
        return new StringBuilder(s.nextString());
    }

    @Override
    public final void write(JsonOutput z, Object obj) throws IOException {
        StringBuilder sb = (StringBuilder) obj;
        z.value(sb == null ? null : sb.toString());
    }
}
