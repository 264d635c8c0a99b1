// Stands in for the JSON library's built-in Date adapter (TypeAdapterRegistry): a Date is written
// as an RFC 3339 string in UTC with milliseconds and read back from the same form.
package unnamed;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateAdapter extends ValueAdapter {

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public Object read(JsonTokenReader reader) {
        if (reader.peekToken() == 9) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        try {
            return format().parse(text);
        } catch (ParseException e) {
            throw new JsonFormatException(text, e);
        }
    }

    @Override
    public void write(JsonTokenWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(format().format((Date) value));
        }
    }
}
