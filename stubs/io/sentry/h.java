// Stands in for a short-named error helper that the app's libraries carried beside Sentry: it
// reports a broken precondition to Sentry (a no-op while Sentry is not initialised) and returns, so
// that the caller goes on with its own fallback.
package io.sentry;

public final class h {
    private h() {
    }

    public static void a() {
        Sentry.captureException(new IllegalStateException());
    }

    public static void b(String message) {
        Sentry.captureException(new NullPointerException(message));
    }
}
