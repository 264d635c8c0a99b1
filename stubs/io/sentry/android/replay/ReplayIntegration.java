// Stand-in for Sentry's session replay integration (sentry-android-replay is not served): no screen
// is recorded, so its posted steps have nothing to do.
package io.sentry.android.replay;

public final class ReplayIntegration {
    public boolean started;

    public static void a(ReplayIntegration integration) {
        integration.started = false;
    }
}
