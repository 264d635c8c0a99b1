/*
 * Makes threads whose setup depends on the kind given at construction. Kind 0 gives a plain Thread
 * for wakelock release; any other kind gives a NamedThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory2(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, "firebase-messaging-wakelock-release");
                // A daemon thread does not keep the JVM alive once other threads end.
                thread.setDaemon(true);
                return thread;
            default:
                return new NamedThread(runnable, "fonts-androidx");
        }
    }
}
