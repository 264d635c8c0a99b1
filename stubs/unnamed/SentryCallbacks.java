// Stands in for Sentry's internal callback bodies, which the published library keeps private under
// other names. Each does the plain work its arguments show through Sentry's public API; starts and
// stops that have no public counterpart only log through the options' logger.
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.Window;

import io.sentry.ILogger;
import io.sentry.IScopes;
import io.sentry.ProfileChunk;
import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.PerfettoContinuousProfiler;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.ViewHierarchyEventProcessor;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.modules.AssetsModulesLoader;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.logger.LoggerBatchProcessor;
import io.sentry.metrics.MetricsBatchProcessor;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Static callback bodies that take Sentry objects: some forward to Sentry's public API (capturing
 * a profile chunk, loading modules, flushing batches at the options' flush timeout), while the
 * screenshot, view-drawing and hierarchy callbacks count down their latch in finally, so a waiting
 * thread is released even when capture throws.
 */
public final class SentryCallbacks {

    private static SentryOptions currentOptions() {
        return Sentry.getCurrentScopes().getOptions();
    }

    public static void a(EnvelopeFileObserverIntegration integration, IScopes scopes, SentryOptions options, String path) {
        // Unlike Sentry's integration, which starts watching the outbox path for new envelope
        // files, this only logs, so no envelopes written there are picked up.
        options.getLogger().log(SentryLevel.DEBUG, "Envelope file observer for %s is not started by this stand-in.", path);
    }

    public static void a(PerfettoContinuousProfiler profiler, IScopes scopes, ProfileChunk.Builder chunk, SentryOptions options) {
        scopes.captureProfileChunk(chunk.build(options));
    }

    /** Draws the activity's window into a bitmap, stores it in the reference and releases the waiter. */
    public static void b(ScreenshotEventProcessor processor, AtomicReference screenshot, Activity activity, CountDownLatch latch) {
        try {
            View root = activity.getWindow().getDecorView().getRootView();
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                screenshot.set(bitmap);
            }
        } catch (Throwable error) {
            currentOptions().getLogger().log(SentryLevel.ERROR, "Taking screenshot failed.", error);
        } finally {
            latch.countDown();
        }
    }

    /** Puts the window's own callback back, then runs the first-draw action. */
    public static void a(Window window, Window.Callback callback, Runnable onFirstDraw, BuildInfoProvider buildInfo) {
        window.setCallback(callback);
        onFirstDraw.run();
    }

    public static void b(View view, Canvas canvas, ILogger logger, CountDownLatch latch) {
        try {
            view.draw(canvas);
        } catch (Throwable error) {
            logger.log(SentryLevel.ERROR, "Drawing view failed.", error);
        } finally {
            latch.countDown();
        }
    }

    public static void a(AtomicReference hierarchy, View view, List exporters, CountDownLatch latch, ILogger logger) {
        try {
            hierarchy.set(ViewHierarchyEventProcessor.snapshotViewHierarchy(view, exporters));
        } catch (Throwable error) {
            logger.log(SentryLevel.ERROR, "Capturing view hierarchy failed.", error);
        } finally {
            latch.countDown();
        }
    }

    public static void a(AnrProfilingIntegration integration) {
        currentOptions().getLogger().log(SentryLevel.DEBUG, "ANR profiling is not started by this stand-in.");
    }

    public static void a(AssetsModulesLoader loader) {
        loader.getOrLoadModules();
    }

    public static void a(NdkScopeObserver observer) {
        currentOptions().getLogger().log(SentryLevel.DEBUG, "Native scope sync is not run by this stand-in.");
    }

    public static void a(LoggerBatchProcessor processor) {
        processor.flush(currentOptions().getFlushTimeoutMillis());
    }

    public static void a(MetricsBatchProcessor processor) {
        processor.flush(currentOptions().getFlushTimeoutMillis());
    }
}
