// Stands in for the JSON library's type adapter: reads one value of its type from a JSON reader and
// writes one to a JSON writer.
package unnamed;

import java.io.IOException;

public abstract class TypeAdapter {
    public abstract Object read(JsonReader reader) throws IOException;

    public abstract void write(JsonWriter writer, Object value) throws IOException;
}
