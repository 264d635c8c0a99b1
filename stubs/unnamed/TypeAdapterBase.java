// Stands in for the JSON library's type adapter as the annotation-driven adapters extend it: reads
// one value from a JSON input and writes one to a JSON output. An adapter that hands its work to
// another one returns it from getDelegate; a plain adapter has none.
package unnamed;

import java.io.IOException;

public abstract class TypeAdapterBase {
    public abstract Object read(JsonInput input) throws IOException;

    public abstract void write(JsonOutput output, Object value) throws IOException;

    public JsonAdapter getDelegate() {
        return null;
    }
}
