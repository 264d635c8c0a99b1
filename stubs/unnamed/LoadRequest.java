// Stand-in for the media engine's player id: its name and the platform log session it reports under.
package unnamed;

import android.media.metrics.LogSessionId;

public final class LoadRequest {
    public static final LoadRequest DEFAULT = new LoadRequest("");

    public final String id;

    public LoadRequest(String id) {
        this.id = id;
    }

    public final LogSessionId logSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }
}
