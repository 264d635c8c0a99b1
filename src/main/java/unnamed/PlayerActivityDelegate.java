/*
 * Adapter that presents a NativePlayerActivity through several interfaces. View lookup, window
 * state, lifecycle, config, settings, player state and event dispatch are all forwarded to that
 * activity. It keeps the activity in three fields, plus a Handler and a ChildManager created at
 * construction.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.dorromex.dorromex.player.NativePlayerActivity;

public final class PlayerActivityDelegate extends WindowInsetsBase implements PlayerStateOwner, ConfigProvider,
        LifecycleOwnerProvider, EventTarget, ReadyCallback {
    public final NativePlayerActivity activity;
    public final NativePlayerActivity hostActivity;
    public final NativePlayerActivity context;
    public final Handler handler;
    public final ChildManager childManager;

    public PlayerActivityDelegate(NativePlayerActivity activity) {
        this.activity = activity;
        // The no-argument Handler binds to the constructing thread's Looper, so the delegate must
        // be built on a thread that has one.
        Handler mainHandler = new Handler();
        this.hostActivity = activity;
        this.context = activity;
        this.handler = mainHandler;
        this.childManager = new ChildManager();
    }

    @Override
    public final View findViewById(int id) {
        return this.activity.findViewById(id);
    }

    @Override
    public final boolean hasDecorView() {
        Window window = this.activity.getWindow();
        // peekDecorView reports an existing decor view without forcing its creation.
        return window != null && window.peekDecorView() != null;
    }

    @Override
    public final LifecycleHandle getLifecycleOwner() {
        return this.activity.getLifecycleOwner();
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final PlayerConfig getConfig() {
        return this.activity.getConfig();
    }

    @Override
    public final VideoSink getPlayerState() {
        // The stored state is cast to VideoSink; any other type there throws ClassCastException.
        return (VideoSink) this.activity.playerStateHolder.state;
    }

    @Override
    public final void dispatchPlayerEvent(PlayerEvent event) {
        this.activity.dispatchPlayerEvent(event);
    }

    @Override
    public final void dispatchPlaybackEvent(PlayerEvent event) {
        this.activity.dispatchPlaybackEvent(event);
    }

    @Override
    public final PlayerSettings getSettings() {
        return this.activity.settings;
    }
}
