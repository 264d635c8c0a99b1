// Stands in for a plugin's one-argument callbacks, told apart by kind: kind 20 is the workmanager
// plugin's, which keeps the Dart dispatcher handle it is given (a Long) as the plugin's handle.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PluginCallback implements Function1 {
    public final int kind;
    public final Object target;

    public PluginCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 20:
                ((WorkManagerPlugin) this.target).handle = ((Long) value).longValue();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown callback kind " + this.kind);
        }
    }
}
