// Stands in for a finished HLS playlist load: the URI it read.
package unnamed;

import android.net.Uri;

public final class PlaylistLoad {
    public final Uri uri;

    public PlaylistLoad(Uri uri) {
        this.uri = uri;
    }
}
