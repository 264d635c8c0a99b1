// Stands in for the JSON library's streaming writer, handing on to android.util.JsonWriter.
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;

/**
 * Does less than the library's writer: only string and decimal values, and no indent, lenient or
 * serialize-nulls setting, so a null after a name is always written.
 */
public class JsonWriter implements Closeable, Flushable {
    public final android.util.JsonWriter out;

    public JsonWriter(Writer writer) {
        this.out = new android.util.JsonWriter(writer);
    }

    public final JsonWriter beginArray() throws IOException {
        this.out.beginArray();
        return this;
    }

    public final JsonWriter endArray() throws IOException {
        this.out.endArray();
        return this;
    }

    public final JsonWriter beginObject() throws IOException {
        this.out.beginObject();
        return this;
    }

    public final JsonWriter endObject() throws IOException {
        this.out.endObject();
        return this;
    }

    public final JsonWriter name(String name) throws IOException {
        this.out.name(name);
        return this;
    }

    public final JsonWriter value(String value) throws IOException {
        this.out.value(value);
        return this;
    }

    public final JsonWriter nullValue() throws IOException {
        this.out.nullValue();
        return this;
    }

    /** Writes the number as it stands; null writes a JSON null. */
    public final JsonWriter writeDecimal(BigDecimal value) throws IOException {
        if (value == null) {
            this.out.nullValue();
        } else {
            this.out.value(value);
        }
        return this;
    }

    @Override
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public final void close() throws IOException {
        this.out.close();
    }
}
