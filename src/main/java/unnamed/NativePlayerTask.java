/*
 * A Runnable that holds one target object and one long, with kind choosing what run does. Kind 0
 * handles a buffering timeout on a NativePlayerActivity, and kind 1 seeks that activity to the
 * stored position. Any other value sets up a Flutter engine for a RecordingEpgWorker, using the
 * long as a callback handle. run casts the target without checking, so callers must pair each kind
 * with the matching target type.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.dorromex.dorromex.player.NativePlayerActivity;
import com.dorromex.dorromex.recording.RecordingEpgWorker;

import io.flutter.view.FlutterCallbackInformation;

public final class NativePlayerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long argument;

    public NativePlayerTask(Object object, long argument, int kind) {
        this.kind = kind;
        this.target = object;
        this.argument = argument;
    }

    @Override
    public void run() {

        switch (this.kind) {
            case 0:
                NativePlayerActivity activity = (NativePlayerActivity) this.target;
                long timeoutMs = this.argument;
                // Recovery by seeking is tried only for live playback when the raw stream is not
                // active. Live playback with the raw stream active, and all non-live playback, are
                // reported as a "buffering-timeout" error instead.
                if (activity.isLive) {
                    ExoPlayerManager mgr = activity.playerManager;
                    if (mgr == null) {
                        // When no manager is set, the task ends by throwing instead of continuing
                        // with a null manager.
                        w21.Q("manager");
                        throw null;
                    }
                    if (!mgr.rawStreamActive) {
                        Log.w("NativePlayerActivity", "Live buffering timeout (" + timeoutMs + "ms) — seeking to live edge");
                        // Seek to the live edge
                        ExoPlayerManager mgr2 = activity.playerManager;
                        if (mgr2 == null) {
                            w21.Q("manager");
                            throw null;
                        }
                        ExoPlaybackEngine player = mgr2.player;
                        if (player != null && !mgr2.rawStreamActive) {
                            // The default position of the current item is the live edge the log
                            // line names.
                            player.seekToDefault();
                            player.prepare();
                        }
                        // Sets up a follow-up PlayerActionRunnable with action 7 to run 30 seconds
                        // after the seek, and keeps it in dismissTask as well as posting it.
                        activity.dismissTask = new PlayerActionRunnable(activity, 7);
                        activity.mainHandler.postDelayed(activity.dismissTask, 30000);
                    } else {
                        Log.w("NativePlayerActivity", "Buffering timeout reached (" + timeoutMs + "ms)");
                        activity.handlePlaybackError("buffering-timeout", false);
                    }
                } else {
                    Log.w("NativePlayerActivity", "Buffering timeout reached (" + timeoutMs + "ms)");
                    activity.handlePlaybackError("buffering-timeout", false);
                }
                break;
            case 1:
                NativePlayerActivity activity2 = (NativePlayerActivity) this.target;
                long timeout2 = this.argument;
                // For kind 1 the long is used as the seek position.
                activity2.seekToPosition(timeout2);
                break;
            default:
                RecordingEpgWorker worker = (RecordingEpgWorker) this.target;
                long handle = this.argument;
                try {
                    Context context = worker.getApplicationContext();
                    // The registry is initialised with the application context before the bundle
                    // path is read from it.
                    wm0 registry = (wm0) vi1.C().r;
                    registry.f(context);
                    registry.a(context, null);
                    String path = (String) ((vi1) registry.e).s;

                    // Looks up the Dart callback registered under this handle. A null result
                    // throws, and the catch below handles it.
                    FlutterCallbackInformation callbackInfo = FlutterCallbackInformation.lookupCallbackInformation(handle);
                    if (callbackInfo == null) {
                        throw new IllegalStateException("missing_callback");
                    }

                    fl0 engine = new fl0(context);
                    // Attaches a callback built around the worker to the engine before engine.b
                    // runs the callback from the app's assets.
                    engine.c.a(new Callback(new o(8, worker)));
                    AssetManager assets = context.getAssets();
                    engine.b.b(new vi1(assets, path, callbackInfo, 9));
                    // The engine is stored only when every setup step has succeeded.
                    worker.epgLoader = engine;
                } catch (Exception e) {
                    Log.e("RecordingEpgWorker", "EPG engine setup failed", e);
                    // On any failure the latch is counted down, so code waiting on readyLatch is
                    // released instead of blocking, and epgLoader stays unset.
                    worker.readyLatch.countDown();
                }
                break;
        }
    }
}
