package com.dorromex.dorromex.recording;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.EpgWorkerTask;
import unnamed.NativePlayerTask;
import unnamed.fl0;

/**
 * Hands the stored background handle to the main thread, then blocks this worker thread until the
 * latch is released or the wait times out.
 */
public final class RecordingEpgWorker extends Worker {
    public fl0 epgLoader;
    public volatile boolean failed;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CountDownLatch readyLatch = new CountDownLatch(1);

    public RecordingEpgWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        context.getClass();
        workerParameters.getClass();
    }

    @Override
    public final void onStopped() {
        // Releasing the latch lets a blocked doWork end its wait early once the work is stopped.
        this.readyLatch.countDown();
        this.mainHandler.post(new EpgWorkerTask(this, 0));
    }

    @Override
    public final ListenableWorker.Result doWork() {
        long backgroundHandle = getApplicationContext().getSharedPreferences("recording_settings", 0).getLong("backgroundHandle", 0L);
        // A zero handle means none was stored, so failure is returned without posting anything.
        if (backgroundHandle == 0) {
            return ListenableWorker.Result.failure();
        }
        this.mainHandler.post(new NativePlayerTask(this, backgroundHandle, 2));
        // Wait at most eight minutes for the latch to be released
        try {
            // The result of await is ignored, so a timeout continues exactly like a release.
            this.readyLatch.await(8L, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            // This restores the interrupt flag, then falls through to the same cleanup post and
            // result.
            Thread.currentThread().interrupt();
        } catch (Throwable error) {
            // Cleanup task 1 is posted on the error path too, before the error is rethrown.
            this.mainHandler.post(new EpgWorkerTask(this, 1));
            throw error;
        }
        this.mainHandler.post(new EpgWorkerTask(this, 1));
        // failed is read only after the wait ends, giving failure when it is set and success otherwise.
        return this.failed ? ListenableWorker.Result.failure() : ListenableWorker.Result.success();
    }
}
