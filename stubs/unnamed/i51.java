// Stands in for the JSON library's streaming reader under its short name; I() is peek(). See JsonReader.
package unnamed;

import java.io.Reader;

public class i51 extends JsonReader {

    public i51(Reader reader) {
        super(reader);
    }

    public final int I() {
        return peek();
    }
}
