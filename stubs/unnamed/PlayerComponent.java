// Stands in for a library component that ComponentFactory kind 0 builds for the player activity; it
// keeps the activity it was built for, and no member of it is called.
package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

public final class PlayerComponent {
    public final NativePlayerActivity activity;

    public PlayerComponent(NativePlayerActivity activity) {
        this.activity = activity;
    }
}
