// Stands in for the media library's HLS playlist tracker: the playlist bundle of each known URI.
package unnamed;

import java.util.HashMap;

public final class PlaylistTracker {
    public final HashMap bundlesByUri = new HashMap();
}
