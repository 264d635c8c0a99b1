// Stands in for the activity library's listener that, once the host activity is created, hands its
// back dispatcher the platform's back-invocation dispatcher (API 33), so that back gestures reach it.
package unnamed;

import android.content.Context;

public final class ReadyListener {
    public final LazyHolder holder;
    public final HostActivity owner;

    public ReadyListener(LazyHolder holder, HostActivity owner) {
        this.holder = holder;
        this.owner = owner;
    }

    public final void onContextAvailable(Context context) {
        this.holder.invoker = this.owner.getOnBackInvokedDispatcher();
    }
}
