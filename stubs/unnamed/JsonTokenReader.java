// Stands in for the JSON library's streaming reader under the name some adapters use; see JsonReader.
package unnamed;

import java.io.Reader;

public class JsonTokenReader extends JsonReader {

    public JsonTokenReader(Reader reader) {
        super(reader);
    }
}
