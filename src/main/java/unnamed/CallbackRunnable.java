/*
 * Runnable that carries one of three deferred calls, chosen by kind. Kind 0 delivers an
 * initialization result to a list of InitCallback objects, 1 reports progress to a
 * MediaAddProgress, and 2 passes a result code to a Server's callback. The int mode holds the
 * value handed over: the init mode, the progress or the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final int mode;

   public CallbackRunnable(List callbacks, int mode, Throwable error) {
      super();
      this.kind = 0;
      Closeables.checkNotNull(callbacks, "initCallbacks cannot be null");
      // Copies the list so later changes to the caller's list do not change which callbacks run.
      this.target = new ArrayList(callbacks);
      this.mode = mode;
   }

   // Server variant (kind=2)
   public CallbackRunnable(ServerCollection serverCollection, Server server, int i) {
      this.kind = 2;
      this.target = server;
      this.mode = i;
   }

   // MediaAddProgress variant (kind=1)
   public CallbackRunnable(MediaAddProgress mediaAddProgress, int progress) {
      this.kind = 1;
      this.target = mediaAddProgress;
      this.mode = progress;
   }

   public void run() {
      switch (this.kind) {
         case 1: {
            MediaAddProgress mediaAddProgress = (MediaAddProgress) this.target;
            mediaAddProgress.onProgress(this.mode);
            return;
         }
         case 2: {
            Server server = (Server) this.target;
            server.callback.onResult(this.mode);
            return;
         }
      }
      List callbacks = (List) this.target;
      int size = callbacks.size();
      int i = 0;
      // Only mode 1 calls onInitialized; any other mode just casts each element to InitCallback.
      if (this.mode != 1) {
         for (; i < size; i++) {
            ((InitCallback) callbacks.get(i)).getClass();
         }
      } else {
         for (; i < size; i++) {
            ((InitCallback) callbacks.get(i)).onInitialized();
         }
      }
   }
}
