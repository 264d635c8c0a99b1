/*
 * Dispatches platform-channel calls for several call groups from one class, where the kind passed
 * at construction picks which branch of onMethodCall runs. Branches cover haptic feedback, a host
 * lookup, persisted logs, watch-next work, volume and brightness, and a default group of device
 * and app queries, while groups 1 and 2 go to static handlers on MainActivity. Each branch either
 * answers the result inline or hands it to a task or listener that receives it. The same object
 * can serve as a window-insets listener that records on the shared MainActivity whether an inset
 * type is visible. State kept across calls, such as saved brightness and the pending route, lives
 * on the activity.
 */
package unnamed;

import android.app.ActivityManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.WindowManager;

import com.dorromex.dorromex.MainActivity;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the call group; activity supplies the window, system services and the fields that
 * the branches read and write.
 */
public final class NativeChannelHandler implements MethodCallHandler, OnApplyWindowInsetsListener {
    public final int kind;
    public final MainActivity activity;

    public NativeChannelHandler(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        MainActivity mainActivity = this.activity;
        ExecutorService executorService = MainActivity.backgroundExecutor;
        // Stores whether inset type 8 is visible in textInputActive and returns the insets
        // unchanged rather than consuming any.
        mainActivity.textInputActive = windowInsetsCompat.mImpl.isVisible(8);
        return windowInsetsCompat;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannelResult2 result) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        // kind 6 and any value other than 0 to 5 and 7 fall through to the default group.
        switch (kind) {
            case 0: {
                ExecutorService executorService = MainActivity.backgroundExecutor;
                // Only the method perform is served, and its argument must be a String naming the
                // intent.
                if (!Intrinsics.areEqual(call.method, "perform")) {
                    ((MethodChannelResult) result).notImplemented();
                    return;
                }
                Object arguments = call.arguments;
                Integer feedback = null;
                String intent = arguments instanceof String ? (String) arguments : null;
                // Map the haptic intent name to a HapticFeedbackConstants value
                if (intent != null) {
                    // The constant can depend on SDK_INT: menuOpen gives 26 on SDK 34 or higher
                    // and 6 below, and action gives 16 from SDK 30 and 1 below. An unknown name, a
                    // null argument or a non-String argument leaves feedback null.
                    switch (intent) {
                        case "longPress":
                            feedback = 0;
                            break;
                        case "menuOpen":
                            feedback = Build.VERSION.SDK_INT >= 34 ? 26 : 6;
                            break;
                        case "action":
                            feedback = Build.VERSION.SDK_INT >= 30 ? 16 : 1;
                            break;
                        default:
                            break;
                    }
                }
                if (feedback == null) {
                    ((MethodChannelResult) result).error("INVALID_INTENT", "Unknown haptic intent", null);
                    return;
                } else {
                    // Performed on the decor view of the activity window, then answered with null.
                    activity.getWindow().getDecorView().performHapticFeedback(feedback.intValue());
                    ((MethodChannelResult) result).success(null);
                    return;
                }
            }
            case 1:
                // Groups 1 and 2 hand the call and a ResultWrapper cast of the result to static
                // handlers on MainActivity.
                MainActivity.handleDownloadNotificationCall(activity, call, (ResultWrapper) result);
                return;
            case 2:
                MainActivity.handleCatalogSyncCall(activity, call, (ResultWrapper) result);
                return;
            case 3: {
                ExecutorService executorService = MainActivity.backgroundExecutor;
                if (!Intrinsics.areEqual(call.method, "lookup")) {
                    ((MethodChannelResult) result).notImplemented();
                    return;
                }
                // Both arguments are required; the lookup runs on BackgroundExecutors.executor and
                // the TaskRunnable receives the result, so this method returns before the call is
                // answered.
                String resolver = (String) call.argument("resolver");
                String host = (String) call.argument("host");
                if (resolver == null || host == null) {
                    ((MethodChannelResult) result).error("INVALID_ARGS", "resolver and host are required", null);
                    return;
                } else {
                    BackgroundExecutors.executor.execute(new TaskRunnable(resolver, host, activity, (MethodChannelResult) result, 4));
                    return;
                }
            }
            case 4: {
                Executor executor = MainActivity.backgroundExecutor;
                String method = call.method;
                // Both log methods run on MainActivity.backgroundExecutor; the last PlayerLogTask
                // argument picks the operation, 0 to read and 1 to clear.
                if (Intrinsics.areEqual(method, "getPersistedLogs")) {
                    executor.execute(new PlayerLogTask(activity, (ResultWrapper) result, 0));
                    return;
                } else if (Intrinsics.areEqual(method, "clearPersistedLogs")) {
                    executor.execute(new PlayerLogTask(activity, (ResultWrapper) result, 1));
                    return;
                } else {
                    ((MethodChannelResult) result).notImplemented();
                    return;
                }
            }
            case 5: {
                ExecutorService executorService = MainActivity.backgroundExecutor;
                Looper mainLooper = Looper.getMainLooper();
                // A Handler bound to the main looper goes to the task along with the call and the
                // result.
                Handler handler = new Handler(mainLooper);
                WatchNextService watchNextService = activity.watchNextService;
                // watchNextService must be set on the activity before this call; otherwise this
                // throws an uninitialized-property exception instead of answering.
                if (watchNextService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("watchNextService");
                    throw null;
                }
                ((ExecutorService) watchNextService.executor).submit(new TaskRunnable(call, activity, handler, (MethodChannelResult) result, 5));
                return;
            }
            case 7: {
                ExecutorService executorService = MainActivity.backgroundExecutor;
                Object systemService = activity.getSystemService("audio");
                AudioManager audioManager = (AudioManager) systemService;
                // Maximum level of stream 3, clamped to at least 1 so the ratios below never
                // divide by zero.
                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                if (streamMaxVolume < 1) {
                    streamMaxVolume = 1;
                }
                Number number = (Number) call.argument("value");
                // value is null when the argument is absent; the methods that need it check for
                // that.
                Double value = number != null ? UrlUtils.boxDouble(number.doubleValue()) : null;
                String method = call.method;
                if (method == null) {
                    ((MethodChannelResult) result).notImplemented();
                    return;
                }
                switch (method) {
                    case "getVolume":
                        ((MethodChannelResult) result).success(Double.valueOf((double) audioManager.getStreamVolume(3) / streamMaxVolume));
                        return;
                    case "setBrightness": {
                        // The abs check rejects infinities and NaN, since NaN compares false; any
                        // finite value is written to the window as it is, with no clamping.
                        if (value != null && Math.abs(value.doubleValue()) <= Double.MAX_VALUE) {
                            // The window brightness is saved only on the first set, so repeated
                            // sets keep the earliest value for restoreBrightness.
                            if (activity.pendingProgress == null) {
                                activity.pendingProgress = Float.valueOf(activity.getWindow().getAttributes().screenBrightness);
                            }
                            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                            attributes.screenBrightness = (float) value.doubleValue();
                            activity.getWindow().setAttributes(attributes);
                            ((MethodChannelResult) result).success(value);
                            return;
                        }
                        ((MethodChannelResult) result).error("INVALID_VALUE", "Invalid brightness", null);
                        return;
                    }
                    case "getBrightness": {
                        float screenBrightness = activity.getWindow().getAttributes().screenBrightness;
                        // A negative window brightness means the system setting applies
                        double brightness = screenBrightness >= 0.0f ? screenBrightness
                                : Settings.System.getInt(activity.getContentResolver(), "screen_brightness", 128) / 255.0;
                        ((MethodChannelResult) result).success(UrlUtils.boxDouble(brightness));
                        return;
                    }
                    case "setVolume":
                        // Rejects a missing value and infinite values.
                        if (value == null || Math.abs(value.doubleValue()) > Double.MAX_VALUE) {
                            ((MethodChannelResult) result).error("INVALID_VALUE", "Invalid volume", null);
                            return;
                        } else {
                            // The level is truncated toward zero: with a maximum of 15, 0.5 gives
                            // 7, and the reply reports the level actually set, 7 / 15, about
                            // 0.467.
                            audioManager.setStreamVolume(3, (int) (value.doubleValue() * streamMaxVolume), 0);
                            ((MethodChannelResult) result).success(Double.valueOf((double) audioManager.getStreamVolume(3) / streamMaxVolume));
                            return;
                        }
                    case "restoreBrightness": {
                        // Writes back the brightness saved by setBrightness if there is one, then
                        // clears it so a later set saves afresh; the call succeeds even when
                        // nothing was saved.
                        Float savedBrightness = activity.pendingProgress;
                        if (savedBrightness != null) {
                            float floatValue = savedBrightness.floatValue();
                            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                            attributes.screenBrightness = floatValue;
                            activity.getWindow().setAttributes(attributes);
                        }
                        activity.pendingProgress = null;
                        ((MethodChannelResult) result).success(null);
                        return;
                    }
                    default:
                        ((MethodChannelResult) result).notImplemented();
                        return;
                }
            }
            default: {
                // This lazy value yields the RendererRecovery whose prefs hold the pending_notice
                // flag that is read and cleared below.
                LazyValue hMACInputBuffer = activity.isWindowFlagEnabled;
                ExecutorService executorService = MainActivity.backgroundExecutor;
                String method = call.method;
                if (method == null) {
                    ((MethodChannelResult) result).notImplemented();
                    return;
                }
                switch (method) {
                    case "getRendererRecoveryNotice":
                        ((MethodChannelResult) result).success(Boolean.valueOf(((RendererRecovery) hMACInputBuffer.getValue()).prefs.getBoolean("pending_notice", false)));
                        return;
                    case "deletePushInstallation": {
                        Object lock = FirebaseInstallations.l;
                        FirebaseApp app = FirebaseApp.getInstance();
                        app.checkNotDeleted();
                        // Gets the installations component from the default FirebaseApp, after
                        // checkNotDeleted on the app.
                        FirebaseInstallations installations = (FirebaseInstallations) app.componentRuntime.get(FirebaseInstallationsApi.class);
                        // Runs the InstallationsCallable on installations.g, and the success and
                        // failure listeners run on the main thread and answer the result, so this
                        // returns before the call completes.
                        Task task = Tasks.call(installations.g, new InstallationsCallable(0, installations));
                        MethodChannelResult channelResult = (MethodChannelResult) result;
                        ResultCallback callback = new ResultCallback(3, channelResult);
                        CallbackAdapter adapter = new CallbackAdapter(27, callback);
                        MainThreadExecutor mainThread = TaskExecutors.MAIN_THREAD;
                        task.addOnSuccessListener(mainThread, adapter);
                        task.addOnFailureListener(mainThread, new ResultListener(channelResult, 3));
                        return;
                    }
                    case "acknowledgeRendererRecoveryNotice":
                        ((RendererRecovery) hMACInputBuffer.getValue()).prefs.edit().putBoolean("pending_notice", false).apply();
                        ((MethodChannelResult) result).success(null);
                        return;
                    case "getMemorySnapshot": {
                        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                        // With no ActivityManager, memoryInfo keeps its default fields, so the
                        // reply carries 0 MB and lowMemory false.
                        ActivityManager activityManager = (ActivityManager) activity.isLargeScreen.getValue();
                        if (activityManager != null) {
                            activityManager.getMemoryInfo(memoryInfo);
                        }
                        ((MethodChannelResult) result).success(AttributeMap.mapOf(new AttributePair[] {new AttributePair("availableMemoryMb", Integer.valueOf((int) (memoryInfo.availMem / 1048576))), new AttributePair("lowMemory", Boolean.valueOf(memoryInfo.lowMemory))}));
                        return;
                    }
                    case "isTV":
                        ((MethodChannelResult) result).success(Boolean.valueOf(activity.isLeanbackMode()));
                        return;
                    case "getPlaybackProfile":
                        ((MethodChannelResult) result).success((Map) activity.isSplashShown.getValue());
                        return;
                    case "isSpeechRecognitionAvailable":
                        ((MethodChannelResult) result).success(Boolean.valueOf(SpeechRecognizer.isRecognitionAvailable(activity)));
                        return;
                    case "getInitialDeepLink":
                        ((MethodChannelResult) result).success(activity.pendingRoute);
                        // Cleared after the reply, so the deep link is handed out once and later
                        // calls get null.
                        activity.pendingRoute = null;
                        return;
                    default:
                        ((MethodChannelResult) result).notImplemented();
                        return;
                }
            }
        }
    }
}
