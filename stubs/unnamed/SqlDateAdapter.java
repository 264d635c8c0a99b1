// Stands in for the JSON library's java.sql type adapters: a java.sql.Date, Time or Timestamp read
// from and written as text in a fixed US pattern ("Jan 5, 2024" for a date), null as JSON null.
// Factory hands the adapter out only for its own class.
package unnamed;

import java.io.IOException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SqlDateAdapter extends JsonAdapter {
    public static final Factory FACTORY = new Factory(java.sql.Date.class, "MMM d, yyyy");

    public final Class dateClass;
    public final SimpleDateFormat format;

    public SqlDateAdapter(Class dateClass, String pattern) {
        this.dateClass = dateClass;
        this.format = new SimpleDateFormat(pattern, Locale.US);
    }

    @Override
    public Object read(JsonInput input) {
        // Token 9 is null in the reader's token order.
        if (input.peek() == 9) {
            input.nextNull();
            return null;
        }
        String text = input.nextString();
        long millis;
        try {
            synchronized (this) {
                millis = this.format.parse(text).getTime();
            }
        } catch (ParseException e) {
            throw new d51(e);
        }
        if (this.dateClass == Time.class) {
            return new Time(millis);
        }
        if (this.dateClass == Timestamp.class) {
            return new Timestamp(millis);
        }
        return new java.sql.Date(millis);
    }

    @Override
    public void write(JsonOutput output, Object value) throws IOException {
        if (value == null) {
            output.nullValue();
            return;
        }
        String text;
        synchronized (this) {
            text = this.format.format((java.util.Date) value);
        }
        output.value(text);
    }

    public static class Factory implements AdapterFactory {
        public final Class dateClass;
        public final String pattern;

        public Factory(Class dateClass, String pattern) {
            this.dateClass = dateClass;
            this.pattern = pattern;
        }

        @Override
        public JsonAdapter create(JsonMapper mapper, TypeReference type) {
            return type.rawType == this.dateClass ? new SqlDateAdapter(this.dateClass, this.pattern) : null;
        }
    }
}
