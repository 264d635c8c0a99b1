/*
 * Routes broadcasts to one of many handlers: the kind fixed at construction picks a branch of
 * onReceive, and that branch casts target to the type it expects and turns the intent into a call
 * on it. Branches stop a service, republish an audio route, report power, battery or storage
 * state, pass intents to the running foreground task's channel, dismiss dialogs, handle recording
 * notices, swap picture-in-picture actions, close a web view or release a holder. The receiver
 * keeps no state of its own beyond kind and target, so anything that must last between broadcasts
 * lives in the target.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.util.Log;

import com.pravera.flutter_foreground_task.service.ForegroundService;
import com.dorromex.dorromex.R;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    /**
     * Chooses the branch in onReceive; if a kind is paired with a target of the wrong type, the
     * mismatch only appears as a ClassCastException when a broadcast arrives.
     */
    public final int kind;
    public final Object target;

    public AppBroadcastReceiver(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                ((ServiceStopper) this.target).stop();
                return;
            }
            case 1: {
                AudioRouteHolder audioRouteHolder = (AudioRouteHolder) this.target;
                // When a receiver is registered, the last sticky broadcast is replayed to it; that
                // replay is skipped so the route is only resolved for real changes.
                if (!isInitialStickyBroadcast()) {
                    List<AudioDeviceInfo> list = audioRouteHolder.getDevices();
                    // The device list is read just before resolving, so the resolver sees the
                    // current devices together with the holder's config and the device it last
                    // held.
                    audioRouteHolder.publish(AudioRouteResolver.resolve(context, intent, (AudioConfig) audioRouteHolder.config, (AudioDeviceInfo) audioRouteHolder.device, list));
                }
                return;
            }
            case 2: {
                BatteryListener batteryListener = (BatteryListener) this.target;
                // The listener's own kind selects which family of actions it understands: 0 for
                // power and charging, 1 for battery level, any other value for storage.
                switch (batteryListener.kind) {
                    case 0: {
                        String action = intent.getAction();
                        if (action != null) {
                            WorkLogger.getInstance().debug(PowerTags.tag, "Received ".concat(action));
                            // Each action maps to a boolean state; for example
                            // ACTION_POWER_DISCONNECTED gives onStateChanged(FALSE), and actions
                            // not listed here are logged but change nothing.
                            switch (action) {
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    batteryListener.onStateChanged(Boolean.TRUE);
                                    break;
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    batteryListener.onStateChanged(Boolean.FALSE);
                                    break;
                                case "android.os.action.CHARGING":
                                    batteryListener.onStateChanged(Boolean.TRUE);
                                    break;
                                case "android.os.action.DISCHARGING":
                                    batteryListener.onStateChanged(Boolean.FALSE);
                                    break;
                            }
                        }
                        return;
                    }
                    case 1: {
                        // BATTERY_LOW reports FALSE and BATTERY_OKAY reports TRUE; a null action
                        // is neither logged nor reported.
                        if (intent.getAction() != null) {
                            WorkLogger.getInstance().debug(BatteryTags.tag, "Received " + intent.getAction());
                            String action2 = intent.getAction();
                            if (action2 != null) {
                                switch (action2) {
                                    case "android.intent.action.BATTERY_LOW":
                                        batteryListener.onStateChanged(Boolean.FALSE);
                                        break;
                                    case "android.intent.action.BATTERY_OKAY":
                                        batteryListener.onStateChanged(Boolean.TRUE);
                                        break;
                                }
                            }
                        }
                        return;
                    }
                    default: {
                        // DEVICE_STORAGE_LOW reports FALSE and DEVICE_STORAGE_OK reports TRUE, so
                        // here the listener's state means that storage is sufficient.
                        if (intent.getAction() != null) {
                            WorkLogger.getInstance().debug(StorageTags.tag, "Received " + intent.getAction());
                            String action3 = intent.getAction();
                            if (action3 != null) {
                                switch (action3) {
                                    case "android.intent.action.DEVICE_STORAGE_LOW":
                                        batteryListener.onStateChanged(Boolean.FALSE);
                                        break;
                                    case "android.intent.action.DEVICE_STORAGE_OK":
                                        batteryListener.onStateChanged(Boolean.TRUE);
                                        break;
                                }
                            }
                        }
                        return;
                    }
                }
            }
            case 3: {
                // A null intent is ignored here, whereas the other branches read the intent
                // without this check.
                if (intent != null) {
                    try {
                        ForegroundService foregroundService = (ForegroundService) this.target;
                        String packageName = intent.getPackage();
                        String servicePackageName = foregroundService.getPackageName();

                        // Only intents addressed to the service's own package are forwarded; an
                        // intent with no package set fails this test and is only logged.
                        if (Intrinsics.areEqual(packageName, servicePackageName)) {
                            String action4 = intent.getAction();
                            if (action4 != null) {
                                // The "intentData" extra may be absent, in which case null is sent
                                // over the channel as the payload.
                                String data = intent.getStringExtra("intentData");
                                ForegroundTask foregroundTask = ForegroundService.F;

                                // Messages go only to a task that exists and has not been stopped;
                                // when there is none the intent is dropped without notice.
                                if (foregroundTask != null && !foregroundTask.stopped) {
                                    ((MessageChannelBridge) foregroundTask.channel).send(action4, data, null);
                                }
                            }
                        } else {
                            LogHolder logHolder = ForegroundService.D;
                            Log.d("ForegroundService", "This intent has not sent from the current package. (" + packageName + " != " + servicePackageName + ")");
                        }
                    } catch (Exception e) {
                        LogHolder logHolder2 = ForegroundService.D;
                        String tag = "ForegroundService";
                        String msg = e.getMessage();
                        Throwable tr = e;
                        Log.e(tag, msg, tr);
                    }
                    return;
                }
                return;
            }
            case 4: {
                // Other actions are ignored, so the dialog stays open until the screen turns off.
                if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((DismissibleDialog) this.target).dismiss();
                }
                return;
            }
            case 5: {
                ((ExecutorHolder) this.target).executor.execute(new ActionTask(this, 17, context));
                return;
            }
            case 6: {
                RecordingPlayerController recordingPlayerController = (RecordingPlayerController) this.target;
                Context activity = recordingPlayerController.activity;
                JobProvider jobProvider = recordingPlayerController.jobProvider;
                String action5 = intent.getAction();
                if (action5 != null) {
                    // Case labels are string hash codes, and each case still compares the action
                    // with equals, so another string that happens to share a hash falls through
                    // harmlessly.
                    switch (action5.hashCode()) {
                        case 658317179:
                            if (action5.equals("com.dorromex.dorromex.RECORDING_STARTING")) {
                                String sourceId = intent.getStringExtra("sourceId");
                                if (sourceId != null) {
                                    String jobId = intent.getStringExtra("jobId");
                                    // A start notice for the job this controller is waiting on
                                    // releases the player for that job and source.
                                    if (jobId != null && jobId.equals(recordingPlayerController.pendingId)) {
                                        recordingPlayerController.releasePlayer(jobId, sourceId);
                                    } else {
                                        JSONObject job = (JSONObject) jobProvider.invoke();
                                        // For any other job, the notice matters only if the job
                                        // supplied by jobProvider plays the same source; a null
                                        // job never matches.
                                        if (Intrinsics.areEqual(job != null ? job.optString("sourceId") : null, sourceId)) {
                                            Dialog dialog = recordingPlayerController.dialog;
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                            // The callback runs when capacityAvailable is false or
                                            // missing, since the extra defaults to false.
                                            if (!intent.getBooleanExtra("capacityAvailable", false)) {
                                                recordingPlayerController.completionCallback.invoke(sourceId);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 1630248472:
                            if (action5.equals("com.dorromex.dorromex.RECORDING_RESULT")) {
                                LinkedHashMap linkedHashMap = recordingPlayerController.pendingRequests;
                                String requestId = intent.getStringExtra("requestId");

                                MutabilityChecks.checkMutable(linkedHashMap);
                                // Removing the entry before invoking it means each request's
                                // callback runs at most once; a requestId with no entry, including
                                // null, does nothing.
                                Function1 function1 = (Function1) linkedHashMap.remove(requestId);
                                if (function1 != null) {
                                    function1.invoke(intent);
                                }
                            }
                            break;
                        case 189046288:
                            if (action5.equals("com.dorromex.dorromex.RECORDING_WILL_START")) {
                                String jobId2 = intent.getStringExtra("jobId");
                                // An upcoming start for the pending job needs no warning, so only
                                // other jobs whose source matches the active job show the dialog.
                                if (!Intrinsics.areEqual(jobId2, recordingPlayerController.pendingId)) {
                                    String sourceId2 = intent.getStringExtra("sourceId");
                                    if (sourceId2 != null) {
                                        JSONObject activeJob = (JSONObject) jobProvider.invoke();
                                        if (Intrinsics.areEqual(activeJob != null ? activeJob.optString("sourceId") : null, sourceId2)) {
                                            Dialog dialog2 = recordingPlayerController.dialog;
                                            if (dialog2 != null) {
                                                dialog2.dismiss();
                                            }
                                            // Any dialog already shown is dismissed first and the
                                            // field is overwritten with the new one, so at most
                                            // one of these dialogs is tracked.
                                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity).setTitle(R.string.recording_player_title);
                                            String name = intent.getStringExtra("title");
                                            // A missing title becomes an empty string in the
                                            // message; the OK button has no listener and only
                                            // closes the dialog.
                                            recordingPlayerController.dialog = alertDialog.setMessage(activity.getString(R.string.recording_player_upcoming, name != null ? name : "")).setNegativeButton(R.string.recording_player_cancel_occurrence, new OccurrenceCancelListener(recordingPlayerController, 2, intent)).setPositiveButton(R.string.ok, null).show();
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
                return;
            }
            case 7: {
                ServiceCallback serviceCallback = ((Callback) this.target).eventSink;
                if (serviceCallback != null) {
                    String action6 = intent.getAction();
                    // Actions containing "WILL_START" are reported as "willStart" and all others,
                    // including a null action, as "starting".
                    String type = action6 != null && StringPrefix.contains(action6, "WILL_START", false) ? "willStart" : "starting";
                    ApiResponse[] entries = new ApiResponse[6];
                    entries[0] = new ApiResponse("type", type);
                    String jobId3 = intent.getStringExtra("jobId");
                    entries[1] = new ApiResponse("jobId", jobId3);
                    String sourceId3 = intent.getStringExtra("sourceId");
                    entries[2] = new ApiResponse("sourceId", sourceId3);
                    String title = intent.getStringExtra("title");
                    entries[3] = new ApiResponse("title", title);
                    // Absent extras fall back to 0 for startMs and false for capacityAvailable,
                    // while missing strings are emitted as null.
                    Long startMs = intent.getLongExtra("startMs", 0L);
                    entries[4] = new ApiResponse("startMs", startMs);
                    Boolean cap = intent.getBooleanExtra("capacityAvailable", false);
                    entries[5] = new ApiResponse("capacityAvailable", cap);
                    serviceCallback.emit(AttributeMap.of(entries));
                }
                return;
            }
            case 8: {
                ((ProviderRegistry) this.target).updateProviders();
                return;
            }
            case 9: {
                // The action must be this exact string object, because == compares references and
                // not contents.
                if ("SIMPLE_PIP_ACTION" == intent.getAction()) {
                    String actionType = intent.getStringExtra("EXTRA_ACTION_TYPE");
                    if (actionType != null) {
                        PipController pipController = (PipController) this.target;
                        PipAction valueOf = PipAction.valueOf(actionType);
                        // An action with an alternate toggles: its entry in the list is replaced
                        // by the alternate and the controller refreshes; actions without one skip
                        // straight to notifying Dart.
                        PipAction pipAction = valueOf.alternate != null ? PipAction.valueOf(valueOf.alternate) : null;

                        if (pipAction != null) {
                            ArrayList actions = pipController.state.actions;
                            String actionName = valueOf.alternate;
                            PipAction replacement = actionName != null ? PipAction.valueOf(actionName) : null;

                            if (replacement != null) {
                                // Swap the triggered action for its alternate in the action list.
                                Iterator iterator = actions.iterator();
                                Object found = null;
                                while (iterator.hasNext()) {
                                    Object candidate = iterator.next();
                                    if ((PipAction) candidate == valueOf) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                PipAction matched = (PipAction) found;
                                if (matched != null) {
                                    // Writing at the index of the first match keeps the action in
                                    // the same position in the list.
                                    actions.set(actions.indexOf(matched), replacement);
                                }
                            }

                            // Refreshing after the swap publishes the changed action list.
                            pipController.refresh();
                        }

                        MessageChannelBridge messageChannelBridge = pipController.channels.messageChannel;
                        if (messageChannelBridge == null) {
                            // The channel must be set before any picture-in-picture action
                            // arrives; otherwise this throws.
                            Intrinsics.throwUninitializedPropertyAccessException("channel");
                            throw null;
                        }
                        // The enum name is sent in lower case, for example a constant named A_B
                        // would be sent as "a_b".
                        String lowerCaseAction = valueOf.name().toLowerCase(Locale.ROOT);
                        messageChannelBridge.send("onPipAction", lowerCaseAction, null);
                    }
                }
                return;
            }
            case 10: {
                // Only the "close action" string closes the activity; other actions are ignored.
                if (Intrinsics.areEqual(intent.getAction(), "close action")) {
                    ((WebViewActivity) this.target).finish();
                }
                return;
            }
            default: {
                ((ReleasableHolder) this.target).release();
                return;
            }
        }
    }
}
