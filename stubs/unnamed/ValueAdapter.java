// Stands in for the JSON library's built-in adapters of plain values: kind 0 String, kind 1 Boolean
// (a boolean written as a string, such as "true", reads too). A JSON null reads as null and null
// writes a JSON null. Subclasses (e.g. BigDecimalTypeAdapter) replace read and write.
package unnamed;

import java.io.IOException;

public class ValueAdapter {
    public final int kind;

    public ValueAdapter() {
        this(-1);
    }

    public ValueAdapter(int kind) {
        this.kind = kind;
    }

    public Object read(JsonTokenReader reader) {
        int token = reader.peekToken();
        // 9: the next token is a JSON null; 6: a string.
        if (token == 9) {
            reader.nextNull();
            return null;
        }
        if (this.kind == 1) {
            return token == 6 ? Boolean.valueOf(Boolean.parseBoolean(reader.nextString())) : Boolean.valueOf(reader.nextBoolean());
        }
        return reader.nextString();
    }

    public void write(JsonTokenWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (this.kind == 1) {
            writer.out.value((Boolean) value);
        } else {
            writer.value((String) value);
        }
    }
}
