package com.dorromex.dorromex.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Commands reach RecordingReceiver through the manifest's intent filter. Robolectric has no
 * AndroidKeyStore, so RecordingStore cannot read or write here; the tests keep to what runs
 * without it.
 */
@RunWith(RobolectricTestRunner.class)
public final class RecordingReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearServiceState() {
        RecordingService.activeRecordingId = null;
        RecordingService.instance = null;
    }

    private void send(String action, String id, String requestId) {
        Intent intent = new Intent("com.dorromex.dorromex." + action).setPackage(app.getPackageName());
        if (id != null) {
            intent.putExtra("id", id);
        }
        if (requestId != null) {
            intent.putExtra("requestId", requestId);
        }
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    private List<Intent> results() {
        List<Intent> results = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.dorromex.dorromex.RECORDING_RESULT".equals(intent.getAction())) {
                results.add(intent);
            }
        }
        return results;
    }

    @Test
    public void startCommandStartsTheServiceWhichRefusesAJobItCannotRead() {
        send("RECORDING_START", "job-1", "r1");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RecordingService.class.getName(), started.getComponent().getClassName());
        assertEquals("job-1", started.getStringExtra("id"));
        Intent result = results().get(0);
        assertEquals("r1", result.getStringExtra("requestId"));
        assertEquals(app.getPackageName(), result.getPackage());
        assertNull(result.getStringExtra("error"));

        // The service gets the intent as Android hands it on; with no readable job it stops
        // without going to the foreground or claiming the active slot.
        ServiceController<RecordingService> controller = Robolectric.buildService(RecordingService.class, started).create().startCommand(0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertNull(shadowOf(controller.get()).getLastForegroundNotification());
        assertNull(RecordingService.activeRecordingId);

        // A start without an id starts nothing, and a command without requestId gets no reply.
        send("RECORDING_START", null, null);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(1, results().size());
    }

    @Test
    public void cancelAndStopReachTheRunningRecordingAndTheFirstReasonWins() {
        RecordingService service = Robolectric.buildService(RecordingService.class).create().get();
        // The state handleStart leaves once a recording runs.
        RecordingService.instance = service;
        RecordingService.activeRecordingId = "job-1";

        send("RECORDING_CANCEL", "job-1", "c1");
        assertTrue(service.stopRequested.get());
        assertEquals("cancelled", service.stopReason);
        assertNull(results().get(0).getStringExtra("error"));

        send("RECORDING_STOP", "job-1", "s1");
        assertEquals("cancelled", service.stopReason);
        assertEquals("s1", results().get(1).getStringExtra("requestId"));
        assertFalse(results().get(1).hasExtra("error"));
    }
}
