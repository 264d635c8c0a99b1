// Stands in for the media library's clock: it makes handlers on a looper.
package unnamed;

import android.os.Looper;

public interface ClockSource {
    HandlerHolder createHandler(Looper looper, Object callback);
}
