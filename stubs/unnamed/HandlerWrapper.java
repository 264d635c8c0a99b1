// Stand-in for the media library's handler wrapper (library internal): the wrapped Android handler.
package unnamed;

import android.os.Handler;

public final class HandlerWrapper {
    public final Handler a;

    public HandlerWrapper(Handler handler) {
        this.a = handler;
    }
}
