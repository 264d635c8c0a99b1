// Stand-in for the architecture library's default task executor: the main-thread Handler,
// created lazily under lock.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerExecutor {
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    /** An asynchronous Handler where the platform has one, so posts skip vsync barriers. */
    public static Handler createHandler(Looper looper) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        return new Handler(looper);
    }
}
