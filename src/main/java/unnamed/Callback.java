/*
 * Bridges a Flutter app to native recording scheduling, rules, auth and TV-session storage.
 * onAttachedToEngine opens a method channel and an event channel, registers a broadcast receiver
 * for two recording actions, and queues startup work on a single-thread executor. onMethodCall
 * answers the two permission-prompt calls on the calling thread, because they need the attached
 * activity. Every other call is queued on the executor, where dispatch runs it and posts the reply
 * through the main-thread handler. pendingPermissionResult holds at most one unanswered
 * notification-permission request; the activity lifecycle callbacks add and remove the permission
 * listener that completes it.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dorromex.dorromex.recording.RecordingService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class Callback implements FlutterPlugin, ActivityAware, MethodCallHandler, RequestPermissionsResultListener {
    /**
     * Names of the calls dispatch serves: the same twenty names as its switch cases, and not the
     * two permission-prompt calls that onMethodCall answers directly.
     */
    public static final Set<String> METHOD_NAMES = ArraysKt.toSet(new String[]{"list", "save", "cancel", "stop", "suspend", "auth", "delete", "rules", "listRules", "saveRule", "deleteRule", "reconcile", "permissions", "settings", "registerBackground", "backgroundComplete", "readTvSession", "writeTvSession", "deleteTvSession", "clearRecordingAuth"});
    
    /**
     * Application context, set in onAttachedToEngine; each dispatch branch reads it, so no call
     * may run before the engine attaches.
     */
    public Context context;
    public MethodChannel channel;
    public EventChannel eventChannel;
    public ServiceCallback eventSink;
    /**
     * Null while no activity is attached; the permission prompts, seed-only auth writes and the
     * retryBlocked reconcile path all depend on it being set.
     */
    public HostActivity activity;
    public ActivityPluginBinding activityBinding;

    /**
     * The single outstanding notification-permission reply, held until request code 803 comes back
     * or the activity detaches for good.
     */
    public km1 pendingPermissionResult;
    public final Function1 callback;
    public final AppBroadcastReceiver recordingReceiver;
    /**
     * Single thread, so queued calls run one at a time in arrival order and never overlap one
     * another.
     */
    public final ExecutorService executor;
    /**
     * Main-looper handler used to send every reply from dispatch back on the main thread.
     */
    public final Handler mainHandler;

    public Callback(CallbackFunction callback) {
        this.callback = callback;
        // Receiver registered in onAttachedToEngine for the two recording broadcast actions and
        // unregistered in onDetachedFromEngine.
        recordingReceiver = new AppBroadcastReceiver(7, this);
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
    }
    
    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        // Registers this plugin for permission results; onRequestPermissionsResult recognises only
        // request code 803.
        FlutterEngineActivityPluginBinding engineBinding = (FlutterEngineActivityPluginBinding) binding;
        activity = (HostActivity) engineBinding.activity;
        activityBinding = binding;
        engineBinding.addRequestPermissionsResultListener(this);
    }
    
    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.applicationContext;
        MethodChannel methodChannel = new MethodChannel(binding.binaryMessenger, "com.dorromex.dorromex/recordings");
        channel = methodChannel;
        methodChannel.setMethodCallHandler(this);
        EventChannel events = new EventChannel(binding.binaryMessenger, "com.dorromex.dorromex/recording_events");
        eventChannel = events;
        events.setStreamHandler(new EventStreamHandler(12, this));
        IntentFilter intentFilter = new IntentFilter("com.dorromex.dorromex.RECORDING_WILL_START");
        intentFilter.addAction("com.dorromex.dorromex.RECORDING_STARTING");
        // From API 33 a receiver must say whether other apps may reach it, so the flagged overload
        // is used there.
        if (Build.VERSION.SDK_INT >= 33) {
            // 4 = Context.RECEIVER_NOT_EXPORTED
            context.registerReceiver(recordingReceiver, intentFilter, 4);
        }
        else {
            context.registerReceiver(recordingReceiver, intentFilter);
        }
        // Runs on the executor ahead of any method call, because the queue is first-in first-out
        // and calls can only arrive after the channel exists.
        executor.execute(new DispatchRunnable(12, this));
    }
    
    @Override
    public final void onDetachedFromActivity() {
        // Reuses the config-change cleanup, then fails any pending prompt with "activity_detached"
        // so the Dart future does not wait forever.
        onDetachedFromActivityForConfigChanges();
        km1 pendingPermissionResult = this.pendingPermissionResult;
        if (pendingPermissionResult != null) {
            pendingPermissionResult.error("activity_detached", null, null);
        }
        this.pendingPermissionResult = null;
    }
    
    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // Only removes the listener and drops the activity; a pending permission reply survives a
        // rotation and can still be answered after reattachment.
        ActivityPluginBinding activityBinding = this.activityBinding;
        if (activityBinding != null) {
            ((HashSet) ((FlutterEngineActivityPluginBinding) activityBinding).onRequestPermissionsResultListeners).remove(this);
        }
        this.activityBinding = null;
        activity = null;
    }
    
    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        eventChannel.setStreamHandler(null);
        context.unregisterReceiver(recordingReceiver);
        // Tasks already queued still run after shutdown, but any later execute call is rejected.
        executor.shutdown();
    }
    
    @Override
    public final void onMethodCall(MethodCall call, MethodChannelResult2 result) {
        String method = call.method;
        // These two calls stay on the calling thread because they start activities or show a
        // permission dialog.
        if (Intrinsics.areEqual(method, "requestExactAlarms") || Intrinsics.areEqual(method, "requestNotifications")) {
            Activity activity = this.activity;
            // Fails at once with "activity_required" when no activity is attached, since neither
            // prompt can be shown without one.
            if (activity == null) {
                ((km1) result).error("activity_required", null, null);
                return;
            }
            try {
                // On API 31 and up, when exact alarms are not allowed, the system settings page
                // for this package opens and the call succeeds at once without waiting for the
                // user. Below 31, or when already allowed, it falls through to a plain success.
                if (Intrinsics.areEqual(method, "requestExactAlarms") && Build.VERSION.SDK_INT >= 31) {
                    if (!RecordingHelpers.canScheduleExact(context)) {
                        activity.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + context.getPackageName())));
                        ((km1) result).success(null);
                        return;
                    }
                }
                if (Intrinsics.areEqual(method, "requestNotifications") && Build.VERSION.SDK_INT >= 33) {
                    // 0 is PERMISSION_GRANTED; an app that already holds the permission gets
                    // success without a dialog.
                    if (context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                        // Only one dialog may be pending; a second request made while the first is
                        // unanswered fails with "permission_pending".
                        if (pendingPermissionResult != null) {
                            ((km1) result).error("permission_pending", null, null);
                            return;
                        }
                        // Stored before the dialog opens, so onRequestPermissionsResult can answer
                        // this exact reply object.
                        pendingPermissionResult = (km1) result;
                        activity.requestPermissions(new String[] { "android.permission.POST_NOTIFICATIONS" }, 803);
                        return;
                    }
                }
                ((km1) result).success(null);
            }
            catch (Exception ex) {
                // Releases the slot only if this call took it, so an earlier pending request is
                // kept.
                if (pendingPermissionResult == result) {
                    pendingPermissionResult = null;
                }
                ((km1) result).error("settings_unavailable", null, null);
            }
            return;
        }
        // Every remaining method, including unknown ones, goes through dispatch on the executor.
        executor.execute(new MethodCallRunnable(call, this, (km1) result, 12));
    }
    
    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }
    
    @Override
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes return false and are left to other listeners.
        if (requestCode != 803) {
            return false;
        }
        km1 pendingPermissionResult = this.pendingPermissionResult;
        // Replies success whether the permission was granted or not; the Dart side has to call
        // "permissions" to learn the outcome.
        if (pendingPermissionResult != null) {
            pendingPermissionResult.success(null);
        }
        this.pendingPermissionResult = null;
        return true;
    }
    
    /**
     * Runs on the executor thread. Each branch leaves its reply in value, which stays null for
     * calls that return nothing, for a null method name and for names not in the switch.
     */
    public static final void dispatch(MethodCall methodCall, Callback callback, km1 resultWrapper) {
        try {
            String method = methodCall.method;
            Object value = null;
            if (method != null) {
                switch (method) {
                    case "saveRule": {
                        Map map = (Map) methodCall.argument("rule");
                        // A missing rule throws here, and the generic catch below turns that into
                        // the standard error reply.
                        if (map == null) {
                            throw new IllegalArgumentException("missing_rule");
                        }
                        JSONObject jsonObject = new JSONObject(map);
                        RecordingStore store = RecordingStore.INSTANCE;
                        // getString throws a JSONException when the rule has no id, which also
                        // ends in the generic error reply.
                        String string = jsonObject.getString("id");
                        RecordingStore.getRecordingFile(callback.context, string);
                        boolean metadataOnly = Intrinsics.areEqual(methodCall.argument("metadataOnly"), Boolean.TRUE);
                        store.writeStore(callback.context, "recording_rules.enc", new RecordingUpdater(metadataOnly, jsonObject, callback));
                        // Reads the stored rules back after the write, so the reply is the rule as
                        // saved; if no stored rule has that id the reply is null.
                        Iterator iterator = store.readStore(callback.context, "recording_rules.enc").iterator();
                        JSONObject saved = null;
                        while (iterator.hasNext()) {
                            JSONObject candidate = (JSONObject) iterator.next();
                            if (Intrinsics.areEqual(candidate.optString("id"), jsonObject.getString("id"))) {
                                saved = candidate;
                                break;
                            }
                        }
                        if (saved != null) {
                            value = SetUtils2.toMap(saved);
                        }
                        break;
                    }
                    case "suspend": {
                        String sourceId = (String) methodCall.argument("sourceId");
                        String profileId = (String) methodCall.argument("profileId");
                        // With neither filter given, every source and profile is affected, so the
                        // auth generation is bumped before anything else.
                        if (sourceId == null && profileId == null) {
                            RecordingStore.INSTANCE.bumpAuthGeneration(callback.context);
                        }
                        ArrayList<String> removedIds = new ArrayList<>();
                        String activeJobId = RecordingService.activeRecordingId;
                        RecordingCoordinator.onAccessRemoved(sourceId, profileId);
                        // Each stage has its own catch and logs its failure, so a failed
                        // recordings update still lets alarms be cancelled and rules be updated.
                        try {
                            RecordingStore.updateRecordings(RecordingStore.INSTANCE, callback.context, new LiveTvHandler(sourceId, profileId, removedIds, 3));
                        }
                        catch (Throwable exception) {
                            AppSupport.logError(exception);
                        }
                        // removedIds was handed to the recordings update above; an alarm is
                        // cancelled for each id it holds afterwards.
                        for (String removedId : removedIds) {
                            RecordingHelpers.cancelAlarm(callback.context, removedId);
                        }
                        try {
                            RecordingStore.INSTANCE.writeStore(callback.context, "recording_rules.enc", new DispatchFunction(sourceId, 10, profileId));
                        }
                        catch (Throwable exception) {
                            AppSupport.logError(exception);
                        }
                        break;
                    }
                    case "writeTvSession": {
                        String session = (String) methodCall.argument("session");
                        // A missing session is stored as the empty string.
                        value = TvSessionStore.INSTANCE.writeSession(callback.context, session == null ? "" : session);
                        break;
                    }
                    case "clearRecordingAuth": {
                        RecordingStore.INSTANCE.bumpAuthGeneration(callback.context);
                        break;
                    }
                    case "cancel": {
                        Context context = callback.context;
                        String id = (String) methodCall.argument("id");
                        if (id == null) {
                            id = "";
                        }
                        RecordingStore store = RecordingStore.INSTANCE;
                        // Holds the same lock as "save", so a cancel and a create or replace never
                        // interleave.
                        synchronized (store) {
                            RecordingHelpers.cancelAlarm(context, id);
                            String activeJobId = RecordingService.activeRecordingId;
                            // A job that is recording now is stopped with status "cancelled"; any
                            // other job only has its stored record updated. The alarm is cancelled
                            // first in both cases.
                            if (Intrinsics.areEqual(RecordingService.activeRecordingId, id)) {
                                RecordingCoordinator.stopRecordingWithStatus(context, id, "cancelled");
                            }
                            else {
                                store.updateRecording(context, id, new ThrowableFilter(20));
                            }
                        }
                        break;
                    }
                    case "delete": {
                        String id = (String) methodCall.argument("id");
                        if (id == null) {
                            id = "";
                        }
                        RecordingHelpers.deleteRecording(callback.context, id);
                        break;
                    }
                    case "listRules":
                    case "rules": {
                        ArrayList rules = RecordingStore.INSTANCE.readStore(callback.context, "recording_rules.enc");
                        // The list is sized to the rule count up front, and each JSONObject is
                        // converted to a map for the codec.
                        ArrayList<Object> list = new ArrayList<>(wp.n0(rules));
                        value = list;
                        for (JSONObject object : (ArrayList<JSONObject>) rules) {
                            list.add(SetUtils2.toMap(object));
                        }
                        break;
                    }
                    case "backgroundComplete":
                        break;
                    case "auth": {
                        Object arguments = methodCall.arguments;
                        // Arguments that are not a map count as no auth data, and seedOnly stays
                        // false.
                        Map map = arguments instanceof Map ? (Map) arguments : null;
                        boolean seedOnly = false;
                        if (map != null) {
                            seedOnly = Intrinsics.areEqual(map.get("seedOnly"), Boolean.TRUE);
                        }
                        // In seed-only mode, stored tokens are stripped before the new data is
                        // written; a failure there is logged and the call continues.
                        if (seedOnly) {
                            try {
                                RecordingStore.INSTANCE.stripStoredTokens(callback.context);
                            }
                            catch (Throwable exception) {
                                AppSupport.logError(exception);
                            }
                        }
                        // Writes only a non-empty map, and a seed-only write also needs an
                        // attached activity.
                        if (map != null && !map.isEmpty() && (!seedOnly || callback.activity != null)) {
                            RecordingStore.INSTANCE.writeStore(callback.context, "recording_auth.enc", new AuthStoreFunction(map, seedOnly));
                        }
                        // Replies with the first stored auth record merged with entries for its
                        // access and refresh tokens, or an empty map when nothing is stored.
                        // optString gives "" for a missing token.
                        JSONObject auth = (JSONObject) CollectionsKt.firstOrNull(RecordingStore.INSTANCE.readStore(callback.context, "recording_auth.enc"));
                        value = auth != null
                                ? MapsKt.plus(SetUtils2.toMap(auth),
                                        MapsKt.mapOf(vf.k0(auth.optString("accessToken"), "recordingAccessToken"),
                                                vf.k0(auth.optString("refreshToken"), "recordingRefreshToken")))
                                : EmptyMap.INSTANCE;
                        break;
                    }
                    case "list": {
                        ArrayList recordings = RecordingStore.readRecordings(RecordingStore.INSTANCE, callback.context);
                        ArrayList<Object> list = new ArrayList<>(wp.n0(recordings));
                        value = list;
                        for (JSONObject object : (ArrayList<JSONObject>) recordings) {
                            list.add(SetUtils2.toMap(object));
                        }
                        break;
                    }
                    case "save": {
                        Context context = callback.context;
                        // The job map is required, a missing replaceIds becomes an empty list, and
                        // reconcile is true only for an explicit Boolean true.
                        Map map = (Map) methodCall.argument("job");
                        if (map == null) {
                            throw new IllegalArgumentException("missing_job");
                        }
                        JSONObject job = new JSONObject(map);
                        String replaceId = (String) methodCall.argument("replaceId");
                        List replaceIds = (List) methodCall.argument("replaceIds");
                        if (replaceIds == null) {
                            replaceIds = EmptyList.INSTANCE;
                        }
                        boolean reconcile = Intrinsics.areEqual(methodCall.argument("reconcile"), Boolean.TRUE);
                        JSONObject saved;
                        // Creation runs under the store lock shared with "cancel".
                        synchronized (RecordingStore.INSTANCE) {
                            saved = RecordingHelpers.createRecording(context, job, replaceId, replaceIds, reconcile);
                        }
                        value = SetUtils2.toMap(saved);
                        break;
                    }
                    case "stop": {
                        String activeJobId = RecordingService.activeRecordingId;
                        String id = (String) methodCall.argument("id");
                        // A missing id is passed on as the empty string.
                        RecordingCoordinator.stopRecording(callback.context, id == null ? "" : id);
                        break;
                    }
                    case "registerBackground": {
                        Context context = callback.context;
                        // Read as a Number because the Flutter codec may deliver the handle as an
                        // Integer or a Long; longValue covers both.
                        Number handle = (Number) methodCall.argument("handle");
                        if (handle == null) {
                            throw new IllegalArgumentException("missing_handle");
                        }
                        AppSupport.registerBackgroundHandle(context, handle.longValue());
                        break;
                    }
                    case "deleteTvSession": {
                        TvSessionStore.INSTANCE.deleteSession(callback.context);
                        break;
                    }
                    case "reconcile": {
                        // The retryBlocked path runs only with an attached activity: it updates
                        // every stored recording, then reschedules each with the flag set to true.
                        if (Intrinsics.areEqual(methodCall.argument("retryBlocked"), Boolean.TRUE) && callback.activity != null) {
                            Context context = callback.context;
                            RecordingStore store = RecordingStore.INSTANCE;
                            RecordingStore.updateRecordings(store, context, new ThrowableFilter(22));
                            for (JSONObject object : (ArrayList<JSONObject>) RecordingStore.readRecordings(store, context)) {
                                RecordingHelpers.rescheduleRecording(context, object, true);
                            }
                            break;
                        }
                        Context context = callback.context;
                        String activeJobId = RecordingService.activeRecordingId;
                        // Without retryBlocked, the update of stored recordings is skipped while
                        // any recording is active; rescheduling with the flag false happens either
                        // way.
                        if (RecordingService.activeRecordingId == null) {
                            RecordingStore.updateRecordings(RecordingStore.INSTANCE, context, new ThrowableFilter(23));
                        }
                        for (JSONObject object : (ArrayList<JSONObject>) RecordingStore.readRecordings(RecordingStore.INSTANCE, context)) {
                            RecordingHelpers.rescheduleRecording(context, object, false);
                        }
                        break;
                    }
                    case "permissions": {
                        // Replies with two booleans: whether exact alarms may be scheduled and
                        // whether notifications are enabled ("notification" is the notification
                        // service name).
                        Pair exactAlarms = vf.k0(RecordingHelpers.canScheduleExact(callback.context), "exactAlarms");
                        Pair[] pairs = new Pair[2];
                        pairs[0] = exactAlarms;
                        Object systemService = callback.context.getSystemService("notification");
                        pairs[1] = vf.k0(((NotificationManager) systemService).areNotificationsEnabled(), "notifications");
                        value = MapsKt.mapOf(pairs);
                        break;
                    }
                    case "settings": {
                        // Only the keys the call supplies are written, and commit blocks, which is
                        // acceptable on the executor thread. The reply always holds all three
                        // values. Example: allowMobile=true on empty preferences gives
                        // {allowMobile: true, defaultBeforeMinutes: -2, defaultAfterMinutes: 2}.
                        SharedPreferences sharedPreferences = callback.context.getSharedPreferences("recording_settings", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        Boolean b = (Boolean) methodCall.argument("allowMobile");
                        if (b != null) {
                            edit.putBoolean("allowMobile", b);
                        }
                        Number n = (Number) methodCall.argument("defaultBeforeMinutes");
                        if (n != null) {
                            // Numbers from Dart are narrowed with intValue before they are stored.
                            edit.putInt("defaultBeforeMinutes", n.intValue());
                        }
                        Number n2 = (Number) methodCall.argument("defaultAfterMinutes");
                        if (n2 != null) {
                            edit.putInt("defaultAfterMinutes", n2.intValue());
                        }
                        edit.commit();
                        value = MapsKt.mapOf(vf.k0(sharedPreferences.getBoolean("allowMobile", false), "allowMobile"),
                                vf.k0(sharedPreferences.getInt("defaultBeforeMinutes", -2), "defaultBeforeMinutes"),
                                vf.k0(sharedPreferences.getInt("defaultAfterMinutes", 2), "defaultAfterMinutes"));
                        break;
                    }
                    case "deleteRule": {
                        String id = (String) methodCall.argument("id");
                        if (id == null) {
                            id = "";
                        }
                        RecordingStore.INSTANCE.writeStore(callback.context, "recording_rules.enc", new Listener2(id, 7));
                        break;
                    }
                    case "readTvSession": {
                        value = TvSessionStore.INSTANCE.readSession(callback.context);
                        break;
                    }
                    default:
                        break;
                }
            }
            // Flutter replies must be sent on the main thread, so the result is posted to the
            // handler instead of being answered from the executor.
            Handler handler = callback.mainHandler;
            Serializable serializable = (Serializable) value;
            handler.post(new TaskRunnable(methodCall, resultWrapper, serializable, callback, 10));
        }
        catch (RecordingConflictException ex) {
            // A recording conflict gets its own reply. Any other exception, including JSON and cast
            // failures, gets the generic one.
            callback.mainHandler.post(new ActionTask(resultWrapper, 22, ex));
        }
        catch (Exception ex2) {
            // Any other failure, such as a missing argument, a bad cast or a store error, gets one
            // generic error reply with no detail from the exception.
            callback.mainHandler.post(new RecordingOpRunnable(resultWrapper, 6));
        }
    }
    
    /**
     * A null filter matches anything, so with both null every record matches. Example: s="a" and
     * s2=null match any record whose sourceId is "a". optString yields "" for a missing key, so a
     * record without sourceId matches only s="".
     */
    public static final boolean matchesFilter(String s, String s2, JSONObject jsonObject) {
        return (s == null || Intrinsics.areEqual(jsonObject.optString("sourceId"), s)) && (s2 == null || Intrinsics.areEqual(jsonObject.optString("profileId"), s2));
    }
}
