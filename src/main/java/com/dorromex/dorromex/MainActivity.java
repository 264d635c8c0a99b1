/*
 * Hosts the Flutter UI and links it to Android services. configureFlutterEngine wires the method
 * channels, a deep-link event channel, the player session handler and the plugins. The static
 * handlers serve download notifications and start, stop and heartbeat CatalogSyncKeepAliveService.
 * Deep links from the launch intent and later intents become route strings through
 * extractDeepLink, and are either kept in pendingRoute or passed to deepLinkRouter once one is
 * set. Key handling lets an active player session take back and escape first; on leanback devices
 * it then sends navigation keys straight to the views while an IME takes text, and turns numpad
 * enter into enter.
 */
package com.dorromex.dorromex;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.window.SplashScreenView;

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActivityLazyInit;
import unnamed.ActivityResultTask;
import unnamed.ActivityState;
import unnamed.AttributeMap;
import unnamed.AttributePair;
import unnamed.Callback;
import unnamed.ChannelMethodCall;
import unnamed.CoroutineUtils;
import unnamed.EngineHandle;
import unnamed.EngineRegistry;
import unnamed.EqualityUtils;
import unnamed.EventChannel;
import unnamed.EventStreamHandler;
import unnamed.FlutterHostActivity;
import unnamed.LazyValue;
import unnamed.MessageChannelBridge;
import unnamed.NativeChannelHandler;
import unnamed.PlayerContext;
import unnamed.PlayerLogEntry;
import unnamed.PlayerLogStorage;
import unnamed.PlayerSessionHandler;
import unnamed.PreferenceUtil;
import unnamed.ProgressStyle;
import unnamed.ReplyHandler;
import unnamed.ResultWrapper;
import unnamed.ServiceCallback;
import unnamed.SetUtils;
import unnamed.SplashExitListener;
import unnamed.StringConcat;
import unnamed.StringUtils;
import unnamed.SwitchProvider;
import unnamed.ThreadFactoryByType;
import unnamed.VideoSink;
import unnamed.ViewInsetsSupport;
import unnamed.WatchNextService;
import unnamed.WorkManagerPlugin;
import unnamed.fm0;

public final class MainActivity extends FlutterHostActivity {
    /**
     * Static, so a single one-thread executor is shared by every instance of the activity and
     * outlives recreation.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(new ThreadFactoryByType(0));

    public final LazyValue isWindowFlagEnabled;

    public final LazyValue isLeanbackDevice;

    public final LazyValue isLargeScreen;

    public final LazyValue isSplashShown;

    /**
     * volatile, so a value written on another thread is seen by handleImeKey during key dispatch.
     * It matters only while the IME accepts text on a leanback device.
     */
    public volatile boolean textInputActive;

    /**
     * Created in configureFlutterEngine and null before that; dispatchKeyEvent and
     * onActivityResult check for null.
     */
    public PlayerSessionHandler playerController;

    public VideoSink pluginBinding;

    /**
     * Holds the route from the launch intent, or from a later intent that arrived while
     * deepLinkRouter was null. Only the newest such link is kept.
     */
    public String pendingRoute;

    public ServiceCallback deepLinkRouter;

    public Float pendingProgress;

    public WatchNextService watchNextService;

    public MainActivity() {
        activityState = new ActivityState();
        // Each lazy flag gets an ActivityLazyInit with its own kind, following field order: 0 for
        // isWindowFlagEnabled, 1 for isLeanbackDevice, 2 for isLargeScreen and 3 for
        // isSplashShown.
        ActivityLazyInit bc = new ActivityLazyInit(this,  0);
        this.isWindowFlagEnabled = new LazyValue(bc);
        ActivityLazyInit bc2 = new ActivityLazyInit(this,  1);
        this.isLeanbackDevice = new LazyValue(bc2);
        ActivityLazyInit bc3 = new ActivityLazyInit(this,  2);
        this.isLargeScreen = new LazyValue(bc3);
        ActivityLazyInit bc4 = new ActivityLazyInit(this,  3);
        this.isSplashShown = new LazyValue(bc4);
    }

