// Stands in for the JSON library's type adapter: reads one value of its type from a JSON reader and
// writes one to a JSON writer.
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter {
    public abstract Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, DecodeException;

    public abstract void write(JsonWriter writer, Object value) throws IOException;
}
