// Stands in for a short-named error helper that the app's libraries carried beside Sentry: it
// reports an unexpected value with its message to Sentry (a no-op while Sentry is not initialised)
// and returns, so that the caller goes on with its own fallback.
package io.sentry.android.core.performance;

import io.sentry.Sentry;

public final class a {
    private a() {
    }

    public static void d(Object value, String message) {
        Sentry.captureException(new IllegalArgumentException(message + value));
    }
}
