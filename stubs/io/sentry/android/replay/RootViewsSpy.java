// Stand-in for Sentry replay's root-view tracker (sentry-android-replay is not served): it tracks no
// windows.
package io.sentry.android.replay;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RootViewsSpy {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public static final class Companion {
        public static void a(RootViewsSpy spy) {
            spy.listeners.clear();
        }
    }
}
