// Stand-in for the HTTP library's response under its short name: t is the status code, w the body
// and f() tells a 2xx status.
package unnamed;

import java.io.Closeable;

public class ge2 implements Closeable {
    public final int t;
    public final ResponseBody w;

    public ge2(int code, ResponseBody body) {
        this.t = code;
        this.w = body;
    }

    public final boolean f() {
        return this.t >= 200 && this.t < 300;
    }

    @Override
    public final void close() {
        if (this.w != null) {
            this.w.close();
        }
    }
}
