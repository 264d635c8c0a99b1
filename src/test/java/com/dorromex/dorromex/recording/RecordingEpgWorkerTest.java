/*
 * Builds RecordingEpgWorker the way WorkManager does, through the default WorkerFactory with a
 * single-thread background executor, and follows the future that startWork returns. A Robolectric
 * shadow of FlutterCallbackInformation resolves only HANDLE, so the handle stored in
 * recording_settings decides whether the worker finds a Dart entrypoint. runReporting starts the
 * work, waits until epgLoader is set, checks its first plugin and callback name, then sends
 * backgroundComplete on the recordings channel and waits for the future to end and epgLoader to be
 * cleared. The tests cover success, failure without a handle or on a reported failure, the relay
 * of RecordingService start events, and stop.
 */
package com.dorromex.dorromex.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import io.flutter.view.FlutterCallbackInformation;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Callback;
import unnamed.fl0;

/** Made and started as WorkManager does (WorkerFactory, startWork on its executor). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingEpgWorkerTest.DartCallbackCache.class, instrumentedPackages = "io.flutter.view")
public final class RecordingEpgWorkerTest {
    /**
     * The one handle the shadow resolves; tests store it, or 0 for the no-handle case, before
     * creating the worker.
     */
    static final long HANDLE = 4242L;

    /** Speaks for the engine's cache of Dart callbacks, where Dart registered only HANDLE. */
    @Implements(FlutterCallbackInformation.class)
    public static final class DartCallbackCache {
        @Implementation
        protected static FlutterCallbackInformation lookupCallbackInformation(long handle) throws Exception {
            // The three-string constructor is reached through reflection with setAccessible; every
            // handle except HANDLE resolves to null, as an unregistered callback would.
            Constructor<FlutterCallbackInformation> make = FlutterCallbackInformation.class.getDeclaredConstructor(String.class, String.class, String.class);
            make.setAccessible(true);
            return handle == HANDLE ? make.newInstance("recordingGuideCheck", "", "package:dorromex/main.dart") : null;
        }
    }

    /**
     * Handed to WorkerParameters as the background executor, so startWork runs on its own thread;
     * shutdownNow ends it after each test.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();

    @After
    public void shutDown() {
        background.shutdownNow();
    }

    private RecordingEpgWorker worker(long handle) {
        // The handle must be stored, synchronously through commit, before the worker is created
        // and started.
        RuntimeEnvironment.getApplication().getSharedPreferences("recording_settings", 0).edit().putLong("backgroundHandle", handle).commit();
        WorkerFactory factory = WorkerFactory.getDefaultWorkerFactory();
        // A random id, empty input data and no tags; only the executor and factory are supplied,
        // the remaining services are null.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, background, null, factory, null, null);
        return (RecordingEpgWorker) factory.createWorkerWithDefaultFallback(RuntimeEnvironment.getApplication(), RecordingEpgWorker.class.getName(), parameters);
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times, about 5 s: each round idles the main looper so tasks posted
        // from the background thread can run, then sleeps 10 ms.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One last idle before the assert, so a timeout fails here instead of hanging.
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the work, waits for its engine, then lets Dart report backgroundComplete. */
    private Result runReporting(boolean success, boolean withEvents) throws Exception {
        RecordingEpgWorker worker = worker(HANDLE);
        // The future stays pending while the worker waits for Dart.
        Future<Result> result = worker.startWork();
        idleUntil(() -> worker.epgLoader != null);
        fl0 engine = worker.epgLoader;
        assertTrue(engine.plugins.get(0) instanceof Callback);
        assertEquals("recordingGuideCheck", engine.b.entrypoint.callbackInformation.callbackName);
        if (withEvents) {
            relaysRecordingEvents(engine);
        }
        // The work must not finish before Dart reports.
        assertFalse(result.isDone());

        // Acts as Dart calling backgroundComplete with the given success flag; no reply is
        // awaited.
        engine.executor.messenger.invokeMethod("com.dorromex.dorromex/recordings", "backgroundComplete", Collections.singletonMap("success", success), null);
        idleUntil(() -> result.isDone() && worker.epgLoader == null);
        // The engine is destroyed once the wait ends, which detaches the recordings plugin.
        assertTrue(engine.plugins.isEmpty());
        // After the engine is gone, no receiver for the RECORDING_STARTING broadcast remains
        // registered.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("com.dorromex.dorromex.RECORDING_STARTING")).isEmpty());
        return result.get();
    }

    /** Its recordings plugin also relays RecordingService's start broadcasts while Dart listens. */
    @Test
    public void startsTheGuideEngineAndSucceedsWhenDartReportsCompletion() throws Exception {
        assertEquals(Result.success(), runReporting(true, true));
    }

    private static void relaysRecordingEvents(fl0 engine) throws Exception {
        List<Map> events = new ArrayList<>();
        String channel = "com.dorromex.dorromex/recording_events";
        // The Dart side collects each event call's argument map.
        engine.executor.messenger.setDartHandler(channel, (call, reply) -> events.add((Map) call.arguments));
        // Events reach the handler only between listen and cancel.
        engine.executor.messenger.invokeMethod(channel, "listen", null, null);
        RecordingService service = Robolectric.buildService(RecordingService.class).get();
        JSONObject job = new JSONObject().put("id", "j1").put("sourceId", "s1").put("title", "News").put("startMs", 5L);
        service.sendEvent("WILL_START", job, null);
        // Two events are sent while listening and one after cancel, so exactly 2 are expected.
        service.sendEvent("STARTING", job, true);
        ShadowLooper.idleMainLooper();
        engine.executor.messenger.invokeMethod(channel, "cancel", null, null);
        service.sendEvent("STARTING", job, false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, events.size());
        // The map's values in order are the type, the job's id, sourceId, title and startMs, then
        // false where sendEvent was given null.
        assertEquals(Arrays.asList("willStart", "j1", "s1", "News", 5L, false), new ArrayList<>(events.get(0).values()));
        assertEquals("starting", events.get(1).get("type"));
        assertEquals(true, events.get(1).get("capacityAvailable"));
    }

    @Test
    public void failsWithoutAHandleOrWhenDartReportsFailure() throws Exception {
        // Handle 0 is not resolved by the shadow, so the work fails without starting any Dart
        // code.
        assertEquals(Result.failure(), worker(0L).startWork().get());
        assertEquals(Result.failure(), runReporting(false, false));
    }

    @Test
    public void aStopEndsTheWaitAtOnceAndDestroysTheEngine() throws Exception {
        RecordingEpgWorker stopped = worker(HANDLE);
        Future<Result> stoppedResult = stopped.startWork();
        idleUntil(() -> stopped.epgLoader != null);
        fl0 engine = stopped.epgLoader;
        stopped.stop();
        idleUntil(() -> stoppedResult.isDone() && stopped.epgLoader == null);
        // The failed flag is set when stop ends the wait early.
        assertTrue(stopped.failed);
        assertTrue(engine.plugins.isEmpty());
    }
}
