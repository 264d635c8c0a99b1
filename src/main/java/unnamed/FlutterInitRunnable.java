/*
 * Runs initialization in two stages. Kind 0 blocks on the loader's future on whatever thread runs
 * it. On failure it logs, reports and stops. On success it posts a kind-1 copy to the main looper.
 * Kind 1 completes loading with the application context and then posts the caller's callback to
 * its handler, so the kind-0 stage must run first.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Future;

public final class FlutterInitRunnable implements Runnable {
  public final int kind;
  public final wm0 loader;
  public final Context context;
  public final Handler handler;
  public final Runnable callback;

  public FlutterInitRunnable(wm0 loader, Context context, Handler handler,
      Runnable runnable, int i) {
    this.kind = i;
    this.loader = loader;
    this.context = context;
    this.handler = handler;
    this.callback = runnable;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        wm0 flutterLoader = this.loader;
        Context context = this.context;
        Handler handler = this.handler;
        Runnable runnable = this.callback;
        try {
          // Waits for the background initialization to finish.
          vm0 initResult = (vm0) ((Future) flutterLoader.h).get();
        } catch (Exception e) {
          Log.e("FlutterLoader", "Flutter initialization failed.", e);
          CipherSpec.report(e);
          return;
        }
        // The copy carries the same loader, context, handler and callback, so the second stage
        // runs on the main thread.
        e6.e(Looper.getMainLooper()).post(new FlutterInitRunnable(flutterLoader, context, handler, runnable, 1));
        return;
      default:
        wm0 flutterLoader2 = this.loader;
        Context applicationContext = this.context.getApplicationContext();
        flutterLoader2.a(applicationContext, null);
        // The callback is posted only after loader.a returns. A failed first stage never posts it.
        this.handler.post(this.callback);
        return;
    }
  }
}
