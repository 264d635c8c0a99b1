/*
 * Reads and writes java.net.URI values as JSON strings. b returns null for a JSON null, which it
 * consumes, or for the text "null"; c writes the ASCII form, or null.
 */
package unnamed;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends m23 {
    
    @Override
    public final Object b(i51 reader) {
        if (reader.I() == 9) {
            reader.nextNull();
            return null;
        }
        try {
            String nextString = reader.nextString();
            if (nextString.equals("null")) {
                return null;
            }
            return new URI(nextString);
        } catch (URISyntaxException e) {
            // Malformed URI text is wrapped in d51.
            throw new d51(e);
        }
    }

    @Override
    public final void c(q51 writer, Object uriObj) throws IOException {
        URI uri = (URI) uriObj;
        writer.R(uri == null ? null :
                uri.toASCIIString());
    }
}
