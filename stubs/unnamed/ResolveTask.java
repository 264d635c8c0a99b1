// Stands in for the media library's queued listener-set event: kind 4 hands one event to every
// listener of the snapshot taken when it was queued.
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ResolveTask implements Runnable {
    public final int flag;
    public final int kind;
    public final Object target;
    public final Object payload;

    public ResolveTask(int flag, int kind, Object target, Object payload) {
        this.flag = flag;
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                for (Object holder : (CopyOnWriteArraySet) this.target) {
                    ((ListenerHolder) holder).invoke(this.flag, (ListenerEvent) this.payload);
                }
                return;
            default:
                throw new UnknownStateException();
        }
    }
}
