// Stands in for the media library's playlist bundle: one variant's playlists by URI, and the URI
// to load next when a reload is asked for.
package unnamed;

import android.net.Uri;

import java.util.HashMap;

public final class PlaylistBundle {
    public final VariantEntry variant;
    public final Object loader;
    public final HashMap playlistsByUri = new HashMap();
    public Uri nextLoadUri;
    public boolean forceReload;

    public PlaylistBundle(VariantEntry variant, Object loader) {
        this.variant = variant;
        this.loader = loader;
    }

    public final void reload(boolean force, Uri uri) {
        this.nextLoadUri = uri;
        this.forceReload = force;
    }
}
