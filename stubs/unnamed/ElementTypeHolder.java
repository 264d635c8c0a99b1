// Stands in for the JSON library's element adapter of a collection: it holds the adapter of the
// element type and reads and writes each element through it.
package unnamed;

import java.io.IOException;

public final class ElementTypeHolder extends TypeAdapter {
    public final Object adapter;

    public ElementTypeHolder(TypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        return ((TypeAdapter) this.adapter).read(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        ((TypeAdapter) this.adapter).write(writer, value);
    }
}
