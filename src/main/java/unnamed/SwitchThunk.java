/*
 * One Thunk class does many unrelated jobs, chosen by the integer kind fixed at construction. On
 * each invoke, payload is cast to the type that kind expects, so a mismatched payload fails with a
 * ClassCastException. Kinds that only cause side effects return VoidResult.INSTANCE, and the rest
 * return a computed value such as a database helper, a disk cache, a flag or a string. Any kind
 * outside 0 to 17 goes to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.work.Worker;

import com.pravera.flutter_foreground_task.service.ForegroundService;
import com.dorromex.dorromex.DorromexApplication;
import com.dorromex.dorromex.player.NativePlayerActivity;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import io.sentry.flutter.SafeReplayRecorderCallbacks;
import io.sentry.flutter.SentryFlutterPlugin;

import java.io.File;
import java.util.Objects;

// Thunk whose behaviour is selected by kind and applied to payload.
public final class SwitchThunk implements Thunk {
    /**
     * This selects the switch case in invoke and so also decides the payload's required type.
     */
    public final int kind;
    public final Object payload;

    public SwitchThunk(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BackgroundWorker backgroundWorker = (BackgroundWorker) payload;
                // The worker's result is sent through e only when b() returns false.
                if (!backgroundWorker.b()) {
                    BackgroundWorker.e(backgroundWorker, new WorkResult(), 0, 4);
                }
                return VoidResult.INSTANCE;
            }
            case 1: {
                return ValueHolder.compute((ValueHolder) payload);
            }
            case 17: {
                // This runs the worker's doWork synchronously on the calling thread and returns
                // its result.
                return ((Worker) payload).doWork();
            }
            case 16: {
                SetupTarget target = (SetupTarget) payload;
                SetupHelper.initialize(target);
                return VoidResult.INSTANCE;
            }
            case 15: {
                ShareContextHolder shareHolder = (ShareContextHolder) payload;
                Context current = (Activity) shareHolder.currentContext;
                // The current activity is preferred when it is non-null, and the stored context is
                // used otherwise; a package "a.b" gives "a.b.flutter.share_provider".
                return (current == null ? shareHolder.context : current).getPackageName() + ".flutter.share_provider";
            }
            case 14: {
                // Hands the payload back unchanged.
                return payload;
            }
            case 13: {
                ManagedHost host = (ManagedHost) payload;
                host.registry().add(new IndexedTask(0, host));
                return VoidResult.INSTANCE;
            }
            case 12: {
                return ConfigLoader.load((ConfigProvider) payload);
            }
            case 11: {
                Context context = (DorromexApplication) payload;
                int defaultState = DorromexApplication.INITIAL_STATE;
                DiskCacheBuilder builder = new DiskCacheBuilder();
                File cacheDir = context.getCacheDir();
                // The cache lives in an "image_cache" folder under the app's cache directory.
                File directory = FileUtils.resolve(cacheDir, "image_cache");
                String separator = PathConstants.SEPARATOR;
                builder.directory = PathFactory.fromFile(directory);
                builder.maxSizePercent = 0.0;
                // 32 MiB
                builder.maxSizeBytes = 33554432L;
                return builder.build();
            }
            case 10: {
                ((Thunk) payload).invoke();
                return VoidResult.INSTANCE;
            }
            case 9: {
                AlertDialog dialog = (AlertDialog) payload;
                int defaultState = NativePlayerActivity.DEFAULT_STATE;
                dialog.dismiss();
                return VoidResult.INSTANCE;
            }
            case 8: {
                StatusSource source = ((ConditionHolder) payload).source;
                // This is true when the source is inactive or already completed, and false only
                // while it is active and not yet completed.
                return !(source.isActive() && !source.isCompleted());
            }
            case 7: {
                OpenHelperConfig config = (OpenHelperConfig) payload;
                Context context = config.context;
                String name = config.name;
                SQLiteOpenHelper helper;
                // Only a named database with useNoBackupDirectory set goes under the no-backup
                // files directory, as an absolute path. A null name, which SQLiteOpenHelper treats
                // as in-memory, or a cleared flag passes the name through as is.
                if (name != null && config.useNoBackupDirectory) {
                    File file = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), name);
                    helper = new DatabaseOpenHelper(context, file.getAbsolutePath(), new SwitchProvider(21), config.callback, config.allowDataLoss);
                } else {
                    helper = new DatabaseOpenHelper(context, config.name, new SwitchProvider(21), config.callback, config.allowDataLoss);
                }
                // The write-ahead-logging flag is applied on both branches, after construction.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
            case 6: {
                ForegroundService foregroundService = (ForegroundService) payload;
                LogHolder logHolder = ForegroundService.D;
                foregroundService.f();
                return VoidResult.INSTANCE;
            }
            case 5: {
                EstimatorState estimatorState = ((AdaptiveBandwidthController) payload).state;
                // When enabled, the result is (delayMs + 2000) * 1000; for example, delayMs 500
                // gives 2,500,000. When disabled, the result is 0.
                return estimatorState.enabled ? (estimatorState.delayMs + 2000L) * 1000L : 0L;
            }
            case 4: {
                PackageManager packageManager = ((PlayerSessionHandler) payload).activity.getPackageManager();
                // This is true when the device declares the leanback feature or has no
                // touchscreen.
                return packageManager.hasSystemFeature("android.software.leanback") || !packageManager.hasSystemFeature("android.hardware.touchscreen");
            }
            case 3: {
                ((DispatchAction) payload).invoke();
                return VoidResult.INSTANCE;
            }
            case 2: {
                // ":memory:" is SQLite's name for a private in-memory database.
                return ((DatabaseFactory) payload).open(":memory:");
            }
            default: {
                return ((SentryFlutterPlugin.Companion) null).e((SafeReplayRecorderCallbacks) payload);
            }
        }
    }
}
