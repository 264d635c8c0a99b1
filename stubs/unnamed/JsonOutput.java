// Stands in for the JSON library's streaming writer under the name the annotation-driven adapters
// use; see JsonWriter.
package unnamed;

import java.io.Writer;

public class JsonOutput extends JsonTokenWriter {

    public JsonOutput(Writer writer) {
        super(writer);
    }
}
