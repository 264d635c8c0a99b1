// Stands in for a Flutter engine as the engine cache holds it.
package unnamed;

import android.content.Context;

public final class CachedEngine extends EngineHandle {
    public CachedEngine(Context context) {
        super(context);
    }
}