    /**
     * "updateProgress" posts or replaces an ongoing progress notification, and "showComplete"
     * posts a completion notice that is dismissed on tap. Any other method answers notImplemented.
     * The channel defaults to "dorromex_downloads".
     */
    public static final void handleDownloadNotificationCall(MainActivity activity, ChannelMethodCall methodCall, ResultWrapper result) {
        String method = methodCall.method;
        String channelId = "dorromex_downloads";
        if (EqualityUtils.areEqual(method, "updateProgress")) {
            Integer notificationIdArg = (Integer) methodCall.argument("notificationId");
            // The default id 101 differs from the 102 used by the catalogue sync notification, so
            // the two do not replace each other.
            int notificationId = notificationIdArg != null ? notificationIdArg.intValue() : 101;
            String channelIdArg = (String) methodCall.argument("channelId");
            if (channelIdArg != null) {
                channelId = channelIdArg;
            }
            String title = (String) methodCall.argument("title");
            if (title == null) {
                title = "";
            }
            String text = (String) methodCall.argument("text");
            if (text == null) {
                text = "";
            }
            Integer progressArg = (Integer) methodCall.argument("progress");
            // Progress goes through coerceIn with 0 and 100 to match the bar maximum of 100. For
            // example, 150 becomes 100 and -5 becomes 0.
            int progress = CoroutineUtils.coerceIn(progressArg != null ? progressArg.intValue() : 0, 0, 100);
            Boolean indeterminateArg = (Boolean) methodCall.argument("indeterminate");
            boolean indeterminate;
            if (indeterminateArg != null) {
                indeterminate = indeterminateArg;
            } else {
                indeterminate = false;
            }
            Intent intent = new Intent(activity, MainActivity.class);
            // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(603979776);
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, intent, 201326592);
            // Visibility 1 is VISIBILITY_PUBLIC, so the full content shows on the lock screen.
            // Ongoing keeps the user from swiping the notification away.
            Notification.Builder builder = new Notification.Builder(activity, channelId)
                    .setSmallIcon(R.drawable.ic_notification).setContentTitle(title).setContentText(text)
                    .setContentIntent(contentIntent).setCategory("progress").setOnlyAlertOnce(true).setOngoing(true)
                    .setVisibility(1);
            // From API 36 a ProgressStyle with one segment of length 100 draws the bar; earlier
            // releases use setProgress with a maximum of 100. Either way, progress reads as a
            // percentage.
            if (Build.VERSION.SDK_INT >= 36) {
                ProgressStyle style = new ProgressStyle()
                        .addProgressSegment(new ProgressStyle.Segment(100)).setProgress(progress)
                        .setProgressIndeterminate(indeterminate).setStyledByProgress(true);
                builder.setStyle(style);
            } else {
                builder.setProgress(100, progress, indeterminate);
            }
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
            // Posting again with the same id replaces the earlier notification, so repeated
            // updateProgress calls move a single bar.
            notificationManager.notify(notificationId, builder.build());
            result.success(null);
            return;
        }
        if (EqualityUtils.areEqual(method, "showComplete")) {
            String channelIdArg = (String) methodCall.argument("channelId");
            if (channelIdArg != null) {
                channelId = channelIdArg;
            }
            String downloadKey = (String) methodCall.argument("downloadKey");
            if (downloadKey == null) {
                downloadKey = "";
            }
            String titleArg = (String) methodCall.argument("title");
            String title = titleArg == null ? "" : titleArg;
            String textArg = (String) methodCall.argument("text");
            String text = textArg == null ? "" : textArg;
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(603979776);
            // The downloadKey hash is the request code, so each download's completion tap gets its
            // own PendingIntent instead of overwriting another's.
            PendingIntent contentIntent = PendingIntent.getActivity(activity, downloadKey.hashCode(), intent, 201326592);
            Notification notification = new Notification.Builder(activity, channelId).setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(title).setContentText(text).setContentIntent(contentIntent).setCategory("status")
                    .setAutoCancel(true).setOnlyAlertOnce(true).build();
            // Per-download id, kept clear of the ids below 10000
            int notificationId = (downloadKey.hashCode() & 0xfffffff) + 10000;
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
            notificationManager.notify(notificationId, notification);
            result.success(null);
            return;
        }
        result.notImplemented();
    }

    /**
     * Answers "start" with TRUE once the service start is requested and "stop" with null.
     * "heartbeat" answers whether a started service instance exists, refreshing its
     * lastHeartbeatMillis when it does. Any RuntimeException is returned as error code
     * CATALOG_SYNC_KEEP_ALIVE_FAILED with the exception message.
     */
    public static final void handleCatalogSyncCall(MainActivity activity, ChannelMethodCall methodCall, ResultWrapper result) {

            try {
                String method = methodCall.method;
                // A switch on a null String throws NullPointerException, so a null method is
                // answered here first.
                if (method == null) {
                    result.notImplemented();
                    return;
                }
                switch (method) {
                    case "start": {
                        Intent intent = new Intent(activity, CatalogSyncKeepAliveService.class);

                        String title = (String) methodCall.argument("title");
                        if (title == null) {
                            title = "";
                        }
                        // A missing title or body is sent as an empty string; the service then
                        // replaces an empty title with the app label.
                        Intent withTitle = intent.putExtra("title", title);

                        String body = (String) methodCall.argument("body");
                        if (body == null) {
                            body = "";
                        }
                        Intent it = withTitle.putExtra("body", body);

                        // From API 26 the service must be started with startForegroundService.
                        // onStartCommand calls startForeground right away to meet that rule.
                        if (Build.VERSION.SDK_INT >= 26) {
                            activity.startForegroundService(it);
                        } else {
                            activity.startService(it);
                        }

                        // TRUE only means the start was requested. If startForeground later fails,
                        // the service stops itself without telling the caller.
                        result.success(Boolean.TRUE);
                        break;
                    }
                    case "stop": {
                        // Stopping leads to onDestroy, which clears runningInstance, so later
                        // heartbeats return false.
                        activity.stopService(new Intent(activity, CatalogSyncKeepAliveService.class));
                        result.success(null);
                        break;
                    }
                    case "heartbeat": {
                        boolean running;
                        CatalogSyncKeepAliveService service = CatalogSyncKeepAliveService.runningInstance;
                        // There is no instance when the service was never started, has stopped, or
                        // never got past startForeground.
                        if (service == null) {
                            running = false;
                        } else {
                            service.lastHeartbeatMillis = SystemClock.elapsedRealtime();
                            running = true;
                        }

                        result.success(running);
                        break;
                    }
                    default:
                        result.notImplemented();

                }
            } catch (RuntimeException e) {
                // Covers failures such as the system refusing startForegroundService while the app
                // is in the background. The exception message is passed on as the error detail.
                result.error("CATALOG_SYNC_KEEP_ALIVE_FAILED", e.getMessage(), null);
            }
    }

    /**
     * Turns one log entry into a map with the keys ts, level, tag and message.
     */
    public static Map toLogMap(PlayerLogEntry entry) {
        return AttributeMap.mapOf(new AttributePair("ts", entry.timestamp), new AttributePair("level", entry.level),
                new AttributePair("tag", entry.tag), new AttributePair("message", entry.message));
    }

    /**
     * Reads the lazily held leanback flag and unboxes it.
     */
    public final boolean isLeanbackMode() {
        return ((Boolean)this.isLeanbackDevice.getValue()).booleanValue();
    }

    public static String extractDeepLink(Intent intent) {
        if (intent != null) {
            if (EqualityUtils.areEqual(intent.getAction(), "com.dorromex.dorromex.OPEN_RECORDINGS")) {
                return "/settings/recordings";
            }
            if (EqualityUtils.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
                Uri data = intent.getData();
                if (data != null) {
                    String empty = "";
                    if (EqualityUtils.areEqual(data.getScheme(), "https") && EqualityUtils.areEqual(data.getHost(), "open-link.example")) {
                        String path = data.getPath();
                        if (path != null) {
                            String trimmedPath = StringUtils.trimEnd(path, '/');
                            if (trimmedPath != null) {
                                String query = data.getQuery();
                                return trimmedPath.concat(query != null ? "?".concat(query) : empty);
                            }
                        }
                    } else if (EqualityUtils.areEqual(data.getScheme(), "dorromex")) {
                        String host = data.getHost();
                        if (host != null) {
                            String path = data.getPath();
                            String trimmedPath;
                            // A missing path becomes an empty string, so the host alone forms the
                            // route.
                            if (path == null || (trimmedPath = StringUtils.trimEnd(path, '/')) == null) {
                                trimmedPath = "";
                            }
                            String query = data.getQuery();
                            return StringConcat.concat("/", host, trimmedPath, query != null ? "?".concat(query) : empty);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Caches the engine as "dorromex_engine" and registers every channel with its handler, before
     * the Dart side can call. The launch intent's deep link waits for getInitialDeepLink.
     */
    @Override
    public void configureFlutterEngine(EngineHandle flutterEngine) {
        EngineRegistry.getInstance().engines.put("dorromex_engine", flutterEngine);
        this.watchNextService = new WatchNextService(this);
        this.pendingRoute = extractDeepLink(getIntent());
        PlayerContext messenger = flutterEngine.executor.messenger;
        String[] channels = {"dorromex/haptics", "dorromex/download_notifications", "dorromex/catalog_sync",
                "dorromex/dns", "dorromex/player_logs", "dorromex/watch_next", "dorromex/system", "dorromex/volume_brightness"};
        // The index passed to NativeChannelHandler is the channel's position in the array. For
        // example, downloads is kind 1, catalog_sync kind 2 and volume_brightness kind 7.
        for (int kind = 0; kind < channels.length; kind++) {
            // Kind 6 is the insets listener, so the system channel takes the default branch as 8.
            new MessageChannelBridge(messenger, channels[kind]).setHandler(new NativeChannelHandler(this, kind == 6 ? 8 : kind));
        }
        new EventChannel(messenger, "dorromex/deep_links").setStreamHandler(new EventStreamHandler(0, this));
        this.playerController = new PlayerSessionHandler(this, flutterEngine);
        // The recordings, workmanager and Firebase plugins, as the plugin registrant adds them to the app's engine.
        flutterEngine.addPlugin(new Callback(null));
        flutterEngine.addPlugin(new WorkManagerPlugin());
        flutterEngine.addPlugin(new FlutterFirebaseCorePlugin());
        flutterEngine.addPlugin(new fm0());
    }

    /**
     * Takes the system splash view off the screen at once.
     */
    public static final void removeSplashScreenView(SplashScreenView splashScreenView) {
        splashScreenView.remove();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        PlayerSessionHandler controller = this.playerController;
        // Key codes 4 and 111 are BACK and ESCAPE. This block runs only while the mini player is
        // enabled.
        if (controller != null && ((Boolean)controller.miniPlayerEnabled.getValue()).booleanValue() && (event.getKeyCode() == 4 || event.getKeyCode() == 111)) {
            // Action 1 is ACTION_UP. The up that follows a consumed down clears miniPlayerActive
            // and is consumed as well.
            if (event.getAction() == 1 && controller.miniPlayerActive) {
                controller.miniPlayerActive = false;
                return true;
            }

            // Action 0 is ACTION_DOWN. While miniPlayerActive is set, further downs such as key
            // repeats are consumed. Otherwise, if a session's result has been sent, the first down
            // sends "stop" and sets the flag. Example: press back, and the down sends stop, the up
            // clears the flag, and Flutter sees neither.
            if (event.getAction() == 0) {
                if (controller.miniPlayerActive) {
                    return true;
                }

                String sessionId = controller.sessionId;
                if (sessionId != null && controller.resultSent) {
                    controller.miniPlayerActive = true;
                    controller.sendSessionCommand(sessionId, "stop");
                    return true;
                }
            }
        }

        // superDispatchKeyEvent hands the event straight to the view hierarchy, skipping the
        // activity's own key handling and the remap below.
        if (this.handleImeKey(event)) {
            return this.getWindow().superDispatchKeyEvent(event);
        } else {
            // Numpad enter is delivered as enter on leanback devices
            boolean remapToEnter;
            if (this.isLeanbackMode() && event.getKeyCode() == 160) {
                remapToEnter = true;
            } else {
                remapToEnter = false;
            }

            if (remapToEnter) {
                // The copy keeps every field of the original except the key code, now 66
                // (KEYCODE_ENTER), so timing, repeat count and source stay the same.
                return super.dispatchKeyEvent(new KeyEvent(event.getDownTime(), event.getEventTime(), event.getAction(), 66, event.getRepeatCount(), event.getMetaState(), event.getDeviceId(), event.getScanCode(), event.getFlags(), event.getSource()));
            } else {
                return super.dispatchKeyEvent(event);
            }
        }
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // With "dorromex-storage", a "measure" request is sent over "dorromex/storage". The reply is not
        // written to this dump; the printed note points to logcat instead. Before the engine
        // exists, only a notice is printed. Any other arguments use the default dump.
        if (args != null && SetUtils.contains(args, "dorromex-storage")) {
            // delegate.engine is null until the Flutter engine is attached.
            EngineHandle engine = delegate.engine;
            if (engine == null) {
                writer.println("Flutter engine not ready");
            } else {
                MessageChannelBridge storageChannel = new MessageChannelBridge((PlayerContext) engine.executor.messenger, "dorromex/storage");
                ReplyHandler replyHandler = new ReplyHandler();
                storageChannel.send("measure", null, replyHandler);
                // Printed as soon as the request is sent; the dump does not wait for the reply.
                writer.println("Storage report requested. Read with adb logcat -s DorromexStorage:I");
            }
        } else {
            super.dump(prefix, fd, writer, args);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        String sessionId;
        super.onActivityResult(i, i2, intent);
        PlayerSessionHandler controller = this.playerController;
        // Only results for request code 9001 reach the player handler; all others end after the
        // base class call.
        if (controller != null && i == 9001) {
            sessionId = controller.sessionId;
            if (sessionId != null) {
                // Dart is told the native presentation is closing before the result is handled.
                controller.channel.send("nativePresentationChanged", AttributeMap.mapOf(new AttributePair("sessionId", sessionId), new AttributePair("presentation", "closing")), null);
            }

            // The result goes straight to controller.onActivityResult, after a heartbeat with
            // SwitchProvider(0), only when there is no session and the intent carries none of
            // these: fallbackToMpv set true, selectedEpisodeKey or catalogueSearchTitle. Otherwise
            // it is wrapped in an ActivityResultTask and passed to sendHeartbeat.
            if (sessionId == null && (intent == null || !intent.getBooleanExtra("fallbackToMpv", false)) && (intent == null || !intent.hasExtra("selectedEpisodeKey")) && (intent == null || !intent.hasExtra("catalogueSearchTitle"))) {
                controller.sendHeartbeat(new SwitchProvider(0));
                controller.onActivityResult(intent, i2);
            } else {
                controller.sendHeartbeat(new ActivityResultTask(controller, i2, intent));
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = this.getWindow();
        PreferenceUtil.setDecorFitsSystemWindows(window, false);
        if (Build.VERSION.SDK_INT >= 31) {
            // getSplashScreen exists from API 31, so older releases skip the exit listener.
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener());
        }

        super.onCreate(savedInstanceState);
        // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE.
        boolean debug = (getApplicationInfo().flags & 2) != 0;
        String absolutePath = getApplicationContext().getFilesDir().getAbsolutePath();
        // Static settings of PlayerLogStorage, set again on every creation: the debug flag and the
        // app's files directory.
        PlayerLogStorage.debuggable = debug;
        PlayerLogStorage.directory = absolutePath;
        View decorView = getWindow().getDecorView();
        ViewInsetsSupport.setOnApplyWindowInsetsListener(decorView, new NativeChannelHandler(this, 6));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // When handleImeKey claims the key, false is returned without calling super, so the
        // activity's default key handling does not run.
        return !this.handleImeKey(event) ? super.onKeyDown(i, event) : false;
    }

    @Override
    public boolean onKeyUp(int i, KeyEvent event) {
        return !this.handleImeKey(event) ? super.onKeyUp(i, event) : false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents that carry no known link change nothing.
        String deepLink = extractDeepLink(intent);
        if (deepLink != null) {
            ServiceCallback deepLinkRouter = this.deepLinkRouter;
            if (deepLinkRouter == null) {
                // No router exists yet, so the link waits; a newer link overwrites an older
                // waiting one.
                this.pendingRoute = deepLink;
            } else {
                deepLinkRouter.openRoute(deepLink);
            }
        }
    }

    // On leanback devices, navigation keys skip the activity while the IME accepts text and text input is active.
    public final boolean handleImeKey(KeyEvent event) {
        if (this.isLeanbackMode()) {
            // The matched keys are 4 BACK, 19 to 22 the D-pad arrows, 23 D-pad centre, 66 ENTER,
            // 111 ESCAPE and 160 NUMPAD_ENTER. Every other key is left to normal dispatch.
            switch (event.getKeyCode()) {
                case 4:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 66:
                case 111:
                case 160:
                    break;
                default:
                    return false;
            }
            Object systemService = this.getSystemService("input_method");
            InputMethodManager manager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            // Both conditions must hold: the IME accepts text and textInputActive is set. Off
            // leanback devices the result is always false.
            if (manager != null && manager.isAcceptingText()) {
                return this.textInputActive;
            }
        }

        return false;
    }
}
