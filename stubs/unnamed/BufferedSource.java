// Stands in for the I/O library's buffered source under its plain name: the same source as zj.
package unnamed;

import java.io.InputStream;

public class BufferedSource extends zj {

    public BufferedSource(InputStream in) {
        super(in);
    }
}
