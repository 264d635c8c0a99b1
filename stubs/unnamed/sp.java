// Stands in for the JSON library's collection type adapter: reads a JSON array into a collection
// made by the constructor, each element through the element adapter, and writes it back the same way.
package unnamed;

import java.io.IOException;
import java.util.Collection;

public final class sp extends m23 {
    public final m23 elementAdapter;
    public final iv1 constructor;

    public sp(m23 elementAdapter, iv1 constructor) {
        this.elementAdapter = elementAdapter;
        this.constructor = constructor;
    }

    @Override
    public Object b(i51 reader) throws IOException {
        // Token 9 is null in the reader's token order.
        if (reader.I() == 9) {
            reader.nextNull();
            return null;
        }
        Collection collection = (Collection) this.constructor.get();
        reader.beginArray();
        while (reader.hasNext()) {
            collection.add(this.elementAdapter.b(reader));
        }
        reader.endArray();
        return collection;
    }

    @Override
    public void c(q51 writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginArray();
        for (Object element : (Collection) value) {
            this.elementAdapter.c(writer, element);
        }
        writer.endArray();
    }
}
