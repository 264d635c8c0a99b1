// Stands in for the I/O library's buffered source over a stream under its short name; see
// BufferedSource.
package unnamed;

import java.io.InputStream;

public final class r82 extends BufferedSource {

    public r82(InputStream in) {
        super(in);
    }
}
