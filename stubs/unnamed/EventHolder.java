// Stand-in for a handler-bound event holder (library internal): the handler its events are posted to.
package unnamed;

import android.os.Handler;

public final class EventHolder {
    public final Handler handler;

    public EventHolder(Handler handler) {
        this.handler = handler;
    }
}
