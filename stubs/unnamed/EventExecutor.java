// Stands in for the media library's executor over a handler: each task is posted to the handler's
// looper (target is a Handler or a HandlerHolder).
package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

public class EventExecutor implements Executor {
    public final int kind;
    public final Object target;

    public EventExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable task) {
        Handler handler = this.target instanceof HandlerHolder ? ((HandlerHolder) this.target).handler : (Handler) this.target;
        handler.post(task);
    }
}
