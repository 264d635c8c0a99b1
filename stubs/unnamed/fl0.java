// Stands in for a Flutter engine started in the background (FlutterEngine): c is its plugin
// registry, b its Dart executor. No Dart code runs; b keeps the entrypoint it was asked to run.
package unnamed;

import android.content.Context;

public final class fl0 extends EngineHandle {
    public final Plugins c = new Plugins();
    public final DartRunner b = new DartRunner();

    public fl0(Context context) {
        super(context);
    }

    public final class Plugins {
        public final void a(FlutterPlugin plugin) {
            addPlugin(plugin);
        }
    }

    public static final class DartRunner {
        public vi1 entrypoint;

        public final void b(vi1 callback) {
            if (this.entrypoint != null) {
                throw new IllegalStateException("Attempted to run a DartExecutor that is already running.");
            }
            this.entrypoint = callback;
        }
    }
}
