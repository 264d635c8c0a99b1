// Stands in for the library holder of a handler that an executor posts to (the handler is in s).
package unnamed;

import android.os.Handler;

public final class mx2 {
    public final Object s;

    public mx2(Handler handler) {
        this.s = handler;
    }
}
