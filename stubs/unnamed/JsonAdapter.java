// Stands in for the JSON library's type adapter as a mapper hands it out: reads one value of its
// type from a JSON input and writes one to a JSON output.
package unnamed;

import java.io.IOException;

public abstract class JsonAdapter {
    public abstract Object read(JsonInput input);

    public abstract void write(JsonOutput output, Object value) throws IOException;
}
