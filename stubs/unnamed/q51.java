// Stands in for the JSON library's streaming writer under its short name; R(value) writes a string
// (null writes a JSON null). See JsonWriter.
package unnamed;

import java.io.IOException;
import java.io.Writer;

public class q51 extends JsonWriter {

    public q51(Writer writer) {
        super(writer);
    }

    public final q51 R(String value) throws IOException {
        if (value == null) {
            nullValue();
        } else {
            value(value);
        }
        return this;
    }
}
