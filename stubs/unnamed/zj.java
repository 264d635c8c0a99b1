// Stand-in for the HTTP library's buffered source under its short name: m() is the buffer (r its
// size) and H() reads the rest as UTF-8.
package unnamed;

import java.io.InputStream;

public class zj extends BodySource {
    public long r;

    public zj(InputStream in) {
        super(in);
    }

    public final zj m() {
        this.r = this.size;
        return this;
    }

    public final String H() {
        return readUtf8();
    }
}
