/*
 * Static wrappers over the Sentry SDK. reportEvent and record only add a breadcrumb in the given
 * category. captureMessage and reportError each open a temporary scope, copy the tags into it and
 * send one event there, so the tags do not carry over to later events.
 */
package unnamed;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import io.sentry.SentryLevel;

import java.util.Map;

/** Playback diagnostics sent to crash reporting: breadcrumbs, messages and errors with tags. */
public final class ErrorReporter {
    public static void addBreadcrumb(String category, String message) {
        Breadcrumb breadcrumb = new Breadcrumb(message);
        breadcrumb.setCategory(category);
        Sentry.addBreadcrumb(breadcrumb);
    }

    public static void reportEvent(String category, String message) {
        addBreadcrumb(category, message);
    }

    public static void record(String category, String message) {
        addBreadcrumb(category, message);
    }

    /** A null level reports as an error. */
    public static void captureMessage(String message, Map tags, SentryLevel level, int defaults) {
        // For example, a call with a null level sends the message at ERROR, while a call with
        // WARNING keeps WARNING.
        SentryLevel sentLevel = level == null ? SentryLevel.ERROR : level;
        Sentry.withScope(scope -> {
            applyTags(scope, tags);
            Sentry.captureMessage(message, sentLevel);
        });
    }

    public static void reportLevel(String message, Map tags, SentryLevel level, int defaults) {
        captureMessage(message, tags, level, defaults);
    }

    public static void reportError(String message, Throwable error, Map tags, SentryLevel level) {
        Sentry.withScope(scope -> {
            applyTags(scope, tags);
            // Unlike captureMessage, the level is passed on as given, and no default is supplied
            // here for null.
            scope.setLevel(level);
            // The text goes along as an extra named message, while the event itself is built from
            // the throwable.
            scope.setExtra("message", message);
            Sentry.captureException(error);
        });
    }

    /** A failure the caller can't go on from: thrown with its cause. */
    public static void fail(String message, Exception cause) {
        // Never returns normally, so no code after a call to fail runs.
        throw new RuntimeException(message, cause);
    }

    public static void applyTags(io.sentry.IScope scope, Map tags) {
        // With null tags, the event is sent without tags.
        if (tags == null) {
            return;
        }
        for (Object item : tags.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            // Keys and values are turned into text with String.valueOf, so a null key or value
            // becomes the text "null".
            scope.setTag(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
    }
}
