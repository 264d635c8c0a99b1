// Stand-in for the HTTP library's response body source (the same buffered source as ByteSource).
package unnamed;

import java.io.InputStream;

public class BodySource extends ByteSource {
    public BodySource(InputStream in) {
        super(in);
    }
}
