// Stands in for the compat library's handler factory under its short name: an asynchronous Handler
// on the given looper where the platform has one.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class e6 {
    public static Handler e(Looper looper) {
        return HandlerExecutor.createHandler(looper);
    }
}
