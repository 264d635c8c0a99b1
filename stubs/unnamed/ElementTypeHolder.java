// Stands in for the JSON library's element adapter of a collection: it holds the adapter of the
// element type and reads and writes each element through it.
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class ElementTypeHolder extends TypeAdapter {
    public final Object adapter;

    public ElementTypeHolder(TypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object read(JsonReader reader) throws MalformedURLException, UnknownHostException, DecodeException {
        return ((TypeAdapter) this.adapter).read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        ((TypeAdapter) this.adapter).write(writer, value);
    }
}
