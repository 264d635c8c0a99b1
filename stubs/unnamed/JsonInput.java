// Stands in for the JSON library's streaming reader under the name the annotation-driven adapters
// use; see JsonReader.
package unnamed;

import java.io.Reader;

public class JsonInput extends JsonTokenReader {

    public JsonInput(Reader reader) {
        super(reader);
    }
}
