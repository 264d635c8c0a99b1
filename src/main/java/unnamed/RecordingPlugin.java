package unnamed;

import java.util.Set;

import org.json.JSONObject;

/**
 * The recordings plugin is Callback; this name keeps its shared members for the callers that use
 * it.
 */
public final class RecordingPlugin {
    public static final Set METHOD_NAMES = Callback.METHOD_NAMES;
    public static final Set REGISTRY = Callback.METHOD_NAMES;

    private RecordingPlugin() {
    }

    public static boolean matchesFilter(String sourceId, String profileId, JSONObject recording) {
        return Callback.matchesFilter(sourceId, profileId, recording);
    }
}
