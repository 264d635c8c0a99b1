// Stands in for the task library's main-thread handler: a plain android Handler on the given looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class jc2 extends Handler {

    public jc2(Looper looper) {
        super(looper);
    }
}
