// Stands in for the library call that builds the player activity's remaining component (ComponentFactory
// kinds other than 0 to 2).
package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

public final class ActivityComponents {
    public static Object create(NativePlayerActivity activity) {
        return new PlayerComponent(activity);
    }
}
