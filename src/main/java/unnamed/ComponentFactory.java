/*
 * Supplies a component on demand: either a preset value given at construction, or a new object
 * built for the player activity according to an integer type.
 */
package unnamed;

import com.dorromex.dorromex.player.NativePlayerActivity;

public final class ComponentFactory implements SerializableCandidate {

    public final int type;
    public final NativePlayerActivity activity;
    public final Object value;

    public ComponentFactory(NativePlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
        this.value = null;
    }

    // A factory built around a value hands back that value on every get.
    public ComponentFactory(int type, Object value) {
        this.type = type;
        this.activity = null;
        this.value = value;
    }

    @Override
    public final Object get() {
        // A null value, including one passed to the second constructor, falls through to the
        // switch, where activity is then null.
        if (this.value != null) {
            return this.value;
        }
        int type = this.type;
        NativePlayerActivity activity = this.activity;
        // Types 0, 1 and 2 build a player component, a config-backed bound component with an
        // activity binding, or a track selector; any other type goes to ActivityComponents.create,
        // and each call builds a new object.
        switch (type) {
            case 0:
                return new PlayerComponent(activity);
            case 1:
                ComponentConfig config = new ComponentConfig();
                ActivityBinding binding = new ActivityBinding(activity, new PlayerContext(14));
                return new BoundComponent(binding, config);
            case 2:
                return new TrackSelector(activity);
            default:
                return ActivityComponents.create(activity);
        }
    }
}
