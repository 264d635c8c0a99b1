// Stands in for a library binding of the player activity to a helper object (ComponentFactory kind 1).
package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

public final class ActivityBinding {
    public final NativePlayerActivity activity;
    public final PlayerContext helper;

    public ActivityBinding(NativePlayerActivity activity, PlayerContext helper) {
        this.activity = activity;
        this.helper = helper;
    }
}
