package unnamed;

import java.io.IOException;

/**
 * Stand-in for the JSON library's type adapter: b reads one value of its type from a JSON reader,
 * c writes one to a JSON writer.
 */
public abstract class m23 {
    public abstract Object b(i51 reader) throws IOException;

    public abstract void c(q51 writer, Object value) throws IOException;
}
