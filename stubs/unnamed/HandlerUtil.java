// Stands in for the media library's handler helper: a Handler on this thread's looper, or the main
// looper where this thread has none.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtil {
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
