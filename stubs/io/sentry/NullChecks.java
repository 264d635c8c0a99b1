// Stands in for the null-check helper inlined from the crash-reporting library: throws on a missing value.
package io.sentry;

public final class NullChecks {
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
