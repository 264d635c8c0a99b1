// Stands in for the cast framework's session manager: it keeps listeners and has no current session (no device).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class qk2 {
    public final List listeners = new ArrayList();
    public om session;

    public final void a(Object listener) {
        this.listeners.add(listener);
    }

    public final void b(boolean stopCasting) {
        this.session = null;
    }

    public final om c() {
        return this.session;
    }
}
