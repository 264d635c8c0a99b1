/*
 * A single Runnable that multiplexes many unrelated jobs: the final kind, fixed at construction,
 * selects a branch of run(), and the mutable target is cast to whatever type that branch expects.
 * Many branches reschedule themselves by posting this same instance back to a Handler or the next
 * animation frame, so one object acts as a repeating loop until its own stop condition: an
 * auto-scroll step, a keep-alive check, a 250 ms player tick, a one-second chip refresh, progress
 * saving, a 500 ms recording watchdog and a 15-second stream heartbeat. The other branches are
 * one-shot callbacks that settle or time out a delegated future, drain a task queue, release wake
 * locks, dispatch queued background messaging intents or forward UI and session events. Kind and
 * target must be paired correctly, because a mismatched target fails with ClassCastException when
 * run.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorromex.dorromex.CatalogSyncKeepAliveService;
import com.dorromex.dorromex.player.NativePlayerActivity;
import com.dorromex.dorromex.recording.RecordingService;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Delayed;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Branch selector for run(). The no-argument constructor sets 0, the two typed constructors
     * set 27 and 26, and any value not matched by a case falls to the default branch.
     */
    public final int kind;
    /**
     * Object the selected branch works on. It is not final because kind 0 clears it, which makes a
     * second run of that kind return at its null check.
     */
    public Object target;

    /**
     * Leaves target null, so run() returns at once from the kind 0 null check until a target is
     * assigned.
     */
    public MultiTaskRunnable() {
        this.kind = 0;
    }

    /**
     * Pulls tasks one by one under the dispatcher's monitor and runs each on the current thread
     * until nextTask returns null. If runTask throws, the finally block resubmits this runnable to
     * the backend executor before the exception propagates, so the rest of the queue keeps
     * draining on another worker. Timing is measured only when FINE logging is enabled; otherwise
     * startNanos stays -1 and is never read.
     */
    private final void drainQueue() {
        TaskDispatcher queue;
        while (true) {
            queue = (TaskDispatcher) target;
            QueuedTask next;
            // Only the dequeue holds the monitor; the task itself runs after the lock is released.
            synchronized (queue) {
                next = queue.nextTask();
            }

            if (next == null) {
                return;
            }

            QueuedTask task = next;
            TaskOwner cx = task.owner;

            // Throws NullPointerException when the task has no owner, before any logging or
            // running happens.
            cx.getClass();

            TaskDispatcher runner = (TaskDispatcher) target;

            boolean loggable = TaskDispatcher.logger.isLoggable(Level.FINE);
            long startNanos;
            if (loggable) {
                startNanos = System.nanoTime();
                CoroutineUtils.logTask(task, cx, "starting");
            } else {
                startNanos = -1L;
            }

            // Lets the finally block tell a normal return from a thrown exception, since finally
            // runs in both cases.
            boolean completed = false;

            try {
                runner.runTask(task);
                completed = true;

            } finally {
                if (!completed) {
                    // The inner finally makes sure the failure is logged even if execute itself
                    // throws.
                    try {
                        ((ThreadPoolExecutor) runner.backend.executor).execute(this);
                    } finally {
                        if (loggable) {
                            long elapsed = System.nanoTime();
                            elapsed -= startNanos;

                            CoroutineUtils.logTask(
                                    task,
                                    cx,
                                    "failed a run in " + CoroutineUtils.formatDuration(elapsed)
                            );
                        }
                    }
                }
            }

            if (loggable) {
                long elapsed = System.nanoTime();
                elapsed -= startNanos;

                CoroutineUtils.logTask(
                        task,
                        cx,
                        "finished run in " + CoroutineUtils.formatDuration(elapsed)
                );
            }
        }
    }

    /**
     * Used by kind 28. Under the holder's lock it does nothing when the wake lock is no longer
     * held. Otherwise it logs an error and force-releases the lock. If the lock is still held
     * after that, heldCount is set to 1 before one more release() call.
     */
    private final void releaseWakeLockOnTimeout() {
        WakeLockHolder wakeLockHolder = (WakeLockHolder) target;

        Object mLock = wakeLockHolder.lock;

        synchronized (mLock) {
            if (!wakeLockHolder.isHeld()) {
                return;
            }
            Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));

            wakeLockHolder.forceRelease();

            if (wakeLockHolder.isHeld()) {
                wakeLockHolder.heldCount = 1;
                wakeLockHolder.release();
            }
        }
    }

    @Override
    public final void run() {
        // Each case ends in return or break, except kind 10, which loops until no work is left,
        // and kind 27, which throws.
        switch (kind) {
        case 0: {
            // Settles a future that mirrors a delegate. The branch is taken when the delegate
            // completes or when a timeout timer fires, and delegate.isDone() tells the two apart.
            FutureHolder future = (FutureHolder) target;
            if (future == null) {
                return;
            }

            ListenableTask delegate = future.delegate;
            if (delegate == null) {
                return;
            }
            // After a non-null future and delegate are read, clearing target makes this runnable
            // single-use.
            this.target = null;

            if (delegate.isDone()) {
                Object value = future.value;
                // A non-null value means the outer future is already settled. Only a cancellation
                // is passed on to the delegate, with the same interrupt flag; any other settled
                // value leaves the delegate alone.
                if (value != null) {
                    if (!(value instanceof CancelledResult)) {
                        return;
                    }

                    boolean mayInterrupt = ((CancelledResult) value).mayInterrupt;
                    delegate.cancel(mayInterrupt);
                    return;
                }

                if (delegate.isDone()) {
                    // The compareAndSet from null lets only the first writer set the result, and
                    // only that winner calls complete.
                    Object result = FutureHolder.getDoneValue(delegate);
                    if (FutureBase.valueUpdater.compareAndSet(future, null, result))
                        FutureHolder.complete(future);

                    return;
                }

                // Installs a listener through compareAndSet. If addListener throws, the listener
                // is replaced by a failure, or by FailureResult.FALLBACK when building the failure
                // itself fails. Expecting the listener in that compareAndSet means only this
                // branch's own listener is overwritten.
                FutureListener listener = new FutureListener(future, delegate);
                if (FutureBase.valueUpdater.compareAndSet(future, null, listener)) {
                    try {
                        delegate.addListener(listener, CallerThreadExecutor.INSTANCE);
                    } catch (Throwable error) {

                        FailureResult failure;
                        try {
                            failure = new FailureResult(error);
                        } catch (Exception | Error creationError) {
                            failure = FailureResult.FALLBACK;
                        }
                        FutureBase.valueUpdater.compareAndSet(future, listener, failure);
                    }
                    return;
                }

                // The compareAndSet lost to another writer, so a cancellation recorded by that
                // writer is passed on to the delegate.
                Object current = future.value;
                if (current instanceof CancelledResult) {
                    boolean mayInterrupt = ((CancelledResult) current).mayInterrupt;
                    delegate.cancel(mayInterrupt);
                }
                return;

            } else {
                // Timeout path: the delegate did not finish in time. Every exit from this block
                // goes through the finally, which cancels the delegate with interruption.
                try {
                    // The timer is read once and cleared so it is not used again.
                    Delayed scheduledWithDelay = future.timer;
                    future.timer = null;
                    String message = "Timed out";
                    String fullMessage;

                    try {
                        if (scheduledWithDelay != null) {
                            // A fired timer reports a zero or negative remaining delay, and its
                            // absolute value is how late the timeout ran. For example, -25 ms
                            // gives 25, which is above 10, so the message says delayed by 25 ms;
                            // -8 ms leaves plain "Timed out".
                            long abs = Math.abs(scheduledWithDelay.getDelay(TimeUnit.MILLISECONDS));
                            if (abs > 10L) {
                                message = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                            }
                        }
                        // delegate.toString() may throw. The catch below still fails the future
                        // with the shorter message and then rethrows.
                        fullMessage = message + ": " + delegate.toString();

                    } catch (Throwable error) {
                        FutureTimeoutException timeout = new FutureTimeoutException(message);
                        FailureResult failure = new FailureResult(timeout);

                        if (FutureBase.valueUpdater.compareAndSet(future, null, failure)) {
                            FutureHolder.complete(future);
                        }
                        throw error;
                    }

                    FutureTimeoutException timeout = new FutureTimeoutException(fullMessage);
                    FailureResult failure = new FailureResult(timeout);

                    // The future is failed only if it is still unset; if another writer got there
                    // first, this run just returns, and the finally still cancels the delegate.
                    if (!FutureBase.valueUpdater.compareAndSet(future, null, failure)) {
                        return;
                    }
                    FutureHolder.complete(future);
                    return;

                } finally {
                    delegate.cancel(true);
                }
            }
        }

        case 1: {
            // Auto-scroll frame step. It reposts itself with postOnAnimation while animating is
            // true and moves the list by a delta derived from the frame interval and the envelope
            // gain.
            AnimatedScroller scroller = (AnimatedScroller) target;
            ListHost listView = scroller.targetView;
            FadeEnvelope envelope = scroller.envelope;

            if (!scroller.animating) {
                return;  // Scrolling 플래그 해제 → 스크롤 중단
            }

            // 첫 실행 감지
            if (scroller.needsReset) {
                // On the first frame, the start time and the last-frame time are both set to now,
                // so that frame's dt is 0 and it scrolls nothing.
                scroller.needsReset = false;
                envelope.startTimeUs = AnimationUtils.currentAnimationTimeMillis();
                envelope.loopStartUs = -1L;
                envelope.endTimeUs = envelope.startTimeUs;
                envelope.sustainLevel = 0.5F;
            }

            // 최대 스크롤 시간 초과 체크
            if (envelope.loopStartUs > 0L &&
                    AnimationUtils.currentAnimationTimeMillis() > envelope.loopStartUs + envelope.releaseMs) {
                // The maximum scroll time is checked only once loopStartUs is positive; the reset
                // step sets it to -1, so this check is skipped until something else sets it.
                scroller.animating = false;  // 스크롤 종료
                return;
            }

            if (!scroller.canScroll()) {
                scroller.animating = false;  // 스크롤할 수 없으면 즉시 종료
                return;
            }

            // 터치 리스너로 스크롤이 끊기지 않도록 취소 이벤트 주입
            if (scroller.needsCancel) {
                // Action 3 is MotionEvent.ACTION_CANCEL. The obtained event is recycled right
                // after use so it goes back to the pool.
                scroller.needsCancel = false;
                long millis = SystemClock.uptimeMillis();
                MotionEvent event = MotionEvent.obtain(millis, millis, 3, 0.0F, 0.0F, 0);
                listView.onTouchEvent(event);
                event.recycle();
            }

            if (envelope.endTimeUs != 0L) {
                long now = AnimationUtils.currentAnimationTimeMillis();
                float gain = envelope.getGainAt(now);
                long dt = now - envelope.endTimeUs;
                envelope.endTimeUs = now;

                // 4g - 4g² = 4g(1 - g) is a parabola that is 0 at g = 0 and g = 1 and peaks at 1
                // when g = 0.5. For example, dt = 16 ms, g = 0.5 and targetGain = 2 give 32 px; g
                // = 0.25 gives 0.75 × 16 × 2 = 24 px. The int cast truncates toward zero.
                int delta = (int) (dt * (gain * 4.0F + -4.0F * gain * gain) * envelope.targetGain);
                scroller.targetList.scrollListBy(delta);

                WeakHashMap map = ViewCompatCache.viewMap;
                listView.postOnAnimation(this);  // 다음 프레임 예약
                return;
            }

            // Reached only when endTimeUs is still 0, meaning no reset step ever stamped a time.
            // The runnable is not reposted, so the loop stops here.
            String msg = "Cannot compute scroll delta before calling start()";
            Checks.fail(msg);
            return;
        }

        case 2: {
            // Keep-alive watchdog that reposts every 10 s. elapsedRealtime is monotonic, so
            // wall-clock changes do not affect it. For example, with the last heartbeat at 100000,
            // now = 159999 reposts and now = 160000 stops the service.
            long now = SystemClock.elapsedRealtime();
            CatalogSyncKeepAliveService service = (CatalogSyncKeepAliveService) target;

            if (now - service.lastHeartbeatMillis >= 60000L) {
                Log.w("CatalogSyncKeepAlive", "Stopping service: catalogue heartbeat expired");
                service.stopKeepAlive();
            } else {
                service.handler.postDelayed(this, 10000L);
            }
            break;
        }

        case 3: {
            // Passes the dialog to its dismiss listener.
            DialogOwner owner = (DialogOwner) target;
            owner.dismissListener.onDismiss(owner.dialog);
            break;
        }

        case 4: {
            ListHost listHost = (ListHost) target;
            // Clears the pending marker first, then refreshes the drawable state.
            listHost.pendingStateUpdate = null;
            listHost.drawableStateChanged();
            break;
        }

        case 5: {
            // Player tick, reposted every 250 ms on the main handler while a player exists. Each
            // pass updates position and buffered progress. Every 8th pass (about 2 s) samples the
            // frame rate, every 4th pass (about 1 s) checks transport health, and when live info
            // is on, every 2nd pass (about 0.5 s) handles stream stats.
            ExoPlayerManager manager = (ExoPlayerManager) target;
            NativePlayerActivity activity = manager.activity;
            ExoPlaybackEngine player = manager.player;

            // A null player ends the loop, because nothing reposts this runnable.
            if (player == null) {
                return;
            }

            long position = player.currentPosition();

            activity.syncPlaybackState();
            CastSender castSender = activity.castSender;
            // Local position UI is updated only when no cast sender is active.
            if (castSender == null || !castSender.isActive()) {
                // In tracking mode only a change in position is recorded, with its wall-clock
                // time; the views are left alone.
                if (activity.isPositionTracking()) {
                    if (position != activity.trackedPosition) {
                        activity.trackedPosition = position;
                        activity.liveSeekTarget = System.currentTimeMillis();
                    }
                } else if (!activity.seeking) {
                    // Displayed position is the player position plus the offset.
                    activity.currentPositionMs = position + activity.positionOffsetMs;
                    if (activity.controlsVisible && !activity.scrubbing) {
                        activity.updateSeekBar();
                    }
                    activity.updatePositionViews();
                    activity.updateDurationViews();
                    activity.updateProgressViews();
                }
            }

            // Buffered progress is drawn only when controls are visible, the user is not
            // scrubbing, and overlays are not hidden by the minimized state.
            long buffered = player.bufferedPosition();

            CastSender castSender2 = activity.castSender;
            if (castSender2 == null || !castSender2.isActive()) {
                if (activity.controlsVisible && !activity.scrubbing && (!activity.isMinimized() || !activity.hideOverlaysWhenMinimized)) {
                    long durationMs = activity.durationMs;
                    if (durationMs > 0L) {
                        long bufferedPos = buffered + activity.positionOffsetMs;
                        // Secondary progress is on a 0 to 1000 scale. For example, buffered 30000
                        // + offset 0 over a duration of 120000 gives 250. The durationMs > 0 guard
                        // prevents division by zero.
                        long secondaryProgress = bufferedPos * 1000L / durationMs;
                        ProgressBar bar = activity.seekBar;
                        if (bar == null) {
                            // Kotlin guard for an uninitialized lateinit property; it always
                            // throws.
                            Intrinsics.throwUninitializedPropertyAccessException("seekBar");
                            throw null;
                        }
                        bar.setSecondaryProgress((int) secondaryProgress);
                    }
                }
            }

            manager.frameRateTicks++;
            if (manager.frameRateTicks % 8 == 0) {
                player.verifyThread();
                DecoderStats counters = player.videoDecoderCounters;
                long totalFrames = 0L;
                if (counters != null) {
                    totalFrames = counters.renderedFrames;
                }
                long now = System.currentTimeMillis();

                long last = manager.lastFrameSampleTime;
                // The first sample only records a baseline, because lastFrameSampleTime starts at
                // 0.
                if (last > 0L) {
                    long elapsed = now - last;
                    long deltaFrames = totalFrames - manager.lastFrameCount;
                    if (elapsed > 0L && deltaFrames > 0L) {
                        // Example: 48 frames rendered over 2000 ms gives 24 fps.
                        float fps = (float) deltaFrames * 1000.0f / elapsed;
                        manager.playbackRate = fps;
                        // The frame rate is chosen only while frameRateSet is false and the
                        // measured rate is above 20 fps.
                        if (!manager.frameRateSet && fps > 20.0f) {
                            // Snaps to the nearest standard rate. The strict compare keeps the
                            // earlier entry on a tie, and setFrameRate is called only at index 7,
                            // after all eight rates are compared. Example: 29.5 fps gives 29.97
                            // (diff 0.47) rather than 30 (diff 0.5).
                            float[] rates = new float[]{23.976f, 24.0f, 25.0f, 29.97f, 30.0f, 50.0f, 59.94f, 60.0f};
                            float closestRate = rates[0];
                            float smallestDiff = Math.abs(closestRate - fps);
                            for (int index = 1; index < 8; index++) {
                                float rate = rates[index];
                                float diff = Math.abs(rate - fps);
                                if (Float.compare(smallestDiff, diff) > 0) {
                                    smallestDiff = diff;
                                    closestRate = rate;
                                }
                                if (index == 7) {
                                    manager.setFrameRate(closestRate);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Baselines are refreshed on every 8th tick, even when no rate was computed.
                manager.lastFrameCount = totalFrames;
                manager.lastFrameSampleTime = now;
            }

            manager.healthTicks++;
            // Health check about once a second. It counts stalled checks and half-rate samples
            // against the baselines stored on the manager.
            if (manager.healthTicks % 4 == 0) {
                // 재생 중이 아니면 기준값만 갱신하고 상태 점검은 건너뜀
                boolean checkHealth = true;
                // Once a stall has been flagged, only baselines are refreshed and stallCount is
                // reset. checkHealth stays true, so half-rate sampling continues, but the guard
                // below keeps stallCount from growing again, and this code never clears
                // stallDetected.
                if (manager.stallDetected) {
                    manager.stallCount = 0;
                    manager.lastPosition = player.currentPosition();
                    player.verifyThread();
                    DecoderStats counters = player.videoDecoderCounters;
                    manager.lastRenderedFrames = counters != null ? counters.renderedFrames : 0L;
                } else if (!player.playWhenReady() || player.playbackState() != 3) {
                    manager.stallCount = 0;
                    manager.lastPosition = player.currentPosition();
                    player.verifyThread();
                    DecoderStats counters = player.videoDecoderCounters;
                    manager.lastRenderedFrames = counters != null ? counters.renderedFrames : 0L;
                    checkHealth = false;
                }

                if (checkHealth) {
                    player.verifyThread();
                    Format2 videoFormat = player.videoFormat;
                    if (videoFormat != null) {
                        player.verifyThread();
                        DecoderStats counters = player.videoDecoderCounters;
                        if (counters != null) {
                            long currentPosition = player.currentPosition();
                            long decodedFrames = counters.renderedFrames;

                            long lastPos = manager.lastPosition;
                            // Long.MIN_VALUE marks an unset baseline. Position must have advanced
                            // more than 100 ms since the last check to count.
                            boolean positionAdvancing = lastPos != Long.MIN_VALUE && currentPosition > lastPos + 100L;
                            boolean noNewFrames = decodedFrames <= manager.lastRenderedFrames;

                            if (!manager.stallDetected) {
                                // A stall needs moving position, no newly rendered frames and a
                                // video format with positive width. Any healthy check resets the
                                // consecutive count.
                                if (positionAdvancing && noNewFrames && videoFormat.width > 0) {
                                    manager.stallCount++;
                                } else {
                                    manager.stallCount = 0;
                                }
                            }

                            manager.lastPosition = currentPosition;
                            manager.lastRenderedFrames = decodedFrames;

                            float expectedFps = ExoPlayerManager.estimateFrameRate((FirstValue) videoFormat);
                            if (expectedFps > 0.0f) {
                                long wallClockNow = System.currentTimeMillis();
                                long lastWallTime = manager.halfRateSampleTime;
                                long lastFrameCount = manager.halfRateFrameCount;
                                // The first pass with a positive expected rate only stores a
                                // baseline, because both stored values start at zero.
                                if (lastWallTime > 0L && lastFrameCount > 0L) {
                                    long wallElapsed = wallClockNow - lastWallTime;
                                    long frameDelta = decodedFrames - lastFrameCount;
                                    if (wallElapsed > 0L && frameDelta > 0L) {
                                        float actualFps = (float) frameDelta * 1000.0f / wallElapsed;
                                        // Threshold is 60 % of the expected rate. For example,
                                        // with 50 fps expected the threshold is 30, so a measured
                                        // 25 fps counts one sample.
                                        float halfRateThreshold = expectedFps * 0.6f;
                                        if (actualFps < halfRateThreshold) {
                                            manager.halfRateSamples++;
                                            Log.w("ExoPlayerManager", "Half-rate detected: " + actualFps + "fps (expected " + expectedFps + "fps, threshold " + halfRateThreshold + "fps, sample " + manager.halfRateSamples + "/5)");
                                        } else {
                                            manager.halfRateSamples = 0;
                                        }
                                    }
                                }
                                manager.halfRateFrameCount = decodedFrames;
                                manager.halfRateSampleTime = wallClockNow;

                                // Five consecutive low samples (about 5 s) produce one diagnostic
                                // log and report, and the counter then restarts.
                                if (manager.halfRateSamples >= 5) {
                                    manager.halfRateSamples = 0;
                                    player.verifyThread();
                                    Format2 audioFormat = player.audioFormat;
                                    String audioCodec = audioFormat != null ? audioFormat.mimeType : null;
                                    String diagMsg = "Sustained half-rate rendering detected (passive diagnostic, no rebuild). measured ~" + manager.playbackRate + "fps vs expected " + expectedFps + "fps. audio=" + audioCodec + ". " + manager.buildDiagnostics();
                                    Log.w("ExoPlayerManager", diagMsg);
                                    ErrorReporter.record("transport-health", "half-rate detected (passive): measured ~" + manager.playbackRate + "fps vs expected " + expectedFps + "fps, audio=" + audioCodec);
                                }
                            }

                            // Three consecutive stalled checks (about 3 s). In "auto" mode,
                            // tunneling is marked learned and disabled, videoTier is raised to at
                            // least 2, and the player is rebuilt. In any other mode the stall is
                            // only reported.
                            if (manager.stallCount >= 3) {
                                manager.stallDetected = true;
                                if (Intrinsics.areEqual(manager.tunnelingSetting, "auto")) {
                                    manager.markTransportLearned("tunneling");
                                    manager.tunnelingDisabled = true;
                                    manager.videoTier = Math.max(manager.videoTier, 2);
                                    ErrorReporter.record("transport-health", "video stalled while tunneling; disabling tunneling");
                                    Log.w("ExoPlayerManager", "Auto transport: sustained video stall, rebuilding without tunneling");
                                    manager.rebuildPlayer(false);
                                } else {
                                    String mode = manager.tunnelingSetting;
                                    boolean isEnabled = Intrinsics.areEqual(mode, "enabled");
                                    String tunnelingState = isEnabled ? "enabled" : "disabled";
                                    ErrorReporter.record("transport-health", "video stall detected (tunneling=" + tunnelingState + ", user-set mode not overridden)");
                                    Log.w("ExoPlayerManager", "Transport health: sustained video stall with tunneling=" + tunnelingState + " (user-set mode — not auto-recovering). " + manager.buildDiagnostics());
                                }
                            }
                        }
                    }
                }
            }

            if (manager.liveInfoEnabled) {
                manager.liveInfoTicks++;
                // Live stats are built on every other pass while live info is enabled.
                if (manager.liveInfoTicks % 2 == 0) {
                    StreamInfo info = manager.buildStats();
                    if (activity.statsVisible && (!activity.isMinimized() || !activity.hideOverlaysWhenMinimized)) {
                        activity.handleStreamInfo(info);
                    }

                    // Uses the measured frame rate, falls back to the source rate, and skips the
                    // check if neither is positive. The mismatch is logged at most once, because
                    // the flag is set when it is logged.
                    if (!activity.frameRateMismatchLogged) {
                        float rateToCheck = 0.0f;
                        boolean hasRate = true;
                        if (info.frameRate > 0.0f) {
                            rateToCheck = info.frameRate;
                        } else if (info.sourceFrameRate > 0.0f) {
                            rateToCheck = info.sourceFrameRate;
                        } else {
                            hasRate = false;
                        }

                        if (hasRate) {
                            Float mismatchThreshold = info.displayRefreshRate;
                            if (mismatchThreshold != null) {
                                float displayHz = mismatchThreshold.floatValue();
                                if (!(displayHz <= 0.0f)) {
                                    // Logs a mismatch only when the ratio of display rate to frame
                                    // rate is near neither a whole multiple nor a half multiple.
                                    // For example, 60 Hz / 24 fps = 2.5, and doubled it is 5.0, so
                                    // nothing is logged; 60 / 25 = 2.4, with fraction 0.4, and
                                    // doubled 4.8, with fraction 0.8, so the mismatch is logged.
                                    float ratio = displayHz / rateToCheck;
                                    if (!(ratio % 1.0f < 0.05f || ratio % 1.0f > 0.95f) && !((ratio * 2.0f) % 1.0f < 0.1f || (ratio * 2.0f) % 1.0f > 0.9f)) {
                                        activity.frameRateMismatchLogged = true;
                                        Log.w("NativePlayerActivity", "Frame rate mismatch: " + rateToCheck + "fps on " + displayHz + "Hz display (ratio=" + ratio + ")");
                                    }
                                }
                            }
                        }
                    }

                    // Suggests passthrough once, when it is disabled, the codec is E-AC-3 or AC-3
                    // and HDMI audio is active. The suggestion is posted to the main handler as a
                    // kind 0 player action.
                    if (!activity.passthroughSuggested && Intrinsics.areEqual(activity.passthroughMode, "disabled")) {
                        String codec = info.audioMimeType;
                        if (codec != null) {
                            boolean shouldCheckCodec;
                            if (codec.equals("audio/eac3")) {
                                shouldCheckCodec = true;
                            } else {
                                shouldCheckCodec = codec.equals("audio/ac3");
                            }
                            if (shouldCheckCodec && PreferenceUtil.isHdmiAudioActive(activity)) {
                                activity.passthroughSuggested = true;
                                Log.i("NativePlayerActivity", "Passthrough suggestion: HDMI audio detected, passthrough disabled, codec=" + codec);
                                Handler mainHandler = activity.mainHandler;
                                mainHandler.post(new PlayerActionRunnable(activity, 0));
                            }
                        }
                    }
                }
            }

            // Reached on every pass with a non-null player, so the tick repeats every 250 ms.
            Handler handler = manager.mainHandler;
            int delay = 250;
            long delayMillis = (long) delay;

            handler.postDelayed(this, delayMillis);
            return;
        }

        case 6: {
            // Fade-out trigger. State 1 cancels the running animation first, state 2 goes straight
            // to the fade, and any other state is ignored. The holder then moves to state 3 and
            // animates from the current value to 0 over 500 ms.
            AnimatorHolder holder = (AnimatorHolder) target;
            ValueAnimator animator = holder.animator;
            int state = holder.state;
            if (state != 1) {
                if (state != 2) {
                    return;
                }
            } else {
                animator.cancel();
            }
            holder.state = 3;

            // The cast assumes the animator produces Float values.
            float currentVal = (float) animator.getAnimatedValue();
            animator.setFloatValues(currentVal, 0.0f);
            animator.setDuration(500L);
            animator.start();
            return;
        }

        case 7: {
            OverlayHolder overlay = (OverlayHolder) target;
            // The overlay is refreshed only while a current item is set.
            if (overlay.current != null) {
                overlay.refresh();
            }
            return;
        }

        case 8: {
            // Calls update(true) on the progress holder.
            ProgressHolder holder = (ProgressHolder) target;
            holder.update(true);
            return;
        }

        case 9: {
            // Posted by kind 10 once its work runs out. Its target is that kind 10 runnable, whose
            // LoadTask leads to the service.
            io.flutter.plugins.firebase.messaging.a service = (io.flutter.plugins.firebase.messaging.a) ((LoadTask) ((MultiTaskRunnable) target).target).service;
            service.c();
            return;
        }

        case 10:
            // Processes messaging work until none is left. Each item comes from the dispatcher
            // when one exists, otherwise from the head of the service's list, taken under that
            // list's lock. When both are empty, a kind 9 runnable wrapping this one is posted to
            // the LoadTask handler and the loop exits.
            do {
                io.flutter.plugins.firebase.messaging.a service = (io.flutter.plugins.firebase.messaging.a) ((LoadTask) target).service;
                WorkDispatcher dispatcher = service.q;

                WorkItem work = null;
                if (dispatcher != null) {
                    work = dispatcher.nextWork();
                }

                if (work == null) {
                    ArrayList queue = service.u;
                    synchronized (queue) {
                        if (service.u.size() > 0) {
                            work = (WorkItem) service.u.remove(0);
                        } else {
                            work = null;
                        }
                    }
                }

                LoadTask loadTask = (LoadTask) target;

                if (work == null) {
                    Handler handler = (Handler) loadTask.handler;
                    handler.post(new MultiTaskRunnable(9, this));
                    return;
                }

                io.flutter.plugins.firebase.messaging.a owner = (io.flutter.plugins.firebase.messaging.a) loadTask.service;
                Intent intent = work.getIntent();
                Context context = (FlutterFirebaseMessagingBackgroundService) owner;
                FlutterFirebaseMessagingBackgroundService.z.getClass();
                Context appContext = CoroutineUtils.appContext;

                dispatch: {
                    // If the app context is known and its handler flag equals FALSE, the message
                    // is logged and skipped without dispatch, but the work item is still
                    // completed.
                    if (appContext != null) {
                        Boolean disabled = Boolean.FALSE;
                        Object lock = BackgroundSettings.LOCK;
                        Context applicationContext = appContext.getApplicationContext();
                        if (applicationContext != null) {
                            appContext = applicationContext;
                        }
                        if (disabled.equals(BackgroundSettings.handlerFlag(appContext))) {
                            Log.w("FLTFireMsgService", "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered.");
                            break dispatch;
                        }
                    }

                    // A loaded callback handle of 0 means no background handler is registered.
                    if (CallbackHandles.load(CoroutineUtils.appContext) != 0L) {
                        List pending = FlutterFirebaseMessagingBackgroundService.y;
                        // While the service has not started, the intent is added to the shared
                        // pending list under that list's lock, and the work item completes right
                        // away.
                        synchronized (pending) {
                            // 서비스가 아직 시작되지 않았으면 메시지를 큐에 보관
                            if (!((AtomicBoolean) FlutterFirebaseMessagingBackgroundService.z.r).get()) {
                                Log.i("FLTFireMsgService", "Service has not yet started, messages will be queued.");
                                pending.add(intent);
                                break dispatch;
                            }
                        }

                        // Otherwise the intent is posted to the main looper, and this worker
                        // thread blocks until the posted runnable counts the latch down. An
                        // interruption is only logged, and the loop then continues.
                        CountDownLatch latch = new CountDownLatch(1);
                        new Handler(context.getMainLooper()).post(new IntentRunnable(intent, 27, latch));
                        try {
                            latch.await();
                        } catch (InterruptedException e) {
                            Log.i("FLTFireMsgService", "Exception waiting to execute Dart callback", e);
                        }
                    } else {
                        Log.w("FLTFireMsgService", "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered.");
                    }
                }

                // Every work item is completed whatever happened to it, including skipped and
                // queued ones.
                work.complete();
            } while (true);

        case 11: {
            // A RuntimeException from release is logged instead of propagating to the thread.
            try {
                ((PowerManager.WakeLock) target).release();
            } catch (RuntimeException ex) {
                Log.e("JobIntentService", "Failed to release run wake lock after processing finished", ex);
            }
            break;
        }

        case 12: {
            Object pending = null;
            // Takes the pending value and resets it to NOT_SET under the lock, then applies it
            // after the lock is released.
            ServiceState serviceState = (ServiceState) target;
            Object lock = serviceState.lock;
            synchronized (lock) {
                serviceState = (ServiceState) target;
                Object pendingField = serviceState.pendingValue;
                pending = pendingField;

                serviceState = (ServiceState) target;
                serviceState.pendingValue = ServiceState.NOT_SET;
            }
            serviceState = (ServiceState) target;
            serviceState.applyValue(pending);
            break;
        }

        case 13: {
            Holder holder = (Holder) target;
            holder.process();
            break;
        }

        case 14: {
            // Refreshes with animation, forces a layout pass and adds a kind 3 layout listener for
            // the controls.
            ControlsView controls = (ControlsView) target;
            boolean animate = true;
            controls.refresh(animate);

            controls.container.requestLayout();
            controls.container.getViewTreeObserver().addOnGlobalLayoutListener(new ListenerAdapter(3, controls));
            break;
        }

        case 15: {
            // Clears the pending task and renders the last state, but only while attached.
            ControlsHolder holder = (ControlsHolder) target;
            ControlsView controlsView = holder.controls;
            if (controlsView.pendingTask != null) {
                controlsView.pendingTask = null;
                if (controlsView.attached) {
                    controlsView.render(controlsView.lastState);
                }
            }
            break;
        }

        case 16: {
            // Every second, refreshes the content of the visible chip holders. A first position of
            // -1 means nothing is visible. The loop covers first to last inclusive, and a layout
            // manager that is not linear skips the refresh but still reposts.
            PlayerSession session = (PlayerSession) target;
            RecyclerView recyclerView = session.recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            LinearLayoutManager linearLayoutManager = (layoutManager instanceof LinearLayoutManager) ? (LinearLayoutManager) layoutManager : null;

            if (linearLayoutManager != null) {
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                int last = linearLayoutManager.findLastVisibleItemPosition();

                if (first != -1 && first <= last) {
                    while (true) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(first);
                        ChipViewHolder chipViewHolder = (holder instanceof ChipViewHolder) ? (ChipViewHolder) holder : null;
                        if (chipViewHolder != null) {
                            chipViewHolder.content.refresh();
                        }
                        if (first == last) {
                            break;
                        }
                        first++;
                    }
                }
            }

            session.handler.postDelayed(this, 1000L);
            break;
        }

        case 17: {
            // Saves progress with false, then reposts after the saver's own interval.
            ProgressSaver saver = (ProgressSaver) target;
            saver.saveProgress(false);

            Handler handler = saver.handler;
            MultiTaskRunnable runnable = this;
            long interval = saver.intervalMillis;

            handler.postDelayed(runnable, interval);
            break;
        }

        case 18: {
            // Recording watchdog that reposts every 500 ms while a job exists and no stop has been
            // requested. The local variable target here is the job JSON and shadows the field, so
            // the service is reached through this.target.
            RecordingService service = (RecordingService) target;
            JSONObject target = service.currentJob;

            if (target != null) {
                RecordingService recordingService = (RecordingService) this.target;
                recordingService.networkAllowed = recordingService.isNetworkAllowed();

                long now = System.currentTimeMillis();
                long endMs = target.optLong("endMs");
                RecordingService endTarget = (RecordingService) this.target;

                // Past the job's endMs, a stop with reason "end" is requested. A missing endMs is
                // read as 0, which also stops.
                if (now >= endMs) {
                    String reason = "end";
                    endTarget.requestStop(reason);
                } else if (!endTarget.networkAllowed) {
                    HlsRecorder recorder = ((RecordingService) this.target).recorder;
                    if (recorder != null) {
                        boolean stopped = true;
                        recorder.stopped = stopped;

                        HttpCall call = recorder.activeCall;
                        if (call != null) {
                            call.cancel();
                        }
                    }
                }

                // A null job or a requested stop ends the loop, because nothing reposts.
                RecordingService stopTarget = (RecordingService) this.target;
                if (!stopTarget.stopRequested.get()) {
                    Handler handler = stopTarget.handler;
                    handler.postDelayed(this, 500L);
                }
            }
            break;
        }

        case 19: {
            // Calls release on the provider registry.
            ProviderRegistry registry = (ProviderRegistry) target;
            registry.release();
            break;
        }

        case 20: {
            // Invalidates the span assignments of the staggered grid.
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) target;
            layoutManager.invalidateSpanAssignments();
            break;
        }

        case 21: {
            // Runs the heartbeat work on the background executor and reposts every 15 s, whatever
            // the outcome.
            StreamHeartbeat heartbeat = (StreamHeartbeat) target;
            int taskKind = 0;

            AppExecutors.background.execute(new StreamHeartbeatTask(heartbeat, taskKind));

            Handler handler = heartbeat.handler;
            int interval = 15000;

            handler.postDelayed(this, (long) interval);
            break;
        }

        case 22: {
            // Kind 22 drains the dispatcher queue held in target.
            drainQueue();
            break;
        }

        case 23: {
            // Opens the toolbar's overflow menu.
            Toolbar toolbar = (Toolbar) target;
            toolbar.showOverflowMenu();
            break;
        }

        case 24: {
            // Kind 24 calls the cast session holder's own timeout release.
            CastSessionHolder holder = (CastSessionHolder) target;
            holder.releaseWakeLockOnTimeout();
            break;
        }

        case 25: {
            // 로그아웃되어 연결 해제
            SessionOwner owner = (SessionOwner) target;
            CastSessionHolder holder = (CastSessionHolder) owner.holder;
            Session session = holder.session;
            String disconnectMsg = session.getClass().getName() + " disconnecting because it was signed out.";
            ((SessionImpl) session).disconnect(disconnectMsg);
            break;
        }

        case 26: {
            // Builds an event with code 4 and null payloads and passes it to the auth listener.
            SignOutEvent event = new SignOutEvent(4, null, null);
            AuthHolder holder = (AuthHolder) target;
            AuthListener listener = holder.listener;
            listener.onEvent(event);
            break;
        }

        case 27: {
            throw null;
        }

        case 28: {
            releaseWakeLockOnTimeout();
            break;
        }

        default: {
            // Handles any kind not listed above. Under the shared lock, the holder is completed
            // with mask 15 only while it is still pending.
            LockHolder holder = (LockHolder) target;
            synchronized (LockHolder.LOCK) {
                if (holder.isPending()) {
                    int mask = 15;
                    holder.complete(mask);
                }
            }
        }
    }
}

    /**
     * Kind 27. The owner is only null-checked, not stored; the pending callback becomes the
     * target.
     */
    public MultiTaskRunnable(CallbackOwner owner, PendingCallback target) {
        this.kind = 27;
        Objects.requireNonNull(owner);
        this.target = target;
    }

    /**
     * Kind 26; the holder must be non-null.
     */
    public MultiTaskRunnable(AuthHolder holder) {
        this.kind = 26;
        Objects.requireNonNull(holder);
        this.target = holder;
    }

    /**
     * General constructor. Nothing here checks that target matches what the kind's branch expects.
     */
    public MultiTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
