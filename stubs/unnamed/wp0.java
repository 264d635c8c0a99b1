// Stands in for the I/O library's forwarding sink: every call goes on to the sink q it wraps.
package unnamed;

import java.io.IOException;

public abstract class wp0 implements mo2 {
    public final mo2 q;

    public wp0(mo2 q) {
        this.q = q;
    }

    @Override
    public void L(long byteCount, pj source) throws IOException {
        this.q.L(byteCount, source);
    }

    @Override
    public void flush() throws IOException {
        this.q.flush();
    }

    @Override
    public void close() throws IOException {
        this.q.close();
    }
}
