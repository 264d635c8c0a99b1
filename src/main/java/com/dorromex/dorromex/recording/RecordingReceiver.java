/*
 * Handles recording requests sent as broadcasts and answers each one with a RECORDING_RESULT
 * broadcast to this package. The answer carries the caller's requestId. The cancel, save, start,
 * stop, list and player-released actions run their own step and skip the reconciliation at the
 * end. Any other action re-reads the stored jobs and reschedules each one. Cancel and save run
 * under the RecordingStore.INSTANCE lock, which RecordingService.onStartCommand also takes, so
 * they cannot interleave with a service start.
 */
package com.dorromex.dorromex.recording;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CollectionUtil;
import unnamed.RecordingConflictException;
import unnamed.RecordingCoordinator;
import unnamed.RecordingHelpers;
import unnamed.RecordingStore;
import unnamed.ThrowableFilter;
import unnamed.ga0;
import unnamed.w21;

public final class RecordingReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // getClass() throws NullPointerException for a null context or intent, so both are
        // required.
        context.getClass();
        intent.getClass();
        // The reply is built first so that each branch and each error handler can add extras to
        // the same intent.
        Intent result = new Intent("com.dorromex.dorromex.RECORDING_RESULT").setPackage(context.getPackageName()).putExtra("requestId", intent.getStringExtra("requestId"));
        result.getClass();
        // Each case ends with "break handled", which leaves this block and skips the
        // reconciliation below. A plain break, or an action that is null or unmatched, falls
        // through to it.
        handled:
        {
            try {
                String action = intent.getAction();
                if (action != null) {
                    // The switch is on the hash code, and each case checks equals again because
                    // different strings can share a hash code. A collision breaks out to
                    // reconciliation instead of acting.
                    switch (action.hashCode()) {
                        case 1196950645:
                            if (!action.equals("com.dorromex.dorromex.RECORDING_CANCEL")) {
                                break;
                            }
                            String cancelId = intent.getStringExtra("id");
                            if (cancelId == null) {
                                cancelId = "";
                            }
                            RecordingStore recordingStore = RecordingStore.INSTANCE;
                            // Holding the store lock across both steps keeps
                            // RecordingService.handleStart from starting this job between the
                            // alarm cancel and the status change.
                            synchronized (recordingStore) {
                                RecordingHelpers.cancelAlarm(context, cancelId);
                                // A job that is recording now is stopped with status "cancelled".
                                // A job that is only scheduled has its stored record updated
                                // instead.
                                if (w21.b(RecordingService.activeRecordingId, cancelId)) {
                                    RecordingCoordinator.stopRecordingWithStatus(context, cancelId, "cancelled");
                                } else {
                                    recordingStore.updateRecording(context, cancelId, new ThrowableFilter(20));
                                }
                                break handled;
                            }
                        case 220515673:
                            if (!action.equals("com.dorromex.dorromex.RECORDING_LIST")) {
                                break;
                            }
                            result.putExtra("jobs", new JSONArray(RecordingStore.INSTANCE.readStore(context, "recordings.enc")).toString());
                            break handled;
                        case 220716600:
                            if (!action.equals("com.dorromex.dorromex.RECORDING_SAVE")) {
                                break;
                            }
                            String jobJson = intent.getStringExtra("job");
                            // A missing job extra becomes an empty JSON object, and a missing
                            // replaceIds list falls back to ga0.q, so createRecording always gets
                            // non-null arguments.
                            JSONObject job = new JSONObject(jobJson == null ? "{}" : jobJson);
                            String replaceId = intent.getStringExtra("replaceId");
                            List replaceIds = intent.getStringArrayListExtra("replaceIds");
                            if (replaceIds == null) {
                                replaceIds = ga0.q;
                            }
                            boolean reconcile = intent.getBooleanExtra("reconcile", false);
                            JSONObject savedJob;
                            // RecordingConflictException from createRecording is caught below. The
                            // caller then gets error "conflict" and no job extra.
                            synchronized (RecordingStore.INSTANCE) {
                                savedJob = RecordingHelpers.createRecording(context, job, replaceId, replaceIds, reconcile);
                            }
                            result.putExtra("job", savedJob.toString());
                            break handled;
                        case 220734653:
                            if (!action.equals("com.dorromex.dorromex.RECORDING_STOP")) {
                                break;
                            }
                            String stopId = intent.getStringExtra("id");
                            // This action is also fired by the Stop button on RecordingService's
                            // notification. A missing id is passed on as an empty string.
                            RecordingCoordinator.stopRecordingWithStatus(context, stopId == null ? "" : stopId, "stopped");
                            break handled;
                        case -1747173657:
                            if (action.equals("com.dorromex.dorromex.RECORDING_START")) {
                                String startId = intent.getStringExtra("id");
                                // A start without an id does nothing, yet still counts as handled
                                // and skips reconciliation.
                                if (startId != null) {
                                    RecordingHelpers.startRecordingService(context, startId);
                                }
                                break handled;
                            }
                            break;
                        case -449986240:
                            if (!action.equals("com.dorromex.dorromex.RECORDING_PLAYER_RELEASED")) {
                                break;
                            }
                            String releasedId = intent.getStringExtra("id");
                            String recordingId = releasedId == null ? "" : releasedId;
                            String sourceId = intent.getStringExtra("sourceId");
                            // Missing id and sourceId extras become empty strings, and the
                            // reservation is made with a value of 30000.
                            RecordingCoordinator.reserveRecording(context, recordingId, sourceId == null ? "" : sourceId, 30000L);
                            break handled;
                        default:
                            break;
                    }
                }
                // Any other action reconciles the stored jobs with the scheduled alarms
                if (RecordingService.activeRecordingId == null) {
                    // The store is rewritten only while no recording is active, so the job being
                    // recorded is left alone. Rescheduling below still runs in both cases.
                    RecordingStore.INSTANCE.writeStore(context, "recordings.enc", new ThrowableFilter(23));
                }
                // Each stored job is rescheduled, so an empty store schedules nothing.
                for (JSONObject storedJob : (ArrayList<JSONObject>) RecordingStore.INSTANCE.readStore(context, "recordings.enc")) {
                    RecordingHelpers.rescheduleRecording(context, storedJob, false);
                }
            } catch (RecordingConflictException e) {
                // The full conflict list goes out as a JSON array. conflictingJob is the first
                // entry, or null when the list is empty.
                Intent conflictResult = result.putExtra("error", "conflict").putExtra("conflicts", new JSONArray(e.conflicts).toString());
                JSONObject conflictingJob = (JSONObject) CollectionUtil.firstOrNull(e.conflicts);
                conflictResult.putExtra("conflictingJob", conflictingJob != null ? conflictingJob.toString() : null);
            } catch (Exception e) {
                // Any other failure, including a JSONException from a malformed job extra, is
                // reported with one generic error code.
                result.putExtra("error", "recording_operation_failed");
            }
        }
        // The reply is sent only when the incoming intent had a requestId extra. Otherwise the
        // work is done but nobody is told the result.
        if (intent.hasExtra("requestId")) {
            context.sendBroadcast(result);
        }
    }
}
