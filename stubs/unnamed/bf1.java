// Stands in for the media engine's media item (the engine is not rebuilt): its id and uri.
package unnamed;

import android.net.Uri;

public final class bf1 {
    /** Index of the only window of a single-item timeline. */
    public static final int g = 0;

    public final String mediaId;
    public final Uri uri;

    public bf1(String mediaId, Uri uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }
}
