// Stands in for one HLS media playlist URI of a bundle, with the pathways that serve it.
package unnamed;

import android.net.Uri;

import java.util.HashSet;

public final class PathwayPlaylist {
    public final Object loader;
    public final Uri uri;
    public final HashSet<String> pathwayIds = new HashSet<>();

    public PathwayPlaylist(Object loader, Uri uri, String pathwayId) {
        this.loader = loader;
        this.uri = uri;
        this.pathwayIds.add(pathwayId);
    }
}
