// Stands in for the share plugin's pending share: whether it was cancelled and what it targets.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShareState {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public Object target;
}
