/*
 * Registers a DeviceIdChangeListener on a NativePlayerActivity during construction, with delivery
 * through a HandlerCallback that wraps a handler made from the engine's handler factory and
 * looper. The activity is held only weakly, and unregister later removes that same listener.
 */
package unnamed;

import android.content.Context;

import com.dorromex.dorromex.player.NativePlayerActivity;

import java.lang.ref.WeakReference;

public final class DeviceIdListenerRegistration {

    public final ExoPlaybackEngine state;

    public final WeakReference activityRef;

    public final DeviceIdChangeListener listener;

    public DeviceIdListenerRegistration(ExoPlaybackEngine playbackState, NativePlayerActivity activity) {
        this.state = playbackState;
        this.activityRef = new WeakReference<>(activity);
        this.listener = new DeviceIdChangeListener(this);
        HandlerRef handler = playbackState.handlerFactory.createHandler(playbackState.looper, null);
        activity.registerDeviceIdChangeListener(new HandlerCallback(1, handler), this.listener);
    }

    public final void unregister() {
        Context context = (Context) this.activityRef.get();
        // Once the activity has been garbage-collected the weak reference yields null, and the
        // method returns without unregistering anything.
        if (context == null) {
            return;
        }
        context.unregisterDeviceIdChangeListener(this.listener);
    }
}
