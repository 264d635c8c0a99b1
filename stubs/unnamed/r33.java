// Stands in for the JSON library's built-in adapters under their short name: c reads a boolean that
// may stand as a string ("true"), as map keys do, and writes it as a string.
package unnamed;

import java.io.IOException;

public final class r33 {
    public static final m23 c = new m23() {
        @Override
        public Object b(i51 reader) {
            int token = reader.I();
            // 9: a JSON null; 6: a string.
            if (token == 9) {
                reader.nextNull();
                return null;
            }
            return token == 6 ? Boolean.valueOf(Boolean.parseBoolean(reader.nextString())) : Boolean.valueOf(reader.nextBoolean());
        }

        @Override
        public void c(q51 writer, Object value) throws IOException {
            writer.R(value == null ? null : value.toString());
        }
    };
}
