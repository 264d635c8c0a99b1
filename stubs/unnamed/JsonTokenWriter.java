// Stands in for the JSON library's streaming writer under the name some adapters use; see JsonWriter.
package unnamed;

import java.io.Writer;

public class JsonTokenWriter extends JsonWriter {

    public JsonTokenWriter(Writer writer) {
        super(writer);
    }
}
