// Stands in for the Play services library's handler base: a plain android Handler on the given looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper, int flags) {
        super(looper);
    }
}
