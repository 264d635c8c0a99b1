/*
 * JSON adapter for BigDecimal. It reads a null token as null and any other token as a string
 * parsed into BigDecimal, and it writes values back as decimals.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonTokenReader reader) {
        // Token 9 marks a JSON null.
        if (reader.peekToken() == 9) {
            reader.nextNull();
            return null;
        }
        String nextString = reader.nextString();
        try {
            return PreferenceUtil.parseBigDecimal(nextString);
        } catch (NumberFormatException e) {
            // A parse failure is rethrown as JsonFormatException, naming the text and the reader's
            // path, with the NumberFormatException as its cause.
            throw new JsonFormatException(YouTubeBaseUtils.builderOf("Failed parsing '", nextString, "' as BigDecimal; at path ").append(reader.getPath()).toString(), e);
        }
    }

    @Override
    public final void write(JsonTokenWriter writer, Object obj) throws IOException {
        writer.writeDecimal((BigDecimal) obj);
    }
}
