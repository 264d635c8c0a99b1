/*
 * Process-wide TaskExecutor singleton that posts runnables to the main thread through a lazily
 * created handler held by its HandlerExecutor.
 */
package unnamed;

import android.os.Looper;

public final class TaskExecutor extends BaseTaskExecutor {
   public static final ExecutorHelper executorHelper;
   public static volatile TaskExecutor instance;
   public final HandlerExecutor defaultExecutor = new HandlerExecutor();

   public static final TaskExecutor getInstance() {
      // Double-checked locking: the volatile instance lets the unlocked first read see a fully
      // built object, and the second check inside the lock stops two threads creating separate
      // instances.
      if (instance != null) {
         return instance;
      } else {
         synchronized (TaskExecutor.class) {
            if (instance == null) {
               instance = new TaskExecutor();
            }
         }
         return instance;
      }
   }

   public final void postToMainThread(Runnable runnable) {
      HandlerExecutor executor = this.defaultExecutor;
      // Lazily create the main-thread handler under the executor's lock
      if (executor.mainHandler == null) {
         Object lock = executor.lock;
         synchronized (lock) {
            if (executor.mainHandler == null) {
               executor.mainHandler = HandlerExecutor.createHandler(Looper.getMainLooper());
            }
         }
      }
      // Every post after the first reuses the same main-looper handler.
      executor.mainHandler.post(runnable);
   }

   static {
      executorHelper = new ExecutorHelper(0);
   }
}
