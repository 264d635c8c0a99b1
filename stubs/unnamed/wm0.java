// Stands in for the Flutter embedding's FlutterLoader: f starts initialization, which finds the
// application info (e, a vi1 of kind 1) and, in the background, the app's storage paths (h, a
// Future of vm0); a completes it and fails when f was not called first.
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class wm0 {
    public static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "flutter-loader");
        thread.setDaemon(true);
        return thread;
    });

    public Object e;
    public Object h;
    public boolean initialized;

    public final void f(Context context) {
        if (this.e == null) {
            this.e = new vi1(1, null, "flutter_assets");
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.h = BACKGROUND.submit(() -> new vm0(appContext.getFilesDir().getPath(), appContext.getCodeCacheDir().getPath(),
                    appContext.getDir("flutter", Context.MODE_PRIVATE).getPath()));
        }
    }

    public final void a(Context context, String[] args) {
        if (this.e == null) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
        this.initialized = true;
    }
}
